/*
 * Wraps a post tile whose root is a RelativeLayout and exposes two ImageView children, named like
 * those in LayoutMyPostBinding but inflated from layout_my_postuser. The inflate overloads build
 * the view from that resource and call bind. bind can also wrap a view that is already inflated,
 * finds both images by id and throws on the first one missing.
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

public final class LayoutMyPostuserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor and never null once a binding exists.
   */
  @NonNull
  public final ImageView imagesub;

  @NonNull
  public final ImageView imgBanner;

  private LayoutMyPostuserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagesub,
      @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.imagesub = imagesub;
    this.imgBanner = imgBanner;
  }

  /**
   * Returns the RelativeLayout that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutMyPostuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_postuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostuserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If imagesub is present but imgBanner is not, id holds R.id.imgBanner at the break and the
    // message names that resource.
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

      // Casting only after both lookups means a wrong root type throws ClassCastException rather
      // than the missing-view exception.
      return new LayoutMyPostuserBinding((RelativeLayout) rootView, imagesub, imgBanner);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
