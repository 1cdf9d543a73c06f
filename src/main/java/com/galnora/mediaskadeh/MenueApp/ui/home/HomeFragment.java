/*
 * Inflates the home layout and, on first creation only, fills its three containers with the slider
 * and list fragments in a single child transaction.
 */
package com.galnora.mediaskadeh.MenueApp.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galnora.mediaskadeh.MenueApp.Listmenumovie;
import com.galnora.mediaskadeh.MenueApp.Listmenumusic;
import com.galnora.mediaskadeh.MenueApp.Slidermenu;
import com.galnora.mediaskadeh.databinding.FragmentHomeBinding;

/**
 * MenuMedia's home: the slider, the music rows and the movie rows, each in its place.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // After recreation the child FragmentManager restores these fragments itself, so replacing
        // them again would throw away their restored state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(binding.containerViewPager.getId(), new Slidermenu())
                    .replace(binding.newmusic.getId(), new Listmenumusic())
                    .replace(binding.newmovie.getId(), new Listmenumovie())
                    .commit();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the old views once they are destroyed.
        binding = null;
    }
}
