/*
 * Writes two mp4 files and one text file into Download/"Media Kade/video", opens TabFilm's
 * downloads sheet, and walks one row through play, share and delete. The sheet lists only the .mp4
 * files, titled by name without extension, in an order the test doesn't rely on. So the title of
 * the first shown row decides which file the later steps check. Playing passes the plain file path
 * to VideoPlayerActivity, sharing passes a FileProvider URI with read permission, and deleting
 * asks for confirmation before removing both the file and its row.
 */
package com.galnora.mediaskadeh.FilmSerial;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** TabFilm's "my downloads" lists the saved videos, plays, shares and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class VideoOfflinTest {

    /**
     * A fresh server per class.
     */
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void savedVideosAreListedPlayedSharedAndOneIsDeleted() throws Exception {
        // As on a device, Download/ lies under the external storage root that FileProvider's
        // external-path names (Robolectric keeps the two in different folders).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Media Kade/video");
        // mkdirs returns false when the folder already exists, so isDirectory accepts that case
        // too.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        File first = new File(folder, "film1-720.mp4");
        File second = new File(folder, "film2-1080.mp4");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5, 6});
        // notes.txt must not be listed; the count of 2 below shows the sheet keeps only .mp4
        // files.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{7});

        MenuApp menu = StartupTest.launch();
        ((ViewPager2) menu.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        Fragment films = menu.getSupportFragmentManager().findFragmentByTag("f2");
        films.getView().findViewById(R.id.mydownload).performClick();
        shadowOf(getMainLooper()).idle();
        FragmentVideoOfflin sheet = (FragmentVideoOfflin) films.getChildFragmentManager()
                .findFragmentByTag("SleepTimerDialog");
        RecyclerView grid = sheet.getView().findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Titles are compared as a set because the listing order follows the file system.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.textViewTitle)).getText().toString());
        }
        assertEquals(Set.of("film1-720", "film2-1080"), titles);
        String shown = ((TextView) grid.getChildAt(0).findViewById(R.id.textViewTitle)).getText().toString();
        // The first visible row's title plus ".mp4" names the file that play, share and delete act
        // on.
        File row = new File(folder, shown + ".mp4");

        grid.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        Intent play = shadowOf(menu).getNextStartedActivity();
        // The "path" extra is the file's plain path, not a URI.
        assertEquals(row.getPath(), play.getStringExtra("path"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        PlayerView view = player.findViewById(R.id.videoView);
        // The player's media URI is Uri.parse of that bare path, so it has no scheme.
        assertEquals(Uri.parse(row.getPath()), view.getPlayer().getCurrentMediaItem().localConfiguration.uri);

        grid.getChildAt(0).findViewById(R.id.btnSend).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for the app.
        assertEquals(menu.getPackageName() + ".provider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/" + row.getName()));
        // Without the read grant, the receiving app could not open the shared content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        grid.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The file still exists while the dialog is open, so nothing is deleted before the user
        // confirms.
        assertTrue(row.exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(row.exists());
        // The adapter drops the deleted row in place, leaving one item without the sheet being
        // reopened.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
