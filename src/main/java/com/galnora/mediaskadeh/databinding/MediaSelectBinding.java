/*
 * Binds the media selection layout, a RelativeLayout root with two required ImageViews. inflate
 * builds the tree and calls bind, which looks up imageView and then imagefile. It builds the
 * holder only when both exist and otherwise throws with the missing id's name.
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

public final class MediaSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imagefile;

  private MediaSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imagefile) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imagefile = imagefile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflating so bind gets this layout's root, not the parent.
    View root = inflater.inflate(R.layout.media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // R.id.imageView is the same id constant the post layout binding uses; each lookup is
      // limited to this rootView's descendants, so the two layouts do not clash.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imagefile;
      ImageView imagefile = ViewBindings.findChildViewById(rootView, id);
      if (imagefile == null) {
        break missingId;
      }

      // The cast needs the media_select root to be a RelativeLayout. If imagefile is absent,
      // imageView passes and the message names imagefile.
      return new MediaSelectBinding((RelativeLayout) rootView, imageView, imagefile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
