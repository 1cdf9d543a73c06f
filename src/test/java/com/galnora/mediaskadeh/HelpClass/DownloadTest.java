/*
 * Drives downloads end to end under Robolectric against the Backend rule's server. One test goes
 * through the app's screens: a MenuApp list row, then the player's download button, then
 * MusicDownloadBottomSheet. The other test calls DownloadManagerViewModel directly. Both tests
 * check results in the per-kind folders under the public Downloads directory. The screen test must
 * drain the main looper and replay MusicService's start intents by hand, because Robolectric
 * records them instead of running them.
 */
package com.galnora.mediaskadeh.HelpClass;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.OnlinMusic.Fragment_Play_Music_Onlin;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;
import com.galnora.mediaskadeh.StartupTest;

import org.json.JSONArray;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** Downloads through DownloadManagerViewModel and MusicDownloader from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Started once for the class rather than per test, so a media delay posted to it stays in
     * force until reset; that is why the cancel step resets it in a finally block.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Base of the links the ViewModel test downloads; the file name after it decides the type and
     * extension the saved file gets.
     */
    private static final String MEDIA = "https://dl.app-backend.example/Android/";

    /**
     * The test compares the ViewModel's returned paths with these File paths, so this layout has
     * to match where the download code writes.
     */
    static File folder(String kind) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Media Kade/" + kind);
    }

    /**
     * listFiles returns null when the folder doesn't exist yet; mapping that to an empty array
     * makes a missing folder count as zero files instead of throwing.
     */
    private static File[] files(String kind) {
        File[] files = folder(kind).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void trackDownloadsWithItsBytesAndACancelledOneLeavesNoFile() throws Exception {
        // Every shadow MediaPlayer reports a 3000 ms duration, so the player can prepare whatever
        // source the queue names.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MenuApp menu = StartupTest.launch();
        FragmentManager fm = menu.getSupportFragmentManager();
        fm.findFragmentByTag("f0").getView().findViewById(R.id.fmnewlist).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView rows = fm.findFragmentByTag("music_sheet").getView().findViewById(R.id.recyclercate);
        // Rows arrive asynchronously from the server, so the test polls until at least one child
        // is laid out before clicking it.
        Backend.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.rltv).performClick();
        shadowOf(getMainLooper()).idle();

        // The row started MusicService and the player asked it for its state: run those commands.
        ShadowApplication app = shadowOf(menu.getApplication());
        ServiceController<MusicService> service = null;
        // Each queued start intent is replayed in order: the first one creates the service and
        // later ones go to the same instance through withIntent, so every command reaches one
        // MusicService.
        for (Intent command; (command = app.getNextStartedService()) != null; ) {
            service = service == null ? Robolectric.buildService(MusicService.class, command).create()
                    : service.withIntent(command);
            // Flags 0 and start id 1 are passed for every command; the loop ends once no started
            // intent is left.
            service.startCommand(0, 1);
        }
        shadowOf(getMainLooper()).idle();
        Fragment_Play_Music_Onlin player = (Fragment_Play_Music_Onlin) fm.findFragmentByTag("PlayMusicFragment");
        // The play queue is stored as JSON in the Prefs file under overallmusic; the first item's
        // link128 is the URL whose bytes the 128 download must match.
        JSONArray queue = new JSONArray(menu.getSharedPreferences("Prefs", 0).getString("overallmusic", ""));
        String link128 = queue.getJSONObject(0).getString("link128");

        player.getView().findViewById(R.id.downloadmusic).performClick();
        // Confirm in the dialog the download button opens picks the 128 quality, as the file-name
        // check below shows; in the second round its cancel button picks 320.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        MusicDownloadBottomSheet sheet = (MusicDownloadBottomSheet)
                player.getChildFragmentManager().findFragmentByTag("MusicDownloadBottomSheet");
        TextView percent = sheet.getView().findViewById(R.id.textPercent);
        TextView title = sheet.getView().findViewById(R.id.textTitle);
        // Waits for the sheet's finished title rather than the percent text, then checks that the
        // percent reached 100%.
        Backend.waitFor(() -> "دانلود با موفقیت انجام شد!".equals(title.getText().toString()));
        assertEquals("100%", percent.getText().toString());
        File[] music = files("music");
        assertEquals(1, music.length);
        assertTrue(music[0].getName().endsWith(" - کیفیت 128 مدیا کده.mp3"));
        // Fetches the same link directly, so the saved file is compared with what the server
        // returns and not only checked for size.
        byte[] served = new URL(link128).openStream().readAllBytes();
        assertTrue(served.length > 0);
        assertArrayEquals(served, Files.readAllBytes(music[0].toPath()));

        // Closed, then a 320 download on a slow network, cancelled from the sheet shown for it.
        sheet.getView().findViewById(R.id.buttonCancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        // Delays the server's media responses five seconds so the 320 download is still running
        // when its cancel is pressed; the finally block sets it back to zero.
        Backend.post("https://app-backend.example/__test__/media_delay", "seconds", "5");
        try {
            player.getView().findViewById(R.id.downloadmusic).performClick();
            // This button chooses the 320 quality rather than aborting anything, as the subtitle
            // check confirms.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            shadowOf(getMainLooper()).idle();
            MusicDownloadBottomSheet second = (MusicDownloadBottomSheet)
                    player.getChildFragmentManager().findFragmentByTag("MusicDownloadBottomSheet");
            String subtitle = ((TextView) second.getView().findViewById(R.id.textSubtitle)).getText().toString();
            assertTrue(subtitle, subtitle.endsWith(" - کیفیت 320 مدیا کده"));
            // On a running download this cancel aborts it; the sheet stays and its title changes,
            // which the wait below polls for.
            second.getView().findViewById(R.id.buttonCancel).performClick();
            TextView again = second.getView().findViewById(R.id.textTitle);
            Backend.waitFor(() -> "دانلود لغو شد".equals(again.getText().toString()));
        } finally {
            Backend.post("https://app-backend.example/__test__/media_delay", "seconds", "0");
        }
        // Still one file: the cancelled 320 download left nothing beside the 128 one.
        assertEquals(1, files("music").length);
    }

    /** Records how one download through the ViewModel ends. */
    private static class Outcome implements DownloadManagerViewModel.UiCallbacks {
        /**
         * Written by the download's callbacks and read by the polling lambda; every terminal
         * callback sets done, so a wait on it ends on success, error or cancel alike.
         */
        String path;
        Exception error;
        boolean done;

        /**
         * Progress is ignored; only how the download ends is recorded.
         */
        @Override public void onProgress(float progress) { }
        @Override public void onSuccess(Uri uri, String filePath) { path = filePath; done = true; }
        @Override public void onError(Exception e) { error = e; done = true; }
        @Override public void onCancelled() { done = true; }
    }

    /**
     * Starts one download with the test application as context and blocks until a terminal
     * callback sets done, so the downloads in a test run one after another.
     */
    private static Outcome download(DownloadManagerViewModel downloads, String link, String title, String kind)
            throws Exception {
        Outcome outcome = new Outcome();
        downloads.download(RuntimeEnvironment.getApplication(), link, title, kind, outcome);
        Backend.waitFor(() -> outcome.done);
        return outcome;
    }

    @Test
    public void typeAndExtensionComeFromTheLinkAndEachKindHasItsFolder() throws Exception {
        DownloadManagerViewModel downloads = new DownloadManagerViewModel();

        // The extension comes from the link, not the title: title clip plus .mp4 from the link
        // gives clip.mp4 in the musicvideo folder.
        Outcome video = download(downloads, MEDIA + "foldervedio/mv1.mp4", "clip", "musicvideo");
        assertEquals(new File(folder("musicvideo"), "clip.mp4").getPath(), video.path);
        // A title that already ends in .mp4 doesn't get a second extension.
        Outcome episode = download(downloads, MEDIA + "foldervedio/film1-720.mp4", "film1-720.mp4", "video");
        assertEquals(new File(folder("video"), "film1-720.mp4").getPath(), episode.path);
        Outcome track = download(downloads, MEDIA + "foldermusic/track1-320.mp3", "song", "music");
        assertEquals(new File(folder("music"), "song.mp3").getPath(), track.path);
        // A .png link adds no extension, so the file is named cover as given. It goes in the
        // folder of the kind passed, music, not in a folder chosen by type.
        Outcome image = download(downloads, MEDIA + "folderimage/cover1.png", "cover", "music");
        assertEquals(new File(folder("music"), "cover").getPath(), image.path);
        // Each finished file is handed to the media scanner. Compared as a set, the types are
        // video/mp4 and audio/mpeg for the mp4 and mp3 links, and application/octet-stream is the
        // one left for the png.
        assertEquals(Set.of("video/mp4", "audio/mpeg", "application/octet-stream"),
                new HashSet<>(ShadowMediaScannerConnection.getSavedMimeTypes()));

        // A link the stand-in doesn't have ends in an error and leaves nothing behind.
        Outcome missing = download(downloads, MEDIA + "foldermusic/none.mp3", "none", "music");
        // The failure carries the HTTP status in its message, and no partial none.mp3 is kept.
        assertTrue(missing.error.getMessage().contains("404"));
        assertFalse(new File(folder("music"), "none.mp3").exists());
    }
}
