/*
 * Wraps a post tile whose root is a RelativeLayout and exposes two ImageView children as final
 * fields. The inflate overloads build the view from layout_my_post and pass it to bind. bind can
 * also wrap a view that is already inflated, finds both images and throws on the first one
 * missing.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

/**
 * Unlike the LinearLayout-based bindings, getRoot here returns a RelativeLayout.
 */
public final class LayoutMyPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagesub;

  @NonNull
  public final ImageView imgBanner;

  private LayoutMyPostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagesub,
      @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imagesub = imagesub;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then calls addView when attachToParent is true; that case needs a
   * non-null parent.
   */
  @NonNull
  public static LayoutMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // imagesub is checked before imgBanner, so if both are missing the message names imagesub.
    missingId: {
      id = R.id.imagesub;
      ImageView imagesub = ViewBindings.findChildViewById(rootView, id);
      if (imagesub == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException here, after both
      // images were found.
      return new LayoutMyPostBinding((RelativeLayout) rootView, imagesub, imgBanner);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
