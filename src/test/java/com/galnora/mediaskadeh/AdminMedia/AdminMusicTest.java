/*
 * Drives the admin path end to end under Robolectric. signIn fills the account form, adminMenu
 * reaches Admin_Menu through MenuMedia's dashboard, and open and start catch each screen the app
 * launches and build it from the launching intent. The test runs the site scraper twice on the
 * same page and then imports the queued track with the best-list box ticked. It checks the admin
 * music list and, after a fresh start, the lists cached in shared preferences.
 */
package com.galnora.mediaskadeh.AdminMedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.AdminMedia.AdminPost.Admin_Music_List;
import com.galnora.mediaskadeh.AdminMedia.AdminPost.ViewMusic;
import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenueApp.MenuMedia;
import com.galnora.mediaskadeh.Profile.Login;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;


/** An admin's Admin_Menu from the dashboard; a music site's listing queued, a track imported. */
@RunWith(RobolectricTestRunner.class)
public class AdminMusicTest {

    /**
     * A class rule, so one Backend serves every test and helper of this class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Before
    public void tracksPlay() {
        // Every MediaPlayer reports a 3000 ms track that prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void tearDown() throws Exception {
        Backend.clearAnimationClock();
    }

    /** Fills the account screen with the admin's name and password and returns what it starts. */
    private static Intent signIn(Class<? extends Activity> screen) throws Exception {
        Activity form = Robolectric.buildActivity(screen).setup().get();
        ((EditText) form.findViewById(R.id.edituser)).setText("mk_admin");
        ((EditText) form.findViewById(R.id.password)).setText("secret77");
        // Only the register form has a repeat-password box; on Login the lookup gives null and the
        // box is skipped.
        EditText again = form.findViewById(R.id.repassword);
        if (again != null) {
            again.setText("secret77");
        }
        // Cleared first so the wait below ends on the toast from this click, not on an older one.
        ShadowToast.reset();
        form.findViewById(R.id.buttonload).performClick();
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        // Null when the form started no screen, which adminMenu treats as a sign-up that did not
        // go through.
        return shadowOf(form).getNextStartedActivity();
    }

    /**
     * Signs up (or, once signed up, logs in) the admin the stand-in's admin.json names and opens
     * Admin_Menu as the dashboard does on a tap of the user name.
     */
    public static Admin_Menu adminMenu() throws Exception {
        // When the register form starts nothing, the same name and password are tried on the login
        // form.
        if (signIn(Register.class) == null) {
            signIn(Login.class);
        }
        MenuMedia menu = Robolectric.buildActivity(MenuMedia.class).setup().get();
        ((BottomNavigationView) menu.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Lets the dashboard fragment finish its pending work before its user name is tapped.
        ShadowLooper.idleMainLooper();
        menu.findViewById(R.id.usernametxt).performClick();
        return start(Admin_Menu.class);
    }

    /** Waits for the app to start screen and sets it up from the app's intent. */
    public static <T extends Activity> T start(Class<T> screen) throws Exception {
        // A one-slot array, so the lambda can hand the matching intent out.
        Intent[] open = new Intent[1];
        Backend.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents for other screens are taken off the queue and dropped while waiting, so the
            // first started screen of the given class is the one returned.
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) {
                open[0] = next;
            }
            return open[0] != null;
        });
        return Robolectric.buildActivity(screen, open[0]).setup().get();
    }

    /** Taps one of Admin_Menu's buttons and returns the screen it opens. */
    public static <T extends Activity> T open(Admin_Menu menu, int button, Class<T> screen) throws Exception {
        menu.findViewById(button).performClick();
        return start(screen);
    }

    /** Runs a scraper screen from page, as its start button does, to its end. */
    public static TextView scrape(Activity hack, String page) throws Exception {
        ((EditText) hack.findViewById(R.id.editTextpage)).setText(page);
        hack.findViewById(R.id.buttonstart).performClick();
        TextView log = hack.findViewById(R.id.htmlTextView);
        // The log's end marker is written when the run finishes, so callers see the whole log.
        Backend.waitFor(() -> log.getText().toString().startsWith("پایان جستجو"));
        return log;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aListingPageIsQueuedOnceAndAQueuedTrackIsPublished() throws Exception {
        Admin_Menu menu = adminMenu();
        HackWeb hack = open(menu, R.id.btnhack, HackWeb.class);
        // start with no page typed starts nothing
        hack.findViewById(R.id.buttonstart).performClick();
        // An empty page field leaves the log empty, so no run was started.
        assertEquals("", text(hack, R.id.htmlTextView));
        String log = scrape(hack, "1").getText().toString();
        assertTrue(log, log.contains("لینک های صفحه 1 استخراج شد(2)"));
        // textid shows the queued count: two links from page 1.
        assertEquals("2", text(hack, R.id.textid));
        log = scrape(hack, "1").getText().toString();
        // The second run reports each link as a duplicate and saves none, and the count stays at
        // 2.
        assertTrue(log, log.contains("لینک تکراری بود\nلینک تکراری بود\nلینک های صفحه 1") && !log.contains("ذخیره شد"));
        assertEquals("2", text(hack, R.id.textid));

        ViewMusic music = open(menu, R.id.musiclink, ViewMusic.class);
        Backend.waitFor(() -> text(music, R.id.album).length() > 0);
        assertEquals("شب آرام", text(music, R.id.album).trim());
        assertEquals("غمگین", text(music, R.id.edithava));
        ((CheckBox) music.findViewById(R.id.robobest)).setChecked(true);
        // With the best-list box ticked, the import also goes into bestlist, which is checked at
        // the end.
        music.findViewById(R.id.buttonok).performClick();
        // The form clears its album once the import is done.
        Backend.waitFor(() -> text(music, R.id.album).isEmpty());
        RecyclerView imported = open(menu, R.id.musicedit, Admin_Music_List.class).findViewById(R.id.recyclermusic);
        Backend.waitFor(() -> imported.getChildCount() == 1);
        assertEquals("شب آرام", ((TextView) imported.getChildAt(0).findViewById(R.id.text_album)).getText().toString());

        // A fresh start runs the splash again, which re-caches the lists, so the new track must
        // appear in newlist, bestlist and artistlist.
        SharedPreferences prefs = StartupTest.launch().getSharedPreferences("Prefs", 0);
        assertTrue(prefs.getString("newlist", "").contains("\"album\":\"شب آرام\""));
        assertTrue(prefs.getString("bestlist", "").contains("\"album\":\"شب آرام\""));
        assertTrue(prefs.getString("artistlist", "").contains("\"Artist\":\"بهراد سامی\""));
    }
}
