/*
 * Wraps an image row whose root is a LinearLayout, exposing the album image, the album text and
 * the root again as rltv. The inflate overloads build the view from layout_main_image and call
 * bind, which can also wrap a view that is already inflated. bind looks up two children and throws
 * on the first one missing.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class LayoutMainImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAlbum;

  /**
   * Refers to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rltv;

  @NonNull
  public final TextView textAlbum;

  private LayoutMainImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAlbum,
      @NonNull LinearLayout rltv, @NonNull TextView textAlbum) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
    this.rltv = rltv;
    this.textAlbum = textAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static LayoutMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_album;
      ImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
        break missingId;
      }

      // rltv is the root, not a child, so it needs no lookup and can never be the missing id; only
      // image_album and text_album can fail.
      LinearLayout rltv = (LinearLayout) rootView;

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rltv.
      return new LayoutMainImageBinding((LinearLayout) rootView, imageAlbum, rltv, textAlbum);
    }
    // id holds R.id.image_album or R.id.text_album, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
