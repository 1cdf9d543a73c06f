/*
 * Binds the activity_view_takhalof layout to typed fields: the RecyclerView recy, and the root
 * LinearLayout exposed again as main. The inflate methods build the tree and call bind. bind needs
 * only recy to be present and throws, naming its id, when it is not.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityViewTakhalofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recy;

  private ActivityViewTakhalofBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.main = main;
    this.recy = recy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTakhalofBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTakhalofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so the returned view is the inflated root, not the parent; a true
    // flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_takhalof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTakhalofBinding bind(@NonNull View rootView) {
    // The root itself becomes main. findChildViewById looks only below the root, so main cannot be
    // found by id and is taken by cast instead. The cast throws ClassCastException if the root is
    // another type.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id = R.id.recy;
    RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
    if (recy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityViewTakhalofBinding((LinearLayout) rootView, linearLayout, recy);
  }
}
