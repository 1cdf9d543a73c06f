/*
 * Holds typed references to the five views of the activity_hack_bastaki layout: a start button, a
 * page-number field and three text views. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each view in a fixed order and builds the holder only if all are
 * found. Otherwise it throws naming the first missing id.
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

public final class ActivityHackBastakiBinding implements ViewBinding {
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

  private ActivityHackBastakiBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHackBastakiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHackBastakiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent provide layout params; the manual
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hack_bastaki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHackBastakiBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Order matters only for reporting: if buttonstart and textpage are both missing, the error
      // names buttonstart.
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

      // Arguments follow the constructor order; the three TextView fields share a type, so a swap
      // would compile but bind the wrong views.
      return new ActivityHackBastakiBinding((LinearLayout) rootView, buttonstart, editTextpage,
          htmlTextView, textid, textpage);
    }
    // Only reached by a break; the id is turned into its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
