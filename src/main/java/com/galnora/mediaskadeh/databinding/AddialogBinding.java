/*
 * Gives typed access to the views of the addialog layout: inflate reads the layout and passes its
 * root to bind, which looks up two buttons, a title text and a circular image beneath it and
 * stores them in final fields, while getRoot returns the LinearLayout root for the caller to show.
 * bind is the only code here that calls the private constructor.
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

public final class AddialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonExit;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final CircleImageView imgup1;

  private AddialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonExit, @NonNull AppCompatTextView dialogTitle,
      @NonNull CircleImageView imgup1) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonExit = buttonExit;
    this.dialogTitle = dialogTitle;
    this.imgup1 = imgup1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params yet returns the
    // layout's own root, which bind needs; attaching is done on the next line instead.
    View root = inflater.inflate(R.layout.addialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and reaches the throw with id still set to the failing lookup; if
    // button_cancel is found but button_exit is not, the message names button_exit.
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

      return new AddialogBinding((LinearLayout) rootView, buttonCancel, buttonExit, dialogTitle,
          imgup1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
