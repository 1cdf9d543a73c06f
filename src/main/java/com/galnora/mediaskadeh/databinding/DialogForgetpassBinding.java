/*
 * Binds the dialog_forgetpass layout: two AppCompatButtons, a phone EditText, an ImageView and a
 * message text view under a LinearLayout root. Both inflate overloads funnel into bind, which
 * looks up the five children in a fixed order. bind returns a fully populated binding, or throws
 * naming the first ID it could not find.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogForgetpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonagin;

  @NonNull
  public final AppCompatButton buttoncancel;

  @NonNull
  public final EditText editphone;

  /**
   * Declared as a plain ImageView, so any ImageView subclass in the layout satisfies this lookup.
   */
  @NonNull
  public final ImageView gif;

  @NonNull
  public final TextView textViewmsg;

  /**
   * Private and fed only by bind, so every field is non-null once the constructor runs.
   */
  private DialogForgetpassBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonagin, @NonNull AppCompatButton buttoncancel,
      @NonNull EditText editphone, @NonNull ImageView gif, @NonNull TextView textViewmsg) {
    this.rootView = rootView;
    this.buttonagin = buttonagin;
    this.buttoncancel = buttoncancel;
    this.editphone = editphone;
    this.gif = gif;
    this.textViewmsg = textViewmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params; the view is added to parent
    // below, and only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_forgetpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetpassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups go in this order, so the reported ID is the earliest one missing, even if
      // several are absent.
      id = R.id.buttonagin;
      AppCompatButton buttonagin = ViewBindings.findChildViewById(rootView, id);
      if (buttonagin == null) {
        break missingId;
      }

      id = R.id.buttoncancel;
      AppCompatButton buttoncancel = ViewBindings.findChildViewById(rootView, id);
      if (buttoncancel == null) {
        break missingId;
      }

      id = R.id.editphone;
      EditText editphone = ViewBindings.findChildViewById(rootView, id);
      if (editphone == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.textViewmsg;
      TextView textViewmsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewmsg == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogForgetpassBinding((LinearLayout) rootView, buttonagin, buttoncancel,
          editphone, gif, textViewmsg);
    }
    // Example: if only textViewmsg is absent, the first four lookups pass, id is R.id.textViewmsg,
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
