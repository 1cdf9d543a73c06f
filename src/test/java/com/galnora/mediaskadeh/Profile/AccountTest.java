/*
 * Drives the app's Register and Login activities against Backend. send fills the form, clicks
 * submit, waits for the toast that every outcome shows, and then returns the activity started, or
 * null on refusal. Success is judged by a restart of MainActivity and by the encrypted username in
 * the Prefs file. Refusal is judged by the toast text and an empty stored username.
 */
package com.galnora.mediaskadeh.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign up and log in, from the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @ClassRule
    public static final Backend backend = new Backend();

    private static Intent send(Activity screen, String user, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.edituser)).setText(user);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        // Only Register has a repeat field; Login's layout gives null here, so one helper serves
        // both screens.
        EditText again = screen.findViewById(R.id.repassword);
        if (again != null) {
            again.setText(password);
        }
        // The reset comes first so that the wait ends on this submit's toast, not on an earlier
        // one.
        ShadowToast.reset();
        screen.findViewById(R.id.buttonload).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static SharedPreferences prefs(Activity screen) {
        return screen.getSharedPreferences("Prefs", 0);
    }

    @Test
    public void newNameRegistersAndTheSameNameAgainIsRefused() throws Exception {
        Register first = Robolectric.buildActivity(Register.class).setup().get();
        Intent restart = send(first, "sara_k", "secret77");
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The username is stored encrypted, and Decrypt turns it back into the plain name.
        assertEquals("sara_k", new Decrypt().decryettext(prefs(first).getString("username", "")));

        // Clearing Prefs removes the first login, so anything stored after the second attempt
        // comes from that attempt alone.
        prefs(first).edit().clear().commit();
        Register second = Robolectric.buildActivity(Register.class).setup().get();
        assertNull(send(second, "sara_k", "other777"));
        assertEquals("نام کاربری تکراری می باشد", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs(second).getString("username", ""));
    }

    @Test
    public void rightPasswordLogsInAndAWrongOneDoesNot() throws Exception {
        send(Robolectric.buildActivity(Register.class).setup().get(), "reza_m", "pass1234");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Registering logged the user in; clearing Prefs makes the login attempts start logged
        // out.
        prefs(login).edit().clear().commit();

        assertNull(send(login, "reza_m", "wrong999"));
        assertEquals("نام کاربری یا رمز ورود اشتباه می باشد", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs(login).getString("username", ""));

        login = Robolectric.buildActivity(Login.class).setup().get();
        Intent restart = send(login, "reza_m", "pass1234");
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("reza_m", new Decrypt().decryettext(prefs(login).getString("username", "")));
    }

    @Test
    public void loginOpensThePrivacyPolicy() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.seyasat).performClick();
        assertEquals(PrivacyApp.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
