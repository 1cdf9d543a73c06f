/*
 * Binds the chatitem layout: inflate reads it and bind pulls out paired views, liner with
 * linerOther, textmore with textmoreOther and textmsage with textmsageOther, plus profileImage,
 * then returns them with the LinearLayout root. All seven views must exist under the root; the
 * first absent one, in lookup order, stops binding with an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ChatitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout linerOther;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView textmore;

  @NonNull
  public final TextView textmoreOther;

  @NonNull
  public final TextView textmsage;

  @NonNull
  public final TextView textmsageOther;

  private ChatitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liner,
      @NonNull LinearLayout linerOther, @NonNull ImageView profileImage,
      @NonNull TextView textmore, @NonNull TextView textmoreOther, @NonNull TextView textmsage,
      @NonNull TextView textmsageOther) {
    this.rootView = rootView;
    this.liner = liner;
    this.linerOther = linerOther;
    this.profileImage = profileImage;
    this.textmore = textmore;
    this.textmoreOther = textmoreOther;
    this.textmsage = textmsage;
    this.textmsageOther = textmsageOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; inflating straight into the parent
    // would hand bind the parent instead.
    View root = inflater.inflate(R.layout.chatitem, parent, false);
    // addView is called on parent, so this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets any failed lookup skip the constructor call; if liner and liner_other exist
    // but profileImage does not, id is R.id.profileImage when the break happens.
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.liner_other;
      LinearLayout linerOther = ViewBindings.findChildViewById(rootView, id);
      if (linerOther == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.textmore;
      TextView textmore = ViewBindings.findChildViewById(rootView, id);
      if (textmore == null) {
        break missingId;
      }

      id = R.id.textmore_other;
      TextView textmoreOther = ViewBindings.findChildViewById(rootView, id);
      if (textmoreOther == null) {
        break missingId;
      }

      id = R.id.textmsage;
      TextView textmsage = ViewBindings.findChildViewById(rootView, id);
      if (textmsage == null) {
        break missingId;
      }

      id = R.id.textmsage_other;
      TextView textmsageOther = ViewBindings.findChildViewById(rootView, id);
      if (textmsageOther == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ChatitemBinding((LinearLayout) rootView, liner, linerOther, profileImage, textmore,
          textmoreOther, textmsage, textmsageOther);
    }
    // The local String reuses the label's name without conflict, since Java keeps labels in a
    // separate namespace; getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
