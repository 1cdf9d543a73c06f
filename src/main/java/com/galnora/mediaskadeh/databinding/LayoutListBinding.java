/*
 * Binds layout_list: four AppCompatButtons, a nested LinearLayout named liner and two TextViews,
 * all found under a LinearLayout root. bind does the finding, and both inflate methods call it
 * after inflating. The object built from those views never changes afterwards.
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

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is filled from the R.id entry of the same name, so renaming an ID in layout_list
   * breaks the matching lookup in bind.
   */
  @NonNull
  public final AppCompatButton buttondelet;

  @NonNull
  public final AppCompatButton buttonedit;

  @NonNull
  public final AppCompatButton buttonshare;

  @NonNull
  public final AppCompatButton buttontest;

  /**
   * A child LinearLayout distinct from the root, which is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView textmsg;

  @NonNull
  public final TextView textsub;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private LayoutListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttondelet,
      @NonNull AppCompatButton buttonedit, @NonNull AppCompatButton buttonshare,
      @NonNull AppCompatButton buttontest, @NonNull LinearLayout liner, @NonNull TextView textmsg,
      @NonNull TextView textsub) {
    this.rootView = rootView;
    this.buttondelet = buttondelet;
    this.buttonedit = buttonedit;
    this.buttonshare = buttonshare;
    this.buttontest = buttontest;
    this.liner = liner;
    this.textmsg = textmsg;
    this.textsub = textsub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root is returned, then adds it to parent by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID kept for the error message.
    int id;
    // Seven lookups run in field order. For example, if only textsub is missing, six succeed and
    // id ends as R.id.textsub, the last one tried.
    missingId: {
      id = R.id.buttondelet;
      AppCompatButton buttondelet = ViewBindings.findChildViewById(rootView, id);
      if (buttondelet == null) {
        break missingId;
      }

      id = R.id.buttonedit;
      AppCompatButton buttonedit = ViewBindings.findChildViewById(rootView, id);
      if (buttonedit == null) {
        break missingId;
      }

      id = R.id.buttonshare;
      AppCompatButton buttonshare = ViewBindings.findChildViewById(rootView, id);
      if (buttonshare == null) {
        break missingId;
      }

      id = R.id.buttontest;
      AppCompatButton buttontest = ViewBindings.findChildViewById(rootView, id);
      if (buttontest == null) {
        break missingId;
      }

      id = R.id.liner;
      // findChildViewById searches below rootView, so the root itself never matches this lookup
      // even if it carried the same ID.
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.textmsg;
      TextView textmsg = ViewBindings.findChildViewById(rootView, id);
      if (textmsg == null) {
        break missingId;
      }

      id = R.id.textsub;
      TextView textsub = ViewBindings.findChildViewById(rootView, id);
      if (textsub == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the View given to bind is not a LinearLayout.
      return new LayoutListBinding((LinearLayout) rootView, buttondelet, buttonedit, buttonshare,
          buttontest, liner, textmsg, textsub);
    }
    // The first ID whose lookup failed is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
