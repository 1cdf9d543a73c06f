/*
 * Gives typed, final references to every view of the notification layout, so callers can set song
 * text, art and button handlers without more lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each of the six required children by id in a fixed order.
 * Only when all six are found is the private constructor called, so no half-filled holder exists.
 * The first absent view aborts with a NullPointerException naming its id.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class LayoutNotifectionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notificationAlbumArt;

  @NonNull
  public final TextView notificationArtistName;

  @NonNull
  public final Button notificationNextButton;

  @NonNull
  public final Button notificationPlayPauseButton;

  @NonNull
  public final TextView notificationSongName;

  /**
   * A second play/pause button besides notificationPlayPauseButton; bind fails unless the layout
   * holds both ids.
   */
  @NonNull
  public final Button playPauseButton;

  private LayoutNotifectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationAlbumArt, @NonNull TextView notificationArtistName,
      @NonNull Button notificationNextButton, @NonNull Button notificationPlayPauseButton,
      @NonNull TextView notificationSongName, @NonNull Button playPauseButton) {
    this.rootView = rootView;
    this.notificationAlbumArt = notificationAlbumArt;
    this.notificationArtistName = notificationArtistName;
    this.notificationNextButton = notificationNextButton;
    this.notificationPlayPauseButton = notificationPlayPauseButton;
    this.notificationSongName = notificationSongName;
    this.playPauseButton = playPauseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching here would
    // make inflate return the parent, so attachment is done separately and bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_notifection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.notification_album_art;
      ImageView notificationAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (notificationAlbumArt == null) {
        break missingId;
      }

      id = R.id.notification_artist_name;
      TextView notificationArtistName = ViewBindings.findChildViewById(rootView, id);
      if (notificationArtistName == null) {
        break missingId;
      }

      id = R.id.notification_next_button;
      Button notificationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationNextButton == null) {
        break missingId;
      }

      id = R.id.notification_play_pause_button;
      Button notificationPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.notification_song_name;
      TextView notificationSongName = ViewBindings.findChildViewById(rootView, id);
      if (notificationSongName == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      Button playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Example: with
      // notification_next_button absent, two lookups pass, id still holds that id at the break,
      // and the message ends with a name like package:id/notification_next_button.
      return new LayoutNotifectionBinding((LinearLayout) rootView, notificationAlbumArt,
          notificationArtistName, notificationNextButton, notificationPlayPauseButton,
          notificationSongName, playPauseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
