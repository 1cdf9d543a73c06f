/*
 * Drives MenuApp's first tab under Robolectric: each test launches the menu, clicks tiles and
 * rows, finds the bottom sheets by tag and checks MusicService, the info bar, the notification and
 * toasts. Robolectric does not run started services on its own, so deliver pops the intents the
 * app sent to MusicService and hands them to the one instance kept in the service field. waitFor
 * repeats that delivery on every poll of Backend.waitFor. The service field is null at the start
 * of each test, so a test must play a row through play or tapRow before it reads service. Every
 * data source reports a 600,000 ms duration, set before each test.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Online music, its likes, bookmarks and albums, and the online sleep timer, from MenuApp's first tab. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMusicTest {

    /**
     * As a JUnit class rule, one Backend instance wraps the whole class, and every test here
     * shares it.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * JUnit makes a new test instance per method, so this starts null in each test; the first
     * MusicService intent that deliver sees sets it, and later intents reuse it.
     */
    private MusicService service;

    @Before
    public void tracksLastTenMinutes() {
        // MediaInfo(600_000, 0) gives every data source a ten-minute duration and no preparation
        // delay, so prepare finishes at once, the bar reads "10:00" and a seek to 900,000 ms lies
        // past the end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the intents the app started MusicService with to one service, as Android does. */
    private void deliver() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedService removes each intent it returns, so every intent is delivered once
        // and the loop ends when the queue is empty.
        for (Intent it; (it = app.getNextStartedService()) != null; ) {
            // Intents for other services are taken off the queue and dropped.
            if (!MusicService.class.getName().equals(it.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                // create runs onCreate only for the first intent; later intents reach the same
                // instance, as a running service would get them.
                service = Robolectric.buildService(MusicService.class, it).create().get();
            }
            service.onStartCommand(it, 0, 1);
        }
        // Lets the work the service posted while handling the intents run before the caller checks
        // anything.
        idle();
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        Backend.waitFor(() -> {
            // Delivering before each check means a click's intent reaches the service before the
            // condition is read.
            deliver();
            return condition.getAsBoolean();
        });
    }

    private static Fragment sheet(FragmentManager fm, String tag) {
        // Idling first commits pending fragment transactions; the result is null if nothing with
        // that tag was shown.
        idle();
        return fm.findFragmentByTag(tag);
    }

    /** Waits for the list sheet's rows and taps one, as the user does. */
    private void tapRow(FragmentList_Onlin_Music list, int row) throws InterruptedException {
        RecyclerView rows = list.getView().findViewById(R.id.recyclercate);
        // row is 0-based, so the adapter must hold row + 1 items before the tap.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() > row);
        // Scrolling binds the row's holder; findViewHolderForAdapterPosition would return null for
        // a row that is not laid out.
        rows.scrollToPosition(row);
        idle();
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rltv).performClick();
        // This wait also creates the service, since the row's click starts it through an intent
        // that only deliver passes on.
        waitFor(() -> service.isPlaying());
    }

    /** Opens a category tile of the first tab and plays one of its rows. */
    private FragmentList_Onlin_Music play(MenuApp menu, int tile, int row) throws InterruptedException {
        menu.findViewById(tile).performClick();
        // The tile's list sheet is shown under the tag "music_sheet".
        FragmentList_Onlin_Music list = (FragmentList_Onlin_Music) sheet(menu.getSupportFragmentManager(), "music_sheet");
        tapRow(list, row);
        return list;
    }

    private static String text(MenuApp menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    private static String rowTitle(FragmentList_Onlin_Music list, int row) {
        RecyclerView rows = list.getView().findViewById(R.id.recyclercate);
        rows.scrollToPosition(row);
        idle();
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_album)).getText().toString();
    }

    private static int drawableOf(ImageView view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icon swaps
        // can be compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private MediaPlayer player() throws Exception {
        // Reads the service's private mediaPlayer by reflection so the tests can inspect its
        // shadow's data source and volume.
        Field field = MusicService.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(service);
    }

    @Test
    public void categoryRowPlaysAndTheBarShowsIt() throws Exception {
        MenuApp menu = StartupTest.launch();
        FragmentList_Onlin_Music list = play(menu, R.id.fmnewlist, 1);

        // newest first: the second row of "جدیدترین ها" is track 9, آیدین سهند - سهند
        assertTrue(service.getCurrentTrack().getLink128().endsWith("track9-128.mp3"));
        // The index is the 0-based row position in the list that was tapped.
        assertEquals(1, service.getCurrentTrackIndex());
        assertEquals("آیدین سهند", text(menu, R.id.txtSongTitle));
        assertEquals("سهند", text(menu, R.id.txtArtistName));
        // The foreground notification carries the same title as the info bar.
        assertEquals("آیدین سهند", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("10:00", text(menu, R.id.txtDuration)); // PROGRESS_UPDATE
        // After a tap the list sheet is gone: it is being removed, has no dialog, or its dialog is
        // hidden.
        assertTrue(list.isRemoving() || list.getDialog() == null || !list.getDialog().isShowing());
        Fragment_Play_Music_Onlin player = (Fragment_Play_Music_Onlin) sheet(menu.getSupportFragmentManager(), "PlayMusicFragment");
        // The player sheet's collapsed title may be filled in later, so it is polled rather than
        // read once.
        waitFor(() -> "آیدین سهند".equals(((TextView) player.getView().findViewById(R.id.song_title_collapsed)).getText().toString()));
    }

    @Test
    public void listFollowsTheSpinnerTheSearchAndTheArtistSheet() throws Exception {
        MenuApp menu = StartupTest.launch();
        menu.findViewById(R.id.fmrap).performClick();
        FragmentList_Onlin_Music list = (FragmentList_Onlin_Music) sheet(menu.getSupportFragmentManager(), "music_sheet");
        RecyclerView rows = list.getView().findViewById(R.id.recyclercate);
        // Waits for both rows of this tile before reading the first title.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("دیوار", rowTitle(list, 0));

        ((Spinner) list.getView().findViewById(R.id.spinner_type)).setSelection(4, false); // سنتی
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 2 && "کوچه باغ".equals(rowTitle(list, 0)));

        ((SearchView) list.getView().findViewById(R.id.searchView)).setQuery("باران", true);
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "باران پاییزی".equals(rowTitle(list, 0)));

        list.getView().findViewById(R.id.imageartist).performClick();
        Fragment artists = sheet(menu.getSupportFragmentManager(), "artistshow");
        RecyclerView grid = artists.getView().findViewById(R.id.artistmusic);
        // Waits for all six artists and for at least three laid-out children, so getChildAt(2)
        // exists.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.getChildCount() > 2);
        grid.getChildAt(2).findViewById(R.id.imguser).performClick(); // بهراد ساحل
        // The artist's list opens under its own tag, "music_list", not the category tag.
        FragmentList_Onlin_Music byArtist = (FragmentList_Onlin_Music) sheet(menu.getSupportFragmentManager(), "music_list");
        RecyclerView artistRows = byArtist.getView().findViewById(R.id.recyclercate);
        Backend.waitFor(() -> artistRows.getAdapter().getItemCount() == 2 && "نخل تنها".equals(rowTitle(byArtist, 0)));
        assertEquals("موزیک های بهراد ساحل", ((TextView) byArtist.getView().findViewById(R.id.textsub)).getText().toString());
    }

    @Test
    public void queueWrapsAtTheEndsRepeatsAndShufflesAndSkipsLoadTheNewTrack() throws Exception {
        MenuApp menu = StartupTest.launch();
        play(menu, R.id.fmnewlist, 5); // the last of six
        // The info bar opens the player under the same "music_sheet" tag; the list sheet has
        // already closed after the tap.
        menu.findViewById(R.id.musicInfoBar).performClick();
        Fragment_Play_Music_Onlin player = (Fragment_Play_Music_Onlin) sheet(menu.getSupportFragmentManager(), "music_sheet");
        // Flushes the intents sent while the player opened, before the buttons are used.
        deliver();

        player.getView().findViewById(R.id.btn_next).performClick();
        // From the last of six rows, next wraps around to index 0, and previous from index 0 goes
        // back to 5.
        waitFor(() -> service.isPlaying());
        assertEquals(0, service.getCurrentTrackIndex());
        player.getView().findViewById(R.id.btn_previous).performClick();
        waitFor(() -> service.isPlaying());
        assertEquals(5, service.getCurrentTrackIndex());

        // paused, a skip plays the next track's own stream, not the paused one
        player.getView().findViewById(R.id.btn_play_pause).performClick();
        deliver();
        assertFalse(service.isPlaying());
        player.getView().findViewById(R.id.btn_next).performClick();
        waitFor(() -> service.isPlaying());
        assertEquals(0, service.getCurrentTrackIndex());
        // The player's data source must equal the new track's 128 link, showing that a skip while
        // paused loads the next stream.
        assertEquals(DataSource.toDataSource(service.getCurrentTrack().getLink128()), shadowOf(player()).getDataSource());
        assertEquals("یاشار کوچه", text(menu, R.id.txtSongTitle));

        // a seek past the end, clamped to it, finishes the track; repeat plays it again from the start
        player.getView().findViewById(R.id.btn_repeat).performClick();
        deliver();
        // 900,000 ms is past the 600,000 ms duration, so the track ends; with repeat on, the index
        // stays 0 rather than moving to 1.
        service.onStartCommand(new Intent(menu, MusicService.class).setAction(MusicService.ACTION_SEEK_TO)
                .putExtra(MusicService.EXTRA_SEEK_POSITION, 900_000), 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, service.getCurrentTrackIndex());
        assertTrue(service.isPlaying());
        // A position under 5000 ms shows the track started again from the beginning.
        assertTrue(service.getCurrentPosition() < 5000);

        // Repeat is clicked a second time, then shuffle is turned on.
        player.getView().findViewById(R.id.btn_repeat).performClick();
        player.getView().findViewById(R.id.btn_shuffle).performClick();
        deliver();
        // Twelve alternating next and previous clicks are each delivered at once, and every one
        // must land on a different index than before.
        for (int i = 0; i < 12; i++) {
            int before = service.getCurrentTrackIndex();
            player.getView().findViewById(i % 2 == 0 ? R.id.btn_next : R.id.btn_previous).performClick();
            deliver();
            assertNotEquals(before, service.getCurrentTrackIndex());
        }
    }

    @Test
    public void likeBookmarkAndAlbumComeBackFromTheServer() throws Exception {
        MenuApp menu = StartupTest.launch();
        play(menu, R.id.fmnewlist, 0); // track 11, 18 likers in the catalogue
        menu.findViewById(R.id.musicInfoBar).performClick();
        Fragment_Play_Music_Onlin player = (Fragment_Play_Music_Onlin) sheet(menu.getSupportFragmentManager(), "music_sheet");
        TextView likes = player.getView().findViewById(R.id.textlike);
        ImageView bookmark = player.getView().findViewById(R.id.textbookmark);
        ImageView album = player.getView().findViewById(R.id.myalbum);
        // The like count shown comes from the server's reply, so it is polled until it reads 18.
        waitFor(() -> "18".equals(likes.getText().toString()));

        likes.performClick();
        // The tap raises the count to 19 only once the server has answered.
        waitFor(() -> "19".equals(likes.getText().toString()));
        bookmark.performClick();
        waitFor(() -> drawableOf(bookmark) == R.drawable.bookmark_vector);

        album.performClick();
        // The album picker is a sheet tagged "myalbumf", and its confirm button uses the default
        // album.
        AddMyAlbum add = (AddMyAlbum) sheet(menu.getSupportFragmentManager(), "myalbumf");
        add.getView().findViewById(R.id.btnConfirm).performClick(); // the default album
        waitFor(() -> drawableOf(album) == R.drawable.ic_music_online);
        assertEquals("آهنگ با موفقیت در البوم شما ثبت شد", ShadowToast.getTextOfLatestToast());

        // After dismissal, reopening creates a new player sheet, so the like count and both icons
        // must be loaded again from the server.
        player.dismiss();
        menu.findViewById(R.id.musicInfoBar).performClick();
        Fragment_Play_Music_Onlin again = (Fragment_Play_Music_Onlin) sheet(menu.getSupportFragmentManager(), "music_sheet");
        // getView is null until the new sheet has been created, so it is checked first.
        waitFor(() -> again.getView() != null
                && "19".equals(((TextView) again.getView().findViewById(R.id.textlike)).getText().toString())
                && drawableOf(again.getView().findViewById(R.id.textbookmark)) == R.drawable.bookmark_vector
                && drawableOf(again.getView().findViewById(R.id.myalbum)) == R.drawable.ic_music_online);
    }

    @Test
    public void bookmarksAndAlbumsListOnlyForARegisteredUser() throws Exception {
        MenuApp guest = StartupTest.launch();
        guest.findViewById(R.id.fmnewlist).performClick();
        FragmentList_Onlin_Music list = (FragmentList_Onlin_Music) sheet(guest.getSupportFragmentManager(), "music_sheet");
        list.getView().findViewById(R.id.bookmarkalbum).performClick();
        // A guest gets only a toast from both buttons, and the list does not change.
        assertEquals("برای نمایش لیست علامت شده ثبت نام کنید", ShadowToast.getTextOfLatestToast());
        list.getView().findViewById(R.id.myalbums).performClick();
        assertEquals("برای نمایش آلبوم های خود ثبت نام کنید", ShadowToast.getTextOfLatestToast());

        Register register = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) register.findViewById(R.id.edituser)).setText("nima_r");
        ((EditText) register.findViewById(R.id.password)).setText("secret77");
        ((EditText) register.findViewById(R.id.repassword)).setText("secret77");
        register.findViewById(R.id.buttonload).performClick();
        SharedPreferences prefs = register.getSharedPreferences("Prefs", 0);
        // Register starts another activity once sign-up is done; waiting for it means the username
        // has been stored.
        Backend.waitFor(() -> shadowOf(register).getNextStartedActivity() != null); // the restart
        assertTrue(prefs.getString("username", "").length() > 3);
        String site = "https://tunesite.example/Androids/public/";
        // Through Backend.post, the user bookmarks track 3 and adds track 5 to the album "سفر" on
        // the server, without using the app's screens.
        Backend.post(site + "bookmark.php", "username", "nima_r", "id", "3", "file", "music");
        Backend.post(site + "myalbum.php", "username", "nima_r", "id", "5", "select", "سفر", "sub", "insert");

        // Relaunching reads the stored username, so the list buttons now load this user's data.
        MenuApp user = StartupTest.launch();
        user.findViewById(R.id.fmnewlist).performClick();
        FragmentList_Onlin_Music mine = (FragmentList_Onlin_Music) sheet(user.getSupportFragmentManager(), "music_sheet");
        RecyclerView rows = mine.getView().findViewById(R.id.recyclercate);
        // The full list of six rows must be shown before it is swapped for the bookmarks.
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 6);
        mine.getView().findViewById(R.id.bookmarkalbum).performClick();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "نوای نی".equals(rowTitle(mine, 0)));

        mine.getView().findViewById(R.id.myalbums).performClick();
        // The album chooser is the fragment's dl dialog, which is null until the button is tapped.
        Backend.waitFor(() -> mine.dl != null && mine.dl.isShowing());
        mine.dl.findViewById(R.id.btnConfirm).performClick();
        Backend.waitFor(() -> rows.getAdapter().getItemCount() == 1 && "موج خلیج".equals(rowTitle(mine, 0)));
    }

    @Test
    public void sleepTimerStopsPlaybackAndShowsTheTimeLeft() throws Exception {
        MenuApp menu = StartupTest.launch();
        play(menu, R.id.fmnewlist, 0);
        menu.findViewById(R.id.musicInfoBar).performClick();
        Fragment_Play_Music_Onlin player = (Fragment_Play_Music_Onlin) sheet(menu.getSupportFragmentManager(), "music_sheet");
        player.getView().findViewById(R.id.btntimer).performClick();
        // The timer dialog is a child fragment of the player sheet, so it is looked up in the
        // player's child manager.
        Fragment timer = sheet(player.getChildFragmentManager(), "SleepTimerDialog");
        timer.getView().findViewById(R.id.btn_5_min).performClick();
        deliver();
        // a countdown under five minutes (the clock moves on while the replies are awaited)
        assertTrue(text(menu, R.id.txtSleepTimer).matches("05:00|0[0-4]:[0-5][0-9]"));
        assertTrue(((TextView) player.getView().findViewById(R.id.tv_sleep_remaining)).getText().toString().matches("05:00|0[0-4]:[0-5][0-9]"));

        // Advancing five minutes runs the timer to its end: playback stops, the bar's text is
        // reset and its icon shows play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(service.isPlaying());
        assertEquals("Sleep Timer خاموش", text(menu, R.id.txtSleepTimer));
        assertEquals(R.drawable.ic_play, drawableOf(menu.findViewById(R.id.imgPlayPause)));
    }

    @Test
    public void timerFadesOutCancelsAndStartsFromTheNotification() throws Exception {
        MenuApp menu = StartupTest.launch();
        play(menu, R.id.fmnewlist, 0);
        // Starts a 60,000 ms timer directly through the service, without the dialog.
        service.onStartCommand(new Intent(menu, MusicService.class).setAction(MusicService.ACTION_START_SLEEP_TIMER)
                .putExtra("sleep_timer_millis", 60_000L), 0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertTrue(service.isPlaying());
        // At 55 s the track still plays, with the left volume within 0.11 of 0.5, that is between
        // 0.39 and 0.61.
        assertEquals(0.5f, shadowOf(player()).getLeftVolume(), 0.11f);

        service.onStartCommand(new Intent(menu, MusicService.class).setAction(MusicService.ACTION_CANCEL_SLEEP_TIMER), 0, 1);
        // Cancelling puts the volume back to exactly 1.
        assertEquals(1f, shadowOf(player()).getLeftVolume(), 0f);
        // Ten more seconds takes the clock to 65 s, past the old 60 s end, and playback must go
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(service.isPlaying());
        assertEquals("Sleep Timer خاموش", text(menu, R.id.txtSleepTimer));

        Notification shown = shadowOf(service).getLastForegroundNotification();
        Notification.Action thirty = null;
        for (Notification.Action action : shown.actions) {
            if ("Timer 30m".contentEquals(action.title)) {
                thirty = action;
            }
        }
        // The notification's "Timer 30m" action intent is sent to the service as the system would
        // send it; if no such action exists, thirty stays null and the test fails here.
        service.onStartCommand(shadowOf(thirty.actionIntent).getSavedIntent(), 0, 1);
        idle();
        // "29:59" is allowed because the countdown may already have ticked once.
        assertTrue(text(menu, R.id.txtSleepTimer).matches("30:00|29:59"));
    }

    @Test
    public void tabOpensOnAnEmptyCacheAndItsSliderMovesOnePageAtATime() throws Exception {
        // Built directly rather than through StartupTest.launch, so the tab opens with nothing
        // stored under "newlist".
        MenuApp empty = Robolectric.buildActivity(MenuApp.class).setup().get();
        idle();
        // "f0" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 0.
        View tab = sheet(empty.getSupportFragmentManager(), "f0").getView();
        assertEquals(0, ((ViewPager2) tab.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(0, ((ViewPager2) tab.findViewById(R.id.bestviewpager)).getAdapter().getItemCount());
        empty.findViewById(R.id.musicInfoBar).performClick();
        empty.findViewById(R.id.imgPlayPause).performClick();
        // With nothing played, the info bar and play button open no sheet and start no service.
        assertNull(sheet(empty.getSupportFragmentManager(), "music_sheet"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().isEmpty());

        String three = "[{\"name\":\"a\",\"album\":\"x\",\"image\":\"\"},{\"name\":\"b\",\"album\":\"y\",\"image\":\"\"},"
                + "{\"name\":\"c\",\"album\":\"z\",\"image\":\"\"}]";
        // commit writes synchronously, so the next MenuApp reads the three items when it builds
        // the slider.
        empty.getSharedPreferences("Prefs", 0).edit().putString("newlist", three).commit();
        MenuApp menu = Robolectric.buildActivity(MenuApp.class).setup().get();
        idle();
        ViewPager2 slider = sheet(menu.getSupportFragmentManager(), "f0").getView().findViewById(R.id.viewPager);
        // After 3100 ms the slider is on page 1, and after 3000 ms more it is on page 2: one page
        // at a time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, slider.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, slider.getCurrentItem());
    }
}
