/*
 * Binds the activity_hack_web layout to typed final fields for its five child views. inflate
 * creates the tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind finds each required child and builds the binding only when all are found;
 * otherwise it throws.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityHackWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonstart;

  @NonNull
  public final EditText editTextpage;

  @NonNull
  public final TextView htmlTextView;

  @NonNull
  public final TextView textid;

  @NonNull
  public final TextView textpage;

  private ActivityHackWebBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonstart, @NonNull EditText editTextpage,
      @NonNull TextView htmlTextView, @NonNull TextView textid, @NonNull TextView textpage) {
    this.rootView = rootView;
    this.buttonstart = buttonstart;
    this.editTextpage = editTextpage;
    this.htmlTextView = htmlTextView;
    this.textid = textid;
    this.textpage = textpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHackWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHackWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is done by hand below.
    // So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hack_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHackWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks to the throw after this block; when all five succeed, the return
    // inside skips it.
    missingId: {
      id = R.id.buttonstart;
      AppCompatButton buttonstart = ViewBindings.findChildViewById(rootView, id);
      if (buttonstart == null) {
        break missingId;
      }

      id = R.id.editTextpage;
      EditText editTextpage = ViewBindings.findChildViewById(rootView, id);
      if (editTextpage == null) {
        break missingId;
      }

      id = R.id.htmlTextView;
      TextView htmlTextView = ViewBindings.findChildViewById(rootView, id);
      if (htmlTextView == null) {
        break missingId;
      }

      id = R.id.textid;
      TextView textid = ViewBindings.findChildViewById(rootView, id);
      if (textid == null) {
        break missingId;
      }

      id = R.id.textpage;
      TextView textpage = ViewBindings.findChildViewById(rootView, id);
      if (textpage == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityHackWebBinding((LinearLayout) rootView, buttonstart, editTextpage,
          htmlTextView, textid, textpage);
    }
    // The full name reads like com.galnora.mediaskadeh:id/textid when textid is the first null
    // lookup. If editTextpage were missing too, it would be named instead, because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
