/*
 * Runs two moderation scenarios under Robolectric against the Backend class rule. The first posts
 * two comments on film m1001 as a registered user, publishes one and deletes the other from the
 * admin review list, then reopens the film's comments to find only the published one. The second
 * raises a report from the player and finds it in the admin reports list. row() supplies the
 * polling both tests use.
 */
package com.galnora.mediaskadeh.AdminMedia;

import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.adminMenu;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.open;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.AdminMedia.AdminComment.ViewComment;
import com.galnora.mediaskadeh.AdminMedia.Takhalof.ViewTakhalof;
import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.FilmSerial.FragmentDataViewFilm;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.MenueApp.MenuMedia;
import com.galnora.mediaskadeh.Message.ChatTest;
import com.galnora.mediaskadeh.Music.Fragment_ListMusic;
import com.galnora.mediaskadeh.Music.Pley_Music;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Service.MyMusicService;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The admin publishes one comment users posted and deletes another; the reports list. */
@RunWith(RobolectricTestRunner.class)
public class AdminModerationTest {

    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void tearDown() throws Exception {
        Backend.clearAnimationClock();
    }

    /** Waits until list shows count rows and returns the row whose text view shows text. */
    private static View row(RecyclerView list, int count, int textView, String text) throws Exception {
        // A one-slot array lets the polling lambda record the match, since a lambda cannot assign
        // a local variable.
        View[] found = new View[1];
        Backend.waitFor(() -> {
            // Runs pending main-thread work on every poll, so adapter updates reach the
            // RecyclerView's children before they are read.
            ShadowLooper.idleMainLooper();
            // The count test sits in the loop condition, so while the adapter holds any other
            // number of items no child is examined and the poll fails; only laid-out children are
            // searched.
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
        // The sheet is shown over a freshly launched MenuApp, the same path a user takes to a
        // film.
        FragmentDataViewFilm film = FragmentDataViewFilm.newInstance("m1001");
        film.show(app.getSupportFragmentManager(), "film");
        ShadowLooper.idleMainLooper();
        TextView title = film.getView().findViewById(R.id.txtNameFa);
        // A filled txtNameFa shows the film's data arrived before textcomment is clicked.
        Backend.waitFor(() -> title.length() > 0);
        film.getView().findViewById(R.id.textcomment).performClick();
        ShadowLooper.idleMainLooper();
        // The cast fails if another fragment holds the CommentApp tag, and null comes back if none
        // was added.
        return (CommentApp) app.getSupportFragmentManager().findFragmentByTag("CommentApp");
    }

    @Test
    public void aCommentIsPublishedAndAnotherDeleted() throws Exception {
        // Comments are posted as this user, whose name the final assertion expects on the
        // published row.
        ChatTest.register("sara_c");
        CommentApp comments = filmComments();
        RecyclerView list = comments.getView().findViewById(R.id.recy);
        String[] said = {"نظر اول", "نظر دوم"};
        // Each send must yield exactly i + 1 rows with the new text, 1 after the first and 2 after
        // the second, so the second send never starts before the first is listed.
        for (int i = 0; i < said.length; i++) {
            ((EditText) comments.getView().findViewById(R.id.editText)).setText(said[i]);
            comments.getView().findViewById(R.id.sendcomment).performClick();
            row(list, i + 1, R.id.txtGenre, said[i]);
        }

        ViewComment review = open(adminMenu(), R.id.cuontcomment, ViewComment.class);
        RecyclerView rows = review.findViewById(R.id.recy);
        // Clearing toasts first makes the wait below end only on a toast raised by this click.
        ShadowToast.reset();
        row(rows, 2, R.id.txtGenre, "نظر اول").findViewById(R.id.buttonok).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("نظر کاربر منتشر شد", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The count is still 2 here, so after publishing, the review list still holds that row.
        row(rows, 2, R.id.txtGenre, "نظر دوم").findViewById(R.id.buttonno).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("نظر کاربر حذف شد", ShadowToast.getTextOfLatestToast());

        // A fresh sheet reloads from the backend; exactly one row, the published comment, must
        // remain.
        list = filmComments().getView().findViewById(R.id.recy);
        assertEquals("sara_c", ((TextView) row(list, 1, R.id.txtGenre, "نظر اول").findViewById(R.id.txtTitle)).getText());
    }

    /**
     * No screen the program joins lets a user report; the older player does, Pley_Music, which
     * nothing opens: here it is shown over MenuMedia, a track picked from its list plays through
     * MyMusicService (the start and bind delivered as Android would), and the player, opened again
     * so it reads the list that track came from, sends the report.
     */
    @Test
    public void theReportsListShowsAReportAUserMade() throws Exception {
        // Every source reports 180000 ms, so the shadow player can prepare and play the picked
        // track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        ChatTest.register("rahim_r");
        // setup() drives the activity through create, start and resume so a fragment can be shown
        // on it.
        MenuMedia media = Robolectric.buildActivity(MenuMedia.class).setup().get();
        Pley_Music player = Pley_Music.newInstance();
        player.show(media.getSupportFragmentManager(), "Pley_Music");
        ShadowLooper.idleMainLooper();
        // textallmusic adds the track list as a child fragment tagged pleymusic, which is looked
        // up next.
        player.getView().findViewById(R.id.textallmusic).performClick();
        ShadowLooper.idleMainLooper();
        Fragment_ListMusic tracks = (Fragment_ListMusic) player.getChildFragmentManager().findFragmentByTag("pleymusic");
        // popmusic picks the list to load; rows arrive asynchronously, hence the wait on child
        // count.
        tracks.getView().findViewById(R.id.popmusic).performClick();
        RecyclerView rows = tracks.getView().findViewById(R.id.recyclermusic);
        Backend.waitFor(() -> rows.getChildCount() > 0);
        // Robolectric does not run services on its own, so the service is built and created by
        // hand.
        MyMusicService service = Robolectric.buildService(MyMusicService.class).create().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Maps a bind to MyMusicService onto this instance's binder, so the player's bind connects
        // to it.
        app.setComponentNameAndServiceForBindService(new ComponentName(media, MyMusicService.class), service.onBind(null));
        rows.getChildAt(0).findViewById(R.id.rltv).performClick();
        // The row tap only records a startService intent; getNextStartedService pops it, and
        // onStartCommand delivers it by hand with start id 1.
        service.onStartCommand(app.getNextStartedService(), 0, 1);
        player.dismiss();
        player = Pley_Music.newInstance();
        player.show(media.getSupportFragmentManager(), "Pley_Music");
        ShadowLooper.idleMainLooper();
        TextView album = player.getView().findViewById(R.id.textalbum);
        // A filled textalbum shows the new player has picked up the playing track before the
        // report is made.
        Backend.waitFor(() -> album.length() > 0);

        player.getView().findViewById(R.id.imagetakhalof).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.editText)).setText("متن نامناسب");
        ShadowToast.reset();
        report.findViewById(R.id.sendtakhalof).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("گزارش شما ثبت شد", ShadowToast.getTextOfLatestToast());

        ViewTakhalof reports = open(adminMenu(), R.id.counttakhalof, ViewTakhalof.class);
        // row() polls until the reports list holds exactly one row whose txtTitle shows the text
        // just entered.
        row(reports.findViewById(R.id.recy), 1, R.id.txtTitle, "متن نامناسب");
    }
}
