/*
 * Gives typed access to the views of the dialog_error_internet layout: two AppCompatButtons, two
 * ImageViews and a TextView. inflate builds the layout and hands its root to bind. bind resolves
 * each child by id a single time and stores it in a public field for later code to use directly.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogErrorInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonagin;

  @NonNull
  public final AppCompatButton buttoncancel;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView gifimage;

  @NonNull
  public final TextView textViewmsg;

  private DialogErrorInternetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonagin, @NonNull AppCompatButton buttoncancel,
      @NonNull ImageView gif, @NonNull ImageView gifimage, @NonNull TextView textViewmsg) {
    this.rootView = rootView;
    this.buttonagin = buttonagin;
    this.buttoncancel = buttoncancel;
    this.gif = gif;
    this.gifimage = gifimage;
    this.textViewmsg = textViewmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent params and is not attached.
   */
  @NonNull
  public static DialogErrorInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. Passing parent
    // still gives that root layout params fitting the parent.
    View root = inflater.inflate(R.layout.dialog_error_internet, parent, false);
    // Attaching is done here by hand, so a null parent with attachToParent true fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorInternetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Each id is stored in id before its lookup, so on a break id still holds the one that failed.
    // For example, if gif is absent, id is R.id.gif and gifimage is never searched.
    missingId: {
      id = R.id.buttonagin;
      AppCompatButton buttonagin = ViewBindings.findChildViewById(rootView, id);
      if (buttonagin == null) {
        break missingId;
      }

      id = R.id.buttoncancel;
      AppCompatButton buttoncancel = ViewBindings.findChildViewById(rootView, id);
      if (buttoncancel == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.gifimage;
      ImageView gifimage = ViewBindings.findChildViewById(rootView, id);
      if (gifimage == null) {
        break missingId;
      }

      id = R.id.textViewmsg;
      TextView textViewmsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewmsg == null) {
        break missingId;
      }

      return new DialogErrorInternetBinding((LinearLayout) rootView, buttonagin, buttoncancel, gif,
          gifimage, textViewmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
