/*
 * Binds the dialoguservedio layout to fourteen typed views under a LinearLayout root: image views,
 * a circular user image, a progress bar, a row layout, text views and a VideoView. Unlike the
 * admin and show-image bindings, it has no buttons and holds textViewsub as a plain TextView. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each id in turn
 * and builds the binding only when all are present, otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialoguservedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageicon;

  @NonNull
  public final CircleImageView imguser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rowdate;

  @NonNull
  public final TextView textViewdate;

  @NonNull
  public final TextView textViewshare;

  /**
   * A plain TextView here, so bind accepts both TextView and EditText under this id; code handed
   * this binding can only treat the view as a TextView.
   */
  @NonNull
  public final TextView textViewsub;

  @NonNull
  public final TextView textViewuser;

  @NonNull
  public final TextView textViewview;

  @NonNull
  public final TextView textcomment;

  @NonNull
  public final TextView textdownload;

  @NonNull
  public final TextView textlike;

  /**
   * Bound from the id video_view; the field name and the id differ.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private and fed only by bind, which passes all fourteen views after each has been found,
   * keeping every field non-null.
   */
  private DialoguservedioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageicon, @NonNull CircleImageView imguser,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rowdate,
      @NonNull TextView textViewdate, @NonNull TextView textViewshare,
      @NonNull TextView textViewsub, @NonNull TextView textViewuser,
      @NonNull TextView textViewview, @NonNull TextView textcomment,
      @NonNull TextView textdownload, @NonNull TextView textlike, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageicon = imageicon;
    this.imguser = imguser;
    this.progressBar = progressBar;
    this.rowdate = rowdate;
    this.textViewdate = textViewdate;
    this.textViewshare = textViewshare;
    this.textViewsub = textViewsub;
    this.textViewuser = textViewuser;
    this.textViewview = textViewview;
    this.textcomment = textcomment;
    this.textdownload = textdownload;
    this.textlike = textlike;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoguservedioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoguservedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachment happens only through the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialoguservedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoguservedioBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on break, it still identifies the view whose
    // lookup returned null.
    missingId: {
      // Lookups start at imageView, so when several views are missing, the error names whichever
      // comes first in this order.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageicon;
      ImageView imageicon = ViewBindings.findChildViewById(rootView, id);
      if (imageicon == null) {
        break missingId;
      }

      id = R.id.imguser;
      CircleImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowdate;
      LinearLayout rowdate = ViewBindings.findChildViewById(rootView, id);
      if (rowdate == null) {
        break missingId;
      }

      id = R.id.textViewdate;
      TextView textViewdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewdate == null) {
        break missingId;
      }

      id = R.id.textViewshare;
      TextView textViewshare = ViewBindings.findChildViewById(rootView, id);
      if (textViewshare == null) {
        break missingId;
      }

      id = R.id.textViewsub;
      TextView textViewsub = ViewBindings.findChildViewById(rootView, id);
      if (textViewsub == null) {
        break missingId;
      }

      id = R.id.textViewuser;
      TextView textViewuser = ViewBindings.findChildViewById(rootView, id);
      if (textViewuser == null) {
        break missingId;
      }

      id = R.id.textViewview;
      TextView textViewview = ViewBindings.findChildViewById(rootView, id);
      if (textViewview == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here even though every child was found.
      return new DialoguservedioBinding((LinearLayout) rootView, imageView, imageicon, imguser,
          progressBar, rowdate, textViewdate, textViewshare, textViewsub, textViewuser, textViewview,
          textcomment, textdownload, textlike, videoView);
    }
    // Reached only via break, with id on the missing view; if textlike were absent, the message
    // would end with com.galnora.mediaskadeh:id/textlike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
