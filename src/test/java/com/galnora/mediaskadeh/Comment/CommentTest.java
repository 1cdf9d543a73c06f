/*
 * Checks the comment sheet CommentApp: a post from a film's detail sheet, a send that races a
 * dismiss, and each row's private-chat button for guest, nameless and registered viewers. row
 * scrolls the list until the author's row is bound, and show opens the sheet with the arguments
 * the app passes. Accounts come from ChatTest.register, and seeded comments are posted straight to
 * the server with Backend.post.
 */
package com.galnora.mediaskadeh.Comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.FilmSerial.FragmentDataViewFilm;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Message.ChatPage;
import com.galnora.mediaskadeh.Message.ChatTest;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Comments on a film, from its detail sheet, and the private-chat button of a comment row. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * One Backend for both tests of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Waits for the comment list to show the row written by author and returns it. */
    private static View row(CommentApp comments, String author) throws Exception {
        RecyclerView list = comments.getView().findViewById(R.id.recy);
        View[] found = new View[1];
        Backend.waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // A RecyclerView binds only rows in view, so each position is scrolled to and the
                // looper idled before its holder is looked up.
                list.scrollToPosition(i);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // A null holder means the row is not bound yet; the outer wait then retries the
                // whole pass.
                if (holder != null && ((TextView) holder.itemView.findViewById(R.id.txtTitle)).getText().toString().equals(author)) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** CommentApp as the players and the film sheet open it, for the viewer named username. */
    private static CommentApp show(MenuApp menu, String id, String username) {
        CommentApp comments = CommentApp.newInstance();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("file", "movies");
        // The viewer's name, which the chat button checks. The fragment tag includes it, so
        // several sheets can be shown at once.
        args.putString("username", username);
        comments.setArguments(args);
        comments.show(menu.getSupportFragmentManager(), "CommentApp" + username);
        ShadowLooper.idleMainLooper();
        return comments;
    }

    @Test
    public void aCommentPostedFromTheFilmSheetIsListed() throws Exception {
        // Registers the viewer whose name the new row must show.
        ChatTest.register("mina_t");
        MenuApp menu = StartupTest.launch();
        FragmentDataViewFilm film = FragmentDataViewFilm.newInstance("m1001");
        film.show(menu.getSupportFragmentManager(), "film");
        ShadowLooper.idleMainLooper();
        TextView title = film.getView().findViewById(R.id.txtNameFa);
        Backend.waitFor(() -> title.getText().length() > 0);

        film.getView().findViewById(R.id.textcomment).performClick();
        ShadowLooper.idleMainLooper();
        // The film sheet shows the comments under the tag "CommentApp" on the activity's fragment
        // manager.
        CommentApp comments = (CommentApp) menu.getSupportFragmentManager().findFragmentByTag("CommentApp");
        View empty = comments.getView().findViewById(R.id.textmsg);
        // The empty-list message must show before anything is posted.
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        ((EditText) comments.getView().findViewById(R.id.editText)).setText("فیلم خوبی بود");
        comments.getView().findViewById(R.id.sendcomment).performClick();

        View mine = row(comments, "mina_t");
        assertEquals("فیلم خوبی بود", ((TextView) mine.findViewById(R.id.txtGenre)).getText().toString());
        // The row's date is today's Shamsi date from PersianDate.
        assertEquals(new PersianDate().todayShamsi(), ((TextView) mine.findViewById(R.id.txtYear)).getText().toString());
        // The input box is cleared after a send.
        assertEquals("", ((TextView) comments.getView().findViewById(R.id.editText)).getText().toString());

        // One sent as the sheet is closed is still posted, and its reply finds no sheet to update.
        ((EditText) comments.getView().findViewById(R.id.editText)).setText("باز هم می‌بینم");
        // Sent just before the dismiss, so its reply comes back to a sheet that is gone.
        comments.getView().findViewById(R.id.sendcomment).performClick();
        comments.dismissNow();
        String id = comments.getArguments().getString("id");
        // Polls the comment page directly, since the sheet can no longer show the result.
        Backend.waitFor(() -> {
            try {
                return Backend.post("https://app-server.example/Androids/public/get_all_comment.php",
                        "id", id, "file", "movies").contains("باز هم می‌بینم");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Keeps the test running one more second, so the late reply is delivered while the test is
        // still alive.
        long replied = System.currentTimeMillis() + 1000;
        Backend.waitFor(() -> System.currentTimeMillis() > replied);
    }

    @Test
    public void chatButtonRefusesDefaultAccountsAndOpensAChatWithTheAuthor() throws Exception {
        ChatTest.register("sara_p");
        String url = "https://app-server.example/Androids/public/send_comment.php";
        // Two comments on film id 2, one by a registered author and one by a default "user…" name.
        Backend.post(url, "id", "2", "name", "sara_p", "comment", "عالی", "date", "1405/09/01", "file", "movies");
        Backend.post(url, "id", "2", "name", "user555", "comment", "خوب", "date", "1405/09/02", "file", "movies");
        // The viewer used for the allowed case.
        ChatTest.register("omid_k");
        MenuApp menu = StartupTest.launch();

        // A guest viewer (a default "user…" name) and a nameless one are refused.
        ShadowToast.reset();
        // A viewer named "user" plus digits is refused with a toast.
        row(show(menu, "2", "user98765"), "sara_p").findViewById(R.id.btnPrivateChat).performClick();
        assertEquals("امکان ارسال پیام به کاربران پیش فرض وجود ندارد", ShadowToast.getTextOfLatestToast());
        // An empty viewer name gets the sign-up toast instead.
        row(show(menu, "2", ""), "sara_p").findViewById(R.id.btnPrivateChat).performClick();
        assertEquals("لطفا ابتدا ثبت نام کنید", ShadowToast.getTextOfLatestToast());
        // Neither refusal started a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A registered viewer opens a chat with the author; ChatPage refuses a guest author.
        CommentApp comments = show(menu, "2", "omid_k");
        row(comments, "sara_p").findViewById(R.id.btnPrivateChat).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatPage.class.getName(), open.getComponent().getClassName());
        // The contact extra carries the comment's author.
        assertEquals("sara_p", open.getStringExtra("contact"));
        // The button itself lets a guest author through; the refusal happens in ChatPage.
        row(comments, "user555").findViewById(R.id.btnPrivateChat).performClick();
        open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("user555", open.getStringExtra("contact"));
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();
        // ChatPage finishes itself during setup and shows the same refusal toast.
        assertTrue(chat.isFinishing());
        assertEquals("امکان ارسال پیام به کاربران پیش فرض وجود ندارد", ShadowToast.getTextOfLatestToast());
    }
}
