/*
 * Checks the music video tab that MenuApp's ViewPager2 shows at position 1. The checks cover the
 * grid's mixed row layout, playback in a bottom sheet that moves on to the next video at the end,
 * the like counts shown in the sheet, and the filter spinner and search box that reload the grid.
 * The grid must go through laidOut before any view holder is asked for, because Robolectric does
 * not lay views out by itself.
 */
package com.galnora.mediaskadeh.MusicVedio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnora.mediaskadeh.Backend;
import com.galnora.mediaskadeh.MenuApp;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.StartupTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music videos in MenuApp's second tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MusicVideoTest {

    @ClassRule
    public static final Backend backend = new Backend();

    private static TabMV openTab() throws Exception {
        MenuApp menu = StartupTest.launch();
        ((ViewPager2) menu.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, and the
        // item id defaults to the position.
        return (TabMV) menu.getSupportFragmentManager().findFragmentByTag("f1");
    }

    public static RecyclerView laidOut(RecyclerView grid) {
        // Zero is MeasureSpec UNSPECIFIED. The fixed layout bounds make RecyclerView bind holders
        // for every row that fits within 4000 pixels.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    private static String titleAt(RecyclerView grid, int position) {
        // Lays the grid out again on each call, because the adapter's data may have changed since
        // the last layout.
        laidOut(grid);
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void tappedVideoPlaysAndAdvancesAndTheFilterAndSearchChangeTheList() throws Exception {
        TabMV tab = openTab();
        RecyclerView grid = tab.getView().findViewById(R.id.recyclerVideoMenu);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("خیابان از یاشار کوچه", titleAt(grid, 1));

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs the transaction that shows the player sheet under the "player" tag in the
        // tab's child fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayerFragment sheet = (VideoPlayerFragment) tab.getChildFragmentManager().findFragmentByTag("player");
        Player player = ((PlayerView) sheet.getView().findViewById(R.id.videoView)).getPlayer();
        TextView like = sheet.getView().findViewById(R.id.textlike);
        // Preparation is asynchronous, so the test waits for playback instead of asserting it
        // right away.
        Backend.waitFor(player::isPlaying);
        assertTrue(player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/mv4.mp4"));

        // like and bookmark this video, then it plays to its end and the next one starts
        Backend.waitFor(() -> like.getText().toString().equals("15"));
        like.performClick();
        Backend.waitFor(() -> like.getText().toString().equals("16"));
        sheet.getView().findViewById(R.id.textbookmark).performClick();
        // Nothing seeks here, so this waits for mv4 to play through and the player to move on to
        // mv3.
        Backend.waitFor(() -> player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/mv3.mp4"));
        // the sheet now shows the video that plays, and a like counts for it
        assertEquals("سهند\nآیدین سهند", ((TextView) sheet.getView().findViewById(R.id.texttitle)).getText().toString());
        Backend.waitFor(() -> like.getText().toString().equals("4"));
        like.performClick();
        Backend.waitFor(() -> like.getText().toString().equals("5"));

        sheet.dismiss();
        ((Spinner) tab.getView().findViewById(R.id.spinnerFilter)).setSelection(3, false);
        // Selection 3 of the spinner leaves one video, the same one tapped at position 1 before.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("خیابان از یاشار کوچه", titleAt(grid, 0));

        SearchView search = tab.getView().findViewById(R.id.searchView);
        // submit false only changes the text, so the search runs from the text change alone.
        search.setQuery("موج", false);
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 1 && titleAt(grid, 0).startsWith("موج خلیج"));
        // once the box is cleared, a new word as long as the last one searches too
        search.setQuery("", false);
        search.setQuery("سهن", false);
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 1 && titleAt(grid, 0).startsWith("سهند"));
    }

    @Test
    public void eachGridRowHoldsOneBigTwoMediumOrThreeSmallVideos() throws Exception {
        RecyclerView grid = laidOut(openTab().getView().findViewById(R.id.recyclerVideoMenu));
        GridLayoutManager manager = (GridLayoutManager) grid.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        // Six spans let one row hold one BIG (6), two MEDIUM (3 each) or three SMALL (2 each)
        // items.
        assertEquals(6, manager.getSpanCount());
        // The span where the previous item ended. Modulo 6 it is where the next item must begin.
        int rowEnd = 0;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int type = grid.getAdapter().getItemViewType(i);
            int span = lookup.getSpanSize(i);
            // Any type other than BIG or MEDIUM must take 2 spans.
            assertEquals(type == VideoAdapter.BIG ? 6 : type == VideoAdapter.MEDIUM ? 3 : 2, span);
            // each video starts where the one before it ended: no row is left part empty
            assertEquals(rowEnd % 6, lookup.getSpanIndex(i, 6));
            rowEnd = lookup.getSpanIndex(i, 6) + span;
            // Checks that the holder really laid out has the same type the adapter reports for
            // that position.
            assertEquals(type, grid.findViewHolderForAdapterPosition(i).getItemViewType());
        }
    }
}
