/*
 * Binds the fragment_tab_music layout, whose root is a ScrollView, to typed fields. These cover
 * two ViewPager2 pagers, ten FrameLayouts, eight ImageViews and a banner. inflate builds the
 * layout and passes its root to bind. bind looks up each child by id and stops at the first
 * missing one with a NullPointerException naming it. Otherwise it builds the binding through the
 * private constructor. The root is stored twice, as rootView and rootScroll, both referring to the
 * same object.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.adivery.sdk.AdiveryBannerAdView;
import com.galnora.mediaskadeh.R;

public final class FragmentTabMusicBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as rootScroll, since bind passes the one root
     * view for both.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AdiveryBannerAdView bannerad;

    @NonNull
    public final ViewPager2 bestviewpager;

    @NonNull
    public final FrameLayout fmartists;

    @NonNull
    public final FrameLayout fmazari;

    @NonNull
    public final FrameLayout fmbastaki;

    @NonNull
    public final FrameLayout fmbest;

    @NonNull
    public final FrameLayout fmghamgin;

    @NonNull
    public final FrameLayout fmlori;

    @NonNull
    public final FrameLayout fmnewlist;

    @NonNull
    public final FrameLayout fmnostoljec;

    @NonNull
    public final FrameLayout fmrap;

    @NonNull
    public final FrameLayout fmshad;

    @NonNull
    public final ImageView imageartist;

    @NonNull
    public final ImageView imageazari;

    @NonNull
    public final ImageView imagebastak;

    @NonNull
    public final ImageView imageghamgin;

    @NonNull
    public final ImageView imagelori;

    @NonNull
    public final ImageView imageold;

    @NonNull
    public final ImageView imagerap;

    @NonNull
    public final ImageView imageshad;

    /**
     * Not a child lookup: bind fills this by casting the root itself. Scrolling rootScroll
     * therefore scrolls the whole fragment view that getRoot returns.
     */
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so only bind creates instances, and only after every lookup has returned non-null.
     */
    private FragmentTabMusicBinding(@NonNull ScrollView rootView, @NonNull AdiveryBannerAdView bannerad,
            @NonNull ViewPager2 bestviewpager, @NonNull FrameLayout fmartists, @NonNull FrameLayout fmazari,
            @NonNull FrameLayout fmbastaki, @NonNull FrameLayout fmbest, @NonNull FrameLayout fmghamgin,
            @NonNull FrameLayout fmlori, @NonNull FrameLayout fmnewlist, @NonNull FrameLayout fmnostoljec,
            @NonNull FrameLayout fmrap, @NonNull FrameLayout fmshad, @NonNull ImageView imageartist,
            @NonNull ImageView imageazari, @NonNull ImageView imagebastak, @NonNull ImageView imageghamgin,
            @NonNull ImageView imagelori, @NonNull ImageView imageold, @NonNull ImageView imagerap,
            @NonNull ImageView imageshad, @NonNull ScrollView rootScroll, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bannerad = bannerad;
        this.bestviewpager = bestviewpager;
        this.fmartists = fmartists;
        this.fmazari = fmazari;
        this.fmbastaki = fmbastaki;
        this.fmbest = fmbest;
        this.fmghamgin = fmghamgin;
        this.fmlori = fmlori;
        this.fmnewlist = fmnewlist;
        this.fmnostoljec = fmnostoljec;
        this.fmrap = fmrap;
        this.fmshad = fmshad;
        this.imageartist = imageartist;
        this.imageazari = imageazari;
        this.imagebastak = imagebastak;
        this.imageghamgin = imageghamgin;
        this.imagelori = imagelori;
        this.imageold = imageold;
        this.imagerap = imagerap;
        this.imageshad = imageshad;
        this.rootScroll = rootScroll;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed only so LayoutInflater can derive layout params. Attaching is done by
     * addView when attachToParent is true, which then requires a non-null parent. The lookups in
     * bind run after that attach.
     */
    @NonNull
    public static FragmentTabMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id before checking for null, so the value left in id at a break is
     * always the first missing view. rootScroll needs no id, because it comes from the root.
     */
    @NonNull
    public static FragmentTabMusicBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bannerad;
            AdiveryBannerAdView bannerad = ViewBindings.findChildViewById(rootView, id);
            if (bannerad == null) {
                break missingId;
            }

            id = R.id.bestviewpager;
            ViewPager2 bestviewpager = ViewBindings.findChildViewById(rootView, id);
            if (bestviewpager == null) {
                break missingId;
            }

            id = R.id.fmartists;
            FrameLayout fmartists = ViewBindings.findChildViewById(rootView, id);
            if (fmartists == null) {
                break missingId;
            }

            id = R.id.fmazari;
            FrameLayout fmazari = ViewBindings.findChildViewById(rootView, id);
            if (fmazari == null) {
                break missingId;
            }

            id = R.id.fmbastaki;
            FrameLayout fmbastaki = ViewBindings.findChildViewById(rootView, id);
            if (fmbastaki == null) {
                break missingId;
            }

            id = R.id.fmbest;
            FrameLayout fmbest = ViewBindings.findChildViewById(rootView, id);
            if (fmbest == null) {
                break missingId;
            }

            id = R.id.fmghamgin;
            FrameLayout fmghamgin = ViewBindings.findChildViewById(rootView, id);
            if (fmghamgin == null) {
                break missingId;
            }

            id = R.id.fmlori;
            FrameLayout fmlori = ViewBindings.findChildViewById(rootView, id);
            if (fmlori == null) {
                break missingId;
            }

            id = R.id.fmnewlist;
            FrameLayout fmnewlist = ViewBindings.findChildViewById(rootView, id);
            if (fmnewlist == null) {
                break missingId;
            }

            id = R.id.fmnostoljec;
            FrameLayout fmnostoljec = ViewBindings.findChildViewById(rootView, id);
            if (fmnostoljec == null) {
                break missingId;
            }

            id = R.id.fmrap;
            FrameLayout fmrap = ViewBindings.findChildViewById(rootView, id);
            if (fmrap == null) {
                break missingId;
            }

            id = R.id.fmshad;
            FrameLayout fmshad = ViewBindings.findChildViewById(rootView, id);
            if (fmshad == null) {
                break missingId;
            }

            id = R.id.imageartist;
            ImageView imageartist = ViewBindings.findChildViewById(rootView, id);
            if (imageartist == null) {
                break missingId;
            }

            id = R.id.imageazari;
            ImageView imageazari = ViewBindings.findChildViewById(rootView, id);
            if (imageazari == null) {
                break missingId;
            }

            id = R.id.imagebastak;
            ImageView imagebastak = ViewBindings.findChildViewById(rootView, id);
            if (imagebastak == null) {
                break missingId;
            }

            id = R.id.imageghamgin;
            ImageView imageghamgin = ViewBindings.findChildViewById(rootView, id);
            if (imageghamgin == null) {
                break missingId;
            }

            id = R.id.imagelori;
            ImageView imagelori = ViewBindings.findChildViewById(rootView, id);
            if (imagelori == null) {
                break missingId;
            }

            id = R.id.imageold;
            ImageView imageold = ViewBindings.findChildViewById(rootView, id);
            if (imageold == null) {
                break missingId;
            }

            id = R.id.imagerap;
            ImageView imagerap = ViewBindings.findChildViewById(rootView, id);
            if (imagerap == null) {
                break missingId;
            }

            id = R.id.imageshad;
            ImageView imageshad = ViewBindings.findChildViewById(rootView, id);
            if (imageshad == null) {
                break missingId;
            }

            // This cast sits between the imageshad and viewPager lookups. A root that is not a
            // ScrollView throws ClassCastException here, before viewPager is checked. A missing
            // viewPager is then never reported.
            ScrollView rootScroll = (ScrollView) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The same root object goes in twice, as
            // rootView and as rootScroll.
            return new FragmentTabMusicBinding((ScrollView) rootView, bannerad, bestviewpager, fmartists,
                    fmazari, fmbastaki, fmbest, fmghamgin, fmlori, fmnewlist, fmnostoljec, fmrap, fmshad,
                    imageartist, imageazari, imagebastak, imageghamgin, imagelori, imageold, imagerap,
                    imageshad, rootScroll, viewPager);
        }
        // If viewPager is missing, the message reads "Missing required view with ID:
        // com.galnora.mediaskadeh:id/viewPager", in package:type/entry form. An id unknown to the
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
