/*
 * Starts the app the way the launcher does and follows the splash MainActivity into MenuApp.
 * launch is public and static so that the other test classes can reuse it to get a running
 * MenuApp. The test then checks what the splash stored in the Prefs file from Backend: new items,
 * music videos, films and a generated guest name. It also checks that the first tab's slider shows
 * one page per new item.
 */
package com.galnora.mediaskadeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.galnora.mediaskadeh.OnlinMusic.TabMusicOnline;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** From the launcher, the splash syncs with the backend stand-in and opens MenuApp. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @ClassRule
    public static final Backend backend = new Backend();

    /** Starts the app as the launcher does and returns MenuApp once the splash hands over. */
    public static MenuApp launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is the launcher intent from the manifest, so the splash gets the same action and
        // categories as a real start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        Intent[] next = new Intent[1];
        // The splash hands over only after its sync, so this wait covers the whole sync.
        Backend.waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertEquals(MenuApp.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // MenuApp is built with the intent the splash sent, keeping any extras it carried.
        return Robolectric.buildActivity(MenuApp.class, next[0]).setup().get();
    }

    @Test
    public void launcherReachesMenuAppWithTheCatalogue() throws Exception {
        MenuApp menu = launch();
        SharedPreferences sh = menu.getSharedPreferences("Prefs", 0);
        JSONArray newlist = new JSONArray(sh.getString("newlist", ""));
        assertTrue(newlist.length() > 0);
        assertTrue(new JSONArray(sh.getString("allmusicvedio", "")).length() > 0);
        assertTrue(sh.getString("allmovies", "").contains("query"));
        assertTrue(sh.getString("usernametow", "").startsWith("user"));

        assertEquals(5, ((TabLayout) menu.findViewById(R.id.tabLayout)).getTabCount());
        // ViewPager2 tags the first page's fragment "f0".
        Fragment online = menu.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(online instanceof TabMusicOnline);
        ViewPager2 slider = online.getView().findViewById(R.id.viewPager);
        assertEquals(newlist.length(), slider.getAdapter().getItemCount());
        Backend.waitFor(() -> slider.findViewById(R.id.txtTitle) != null);
        TextView first = slider.findViewById(R.id.txtTitle);
        assertTrue(first.getText().length() > 0);
    }
}
