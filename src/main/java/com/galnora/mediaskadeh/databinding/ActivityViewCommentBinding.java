/*
 * Binds the activity_view_comment layout, a LinearLayout root with one RecyclerView, into an
 * object with both as fields. bind casts the root into main, looks up recy by ID and throws
 * NullPointerException naming it if absent; the inflate overloads build the tree and call bind.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityViewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, filled by a cast in bind, so it is the same instance that getRoot() returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recy;

  private ActivityViewCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.main = main;
    this.recy = recy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.activity_view_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCommentBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of another class throws ClassCastException before recy is
    // checked.
    LinearLayout main = (LinearLayout) rootView;

    int id = R.id.recy;
    // Searches only the root's descendants; a RecyclerView that is the root itself would not be
    // found.
    RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
    if (recy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when recy was found.
    return new ActivityViewCommentBinding((LinearLayout) rootView, main, recy);
  }
}
