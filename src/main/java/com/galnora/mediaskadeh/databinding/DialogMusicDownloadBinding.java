/*
 * Gives typed access to the views of the dialog_music_download layout, whose root is a FrameLayout
 * holding eight required views. Both inflate methods inflate that layout and pass the root to
 * bind, and callers that already hold an inflated view call bind directly. bind looks up every
 * view by id and builds the binding only when all eight are found; otherwise it throws naming the
 * first one missing. Each field is final and set once in the private constructor, so a view added
 * to the layout needs a matching field, constructor parameter, lookup and constructor argument.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galnora.mediaskadeh.R;

public final class DialogMusicDownloadBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to FrameLayout; getRoot hands it back for use as
   * the dialog's content view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgBlur;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final LinearProgressIndicator linearIndicator;

  @NonNull
  public final LottieAnimationView lottieWave;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned non-null.
   */
  private DialogMusicDownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgBlur,
      @NonNull MaterialButton buttonCancel, @NonNull CircularProgressIndicator circularIndicator,
      @NonNull LinearProgressIndicator linearIndicator, @NonNull LottieAnimationView lottieWave,
      @NonNull TextView textPercent, @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bgBlur = bgBlur;
    this.buttonCancel = buttonCancel;
    this.circularIndicator = circularIndicator;
    this.linearIndicator = linearIndicator;
    this.lottieWave = lottieWave;
    this.textPercent = textPercent;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes from XML are not applied; use the three-argument form when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because when it attaches it returns the parent
    // instead of the inflated root; the parent here only supplies layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_music_download, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMusicDownloadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first null, so id always holds the first missing
    // view; for example, with lottieWave and textTitle both absent, four lookups succeed, the
    // fifth breaks with R.id.lottieWave, and textTitle is never checked.
    missingId: {
      id = R.id.bgBlur;
      ImageView bgBlur = ViewBindings.findChildViewById(rootView, id);
      if (bgBlur == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.circularIndicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.linearIndicator;
      LinearProgressIndicator linearIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearIndicator == null) {
        break missingId;
      }

      id = R.id.lottieWave;
      LottieAnimationView lottieWave = ViewBindings.findChildViewById(rootView, id);
      if (lottieWave == null) {
        break missingId;
      }

      id = R.id.textPercent;
      TextView textPercent = ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the view passed to bind must be a FrameLayout;
      // any other type fails here with a ClassCastException even when every child was found.
      return new DialogMusicDownloadBinding((FrameLayout) rootView, bgBlur, buttonCancel,
          circularIndicator, linearIndicator, lottieWave, textPercent, textSubtitle, textTitle);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
