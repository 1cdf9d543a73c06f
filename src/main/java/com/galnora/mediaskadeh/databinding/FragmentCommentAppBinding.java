/*
 * Binds the views of the fragment_comment_app layout to typed final fields. There is a
 * LinearLayout root holding five children: a text input, a circular progress indicator, a
 * RecyclerView, a floating action button and a text view. inflate creates the view tree and passes
 * its root to bind. bind checks the five children in constructor order and builds the binding only
 * when all of them exist; otherwise it throws.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.galnora.mediaskadeh.R;

public final class FragmentCommentAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final FloatingActionButton sendcomment;

  @NonNull
  public final TextView textmsg;

  private FragmentCommentAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editText, @NonNull CircularProgressIndicator progress,
      @NonNull RecyclerView recy, @NonNull FloatingActionButton sendcomment,
      @NonNull TextView textmsg) {
    this.rootView = rootView;
    this.editText = editText;
    this.progress = progress;
    this.recy = recy;
    this.sendcomment = sendcomment;
    this.textmsg = textmsg;
  }

  /**
   * Returns the LinearLayout root that bind cast, which is the view a caller attaches to the
   * screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root instead of parent; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_comment_app, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentAppBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // id is assigned before each lookup, so whenever a break leaves the block it still names the
    // view that failed. Because it is assigned before any break, Java's definite-assignment rule
    // allows its use after the block.
    missingId: {
      id = R.id.editText;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.sendcomment;
      FloatingActionButton sendcomment = ViewBindings.findChildViewById(rootView, id);
      if (sendcomment == null) {
        break missingId;
      }

      id = R.id.textmsg;
      TextView textmsg = ViewBindings.findChildViewById(rootView, id);
      if (textmsg == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all five lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FragmentCommentAppBinding((LinearLayout) rootView, editText, progress, recy,
          sendcomment, textmsg);
    }
    // Reached only through a break. The message carries the resource name from getResourceName,
    // not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
