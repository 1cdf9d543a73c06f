/*
 * Binds a video player layout rooted in a LinearLayout, giving typed access to a media3
 * PlayerView, three image views and five text views. bind looks up the children one by one in a
 * fixed order and stops at the first that is absent, so a layout must contain every ID for a
 * binding to exist. The public field root is not looked up at all but is the root view itself, so
 * root and getRoot() return the same object.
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
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagealbum;

  @NonNull
  public final ImageView imagerotate;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by ID; it is exposed as
   * a public field, while rootView is reached through getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView textbookmark;

  @NonNull
  public final TextView textcomment;

  @NonNull
  public final TextView textdownload;

  @NonNull
  public final TextView textlike;

  @NonNull
  public final TextView texttitle;

  @NonNull
  public final TextView txteye;

  @NonNull
  public final PlayerView videoView;

  private FragmentVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagealbum, @NonNull ImageView imagerotate,
      @NonNull LinearLayout root, @NonNull ImageView textbookmark,
      @NonNull TextView textcomment, @NonNull TextView textdownload, @NonNull TextView textlike,
      @NonNull TextView texttitle, @NonNull TextView txteye, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.imagealbum = imagealbum;
    this.imagerotate = imagerotate;
    this.root = root;
    this.textbookmark = textbookmark;
    this.textcomment = textcomment;
    this.textdownload = textdownload;
    this.textlike = textlike;
    this.texttitle = texttitle;
    this.txteye = txteye;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the returned view itself; when attachToParent is
    // true the view is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imagealbum;
      ImageView imagealbum = ViewBindings.findChildViewById(rootView, id);
      if (imagealbum == null) {
        break missingId;
      }

      id = R.id.imagerotate;
      ImageView imagerotate = ViewBindings.findChildViewById(rootView, id);
      if (imagerotate == null) {
        break missingId;
      }

      // The root needs no lookup because it is the layout's top view; the cast throws
      // ClassCastException if that view is not a LinearLayout, before any later child is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textbookmark;
      ImageView textbookmark = ViewBindings.findChildViewById(rootView, id);
      if (textbookmark == null) {
        break missingId;
      }

      id = R.id.textcomment;
      TextView textcomment = ViewBindings.findChildViewById(rootView, id);
      if (textcomment == null) {
        break missingId;
      }

      id = R.id.textdownload;
      TextView textdownload = ViewBindings.findChildViewById(rootView, id);
      if (textdownload == null) {
        break missingId;
      }

      id = R.id.textlike;
      TextView textlike = ViewBindings.findChildViewById(rootView, id);
      if (textlike == null) {
        break missingId;
      }

      id = R.id.texttitle;
      TextView texttitle = ViewBindings.findChildViewById(rootView, id);
      if (texttitle == null) {
        break missingId;
      }

      id = R.id.txteye;
      TextView txteye = ViewBindings.findChildViewById(rootView, id);
      if (txteye == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks several IDs reports only the earliest one in this
      // order; for example, missing both txteye and videoView yields a message naming txteye.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoPlayerBinding((LinearLayout) rootView, imagealbum, imagerotate, root,
          textbookmark, textcomment, textdownload, textlike, texttitle, txteye, videoView);
    }
    // id still holds the last ID assigned before the break, which is the view found missing;
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
