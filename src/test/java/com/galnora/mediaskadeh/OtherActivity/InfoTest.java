/*
 * Opens MenuApp's info sheet, clicks each of its items, and checks the intent each one starts,
 * including the inner intents of choosers. It also checks that both PrivacyApp screens show the
 * policy text, and that the dialog opened by iconbale starts its link and closes.
 */
package com.galnora.mediaskadeh.OtherActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Message.ChatPage;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;
import com.galnora.mediaskadeh.Profile.PrivacyApp;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Fragment_Info's items, both privacy screens and the Bale dialog. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Clicks, idles the main looper, then takes the activity intent the menu started; each call
     * removes that intent, and the result is null if nothing was started.
     */
    private static Intent click(MenuApp menu, android.view.View item) {
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void eachInfoItemStartsItsIntent() throws Exception {
        MenuApp menu = StartupTest.launch();
        menu.findViewById(R.id.info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info sheet is found by the tag "info" once the looper has idled.
        Fragment_Info info = (Fragment_Info) menu.getSupportFragmentManager().findFragmentByTag("info");
        android.view.View sheet = info.getView();

        Intent instagram = click(menu, sheet.findViewById(R.id.btnInstagram));
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals("https://instagram.com/example_user", instagram.getDataString());

        Intent email = click(menu, sheet.findViewById(R.id.btnEmail));
        assertEquals(Intent.ACTION_CHOOSER, email.getAction());
        // The email intent is wrapped in a chooser, so the mail intent itself is read from
        // EXTRA_INTENT.
        Intent mail = email.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        Intent share = click(menu, sheet.findViewById(R.id.btnShareApp));
        // Sharing also goes through a chooser, and the text intent is read from inside it.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("https://app-site.example/app.html"));

        Intent chat = click(menu, sheet.findViewById(R.id.btnChatAdmin));
        assertEquals(ChatPage.class.getName(), chat.getComponent().getClassName());
        assertEquals("admin_user", chat.getStringExtra("contact"));

        Intent site = click(menu, sheet.findViewById(R.id.btnWebsite));
        assertEquals("https://app-site.example", site.getDataString());

        Intent privacy = click(menu, sheet.findViewById(R.id.btnprivit));
        assertEquals(PrivacyApp.class.getName(), privacy.getComponent().getClassName());
    }

    @Test
    public void bothPrivacyScreensShowThePolicyAndBaleOpensItsLink() throws Exception {
        // Two different classes named PrivacyApp, in two packages, must both show the policy.
        for (Class<? extends Activity> screen : java.util.Arrays.<Class<? extends Activity>>asList(
                PrivacyApp.class, com.galnora.mediaskadeh.Privacy.PrivacyApp.class)) {
            Activity privacy = Robolectric.buildActivity(screen).setup().get();
            String policy = ((TextView) privacy.findViewById(R.id.text_view_id)).getText().toString();
            assertTrue(screen.getName(), policy.startsWith("سیاست‌نامه حریم خصوصی"));
        }

        MenuApp menu = StartupTest.launch();
        menu.findViewById(R.id.iconbale).performClick();
        // Clicks the confirm button of the most recent dialog and captures the link it opens.
        Intent bale = click(menu, ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("https://ble.ir/examplechannel", bale.getDataString());
        // The dialog must be dismissed once its link has been opened.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
