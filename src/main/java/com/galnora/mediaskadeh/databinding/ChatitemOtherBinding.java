/*
 * Binds the chatitem_other layout: a circular profile image from the de.hdodenhof CircleImageView
 * library and three text views, under a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind looks up the four children in a fixed order and then either constructs the
 * binding or throws, naming the missing ID.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatitemOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CircleImageView. The element with ID profileImage_other must be that class or a
   * subclass, or assigning the generic lookup's result throws ClassCastException.
   */
  @NonNull
  public final CircleImageView profileImageOther;

  @NonNull
  public final TextView texteyeother;

  @NonNull
  public final TextView textmoreOther;

  @NonNull
  public final TextView textmsageOther;

  private ChatitemOtherBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileImageOther, @NonNull TextView texteyeother,
      @NonNull TextView textmoreOther, @NonNull TextView textmsageOther) {
    this.rootView = rootView;
    this.profileImageOther = profileImageOther;
    this.texteyeother = texteyeother;
    this.textmoreOther = textmoreOther;
    this.textmsageOther = textmsageOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatitemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatitemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; attaching to parent happens only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.chatitem_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatitemOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names drop the underscores of the XML IDs: profileImage_other becomes
      // profileImageOther, and textmore_other becomes textmoreOther.
      id = R.id.profileImage_other;
      CircleImageView profileImageOther = ViewBindings.findChildViewById(rootView, id);
      if (profileImageOther == null) {
        break missingId;
      }

      id = R.id.texteyeother;
      TextView texteyeother = ViewBindings.findChildViewById(rootView, id);
      if (texteyeother == null) {
        break missingId;
      }

      id = R.id.textmore_other;
      TextView textmoreOther = ViewBindings.findChildViewById(rootView, id);
      if (textmoreOther == null) {
        break missingId;
      }

      id = R.id.textmsage_other;
      TextView textmsageOther = ViewBindings.findChildViewById(rootView, id);
      if (textmsageOther == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails at
      // this point even though all four children were found.
      return new ChatitemOtherBinding((LinearLayout) rootView, profileImageOther, texteyeother,
          textmoreOther, textmsageOther);
    }
    // Example: if profileImage_other and texteyeother are found but textmore_other is not, id here
    // is R.id.textmore_other. The message ends with that ID's resource name, and textmsage_other
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
