/*
 * Gives typed access to the views of the dialog_rejister layout: two AppCompatButtons, a
 * CircleImageView and a TextView. inflate builds the layout and passes its root to bind. bind
 * finds each child by id once and stores it in a public field for direct use.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRejisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonlogin;

  @NonNull
  public final AppCompatButton buttonregister;

  @NonNull
  public final CircleImageView imgup1;

  @NonNull
  public final TextView textalbum;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private DialogRejisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonlogin, @NonNull AppCompatButton buttonregister,
      @NonNull CircleImageView imgup1, @NonNull TextView textalbum) {
    this.rootView = rootView;
    this.buttonlogin = buttonlogin;
    this.buttonregister = buttonregister;
    this.imgup1 = imgup1;
    this.textalbum = textalbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout's own root, not the parent. addView
    // below attaches it when asked, and a null parent then fails there.
    View root = inflater.inflate(R.layout.dialog_rejister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRejisterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups follow field order, so with imgup1 and textalbum both missing, the message names
    // imgup1.
    missingId: {
      id = R.id.buttonlogin;
      AppCompatButton buttonlogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonlogin == null) {
        break missingId;
      }

      id = R.id.buttonregister;
      AppCompatButton buttonregister = ViewBindings.findChildViewById(rootView, id);
      if (buttonregister == null) {
        break missingId;
      }

      id = R.id.imgup1;
      CircleImageView imgup1 = ViewBindings.findChildViewById(rootView, id);
      if (imgup1 == null) {
        break missingId;
      }

      id = R.id.textalbum;
      TextView textalbum = ViewBindings.findChildViewById(rootView, id);
      if (textalbum == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root and throws a ClassCastException otherwise.
      return new DialogRejisterBinding((LinearLayout) rootView, buttonlogin, buttonregister, imgup1,
          textalbum);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
