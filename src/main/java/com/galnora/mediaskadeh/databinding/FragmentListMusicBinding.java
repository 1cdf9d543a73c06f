/*
 * Gathers the nineteen required child views of the fragment__list_music layout, under a
 * LinearLayout root, into final fields so callers need no lookups of their own. Either inflate
 * overload builds the view tree and hands its root to bind; bind can also be called directly on a
 * tree inflated elsewhere. bind checks each id in turn and calls the private constructor only when
 * all are found. Otherwise it throws a NullPointerException naming the first absent id, so a built
 * instance never holds a null view. Instances share no state and do nothing after construction.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentListMusicBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor from a lookup that bind already checked
   * for null, so reading it needs no null check.
   */
  @NonNull
  public final TextView allmusic;

  @NonNull
  public final TextView azarimusic;

  @NonNull
  public final TextView bikalammusic;

  @NonNull
  public final AppCompatButton btnartist;

  @NonNull
  public final ImageView btnserch;

  @NonNull
  public final SearchView editserch;

  @NonNull
  public final TextView kharejimusic;

  @NonNull
  public final TextView kodakmusic;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView lorimusic;

  @NonNull
  public final TextView mazandranimusic;

  @NonNull
  public final TextView mazhabimusic;

  @NonNull
  public final TextView popmusic;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclermusic;

  @NonNull
  public final TextView rokmusic;

  @NonNull
  public final TextView sonatimusic;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView talfighimusic;

  /**
   * Private, so bind is the only path that creates an instance; arguments are stored unchanged
   * with no checks of their own, because bind has already rejected nulls.
   */
  private FragmentListMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView allmusic,
      @NonNull TextView azarimusic, @NonNull TextView bikalammusic,
      @NonNull AppCompatButton btnartist, @NonNull ImageView btnserch,
      @NonNull SearchView editserch, @NonNull TextView kharejimusic, @NonNull TextView kodakmusic,
      @NonNull LinearLayout liner, @NonNull TextView lorimusic, @NonNull TextView mazandranimusic,
      @NonNull TextView mazhabimusic, @NonNull TextView popmusic, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclermusic, @NonNull TextView rokmusic,
      @NonNull TextView sonatimusic, @NonNull Spinner spinner, @NonNull TextView talfighimusic) {
    this.rootView = rootView;
    this.allmusic = allmusic;
    this.azarimusic = azarimusic;
    this.bikalammusic = bikalammusic;
    this.btnartist = btnartist;
    this.btnserch = btnserch;
    this.editserch = editserch;
    this.kharejimusic = kharejimusic;
    this.kodakmusic = kodakmusic;
    this.liner = liner;
    this.lorimusic = lorimusic;
    this.mazandranimusic = mazandranimusic;
    this.mazhabimusic = mazhabimusic;
    this.popmusic = popmusic;
    this.progress = progress;
    this.recyclermusic = recyclermusic;
    this.rokmusic = rokmusic;
    this.sonatimusic = sonatimusic;
    this.spinner = spinner;
    this.talfighimusic = talfighimusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent, so the root
   * gets no layout params from one and is left unattached.
   */
  @NonNull
  public static FragmentListMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // unattached and makes inflate return the layout root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment__list_music, parent, false);
    // attachToParent set to true requires a non-null parent, since the root is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception comes after
    // the root is already in parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss; with all nineteen found it returns a
   * new binding, otherwise control falls through to the throw below.
   */
  @NonNull
  public static FragmentListMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allmusic;
      // The search covers views below rootView; a view with this id but of another class fails the
      // assignment with a ClassCastException instead of yielding null.
      TextView allmusic = ViewBindings.findChildViewById(rootView, id);
      if (allmusic == null) {
        break missingId;
      }

      id = R.id.azarimusic;
      TextView azarimusic = ViewBindings.findChildViewById(rootView, id);
      if (azarimusic == null) {
        break missingId;
      }

      id = R.id.bikalammusic;
      TextView bikalammusic = ViewBindings.findChildViewById(rootView, id);
      if (bikalammusic == null) {
        break missingId;
      }

      id = R.id.btnartist;
      AppCompatButton btnartist = ViewBindings.findChildViewById(rootView, id);
      if (btnartist == null) {
        break missingId;
      }

      id = R.id.btnserch;
      ImageView btnserch = ViewBindings.findChildViewById(rootView, id);
      if (btnserch == null) {
        break missingId;
      }

      id = R.id.editserch;
      SearchView editserch = ViewBindings.findChildViewById(rootView, id);
      if (editserch == null) {
        break missingId;
      }

      id = R.id.kharejimusic;
      TextView kharejimusic = ViewBindings.findChildViewById(rootView, id);
      if (kharejimusic == null) {
        break missingId;
      }

      id = R.id.kodakmusic;
      TextView kodakmusic = ViewBindings.findChildViewById(rootView, id);
      if (kodakmusic == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.lorimusic;
      TextView lorimusic = ViewBindings.findChildViewById(rootView, id);
      if (lorimusic == null) {
        break missingId;
      }

      id = R.id.mazandranimusic;
      TextView mazandranimusic = ViewBindings.findChildViewById(rootView, id);
      if (mazandranimusic == null) {
        break missingId;
      }

      id = R.id.mazhabimusic;
      TextView mazhabimusic = ViewBindings.findChildViewById(rootView, id);
      if (mazhabimusic == null) {
        break missingId;
      }

      id = R.id.popmusic;
      TextView popmusic = ViewBindings.findChildViewById(rootView, id);
      if (popmusic == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclermusic;
      RecyclerView recyclermusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusic == null) {
        break missingId;
      }

      id = R.id.rokmusic;
      TextView rokmusic = ViewBindings.findChildViewById(rootView, id);
      if (rokmusic == null) {
        break missingId;
      }

      id = R.id.sonatimusic;
      TextView sonatimusic = ViewBindings.findChildViewById(rootView, id);
      if (sonatimusic == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.talfighimusic;
      TextView talfighimusic = ViewBindings.findChildViewById(rootView, id);
      if (talfighimusic == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentListMusicBinding((LinearLayout) rootView, allmusic, azarimusic,
          bikalammusic, btnartist, btnserch, editserch, kharejimusic, kodakmusic, liner, lorimusic,
          mazandranimusic, mazhabimusic, popmusic, progress, recyclermusic, rokmusic, sonatimusic,
          spinner, talfighimusic);
    }
    // Example: if allmusic and azarimusic are found but bikalammusic is not, id still holds
    // R.id.bikalammusic, so the message ends with a name of the form package:id/bikalammusic.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views later in the order are never looked up, so
    // others that are also absent show up only on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
