/*
 * Holds the three text views of the chatitem_me layout under a LinearLayout root. Either inflate
 * overload inflates the layout and hands its root to bind. bind fetches texteye, textmore and
 * textmsage in that order. It returns a binding only when all three are found; otherwise it
 * throws, naming the first ID that is absent.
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

public final class ChatitemMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView texteye;

  @NonNull
  public final TextView textmore;

  @NonNull
  public final TextView textmsage;

  private ChatitemMeBinding(@NonNull LinearLayout rootView, @NonNull TextView texteye,
      @NonNull TextView textmore, @NonNull TextView textmsage) {
    this.rootView = rootView;
    this.texteye = texteye;
    this.textmore = textmore;
    this.textmsage = textmsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatitemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatitemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, so each call yields a detached view unless
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.chatitem_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatitemMeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for.
    missingId: {
      id = R.id.texteye;
      TextView texteye = ViewBindings.findChildViewById(rootView, id);
      if (texteye == null) {
        break missingId;
      }

      id = R.id.textmore;
      TextView textmore = ViewBindings.findChildViewById(rootView, id);
      if (textmore == null) {
        break missingId;
      }

      id = R.id.textmsage;
      TextView textmsage = ViewBindings.findChildViewById(rootView, id);
      if (textmsage == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ChatitemMeBinding((LinearLayout) rootView, texteye, textmore, textmsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if texteye is found but textmore is not, the message names textmore, and textmsage
    // is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
