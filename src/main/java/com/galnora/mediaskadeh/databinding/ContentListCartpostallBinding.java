/*
 * Wraps the content_list_cartpostall layout, whose binding carries just the ConstraintLayout root
 * and no child views; inflate reads the layout and bind only checks and casts that root.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galnora.mediaskadeh.R;

public final class ContentListCartpostallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentListCartpostallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListCartpostallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListCartpostallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.content_list_cartpostall, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListCartpostallBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing a binding whose
    // getRoot is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentListCartpostallBinding((ConstraintLayout) rootView);
  }
}
