/*
 * Runs the admin import flow end to end under Robolectric against the Backend class rule. The
 * scrape screen is run for page 2 and its log and counter are checked. The import screen then
 * waits for its first queued album and confirms it, and success is read back from the launched
 * app's Prefs.
 */
package com.galnora.mediaskadeh.AdminMedia;

import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.adminMenu;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.open;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.scrape;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The Bastaki music site's listing queued, and a queued track imported by MusicBastaki. */
@RunWith(RobolectricTestRunner.class)
public class AdminBastakiTest {

    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void tearDown() throws Exception {
        Backend.clearAnimationClock();
    }

    @Test
    public void aBastakiListingIsQueuedAndItsNewestTrackPublished() throws Exception {
        // Every media source reports a 3000 ms duration, so the shadow player can prepare the
        // track the import screen loads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Admin_Menu menu = adminMenu();
        HackBastaki hack = open(menu, R.id.btnhackbastaki, HackBastaki.class);
        String log = scrape(hack, "2").getText().toString();
        // Both page entries must appear, because the scrape that starts at page 2 also reaches
        // page 1; the entries carry 1 and 2, and textid's 3 matches them.
        assertTrue(log, log.contains("لینک های صفحه 2 استخراج شد(1)") && log.contains("لینک های صفحه 1 استخراج شد(2)"));
        assertEquals("3", text(hack, R.id.textid));

        MusicBastaki music = open(menu, R.id.musicbastaki, MusicBastaki.class);
        TextView album = music.findViewById(R.id.album);
        Backend.waitFor(() -> album.length() > 0);
        assertEquals("بستک من", album.getText().toString());
        music.findViewById(R.id.buttonok).performClick();
        // The view emptying again marks the confirm as done; reading Prefs earlier could miss the
        // album.
        Backend.waitFor(() -> album.length() == 0);

        String bastaki = StartupTest.launch().getSharedPreferences("Prefs", 0).getString("bastakilist", "");
        assertTrue(bastaki, bastaki.contains("\"album\":\"بستک من\""));
    }
}
