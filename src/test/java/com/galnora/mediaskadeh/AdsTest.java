package com.galnora.mediaskadeh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.galnora.mediaskadeh.FilmSerial.PlayerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** With the Adivery and IMA stand-ins no ad shows and nothing waits for one. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void theTenthOpenFindsNoRewardedAdAndTheBannerStaysEmpty() throws Exception {
        // MainActivity counts this start as the tenth, so MenuApp asks for the rewarded ad.
        RuntimeEnvironment.getApplication().getSharedPreferences("Prefs", 0).edit().putInt("cont_open", 9).commit();
        MenuApp menu = StartupTest.launch();
        assertEquals(10, menu.getSharedPreferences("Prefs", 0).getInt("cont_open", 0));
        assertNull(shadowOf(menu).getNextStartedActivity());
        ViewGroup banner = menu.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.bannerad);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void theFilmPlayerFallsBackToTheContentWithoutAPreroll() {
        String film = "https://dl.app-backend.example/Android/move/film1.mp4";
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("video_url", film)).setup().get();
        // One retry for a VAST tag a second later, then the content alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Player player = ((PlayerView) screen.findViewById(R.id.playerView)).getPlayer();
        assertEquals(film, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNull(player.getCurrentMediaItem().localConfiguration.adsConfiguration);
        screen.finish();

        // A screen closed before that second builds no player afterwards.
        PlayerActivity closed = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("video_url", film)).setup().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(((PlayerView) closed.findViewById(R.id.playerView)).getPlayer());
    }
}
