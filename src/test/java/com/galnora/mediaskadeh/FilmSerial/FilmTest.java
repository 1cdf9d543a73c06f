/*
 * Tests the film and series tab of MenuApp. openTab switches the pager to its third page, openFilm
 * taps a row's first poster and waits for the detail sheet to load, play taps an episode's quality
 * button and returns the intent it started, and playing waits for PlayerActivity's player to run.
 * The cases cover episode links and qualities, like, bookmark, comment and share on a film, genre
 * and search filters in the full list, and rotation in the player.
 */
package com.galnora.mediaskadeh.FilmSerial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Films and series in MenuApp's third tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FilmTest {

    /**
     * One Backend for all tests of the class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    private static TabFilm openTab() throws Exception {
        MenuApp menu = StartupTest.launch();
        ((ViewPager2) menu.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // Page index 2 is the third tab; the false above skips the page animation, and idling lets
        // the page fragment be created.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so the third
        // page is "f2".
        return (TabFilm) menu.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** The row view at a position of a list, laid out first. */
    private static View row(RecyclerView list, int position) {
        // Measure and layout in a fixed 1080 by 4000 frame, so holders exist for rows in that
        // frame; a position outside it would give a null holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first film of one of TabFilm's rows and waits for its details and episodes. */
    private static FragmentDataViewFilm openFilm(TabFilm tab, int rowId, String namefa) throws Exception {
        row(tab.getView().findViewById(rowId), 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail sheet is added to the tab's child manager under the tag "SleepTimerDialog".
        FragmentDataViewFilm sheet = (FragmentDataViewFilm) tab.getChildFragmentManager().findFragmentByTag("SleepTimerDialog");
        TextView name = sheet.getView().findViewById(R.id.txtNameFa);
        RecyclerView episodes = sheet.getView().findViewById(R.id.recyclerEpisode);
        // Waits for both the title and the episode list, so callers can read either.
        Backend.waitFor(() -> name.getText().toString().equals(namefa) && episodes.getAdapter() != null);
        return sheet;
    }

    private static Intent play(FragmentDataViewFilm sheet, int episode, int button) {
        row(sheet.getView().findViewById(R.id.recyclerEpisode), episode).findViewById(button).performClick();
        // Null when the tap started no screen, as with a disabled quality.
        return shadowOf(sheet.requireActivity()).getNextStartedActivity();
    }

    private static Player playing(PlayerActivity activity) throws Exception {
        PlayerView view = activity.findViewById(R.id.playerView);
        // The player does not exist right after setup, so it is polled until it exists and plays.
        Backend.waitFor(() -> view.getPlayer() != null && view.getPlayer().isPlaying());
        return view.getPlayer();
    }

    @Test
    public void seriesFromARowPlaysAnEpisodeWithNoAd() throws Exception {
        FragmentDataViewFilm sheet = openFilm(openTab(), R.id.recyclerserial, "خانه کنار دریا");
        RecyclerView episodes = sheet.getView().findViewById(R.id.recyclerEpisode);
        // Three episodes in order, so position 1 is season 1 episode 2.
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertEquals("فصل 1 - قسمت 2", ((TextView) row(episodes, 1).findViewById(R.id.txtTitle)).getText().toString());

        Intent intent = play(sheet, 1, R.id.btnPlay720);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        Player player = playing(activity);
        assertFalse(player.isPlayingAd());
        // No ad configuration on the media item means no preroll was attached.
        assertNull(player.getCurrentMediaItem().localConfiguration.adsConfiguration);
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/s2-s1e2-720.mp4"));
    }

    @Test
    public void anEpisodePlaysItsZLinkFirstAndAMissingQualityIsOff() throws Exception {
        FragmentDataViewFilm sheet = openFilm(openTab(), R.id.recyclerserial, "خانه کنار دریا");
        // Episode 1's 720 button opens its z link, while 1080 uses the plain link.
        assertTrue(play(sheet, 0, R.id.btnPlay720).getStringExtra("video_url").endsWith("/s2-s1e1-z720.mp4"));
        assertTrue(play(sheet, 0, R.id.btnPlay1080).getStringExtra("video_url").endsWith("/s2-s1e1-1080.mp4"));
        // Episode 3 has no 1080 link, so that button is disabled and a tap starts nothing.
        assertFalse(row(sheet.getView().findViewById(R.id.recyclerEpisode), 2).findViewById(R.id.btnPlay1080).isEnabled());
        assertNull(play(sheet, 2, R.id.btnPlay1080));
    }

    @Test
    public void aFilmIsLikedCommentedSharedAndListedUnderBookmarks() throws Exception {
        TabFilm tab = openTab();
        FragmentDataViewFilm sheet = openFilm(tab, R.id.recyclertarsnak, "شب بی‌پایان");
        TextView like = sheet.getView().findViewById(R.id.textlike);
        // The like count starts at 8 and each tap toggles the viewer's like.
        Backend.waitFor(() -> like.getText().toString().equals("8"));
        like.performClick();
        Backend.waitFor(() -> like.getText().toString().equals("9"));
        like.performClick();
        Backend.waitFor(() -> like.getText().toString().equals("8"));
        // Bookmarks the film for the list checked at the end.
        sheet.getView().findViewById(R.id.textbookmark).performClick();

        sheet.getView().findViewById(R.id.textcomment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The comment sheet opens on the tab's child manager, like the film sheet.
        View comments = tab.getChildFragmentManager().findFragmentByTag("CommentApp").getView();
        ((EditText) comments.findViewById(R.id.editText)).setText("فیلم خوبی بود");
        comments.findViewById(R.id.sendcomment).performClick();
        RecyclerView rows = comments.findViewById(R.id.recy);
        // The only comment on this film is the one just sent.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        sheet.getView().findViewById(R.id.textsharit).performClick();
        Intent chooser = shadowOf(tab.requireActivity()).getNextStartedActivity();
        // The share goes through a chooser; the text sits in the wrapped intent's EXTRA_TEXT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is built from the film id and its English name, with the space URL-encoded.
        assertTrue(text, text.contains("https://filmhub.example/video/movie/m1006/Endless%20Night/"));
        sheet.dismiss();

        tab.getView().findViewById(R.id.bookmark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bookmark list uses the same fragment tag as the film sheet, which was dismissed
        // above.
        Fragment all = tab.getChildFragmentManager().findFragmentByTag("SleepTimerDialog");
        RecyclerView list = all.getView().findViewById(R.id.recyclermove);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(list, 0).findViewById(R.id.text_album)).getText().toString().endsWith("شب بی‌پایان"));
    }

    @Test
    public void aGenrePickAndASearchAskTheServerForTheirFilms() throws Exception {
        TabFilm tab = openTab();
        tab.getView().findViewById(R.id.allnew).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = tab.getChildFragmentManager().findFragmentByTag("SleepTimerDialog");
        RecyclerView list = all.getView().findViewById(R.id.recyclermove);
        // The full new list holds eight films.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 8);

        ((Spinner) all.getView().findViewById(R.id.spinnerGenres)).setSelection(4, false); // ترسناک
        // Genre index 4 narrows the list to one film.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Endless Night", ((TextView) row(list, 0).findViewById(R.id.txtnameeng)).getText().toString());

        ((SearchView) all.getView().findViewById(R.id.editserch)).setQuery("Sea", true);
        // Submitting the query asks the server, and the list shows only the match.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1
                && ((TextView) row(list, 0).findViewById(R.id.txtnameeng)).getText().toString().equals("House by the Sea"));

        // A search that finds nothing still says so when the sheet is closed before the reply.
        ((SearchView) all.getView().findViewById(R.id.editserch)).setQuery("Moon", true);
        ((DialogFragment) all).dismissNow();
        // The no-result toast still shows even though the sheet is gone when the reply arrives.
        Backend.waitFor(() -> "فیلمی با این عنوان یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playerStartsLandscapeAndRotatesBothWaysWithoutRestarting() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("video_url", "https://dl.app-backend.example/Android/foldervedio/film1-720.mp4");
        // Makes the device landscape before the activity is built.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity activity = controller.get();
        // The manifest fixes the player's start orientation to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
        Player player = playing(activity);

        activity.findViewById(R.id.btnRotate).performClick();
        // The rotate button requests the other orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        // Delivers the configuration change as the system would after a rotation.
        controller.configurationChange();
        // The same activity and player survive, so the activity handles the change itself and
        // playback is not restarted.
        assertSame(activity, controller.get());
        assertSame(player, ((PlayerView) activity.findViewById(R.id.playerView)).getPlayer());

        activity.findViewById(R.id.btnRotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
