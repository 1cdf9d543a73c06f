/*
 * Holds typed references to the activity_admin_menu layout: twelve AppCompatButton fields and five
 * TextView fields under a LinearLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind checks the seventeen ids one after another and creates the holder only
 * when none is missing. Every field is final and set once in the private constructor, so callers
 * can use any of them without a null check.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityAdminMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnhack;

  @NonNull
  public final AppCompatButton btnhackbastaki;

  @NonNull
  public final AppCompatButton btnhackwedio;

  @NonNull
  public final AppCompatButton counttakhalof;

  @NonNull
  public final AppCompatButton countuser;

  @NonNull
  public final AppCompatButton countview;

  @NonNull
  public final AppCompatButton cuontcomment;

  @NonNull
  public final AppCompatButton musicbastaki;

  @NonNull
  public final AppCompatButton musicedit;

  @NonNull
  public final AppCompatButton musiclink;

  @NonNull
  public final TextView textViewuser;

  @NonNull
  public final TextView textmusic;

  @NonNull
  public final TextView textsall;

  @NonNull
  public final TextView textvedio;

  @NonNull
  public final TextView textview;

  @NonNull
  public final AppCompatButton vedioedit;

  @NonNull
  public final AppCompatButton vediolinks;

  /**
   * Private and reached only from bind, whose arguments must follow this parameter order.
   */
  private ActivityAdminMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnhack, @NonNull AppCompatButton btnhackbastaki,
      @NonNull AppCompatButton btnhackwedio, @NonNull AppCompatButton counttakhalof,
      @NonNull AppCompatButton countuser, @NonNull AppCompatButton countview,
      @NonNull AppCompatButton cuontcomment, @NonNull AppCompatButton musicbastaki,
      @NonNull AppCompatButton musicedit, @NonNull AppCompatButton musiclink,
      @NonNull TextView textViewuser, @NonNull TextView textmusic, @NonNull TextView textsall,
      @NonNull TextView textvedio, @NonNull TextView textview, @NonNull AppCompatButton vedioedit,
      @NonNull AppCompatButton vediolinks) {
    this.rootView = rootView;
    this.btnhack = btnhack;
    this.btnhackbastaki = btnhackbastaki;
    this.btnhackwedio = btnhackwedio;
    this.counttakhalof = counttakhalof;
    this.countuser = countuser;
    this.countview = countview;
    this.cuontcomment = cuontcomment;
    this.musicbastaki = musicbastaki;
    this.musicedit = musicedit;
    this.musiclink = musiclink;
    this.textViewuser = textViewuser;
    this.textmusic = textmusic;
    this.textsall = textsall;
    this.textvedio = textvedio;
    this.textview = textview;
    this.vedioedit = vedioedit;
    this.vediolinks = vediolinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, which needs a non-null parent when it
    // is true.
    View root = inflater.inflate(R.layout.activity_admin_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast, and all seventeen ids must be found
   * somewhere in its subtree.
   */
  @NonNull
  public static ActivityAdminMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // Ids are checked in the same order as the constructor parameters, so when several are
      // missing the earliest one in this sequence is reported.
      id = R.id.btnhack;
      AppCompatButton btnhack = ViewBindings.findChildViewById(rootView, id);
      if (btnhack == null) {
        break missingId;
      }

      id = R.id.btnhackbastaki;
      AppCompatButton btnhackbastaki = ViewBindings.findChildViewById(rootView, id);
      if (btnhackbastaki == null) {
        break missingId;
      }

      id = R.id.btnhackwedio;
      AppCompatButton btnhackwedio = ViewBindings.findChildViewById(rootView, id);
      if (btnhackwedio == null) {
        break missingId;
      }

      id = R.id.counttakhalof;
      AppCompatButton counttakhalof = ViewBindings.findChildViewById(rootView, id);
      if (counttakhalof == null) {
        break missingId;
      }

      id = R.id.countuser;
      AppCompatButton countuser = ViewBindings.findChildViewById(rootView, id);
      if (countuser == null) {
        break missingId;
      }

      id = R.id.countview;
      AppCompatButton countview = ViewBindings.findChildViewById(rootView, id);
      if (countview == null) {
        break missingId;
      }

      id = R.id.cuontcomment;
      AppCompatButton cuontcomment = ViewBindings.findChildViewById(rootView, id);
      if (cuontcomment == null) {
        break missingId;
      }

      id = R.id.musicbastaki;
      AppCompatButton musicbastaki = ViewBindings.findChildViewById(rootView, id);
      if (musicbastaki == null) {
        break missingId;
      }

      id = R.id.musicedit;
      AppCompatButton musicedit = ViewBindings.findChildViewById(rootView, id);
      if (musicedit == null) {
        break missingId;
      }

      id = R.id.musiclink;
      AppCompatButton musiclink = ViewBindings.findChildViewById(rootView, id);
      if (musiclink == null) {
        break missingId;
      }

      // The five TextView lookups come between the first ten buttons and the last two buttons,
      // matching the constructor's parameter order.
      id = R.id.textViewuser;
      TextView textViewuser = ViewBindings.findChildViewById(rootView, id);
      if (textViewuser == null) {
        break missingId;
      }

      id = R.id.textmusic;
      TextView textmusic = ViewBindings.findChildViewById(rootView, id);
      if (textmusic == null) {
        break missingId;
      }

      id = R.id.textsall;
      TextView textsall = ViewBindings.findChildViewById(rootView, id);
      if (textsall == null) {
        break missingId;
      }

      id = R.id.textvedio;
      TextView textvedio = ViewBindings.findChildViewById(rootView, id);
      if (textvedio == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.vedioedit;
      AppCompatButton vedioedit = ViewBindings.findChildViewById(rootView, id);
      if (vedioedit == null) {
        break missingId;
      }

      id = R.id.vediolinks;
      AppCompatButton vediolinks = ViewBindings.findChildViewById(rootView, id);
      if (vediolinks == null) {
        break missingId;
      }

      // Many consecutive arguments share the type AppCompatButton, so swapping two of them would
      // still compile but would bind the wrong button to a field.
      return new ActivityAdminMenuBinding((LinearLayout) rootView, btnhack, btnhackbastaki,
          btnhackwedio, counttakhalof, countuser, countview, cuontcomment, musicbastaki, musicedit,
          musiclink, textViewuser, textmusic, textsall, textvedio, textview, vedioedit, vediolinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException naming the missing view's resource, for
    // example "com.galnora.mediaskadeh:id/musiclink".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
