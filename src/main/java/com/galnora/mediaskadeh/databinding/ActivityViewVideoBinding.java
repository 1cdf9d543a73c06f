/*
 * Binds the activity_view_video layout, rooted at a ConstraintLayout, to typed fields. These are
 * an ExoPlayer PlayerView, a platform VideoView with its RelativeLayout container, a ProgressBar,
 * a LinearLayout preroll container and a FrameLayout companion ad slot. The inflate methods
 * produce the view tree and pass it to bind. bind checks the six child ids in order and builds the
 * object only if all exist; otherwise it throws with the resource name of the first missing id.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galnora.mediaskadeh.R;

/**
 * getRoot is typed as ConstraintLayout, so the root of this layout must stay that class or bind's
 * cast fails.
 */
public final class ActivityViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout companionAdSlot;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final LinearLayout prerollContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoPlayer;

  @NonNull
  public final RelativeLayout videoPlayerContainer;

  private ActivityViewVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout companionAdSlot, @NonNull PlayerView exoPlayerView,
      @NonNull LinearLayout prerollContainer, @NonNull ProgressBar progressBar,
      @NonNull VideoView videoPlayer, @NonNull RelativeLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.companionAdSlot = companionAdSlot;
    this.exoPlayerView = exoPlayerView;
    this.prerollContainer = prerollContainer;
    this.progressBar = progressBar;
    this.videoPlayer = videoPlayer;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the root itself; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids use underscores while fields are camelCase, so companion_ad_slot lands in
    // companionAdSlot. A null lookup breaks out with id still holding the failing id; if both
    // progress_bar and video_player are absent, only progress_bar is reported.
    missingId: {
      id = R.id.companion_ad_slot;
      FrameLayout companionAdSlot = ViewBindings.findChildViewById(rootView, id);
      if (companionAdSlot == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      // PlayerView comes from the ExoPlayer library; a view with this id but of another class
      // throws ClassCastException at this assignment instead of counting as missing.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.preroll_container;
      LinearLayout prerollContainer = ViewBindings.findChildViewById(rootView, id);
      if (prerollContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      RelativeLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root has another
      // type, even after every child was found.
      return new ActivityViewVideoBinding((ConstraintLayout) rootView, companionAdSlot,
          exoPlayerView, prerollContainer, progressBar, videoPlayer, videoPlayerContainer);
    }
    // getResourceName gives the package:type/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
