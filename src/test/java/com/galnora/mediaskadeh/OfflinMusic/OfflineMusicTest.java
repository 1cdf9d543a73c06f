/*
 * Exercises offline playback against Robolectric's MediaStore, its ShadowMediaPlayer and a
 * MusicServiceOfflin driven by hand. Songs are inserted into MediaStore, and the offline tab at
 * index 4 lists them once the audio permission is granted. Taps in the UI only queue service
 * starts, which Robolectric never runs, so runService hands each queued intent to one
 * ServiceController and then idles the main looper so the service's updates reach the views. The
 * create listener records every MediaPlayer made, so player() reads the newest one. Songs must be
 * inserted before the tab opens, and runService must follow every action that may command the
 * service.
 */
package com.galnora.mediaskadeh.OfflinMusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.HelpClass.SleepTimerDialogFragmentOfflin;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.ServicOnlin.MusicServiceOfflin;
import com.galnora.mediaskadeh.StartupTest;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Offline music from the device and its sleep timer, from MenuApp. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMusicTest {

    /**
     * As a ClassRule it is applied once around the whole class, not around each test method.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * JUnit builds a new instance for each test, so this list and the fields below start empty
     * every time.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Stays null until the first start command arrives, then is reused so every later command goes
     * to the same service instance.
     */
    private ServiceController<MusicServiceOfflin> service;
    private MenuApp menu;
    private List<Uri> songs;

    @Before
    public void setUp() {
        // Every data source reports a duration of 180000 ms and a preparation delay of 0 ms, so
        // players prepare without real files. The slider's maximum later checks this duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // The shadow's create listener adds each MediaPlayer as it is made, in order of creation.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Runs the service's onDestroy, so its work stops before the next test begins.
        if (service != null) service.destroy();
        // The service's progress thread may be mid-update: its last broadcast lands in this test.
        Thread.sleep(200);
        // Delivers that last pending broadcast now, inside this test.
        idle();
    }

    /** Puts songs into the device's MediaStore, each as title, artist, album; returns their content URIs. */
    private static List<Uri> deviceSongs(String... titleArtistAlbum) {
        List<Uri> uris = new ArrayList<>();
        // The arguments come in groups of three, so their count must be a multiple of 3, or i + 1
        // or i + 2 runs past the end.
        for (int i = 0; i < titleArtistAlbum.length; i += 3) {
            ContentValues song = new ContentValues();
            song.put(MediaStore.Audio.Media.DISPLAY_NAME, titleArtistAlbum[i] + ".mp3");
            song.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
            song.put(MediaStore.Audio.Media.TITLE, titleArtistAlbum[i]);
            song.put(MediaStore.Audio.Media.ARTIST, titleArtistAlbum[i + 1]);
            // The album may be null; one test uses this to check how the list names songs without
            // an album.
            song.put(MediaStore.Audio.Media.ALBUM, titleArtistAlbum[i + 2]);
            // Marks the row as music; another test inserts a row with 0 to check that such audio
            // is left out of the list.
            song.put(MediaStore.Audio.Media.IS_MUSIC, 1);
            Uri inserted = RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
            // Rebuilds the URI from the collection and the inserted id. This plain form is what
            // the tests compare against the player's data source and the shared stream.
            uris.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(inserted)));
        }
        return uris;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens MenuApp's offline tab and returns its list. */
    private RecyclerView openOfflineTab() throws Exception {
        menu = StartupTest.launch();
        ((TabLayout) menu.findViewById(R.id.tabLayout)).getTabAt(4).select();
        idle();
        return menu.getSupportFragmentManager().findFragmentByTag("f4").getView().findViewById(R.id.recyclerMusic);
    }

    /** Hands the app's pending commands for MusicServiceOfflin to the service, as the system does. */
    private void runService() {
        Intent intent;
        // Drains the application's whole queue of started services, one intent per pass.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Intents for other services are taken off the queue and dropped.
            if (!MusicServiceOfflin.class.getName().equals(intent.getComponent().getClassName())) continue;
            // The service is created only on the first intent. Later intents only start a command
            // on the same instance.
            if (service == null) service = Robolectric.buildService(MusicServiceOfflin.class, intent).create();
            // Flags 0 and start id 1 are the values passed for every command.
            service.withIntent(intent).startCommand(0, 1);
        }
        // Lets broadcasts and posts from the service reach MenuApp and the sheet.
        idle();
    }

    /** With the songs on the device and the permission given, taps the song at that row of the offline tab. */
    private void playFromTab(int position) throws Exception {
        // Granted before the tab opens, so it lists songs without asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        RecyclerView list = openOfflineTab();
        // Scrolling to the row first makes its view holder exist before it is looked up.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_play_item).performClick();
        runService();
    }

    /** Opens the player sheet from MenuApp's bar. */
    private Fragment_Play_Music_Offline openPlayer() {
        menu.findViewById(R.id.musicInfoBar).performClick();
        idle();
        // The sheet is looked up in MenuApp's fragment manager under the "music_sheet" tag.
        Fragment_Play_Music_Offline sheet =
                (Fragment_Play_Music_Offline) menu.getSupportFragmentManager().findFragmentByTag("music_sheet");
        // Opening the sheet may queue a service command, so the queue is drained again.
        runService();
        return sheet;
    }

    /** Three songs of one album, the second tapped in the tab: returns the player sheet. */
    private Fragment_Play_Music_Offline playSecondSongAndOpenPlayer() throws Exception {
        // One album, Bidad, holding Avaz, Bidad and Chavosh. Row 0 of the tab is the album header,
        // so position 2 is the song Bidad, which is songs.get(1).
        songs = deviceSongs("Avaz", "Shajarian", "Bidad", "Bidad", "Shajarian", "Bidad", "Chavosh", "Shajarian", "Bidad");
        playFromTab(2);
        return openPlayer();
    }

    private MediaPlayer player() {
        // The newest player, because the service may create a new MediaPlayer for each song it
        // plays.
        return players.get(players.size() - 1);
    }

    @Test
    public void tappedSongPlaysAndNextAndShareWorkFromThePlayer() throws Exception {
        Fragment_Play_Music_Offline sheet = playSecondSongAndOpenPlayer();
        assertTrue(player().isPlaying());
        assertEquals(DataSource.toDataSource(menu, songs.get(1)), shadowOf(player()).getDataSource());
        assertEquals("Bidad", ((TextView) menu.findViewById(R.id.txtSongTitle)).getText().toString());
        // The foreground notification's title must follow the song that plays.
        assertEquals("Bidad", shadowOf(service.get()).getLastForegroundNotification().extras.getString("android.title"));

        sheet.getView().findViewById(R.id.btn_next).performClick();
        runService();
        assertTrue(player().isPlaying());
        assertEquals("Chavosh", ((TextView) menu.findViewById(R.id.txtSongTitle)).getText().toString());
        assertEquals("Chavosh", ((TextView) sheet.getView().findViewById(R.id.song_title_collapsed)).getText().toString());

        sheet.getView().findViewById(R.id.imgshare).performClick();
        // The share button starts a chooser whose inner send intent carries the current song's
        // URI, here the third song's after the Next.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(songs.get(2), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Next on the last song stops there: the bar shows play, and Previous goes to the one before.
        sheet.getView().findViewById(R.id.btn_next).performClick();
        runService();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.ic_play, playPauseIcon());
        sheet.getView().findViewById(R.id.btn_previous).performClick();
        runService();
        assertEquals("Bidad", ((TextView) menu.findViewById(R.id.txtSongTitle)).getText().toString());
    }

    private int playPauseIcon() {
        // getCreatedFromResId tells which drawable resource the play/pause button shows.
        return shadowOf(((ImageView) menu.findViewById(R.id.imgPlayPause)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a button of the player's sleep timer sheet. */
    private void timer(Fragment_Play_Music_Offline sheet, int button) {
        sheet.getView().findViewById(R.id.btntimer).performClick();
        idle();
        // The timer sheet lives in the player sheet's child fragment manager, under the
        // "SleepTimerDialogoffline" tag.
        SleepTimerDialogFragmentOfflin timer = (SleepTimerDialogFragmentOfflin)
                sheet.getChildFragmentManager().findFragmentByTag("SleepTimerDialogoffline");
        timer.getView().findViewById(button).performClick();
        // Timer buttons send commands to the service, so the queue is drained after the click.
        runService();
    }

    @Test
    public void sleepTimerSetInThePlayerShowsOnTheBarAndStopsPlayback() throws Exception {
        Fragment_Play_Music_Offline sheet = playSecondSongAndOpenPlayer();
        TextView bar = menu.findViewById(R.id.txtSleepTimer);
        View row = sheet.getView().findViewById(R.id.linertimer);
        timer(sheet, R.id.btn_5_min);
        String left = bar.getText().toString();
        // The regex allows a few seconds to have passed since the 5-minute timer was set: anything
        // from 04:50 to 05:00.
        assertTrue(left, left.matches("0(4:5\\d|5:00)"));
        assertTrue(((TextView) sheet.getView().findViewById(R.id.tvsleepremaining)).getText().toString().endsWith(left));

        // cancelled, the bar and the sheet show it off; set again, it ends playback and says so
        timer(sheet, R.id.btn_cancel_timer);
        assertEquals("Sleep Timer خاموش", bar.getText().toString());
        assertEquals(View.GONE, row.getVisibility());
        timer(sheet, R.id.btn_5_min);
        assertEquals(View.VISIBLE, row.getVisibility());
        // Moves the main looper's clock forward five minutes, so the timer runs out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        // END is the shadow state reached after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player()).getState());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals("Sleep Timer خاموش", bar.getText().toString());
        assertEquals(R.drawable.ic_play, playPauseIcon());
    }

    /** The text of one row of the offline list: "#album" for a header, else the song's title. */
    private static String row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        TextView header = row.findViewById(R.id.txtFolder);
        // A header row is told apart by having a txtFolder view; any other row must have txtTitle.
        return header != null ? "#" + header.getText() : ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
    }

    private static PermissionsRequest musicPermissionAsked(MenuApp menu) {
        PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // Checks that exactly one permission was asked for, and which one.
        assertEquals(Arrays.asList(Manifest.permission.READ_MEDIA_AUDIO), Arrays.asList(request.requestedPermissions));
        return request;
    }

    @Test
    public void grantedListIsGroupedByAlbumWithoutNonMusicAudio() throws Exception {
        deviceSongs("Morgh-e Sahar", "Banan", "Golha", "Bidad", "Shajarian", "Bidad",
                "Neyriz", "Unknown artist", null, "Avaz", "Shajarian", "Bidad");
        ContentValues ringtone = new ContentValues();
        ringtone.put(MediaStore.Audio.Media.DISPLAY_NAME, "Zang.ogg");
        ringtone.put(MediaStore.Audio.Media.MIME_TYPE, "audio/ogg");
        ringtone.put(MediaStore.Audio.Media.TITLE, "Zang");
        ringtone.put(MediaStore.Audio.Media.ALBUM, "Golha");
        // Marked as not music and placed in the Golha album, yet Golha must list only Morgh-e
        // Sahar.
        ringtone.put(MediaStore.Audio.Media.IS_MUSIC, 0);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ringtone);

        RecyclerView list = openOfflineTab();
        PermissionsRequest request = musicPermissionAsked(menu);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Robolectric shows no system permission dialog, so the result is handed to the activity
        // directly.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();

        // Comparing HashMaps ignores the order of albums, but each list keeps the order of the
        // songs under its header.
        Map<String, List<String>> albums = new HashMap<>();
        List<String> songsOfAlbum = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String text = row(list, i);
            // Relies on row 0 being a header; a song row before any header would hit the null
            // list.
            if (text.startsWith("#")) albums.put(text.substring(1), songsOfAlbum = new ArrayList<>());
            else songsOfAlbum.add(text);
        }
        Map<String, List<String>> expected = new HashMap<>();
        expected.put("Bidad", Arrays.asList("Avaz", "Bidad"));
        expected.put("Golha", Arrays.asList("Morgh-e Sahar"));
        expected.put("Unknown", Arrays.asList("Neyriz"));
        assertEquals(expected, albums);
    }

    @Test
    public void refusedPermissionExplainsThenOffersTheSettings() throws Exception {
        RecyclerView list = openOfflineTab();
        PermissionsRequest request = musicPermissionAsked(menu);
        // A refusal while a rationale is still to be shown counts as a plain refusal: a toast
        // appears and no adapter is set.
        shadowOf(menu.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, true);
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("برای نمایش موسیقی‌ها باید دسترسی را فعال کنید", ShadowToast.getTextOfLatestToast());
        assertNull(list.getAdapter());

        // Refused for good: the next visit to the tab offers the app's settings page.
        MenuApp again = Robolectric.buildActivity(MenuApp.class).setup().get();
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(4).select();
        idle();
        request = musicPermissionAsked(again);
        // With no rationale to show, a refusal is taken as final, and the dialog that offers the
        // settings page appears instead.
        shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO, false);
        again.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cleared, so the next read returns only the intent started by the dialog's button.
        shadowOf(again).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(again).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + again.getPackageName()), settings.getData());
    }

    @Test
    public void playerOpenedAfterAPauseShowsWhereTheSongStopped() throws Exception {
        deviceSongs("Avaz", "Shajarian", "Bidad");
        // Row 0 is the album header, so row 1 is the only song.
        playFromTab(1);
        // Ninety seconds of looper time pass, so the player is partway into its 180000 ms before
        // the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        menu.findViewById(R.id.imgPlayPause).performClick();
        runService();
        assertFalse(player().isPlaying());

        Slider slider = openPlayer().getView().findViewById(R.id.progress_slider);
        assertEquals(180000f, slider.getValueTo(), 0f);
        // The slider must show the player's paused position, not 0.
        assertEquals(player().getCurrentPosition(), slider.getValue(), 0f);
    }
}
