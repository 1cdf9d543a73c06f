/*
 * Wraps a video row whose root is a LinearLayout, exposing two images, the album text and the root
 * again as rltv. The inflate overloads build the view from layout_main_vedio and call bind, which
 * can also wrap a view that is already inflated. bind looks up three children by id in a fixed
 * order and throws on the first one missing, so a returned binding has every field set.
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

public final class LayoutMainVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAlbum;

  /**
   * Second image in the row, found by the id imageView; it is required just like imageAlbum.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The root view itself, not a separate child layout.
   */
  @NonNull
  public final LinearLayout rltv;

  @NonNull
  public final TextView textAlbum;

  private LayoutMainVedioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAlbum,
      @NonNull ImageView imageView, @NonNull LinearLayout rltv, @NonNull TextView textAlbum) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
    this.imageView = imageView;
    this.rltv = rltv;
    this.textAlbum = textAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainVedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true; a null parent in that case makes
   * addView throw.
   */
  @NonNull
  public static LayoutMainVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainVedioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order is image_album, imageView, text_album; if image_album is found and imageView is not,
    // the message names imageView and text_album is never checked.
    missingId: {
      id = R.id.image_album;
      ImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rltv is the root cast directly, so it can never be the missing view.
      LinearLayout rltv = (LinearLayout) rootView;

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      // rootView fills both the root and the rltv slot.
      return new LayoutMainVedioBinding((LinearLayout) rootView, imageAlbum, imageView, rltv,
          textAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
