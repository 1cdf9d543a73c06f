/*
 * Drives MyPanel, reached through MenuApp, against Backend. In the first test a subscribed user
 * saves a bio, verifies a phone number with a texted code and logs out. The second test checks
 * that guests get no panel and that the bio length is enforced. The click helper resets toasts and
 * then waits for one exact message, so each step is confirmed by the text the app shows. The phone
 * code is read from Backend's outbox, and results are checked both on screen and on the server or
 * in the Prefs file.
 */
package com.galnora.mediaskadeh.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Message.ChatTest;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** MyPanel's bio, phone verification and logout, opened from MenuApp. */
@RunWith(RobolectricTestRunner.class)
public class MyPanelTest {

    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * The second test expects "" from this request for a user whose bio was refused.
     */
    private static final String GETBIO = "https://app-backend.example/Androids/user/getbio.php";

    private static SharedPreferences prefs() {
        // The file is read through the application context, so no activity is needed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0);
    }

    private static void click(Dialog dialog, int button, String toast) throws Exception {
        ShadowToast.reset();
        dialog.findViewById(button).performClick();
        // The wait is for this exact text, so a different message never satisfies it.
        Backend.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void typeCode(Dialog dialog, String code) {
        // The code is split one digit per box, so it must have at least four characters.
        int[] boxes = {R.id.otp_edit_text_1, R.id.otp_edit_text_2, R.id.otp_edit_text_3, R.id.otp_edit_text_4};
        for (int i = 0; i < 4; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void saveBioVerifyPhoneAndLogOut() throws Exception {
        ChatTest.register("kian_b");
        // This gives the user a subscription, and launch then stores saleapp as "1".
        Backend.post("https://app-backend.example/__test__/subscription", "user", "kian_b", "end", "1410/01/01");
        MenuApp menu = StartupTest.launch();
        assertEquals("1", prefs().getString("saleapp", ""));
        MyPanel panel = ChatTest.openPanel(menu, R.id.textuser);
        assertEquals("kian_b", ((TextView) panel.getView().findViewById(R.id.usernametxt)).getText().toString());

        ChatTest.menuItem(panel, R.id.menu_bio);
        Dialog bio = ShadowDialog.getLatestDialog();
        ((EditText) bio.findViewById(R.id.editTextbio)).setText("عاشق موسیقی");
        click(bio, R.id.buttonagin, "اطلاعات با موفقیت ذخیره شد");
        assertEquals("عاشق موسیقی", ((TextView) panel.getView().findViewById(R.id.biotext)).getText().toString());
        assertEquals("عاشق موسیقی", Backend.post(GETBIO, "username", "kian_b"));

        ChatTest.menuItem(panel, R.id.menu_phone);
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.editphone)).setText("09121234567");
        click(phone, R.id.buttonagin, "کد تایید ارسال شد");
        assertEquals(View.VISIBLE, phone.findViewById(R.id.layoutcode).getVisibility());
        String sms;
        // Backend keeps the texts sent to each number as a JSON array, and the last entry is the
        // newest.
        try (InputStream in = new URL("https://app-backend.example/__test__/outbox?phone=09121234567").openStream()) {
            JSONArray outbox = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            sms = outbox.getJSONObject(outbox.length() - 1).getString("text");
        }
        // The code is taken as the last four characters of the message.
        String code = sms.substring(sms.length() - 4);
        String wrong = "";
        // Each digit is raised by one modulo 10, so 4709 becomes 5810 and the wrong code differs
        // from the real one in every box.
        for (char c : code.toCharArray()) {
            wrong += (char) ('0' + (c - '0' + 1) % 10);
        }
        typeCode(phone, wrong);
        click(phone, R.id.buttoncod, "کد وارد شده اشتباه است");
        // A wrong code leaves the dialog open for another try.
        assertTrue(phone.isShowing());
        typeCode(phone, code);
        click(phone, R.id.buttoncod, "شماره تماس ثبت شد");
        assertFalse(phone.isShowing());

        ChatTest.menuItem(panel, R.id.menu_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The restart is started through the application, so the application's shadow records it.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The default "x" comes back only for a missing key, so "" proves that each key was
        // rewritten as empty rather than removed.
        assertEquals("", prefs().getString("username", "x"));
        assertEquals("", prefs().getString("token_user", "x"));
        assertEquals("", prefs().getString("saleapp", "x"));
    }

    @Test
    public void panelIsForRegisteredUsersAndTheBioTakes3To100Characters() throws Exception {
        MenuApp menu = StartupTest.launch();
        // A guest's tap on the username adds no MyPanel fragment.
        menu.findViewById(R.id.textuser).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("MyPanel"));

        ChatTest.register("tara_n");
        MyPanel panel = ChatTest.openPanel(StartupTest.launch(), R.id.textuser);
        ChatTest.menuItem(panel, R.id.menu_bio);
        Dialog bio = ShadowDialog.getLatestDialog();
        EditText text = bio.findViewById(R.id.editTextbio);
        // new char[101] holds 101 null characters; replacing them gives 101 letters, one over the
        // limit.
        text.setText(new String(new char[101]).replace('\0', 'a'));
        click(bio, R.id.buttonagin, "شما مجاز به استفاده از 100 کاراکتر می باشید");
        // Two characters, one short of the minimum of three, draw the same message as empty text.
        text.setText("ab");
        click(bio, R.id.buttonagin, "متنی وارد نشده است؟!");
        assertTrue(bio.isShowing());
        // Neither attempt reached the server.
        assertEquals("", Backend.post(GETBIO, "username", "tara_n"));
    }
}
