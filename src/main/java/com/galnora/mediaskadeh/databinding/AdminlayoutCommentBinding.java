/*
 * Gives typed access to the adminlayout_comment layout: inflate reads it and hands the root to
 * bind, which finds two buttons, a circular banner image, the two LinearLayouts rltv and
 * rltvContainer, and three text views, then returns them bundled with the LinearLayout root.
 * Lookups run in field order, so a layout missing several views reports only the first of them in
 * that order.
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

public final class AdminlayoutCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonno;

  @NonNull
  public final AppCompatButton buttonok;

  @NonNull
  public final CircleImageView imgBanner;

  @NonNull
  public final LinearLayout rltv;

  @NonNull
  public final LinearLayout rltvContainer;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtYear;

  private AdminlayoutCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonno, @NonNull AppCompatButton buttonok,
      @NonNull CircleImageView imgBanner, @NonNull LinearLayout rltv,
      @NonNull LinearLayout rltvContainer, @NonNull TextView txtGenre, @NonNull TextView txtTitle,
      @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.buttonno = buttonno;
    this.buttonok = buttonok;
    this.imgBanner = imgBanner;
    this.rltv = rltv;
    this.rltvContainer = rltvContainer;
    this.txtGenre = txtGenre;
    this.txtTitle = txtTitle;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminlayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminlayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot stays false so the returned view is
    // this layout's root, not the parent, which bind would otherwise receive.
    View root = inflater.inflate(R.layout.adminlayout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminlayoutCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Eight lookups share the label and any null breaks out with id naming that view; for example,
    // a layout lacking txtGenre but having the five views before it throws with txtGenre's
    // resource name, and txtTitle and txtYear are never searched.
    missingId: {
      id = R.id.buttonno;
      AppCompatButton buttonno = ViewBindings.findChildViewById(rootView, id);
      if (buttonno == null) {
        break missingId;
      }

      id = R.id.buttonok;
      AppCompatButton buttonok = ViewBindings.findChildViewById(rootView, id);
      if (buttonok == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      CircleImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.rltv;
      LinearLayout rltv = ViewBindings.findChildViewById(rootView, id);
      if (rltv == null) {
        break missingId;
      }

      id = R.id.rltvContainer;
      LinearLayout rltvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltvContainer == null) {
        break missingId;
      }

      id = R.id.txtGenre;
      TextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else a ClassCastException is
      // thrown here.
      return new AdminlayoutCommentBinding((LinearLayout) rootView, buttonno, buttonok, imgBanner,
          rltv, rltvContainer, txtGenre, txtTitle, txtYear);
    }
    // getResourceName yields the package:type/entry form of id, giving the message a readable view
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
