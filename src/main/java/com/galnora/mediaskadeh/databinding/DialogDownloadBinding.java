/*
 * Gives typed access to the views of the dialog_download layout: three AppCompatButtons, a
 * CircleImageView and a TextView. inflate builds the layout and passes its root to bind. bind
 * fetches each child by id once and keeps it in a public final field, so a binding stays tied to
 * the one view tree it was bound from.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button128;

  @NonNull
  public final AppCompatButton button320;

  @NonNull
  public final AppCompatButton buttonvip;

  @NonNull
  public final CircleImageView imgup1;

  @NonNull
  public final TextView textalbum;

  /**
   * Private, so each instance comes out of bind with all five views present.
   */
  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button128,
      @NonNull AppCompatButton button320, @NonNull AppCompatButton buttonvip,
      @NonNull CircleImageView imgup1, @NonNull TextView textalbum) {
    this.rootView = rootView;
    this.button128 = button128;
    this.button320 = button320;
    this.buttonvip = buttonvip;
    this.imgup1 = imgup1;
    this.textalbum = textalbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching
    // waits for the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in the order button128, button320, buttonvip, imgup1, textalbum. The first one
    // that returns null ends the block, so only that id is reported even if later views are also
    // missing.
    missingId: {
      id = R.id.button128;
      AppCompatButton button128 = ViewBindings.findChildViewById(rootView, id);
      if (button128 == null) {
        break missingId;
      }

      id = R.id.button320;
      AppCompatButton button320 = ViewBindings.findChildViewById(rootView, id);
      if (button320 == null) {
        break missingId;
      }

      id = R.id.buttonvip;
      AppCompatButton buttonvip = ViewBindings.findChildViewById(rootView, id);
      if (buttonvip == null) {
        break missingId;
      }

      id = R.id.imgup1;
      CircleImageView imgup1 = ViewBindings.findChildViewById(rootView, id);
      if (imgup1 == null) {
        break missingId;
      }

      id = R.id.textalbum;
      TextView textalbum = ViewBindings.findChildViewById(rootView, id);
      if (textalbum == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws a ClassCastException
      // instead of the NullPointerException below.
      return new DialogDownloadBinding((LinearLayout) rootView, button128, button320, buttonvip,
          imgup1, textalbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
