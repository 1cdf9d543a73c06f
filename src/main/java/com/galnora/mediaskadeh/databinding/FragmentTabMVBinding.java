/*
 * Binds the fragment_tab_m_v layout: the root LinearLayout and six child views. It covers the
 * banner, a nested loading LinearLayout, a ProgressBar, a RecyclerView, a SearchView and a
 * Spinner. inflate builds the layout and calls bind. bind either returns a binding whose fields
 * are all non-null, or throws naming the first missing id.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adivery.sdk.AdiveryBannerAdView;
import com.galnora.mediaskadeh.R;

public final class FragmentTabMVBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdiveryBannerAdView bannerad;

    /**
     * A child LinearLayout found by id, distinct from the root LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout linerloding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerVideoMenu;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Spinner spinnerFilter;

    private FragmentTabMVBinding(@NonNull LinearLayout rootView, @NonNull AdiveryBannerAdView bannerad,
            @NonNull LinearLayout linerloding, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerVideoMenu, @NonNull SearchView searchView,
            @NonNull Spinner spinnerFilter) {
        this.rootView = rootView;
        this.bannerad = bannerad;
        this.linerloding = linerloding;
        this.progressBar = progressBar;
        this.recyclerVideoMenu = recyclerVideoMenu;
        this.searchView = searchView;
        this.spinnerFilter = spinnerFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabMVBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when asked. A true
     * attachToParent with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentTabMVBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_m_v, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order. For example, if both progressBar and searchView are absent, the
     * break happens at progressBar, and only that id is reported.
     */
    @NonNull
    public static FragmentTabMVBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bannerad;
            AdiveryBannerAdView bannerad = ViewBindings.findChildViewById(rootView, id);
            if (bannerad == null) {
                break missingId;
            }

            id = R.id.linerloding;
            LinearLayout linerloding = ViewBindings.findChildViewById(rootView, id);
            if (linerloding == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerVideoMenu;
            RecyclerView recyclerVideoMenu = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVideoMenu == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.spinnerFilter;
            Spinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFilter == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new FragmentTabMVBinding((LinearLayout) rootView, bannerad, linerloding, progressBar,
                    recyclerVideoMenu, searchView, spinnerFilter);
        }
        // Converts the id of the missing view to its package:type/entry name. That name is
        // appended to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
