/*
 * Binds the views of the notification_custom layout to typed fields. inflate builds the view tree
 * from a LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind looks up
 * each required child by id and constructs the binding only once all eight are found. Callers then
 * reach the root through getRoot, and the album text, album art, back/next/pause/play buttons,
 * progress bar and title through the public final fields.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class NotificationCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationAlbum;

  @NonNull
  public final ImageView notificationAlbumArt;

  @NonNull
  public final Button notificationBack;

  @NonNull
  public final Button notificationNext;

  @NonNull
  public final Button notificationPause;

  @NonNull
  public final Button notificationPlay;

  @NonNull
  public final ProgressBar notificationProgress;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Only bind calls this, so every field holds a view already checked to be present under the
   * root.
   */
  private NotificationCustomBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationAlbum, @NonNull ImageView notificationAlbumArt,
      @NonNull Button notificationBack, @NonNull Button notificationNext,
      @NonNull Button notificationPause, @NonNull Button notificationPlay,
      @NonNull ProgressBar notificationProgress, @NonNull TextView notificationTitle) {
    this.rootView = rootView;
    this.notificationAlbum = notificationAlbum;
    this.notificationAlbumArt = notificationAlbumArt;
    this.notificationBack = notificationBack;
    this.notificationNext = notificationNext;
    this.notificationPause = notificationPause;
    this.notificationPlay = notificationPlay;
    this.notificationProgress = notificationProgress;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params that fit the
    // parent, while attaching is left to the explicit addView below; attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.notification_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in a fixed order, so if both the pause and title views are absent, the error
    // names notification_pause, the earlier one.
    missingId: {
      id = R.id.notification_album;
      TextView notificationAlbum = ViewBindings.findChildViewById(rootView, id);
      if (notificationAlbum == null) {
        break missingId;
      }

      id = R.id.notification_album_art;
      ImageView notificationAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (notificationAlbumArt == null) {
        break missingId;
      }

      id = R.id.notification_back;
      Button notificationBack = ViewBindings.findChildViewById(rootView, id);
      if (notificationBack == null) {
        break missingId;
      }

      id = R.id.notification_next;
      Button notificationNext = ViewBindings.findChildViewById(rootView, id);
      if (notificationNext == null) {
        break missingId;
      }

      id = R.id.notification_pause;
      Button notificationPause = ViewBindings.findChildViewById(rootView, id);
      if (notificationPause == null) {
        break missingId;
      }

      id = R.id.notification_play;
      Button notificationPlay = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlay == null) {
        break missingId;
      }

      id = R.id.notification_progress;
      ProgressBar notificationProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgress == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails with ClassCastException
      // even when every child is present.
      return new NotificationCustomBinding((FrameLayout) rootView, notificationAlbum,
          notificationAlbumArt, notificationBack, notificationNext, notificationPause,
          notificationPlay, notificationProgress, notificationTitle);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
