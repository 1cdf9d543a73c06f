/*
 * Binds the views of the activity_offline_vedio layout, a video player with a list, share and
 * delete icons and a label, into one object with a final field per view. The inflate overloads
 * build the tree and pass it to bind, which casts the root into bag and then checks six children
 * by ID, throwing on the first absent one. bag and getRoot() return the same LinearLayout.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityOfflineVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout bag;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imagedelet;

  @NonNull
  public final ImageView imageshare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final VideoView videoView;

  private ActivityOfflineVedioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bag,
      @NonNull ImageView imageView, @NonNull ImageView imagedelet, @NonNull ImageView imageshare,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView6,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bag = bag;
    this.imageView = imageView;
    this.imagedelet = imagedelet;
    this.imageshare = imageshare;
    this.recyclerView = recyclerView;
    this.textView6 = textView6;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineVedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_offline_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineVedioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException
      // before any ID is checked.
      LinearLayout bag = (LinearLayout) rootView;

      // Checks run in field order; the first null breaks out, so only that first absent ID appears
      // in the error.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imagedelet;
      ImageView imagedelet = ViewBindings.findChildViewById(rootView, id);
      if (imagedelet == null) {
        break missingId;
      }

      id = R.id.imageshare;
      ImageView imageshare = ViewBindings.findChildViewById(rootView, id);
      if (imageshare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A child under videoView that is not a VideoView throws ClassCastException at this
      // assignment rather than reaching the missing-view error.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ActivityOfflineVedioBinding((LinearLayout) rootView, bag, imageView, imagedelet,
          imageshare, recyclerView, textView6, videoView);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
