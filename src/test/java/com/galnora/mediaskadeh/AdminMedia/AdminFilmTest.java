/*
 * Checks the film pipeline under Robolectric against the Backend class rule. The scrape screen
 * takes page 1 and must log and count two links. Opening ViewVedio must then get both films into
 * allmovies, and its send button must add the poster path. Each stage finishes asynchronously, so
 * every check on stored films polls movies().
 */
package com.galnora.mediaskadeh.AdminMedia;

import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.adminMenu;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.open;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.scrape;
import static com.galnora.mediaskadeh.AdminMedia.AdminMusicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The film site's listing queued, and the queued films read and published by ViewVedio. */
@RunWith(RobolectricTestRunner.class)
public class AdminFilmTest {

    @ClassRule
    public static final Backend backend = new Backend();

    @After
    public void tearDown() throws Exception {
        Backend.clearAnimationClock();
    }

    /** The film rows the app's splash stores, as the film tab lists them. */
    private static String movies() {
        try {
            // Calls StartupTest.launch() on each poll and rereads allmovies, returning "" while
            // the key is absent.
            return StartupTest.launch().getSharedPreferences("Prefs", 0).getString("allmovies", "");
        } catch (Exception e) {
            // A launch failure becomes an AssertionError, so movies() declares no checked
            // exception and the test fails.
            throw new AssertionError(e);
        }
    }

    @Test
    public void queuedFilmsAreReadAndPublishedWithTheirPoster() throws Exception {
        Admin_Menu menu = adminMenu();
        HackWebVedio hack = open(menu, R.id.btnhackwedio, HackWebVedio.class);
        String log = scrape(hack, "1").getText().toString();
        assertTrue(log, log.contains("لینک‌های صفحه 1 استخراج شد (2 لینک)"));
        assertEquals("2", text(hack, R.id.textid));

        ViewVedio films = open(menu, R.id.vediolinks, ViewVedio.class);
        Backend.waitFor(() -> movies().contains("North Road"));
        films.findViewById(R.id.imagesend).performClick();
        // The poster path appears only after the send click, so this wait confirms the click
        // stored it.
        Backend.waitFor(() -> movies().contains("/Android/folderimage/north-road-poster.jpg"));
        assertTrue(movies().contains("شب‌های تهران"));
    }
}
