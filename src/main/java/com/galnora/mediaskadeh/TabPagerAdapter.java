/*
 * Gives ViewPager2 five pages and builds a new fragment each time a position is requested.
 * Position 0 is TabMusicOnline, 1 is TabMV, 2 is TabFilm, 3 is TabPostal, and any other position
 * is TabMusicOfflin. MenuApp's TabLayoutMediator labels tabs by the same positions, so both orders
 * must change together.
 */
package com.galnora.mediaskadeh;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnora.mediaskadeh.FilmSerial.TabFilm;
import com.galnora.mediaskadeh.MusicVedio.TabMV;
import com.galnora.mediaskadeh.OfflinMusic.TabMusicOfflin;
import com.galnora.mediaskadeh.OnlinMusic.TabMusicOnline;
import com.galnora.mediaskadeh.Postal.TabPostal;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        Log.d("TAB_DEBUG", "createFragment position = " + position);

        switch (position) {
            case 0:
                return new TabMusicOnline();
            case 1:
                return new TabMV();
            case 2:
                return new TabFilm();
            case 3:
                return new TabPostal();
            default:
                return new TabMusicOfflin(); // آفلاین
        }
    }


    @Override
    public int getItemCount() {
        // A count of 5 makes position 4 the last page, and that page is reached through the
        // default branch of createFragment.
        return 5;
    }
}
