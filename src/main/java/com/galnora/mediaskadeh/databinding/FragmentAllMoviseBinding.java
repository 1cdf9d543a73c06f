/*
 * Holds the views of the fragment_all_movise layout. A SearchView, a RecyclerView, a
 * ShimmerFrameLayout and a Spinner are found by ID under the root; main is the root LinearLayout
 * itself. bind performs the four lookups in order and throws a NullPointerException naming the
 * first missing ID, so every field of a built instance is non-null.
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

public final class FragmentAllMoviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView editserch;

  /**
   * The same object as rootView and as getRoot's result, not a child found by ID.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclermove;

  @NonNull
  public final ShimmerFrameLayout shimmernew;

  @NonNull
  public final Spinner spinnerGenres;

  private FragmentAllMoviseBinding(@NonNull LinearLayout rootView, @NonNull SearchView editserch,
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
  public static FragmentAllMoviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllMoviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is left detached unless attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_all_movise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllMoviseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editserch;
      SearchView editserch = ViewBindings.findChildViewById(rootView, id);
      if (editserch == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id stays at R.id.editserch. The cast throws
      // ClassCastException if the root is not a LinearLayout.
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

      return new FragmentAllMoviseBinding((LinearLayout) rootView, editserch, main, recyclermove,
          shimmernew, spinnerGenres);
    }
    // Example: a root missing only spinnerGenres passes the first three lookups, and the message
    // names id/spinnerGenres.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
