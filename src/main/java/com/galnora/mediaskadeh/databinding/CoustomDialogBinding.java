/*
 * Binds the coustom_dialog layout, which has the same view ids as addialog plus button_play:
 * inflate reads the layout and bind looks up three buttons, a title text and a circular image
 * under the LinearLayout root. A missing view stops binding with an exception naming it, so the
 * layout and these lookups must stay in step.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CoustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonExit;

  @NonNull
  public final AppCompatButton buttonPlay;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final CircleImageView imgup1;

  private CoustomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonExit,
      @NonNull AppCompatButton buttonPlay, @NonNull AppCompatTextView dialogTitle,
      @NonNull CircleImageView imgup1) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonExit = buttonExit;
    this.buttonPlay = buttonPlay;
    this.dialogTitle = dialogTitle;
    this.imgup1 = imgup1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, which it casts; a parent passed here
    // only provides layout params.
    View root = inflater.inflate(R.layout.coustom_dialog, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoustomDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Five lookups run in order; if button_play is absent after button_cancel and button_exit are
    // found, id equals R.id.button_play at the break and the exception names that view.
    missingId: {
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_exit;
      AppCompatButton buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.button_play;
      AppCompatButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.imgup1;
      CircleImageView imgup1 = ViewBindings.findChildViewById(rootView, id);
      if (imgup1 == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new CoustomDialogBinding((LinearLayout) rootView, buttonCancel, buttonExit, buttonPlay,
          dialogTitle, imgup1);
    }
    // getResourceName converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
