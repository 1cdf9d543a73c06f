/*
 * Typed view holder for activity_admin_edit_vedio. Inflate builds the layout and hands its root to
 * bind. bind uses the root LinearLayout itself as the field main and looks up only the
 * RecyclerView recy, failing with a NullPointerException if recy is absent.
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

public final class ActivityAdminEditVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recy;

  private ActivityAdminEditVedioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull RecyclerView recy) {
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
  public static ActivityAdminEditVedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminEditVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admin_edit_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminEditVedioBinding bind(@NonNull View rootView) {
    // main is the root cast, not a child lookup, so it can never be reported missing; a root that
    // is not a LinearLayout throws ClassCastException here, before any id check.
    LinearLayout main = (LinearLayout) rootView;

    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      // rootView and main refer to the same object, so getRoot() and main are interchangeable.
      return new ActivityAdminEditVedioBinding((LinearLayout) rootView, main, recy);
    }
    // recy is the only id that can reach this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
