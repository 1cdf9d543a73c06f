package com.galnora.mediaskadeh.AdminMedia;

import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.adminMenu;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.open;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.AdminMedia.AdminComment.ViewComment;
import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.FilmSerial.FragmentDataViewFilm;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Message.ChatTest;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** L10: the admin publishes one comment users posted and deletes another; the reports list. */
@RunWith(RobolectricTestRunner.class)
public class AdminModerationTest {

    @ClassRule
    public static final Backend backend = new Backend();

    /** Waits until list shows count rows and returns the row whose text view shows text. */
    private static View row(RecyclerView list, int count, int textView, String text) throws Exception {
        View[] found = new View[1];
        Backend.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            for (int i = 0; list.getAdapter().getItemCount() == count && i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(textView)).getText().toString().equals(text)) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The film's comment list, opened from its sheet in MenuApp as a user does. */
    private static CommentApp filmComments() throws Exception {
        MenuApp app = StartupTest.launch();
        FragmentDataViewFilm film = FragmentDataViewFilm.newInstance("m1001");
        film.show(app.getSupportFragmentManager(), "film");
        ShadowLooper.idleMainLooper();
        TextView title = film.getView().findViewById(R.id.txtNameFa);
        Backend.waitFor(() -> title.length() > 0);
        film.getView().findViewById(R.id.textcomment).performClick();
        ShadowLooper.idleMainLooper();
        return (CommentApp) app.getSupportFragmentManager().findFragmentByTag("CommentApp");
    }

    @Test
    public void aCommentIsPublishedAndAnotherDeleted() throws Exception {
        ChatTest.register("sara_c");
        CommentApp comments = filmComments();
        RecyclerView list = comments.getView().findViewById(R.id.recy);
        String[] said = {"نظر اول", "نظر دوم"};
        for (int i = 0; i < said.length; i++) {
            ((EditText) comments.getView().findViewById(R.id.editText)).setText(said[i]);
            comments.getView().findViewById(R.id.sendcomment).performClick();
            row(list, i + 1, R.id.txtGenre, said[i]);
        }

        ViewComment review = open(adminMenu(), R.id.cuontcomment, ViewComment.class);
        RecyclerView rows = review.findViewById(R.id.recy);
        ShadowToast.reset();
        row(rows, 2, R.id.txtGenre, "نظر اول").findViewById(R.id.buttonok).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("نظر کاربر منتشر شد", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row(rows, 2, R.id.txtGenre, "نظر دوم").findViewById(R.id.buttonno).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("نظر کاربر حذف شد", ShadowToast.getTextOfLatestToast());

        list = filmComments().getView().findViewById(R.id.recy);
        assertEquals("sara_c", ((TextView) row(list, 1, R.id.txtGenre, "نظر اول").findViewById(R.id.txtTitle)).getText());
    }
}
