/*
 * Holds typed references to the views of the frogment_menu_music layout, so callers do not have to
 * look each one up themselves. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds all
 * eighteen child views by ID and hands them to the private constructor. After construction the
 * references never change, so they stay tied to the one view tree they were found in.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

/**
 * Implements ViewBinding so that generic code can reach the inflated tree through getRoot without
 * knowing this concrete class.
 */
public final class FrogmentMenuMusicBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and only reachable through getRoot, whose return
   * type is narrowed to LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view fields are public and final, so callers use them directly. Every one is non-null,
   * because bind throws instead of building an instance when any of them is not found.
   */
  @NonNull
  public final TextView allmusic;

  @NonNull
  public final TextView musicartist;

  @NonNull
  public final TextView musiccate;

  @NonNull
  public final TextView musicqadimi;

  @NonNull
  public final TextView musictype;

  @NonNull
  public final ProgressBar progressartist;

  @NonNull
  public final RecyclerView recyclerartist;

  @NonNull
  public final RecyclerView recyclercate;

  @NonNull
  public final RecyclerView recyclermusic;

  @NonNull
  public final RecyclerView recyclermusicartist;

  @NonNull
  public final RecyclerView recyclermusicqadimi;

  @NonNull
  public final RecyclerView recyclermusictype;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmercate;

  @NonNull
  public final ShimmerFrameLayout shimmerqadimi;

  @NonNull
  public final ShimmerFrameLayout shimmerroundartist;

  @NonNull
  public final ShimmerFrameLayout shimmertype;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself does no checks and just stores the references.
   */
  private FrogmentMenuMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView allmusic,
      @NonNull TextView musicartist, @NonNull TextView musiccate, @NonNull TextView musicqadimi,
      @NonNull TextView musictype, @NonNull ProgressBar progressartist,
      @NonNull RecyclerView recyclerartist, @NonNull RecyclerView recyclercate,
      @NonNull RecyclerView recyclermusic, @NonNull RecyclerView recyclermusicartist,
      @NonNull RecyclerView recyclermusicqadimi, @NonNull RecyclerView recyclermusictype,
      @NonNull ShimmerFrameLayout shimmer, @NonNull ShimmerFrameLayout shimmercate,
      @NonNull ShimmerFrameLayout shimmerqadimi, @NonNull ShimmerFrameLayout shimmerroundartist,
      @NonNull ShimmerFrameLayout shimmertype, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.allmusic = allmusic;
    this.musicartist = musicartist;
    this.musiccate = musiccate;
    this.musicqadimi = musicqadimi;
    this.musictype = musictype;
    this.progressartist = progressartist;
    this.recyclerartist = recyclerartist;
    this.recyclercate = recyclercate;
    this.recyclermusic = recyclermusic;
    this.recyclermusicartist = recyclermusicartist;
    this.recyclermusicqadimi = recyclermusicqadimi;
    this.recyclermusictype = recyclermusictype;
    this.shimmer = shimmer;
    this.shimmercate = shimmercate;
    this.shimmerqadimi = shimmerqadimi;
    this.shimmerroundartist = shimmerroundartist;
    this.shimmertype = shimmertype;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrogmentMenuMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root then gets no LayoutParams from a parent, so this
    // form suits callers that attach the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrogmentMenuMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned View is the
    // layout's own root and not parent. Passing parent still lets the root's layout_ attributes
    // become LayoutParams.
    View root = inflater.inflate(R.layout.frogment_menu_music, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand. parent must be non-null whenever attachToParent is true,
      // or this line throws a NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required ID fails at inflation time
    // and not at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FrogmentMenuMusicBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order. For example, if recyclercate and shimmer were both absent, id
    // would still hold R.id.recyclercate when the block exits, so only the first missing view is
    // ever reported.
    missingId: {
      id = R.id.allmusic;
      TextView allmusic = ViewBindings.findChildViewById(rootView, id);
      if (allmusic == null) {
        break missingId;
      }

      id = R.id.musicartist;
      TextView musicartist = ViewBindings.findChildViewById(rootView, id);
      if (musicartist == null) {
        break missingId;
      }

      id = R.id.musiccate;
      TextView musiccate = ViewBindings.findChildViewById(rootView, id);
      if (musiccate == null) {
        break missingId;
      }

      id = R.id.musicqadimi;
      TextView musicqadimi = ViewBindings.findChildViewById(rootView, id);
      if (musicqadimi == null) {
        break missingId;
      }

      id = R.id.musictype;
      TextView musictype = ViewBindings.findChildViewById(rootView, id);
      if (musictype == null) {
        break missingId;
      }

      id = R.id.progressartist;
      ProgressBar progressartist = ViewBindings.findChildViewById(rootView, id);
      if (progressartist == null) {
        break missingId;
      }

      id = R.id.recyclerartist;
      RecyclerView recyclerartist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerartist == null) {
        break missingId;
      }

      id = R.id.recyclercate;
      RecyclerView recyclercate = ViewBindings.findChildViewById(rootView, id);
      if (recyclercate == null) {
        break missingId;
      }

      id = R.id.recyclermusic;
      RecyclerView recyclermusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusic == null) {
        break missingId;
      }

      id = R.id.recyclermusicartist;
      RecyclerView recyclermusicartist = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusicartist == null) {
        break missingId;
      }

      id = R.id.recyclermusicqadimi;
      RecyclerView recyclermusicqadimi = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusicqadimi == null) {
        break missingId;
      }

      id = R.id.recyclermusictype;
      RecyclerView recyclermusictype = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusictype == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmercate;
      ShimmerFrameLayout shimmercate = ViewBindings.findChildViewById(rootView, id);
      if (shimmercate == null) {
        break missingId;
      }

      id = R.id.shimmerqadimi;
      ShimmerFrameLayout shimmerqadimi = ViewBindings.findChildViewById(rootView, id);
      if (shimmerqadimi == null) {
        break missingId;
      }

      id = R.id.shimmerroundartist;
      ShimmerFrameLayout shimmerroundartist = ViewBindings.findChildViewById(rootView, id);
      if (shimmerroundartist == null) {
        break missingId;
      }

      id = R.id.shimmertype;
      ShimmerFrameLayout shimmertype = ViewBindings.findChildViewById(rootView, id);
      if (shimmertype == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws a ClassCastException if
      // the View passed to bind is not a LinearLayout.
      return new FrogmentMenuMusicBinding((LinearLayout) rootView, allmusic, musicartist, musiccate,
          musicqadimi, musictype, progressartist, recyclerartist, recyclercate, recyclermusic,
          recyclermusicartist, recyclermusicqadimi, recyclermusictype, shimmer, shimmercate,
          shimmerqadimi, shimmerroundartist, shimmertype, textView2);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
