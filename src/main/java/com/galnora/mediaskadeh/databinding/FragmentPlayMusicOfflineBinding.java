/*
 * Holds typed references to the twenty required views of the fragment__play__music__offline layout
 * beneath a CoordinatorLayout root, among them playback buttons, a progress slider with time
 * labels, collapsing app-bar parts and a list. Either inflate overload builds the tree and hands
 * its root to bind. bind finds every child by ID in a fixed order and either returns a binding
 * with all fields set or throws on the first ID it cannot find. The fields are final and set once
 * by the private constructor, which only bind calls.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.slider.Slider;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPlayMusicOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CoordinatorLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound as a CircleImageView from the de.hdodenhof library rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView albumartimage;

  /**
   * appBarLayout and collapsingToolbar are Material components library types; the collapsed title
   * and artist text views are bound as separate fields.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView artistnamecollapsed;

  /**
   * The five playback controls are ImageButton; btntimer and imgshare are typed ImageView instead.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final ImageButton btnShuffle;

  @NonNull
  public final ImageView btntimer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView currenttime;

  @NonNull
  public final ImageView imgshare;

  /**
   * A LinearLayout container bound as a whole, so it can be handled through this one field.
   */
  @NonNull
  public final LinearLayout linertimer;

  /**
   * A Material Slider, not a SeekBar, so listeners and value setters must use the Slider API.
   */
  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final RecyclerView rvmusiclist;

  @NonNull
  public final TextView songTitleCollapsed;

  @NonNull
  public final TextView textshare;

  @NonNull
  public final TextView totaltime;

  @NonNull
  public final TextView tvsleepremaining;

  /**
   * Typed as plain View, so bind accepts any kind of view with this ID and callers get only View
   * methods.
   */
  @NonNull
  public final View viewpage;

  private FragmentPlayMusicOfflineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView albumartimage, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView artistnamecollapsed, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnRepeat, @NonNull ImageButton btnShuffle, @NonNull ImageView btntimer,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView currenttime,
      @NonNull ImageView imgshare, @NonNull LinearLayout linertimer,
      @NonNull Slider progressSlider, @NonNull RecyclerView rvmusiclist,
      @NonNull TextView songTitleCollapsed, @NonNull TextView textshare, @NonNull TextView totaltime,
      @NonNull TextView tvsleepremaining, @NonNull View viewpage) {
    this.rootView = rootView;
    this.albumartimage = albumartimage;
    this.appBarLayout = appBarLayout;
    this.artistnamecollapsed = artistnamecollapsed;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.btntimer = btntimer;
    this.collapsingToolbar = collapsingToolbar;
    this.currenttime = currenttime;
    this.imgshare = imgshare;
    this.linertimer = linertimer;
    this.progressSlider = progressSlider;
    this.rvmusiclist = rvmusiclist;
    this.songTitleCollapsed = songTitleCollapsed;
    this.textshare = textshare;
    this.totaltime = totaltime;
    this.tvsleepremaining = tvsleepremaining;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayMusicOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayMusicOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; parent still supplies layout params,
    // and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__play__music__offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayMusicOfflineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is written before each lookup so that after a break it still names the view that was not
    // found; with twenty lookups in order, a missing albumartimage is reported even if later views
    // are also absent.
    missingId: {
      id = R.id.albumartimage;
      CircleImageView albumartimage = ViewBindings.findChildViewById(rootView, id);
      if (albumartimage == null) {
        break missingId;
      }

      // The ID app_bar_layout is stored in the field appBarLayout, and the other snake-case IDs
      // map to camel-case fields the same way.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.artistnamecollapsed;
      TextView artistnamecollapsed = ViewBindings.findChildViewById(rootView, id);
      if (artistnamecollapsed == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      ImageButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.btntimer;
      ImageView btntimer = ViewBindings.findChildViewById(rootView, id);
      if (btntimer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.currenttime;
      TextView currenttime = ViewBindings.findChildViewById(rootView, id);
      if (currenttime == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.linertimer;
      LinearLayout linertimer = ViewBindings.findChildViewById(rootView, id);
      if (linertimer == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the declared local, here Slider, so a view of
      // another type under this ID fails with a ClassCastException at this assignment.
      id = R.id.progress_slider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.rvmusiclist;
      RecyclerView rvmusiclist = ViewBindings.findChildViewById(rootView, id);
      if (rvmusiclist == null) {
        break missingId;
      }

      id = R.id.song_title_collapsed;
      TextView songTitleCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (songTitleCollapsed == null) {
        break missingId;
      }

      id = R.id.textshare;
      TextView textshare = ViewBindings.findChildViewById(rootView, id);
      if (textshare == null) {
        break missingId;
      }

      id = R.id.totaltime;
      TextView totaltime = ViewBindings.findChildViewById(rootView, id);
      if (totaltime == null) {
        break missingId;
      }

      id = R.id.tvsleepremaining;
      TextView tvsleepremaining = ViewBindings.findChildViewById(rootView, id);
      if (tvsleepremaining == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the line after it means all twenty views were found.
      id = R.id.viewpage;
      View viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a CoordinatorLayout,
      // even after all twenty lookups have succeeded.
      return new FragmentPlayMusicOfflineBinding((CoordinatorLayout) rootView, albumartimage,
          appBarLayout, artistnamecollapsed, btnNext, btnPlayPause, btnPrevious, btnRepeat,
          btnShuffle, btntimer, collapsingToolbar, currenttime, imgshare, linertimer, progressSlider,
          rvmusiclist, songTitleCollapsed, textshare, totaltime, tvsleepremaining, viewpage);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry name of the ID
    // still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
