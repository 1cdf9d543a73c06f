/*
 * Holds typed references to the views of the dialogalbum layout, so callers never search for them
 * by hand. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * eight child views by ID in a fixed order and throws a NullPointerException that names the first
 * one it cannot find. Only a complete set reaches the private constructor, so every public field
 * is non-null once an instance exists.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galnora.mediaskadeh.R;

public final class DialogalbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmtext;

  @NonNull
  public final TextView albumChoiceLabel;

  @NonNull
  public final Spinner albumSpinner;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout dialogButtonsContainer;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after each reference has been found.
   */
  private DialogalbumBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmtext,
      @NonNull TextView albumChoiceLabel, @NonNull Spinner albumSpinner,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayout dialogButtonsContainer, @NonNull LinearLayout liner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alarmtext = alarmtext;
    this.albumChoiceLabel = albumChoiceLabel;
    this.albumSpinner = albumSpinner;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dialogButtonsContainer = dialogButtonsContainer;
    this.liner = liner;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogalbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogalbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from the parent's
    // layout params, yet still return the root itself rather than the parent. Attaching is done
    // separately, so bind always receives the layout root. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialogalbum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogalbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // All failure paths share the single throw after the block. Success leaves through the return
    // at its end, so the throw runs only after a break.
    missingId: {
      id = R.id.alarmtext;
      TextView alarmtext = ViewBindings.findChildViewById(rootView, id);
      if (alarmtext == null) {
        break missingId;
      }

      id = R.id.albumChoiceLabel;
      TextView albumChoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (albumChoiceLabel == null) {
        break missingId;
      }

      id = R.id.albumSpinner;
      Spinner albumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (albumSpinner == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialogButtonsContainer;
      LinearLayout dialogButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsContainer == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogalbumBinding((LinearLayout) rootView, alarmtext, albumChoiceLabel,
          albumSpinner, btnCancel, btnConfirm, dialogButtonsContainer, liner, title);
    }
    // Example: if btnCancel has no match, id still holds R.id.btnCancel and btnConfirm and later
    // IDs are never searched. The message then reads "Missing required view with ID:
    // <package>:id/btnCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
