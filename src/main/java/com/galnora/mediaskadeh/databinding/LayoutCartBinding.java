/*
 * Binds layout_cart, whose only required child is the imguser image view under a LinearLayout
 * root, by the same inflate-then-bind path as the other bindings.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class LayoutCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imguser;

  private LayoutCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView imguser) {
    this.rootView = rootView;
    this.imguser = imguser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root is returned. When attachToParent is true the view is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block: a failed lookup throws right away,
    // and the message carries the resource name of imguser.
    int id = R.id.imguser;
    ImageView imguser = ViewBindings.findChildViewById(rootView, id);
    if (imguser == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast throws a ClassCastException if the View given to bind is not a LinearLayout.
    return new LayoutCartBinding((LinearLayout) rootView, imguser);
  }
}
