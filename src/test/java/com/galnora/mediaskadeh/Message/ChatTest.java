/*
 * Drives a whole chat between two newly registered accounts through the real screens, talking to
 * the Backend rule over the network. The shared state is the app's "Prefs" SharedPreferences:
 * register leaves the newest account there, and signIn overwrites username and token_user so one
 * process can switch users between steps. Replies arrive asynchronously, so every helper polls
 * with Backend.waitFor before it reads views. The test registers both accounts first, then
 * alternates signIn, launching MenuApp or ChatPage, and sending.
 */
package com.galnora.mediaskadeh.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Profile.MyPanel;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Two registered users chat through MyPanel, its user search, its chat list and ChatPage. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * As a ClassRule it is applied once around the whole class, not around each test method.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /** Registers name through the Register screen, which signs it in; returns its username and token_user. */
    public static String[] register(String name) throws Exception {
        // setup() drives the activity through create, start and resume, so its views exist before
        // text is put into them.
        Register screen = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) screen.findViewById(R.id.edituser)).setText(name);
        ((EditText) screen.findViewById(R.id.password)).setText("secret77");
        ((EditText) screen.findViewById(R.id.repassword)).setText("secret77");
        screen.findViewById(R.id.buttonload).performClick();
        // The click's work finishes off the main thread. Another activity starting is the signal
        // that registration went through and the prefs were written.
        Backend.waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
        // Read only after the wait. An empty string comes back if a key was never written.
        return new String[]{prefs().getString("username", ""), prefs().getString("token_user", "")};
    }

    /** Makes account the signed-in one, as Login would have stored it. */
    public static void signIn(String[] account) {
        // commit() writes synchronously, so a screen launched right after already reads the new
        // account.
        prefs().edit().putString("username", account[0]).putString("token_user", account[1]).commit();
    }

    static android.content.SharedPreferences prefs() {
        // The name and mode must match the file the app reads and writes, or signIn would have no
        // effect.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** Opens MyPanel from MenuApp's view (textuser or the newmssage badge). */
    public static MyPanel openPanel(MenuApp menu, int view) {
        menu.findViewById(view).performClick();
        // Runs the pending fragment transaction, so findFragmentByTag can see the panel.
        ShadowLooper.idleMainLooper();
        MyPanel panel = (MyPanel) menu.getSupportFragmentManager().findFragmentByTag("MyPanel");
        assertNotNull(panel);
        return panel;
    }

    public static void menuItem(MyPanel panel, int item) {
        ((Toolbar) panel.getView().findViewById(R.id.toolbarProfile)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of list whose text view shows text and returns the activity it starts. */
    private static Intent tap(RecyclerView list, int textView, String text) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals; it
        // carries the matching row out of the poll.
        View[] row = new View[1];
        Backend.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textView);
                // Uses contains, not equals, so a row also matches when its view shows more than
                // the searched text.
                if (t != null && t.getText().toString().contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
        ShadowLooper.idleMainLooper();
        // Read from the application, not from one activity, so the start is caught whether the
        // list sits in a dialog or in a fragment.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until ChatPage shows count messages and returns the last one's text view. */
    private static TextView lastMessage(ChatPage chat, int count, int textView) throws Exception {
        RecyclerView recy = chat.findViewById(R.id.recy);
        // Both conditions are needed: the count can be reached before the last row is laid out,
        // and until then findViewHolderForAdapterPosition returns null.
        Backend.waitFor(() -> recy.getAdapter().getItemCount() == count
                && recy.findViewHolderForAdapterPosition(count - 1) != null);
        return recy.findViewHolderForAdapterPosition(count - 1).itemView.findViewById(textView);
    }

    private static void send(ChatPage chat, String text) throws Exception {
        // Waits until the page has enabled the button before typing and clicking.
        Backend.waitFor(() -> chat.findViewById(R.id.btnSend).isEnabled());
        ((EditText) chat.findViewById(R.id.chatbar)).setText(text);
        chat.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void twoUsersExchangeMessagesAndEachSeesTheOthers() throws Exception {
        // Both accounts are registered before any signIn, because each registration leaves its own
        // account in the prefs.
        String[] nima = register("nima_r");
        String[] lale = register("lale_s");

        // nima finds lale with MyPanel's user search and writes to her.
        signIn(nima);
        MenuApp menu = StartupTest.launch();
        assertEquals(View.GONE, menu.findViewById(R.id.newmssage).getVisibility());
        menuItem(openPanel(menu, R.id.textuser), R.id.serchuser);
        Dialog users = ShadowDialog.getLatestDialog();
        Intent open = tap(users.findViewById(R.id.recy), R.id.textView, "lale_s");
        assertEquals("lale_s", open.getStringExtra("contact"));
        // Built with the tapped intent, so ChatPage reads the contact extra exactly as it would
        // after a real tap.
        ChatPage chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();
        send(chat, "سلام لاله");
        // The user's own messages show in textmsage and the other side's in textmsage_other. That
        // is how each step tells the sender apart.
        assertEquals("سلام لاله", lastMessage(chat, 1, R.id.textmsage).getText().toString());

        // lale sees the unread badge, opens the chat from her list and answers.
        signIn(lale);
        menu = StartupTest.launch();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.newmssage).getVisibility());
        MyPanel panel = openPanel(menu, R.id.newmssage);
        // The row is found by the preview text of the unread message, not by a name.
        open = tap(panel.getView().findViewById(R.id.recy), R.id.textViewmsg, "سلام لاله");
        assertEquals("nima_r", open.getStringExtra("contact"));
        chat = Robolectric.buildActivity(ChatPage.class, open).setup().get();
        assertEquals("سلام لاله", lastMessage(chat, 1, R.id.textmsage_other).getText().toString());
        send(chat, "سلام نیما");
        assertEquals("سلام نیما", lastMessage(chat, 2, R.id.textmsage).getText().toString());

        // nima sees the answer, and his own message marked seen.
        signIn(nima);
        // Opens the chat directly with a hand-built intent that carries the same contact extra a
        // tap would give.
        chat = Robolectric.buildActivity(ChatPage.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatPage.class).putExtra("contact", "lale_s")).setup().get();
        assertEquals("سلام نیما", lastMessage(chat, 2, R.id.textmsage_other).getText().toString());
        // Position 0 is the first message this account sent. Its texteye view holds the seen
        // marker.
        TextView mine = ((RecyclerView) chat.findViewById(R.id.recy)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.texteye);
        assertEquals("دیده شد", mine.getText().toString());
    }
}
