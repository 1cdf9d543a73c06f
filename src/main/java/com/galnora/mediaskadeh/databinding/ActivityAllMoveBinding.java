/*
 * Wraps the activity_all_move layout so its search box, list, shimmer placeholder and genre
 * spinner are reachable as typed final fields. Both inflate overloads end in bind, which looks up
 * each required child in a fixed order. It fails on the first one absent, and otherwise builds one
 * holder around the root LinearLayout.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

public final class ActivityAllMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView editserch;

  /**
   * Refers to the same object as rootView, so main and getRoot() hand back one LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclermove;

  @NonNull
  public final ShimmerFrameLayout shimmernew;

  @NonNull
  public final Spinner spinnerGenres;

  private ActivityAllMoveBinding(@NonNull LinearLayout rootView, @NonNull SearchView editserch,
      @NonNull LinearLayout main, @NonNull RecyclerView recyclermove,
      @NonNull ShimmerFrameLayout shimmernew, @NonNull Spinner spinnerGenres) {
    this.rootView = rootView;
    this.editserch = editserch;
    this.main = main;
    this.recyclermove = recyclermove;
    this.shimmernew = shimmernew;
    this.spinnerGenres = spinnerGenres;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the parent supply layout params, and the
    // addView below does the attaching; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_all_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllMoveBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view; if several are
    // missing, the earliest in this order is reported.
    int id;
    missingId: {
      id = R.id.editserch;
      SearchView editserch = ViewBindings.findChildViewById(rootView, id);
      if (editserch == null) {
        break missingId;
      }

      // The root itself is main, so this step never breaks out; a root that is not a LinearLayout
      // fails here with a ClassCastException instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recyclermove;
      RecyclerView recyclermove = ViewBindings.findChildViewById(rootView, id);
      if (recyclermove == null) {
        break missingId;
      }

      id = R.id.shimmernew;
      ShimmerFrameLayout shimmernew = ViewBindings.findChildViewById(rootView, id);
      if (shimmernew == null) {
        break missingId;
      }

      id = R.id.spinnerGenres;
      Spinner spinnerGenres = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGenres == null) {
        break missingId;
      }

      return new ActivityAllMoveBinding((LinearLayout) rootView, editserch, main, recyclermove,
          shimmernew, spinnerGenres);
    }
    // Reached only by a break: a missing recyclermove, for example, leaves id at
    // R.id.recyclermove, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
