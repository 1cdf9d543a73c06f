/*
 * Holds typed references to the views of the fragment_list_postal layout. Either inflate overload
 * builds the tree and passes its root to bind, which finds the four required children by ID and
 * stores them in final fields, so callers then use those fields and getRoot instead of repeated
 * lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentListPostalBinding implements ViewBinding {
  /**
   * Private, but getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCreateCard;

  @NonNull
  public final RecyclerView rvPostals;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvtitle;

  private FragmentListPostalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCreateCard, @NonNull RecyclerView rvPostals,
      @NonNull TextView tvSubtitle, @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.imgCreateCard = imgCreateCard;
    this.rvPostals = rvPostals;
    this.tvSubtitle = tvSubtitle;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPostalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for building layout params, and the addView below does the attaching,
    // so when attachToParent is true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_list_postal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPostalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so after a break it names the failing view; if rvPostals
    // is absent, the message names it and tvSubtitle is never searched.
    missingId: {
      id = R.id.imgCreateCard;
      ImageView imgCreateCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateCard == null) {
        break missingId;
      }

      id = R.id.rvPostals;
      RecyclerView rvPostals = ViewBindings.findChildViewById(rootView, id);
      if (rvPostals == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      return new FragmentListPostalBinding((LinearLayout) rootView, imgCreateCard, rvPostals,
          tvSubtitle, tvtitle);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
