/*
 * Wraps the views of the activity_register layout so callers get typed references instead of
 * repeated lookups. A caller either inflates the layout through one of the two inflate overloads,
 * which both end in bind, or passes an already inflated view straight to bind. bind looks up
 * eleven child views by ID in a fixed order, casts the root to RelativeLayout and hands everything
 * to the private constructor, so every field of a returned instance is set. If any lookup fails,
 * bind throws instead of returning a partial binding.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.galnora.mediaskadeh.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonload;

  @NonNull
  public final EditText edituser;

  @NonNull
  public final TextInputLayout errorpassword;

  @NonNull
  public final TextInputLayout errorrepassword;

  @NonNull
  public final TextInputLayout erroruser;

  @NonNull
  public final ImageView gopage;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBarload;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final TextView seyasat;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, and only after all eleven views have been found.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonload, @NonNull EditText edituser,
      @NonNull TextInputLayout errorpassword, @NonNull TextInputLayout errorrepassword,
      @NonNull TextInputLayout erroruser, @NonNull ImageView gopage, @NonNull EditText password,
      @NonNull ProgressBar progressBarload, @NonNull EditText repassword,
      @NonNull TextView seyasat, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonload = buttonload;
    this.edituser = edituser;
    this.errorpassword = errorpassword;
    this.errorrepassword = errorrepassword;
    this.erroruser = erroruser;
    this.gopage = gopage;
    this.password = password;
    this.progressBarload = progressBarload;
    this.repassword = repassword;
    this.seyasat = seyasat;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so bind always receives the layout's own root. Adding is done just
    // below, and only on request.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the exception after it. id is set
    // just before each lookup, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.buttonload;
      AppCompatButton buttonload = ViewBindings.findChildViewById(rootView, id);
      if (buttonload == null) {
        break missingId;
      }

      id = R.id.edituser;
      EditText edituser = ViewBindings.findChildViewById(rootView, id);
      if (edituser == null) {
        break missingId;
      }

      id = R.id.errorpassword;
      TextInputLayout errorpassword = ViewBindings.findChildViewById(rootView, id);
      if (errorpassword == null) {
        break missingId;
      }

      id = R.id.errorrepassword;
      TextInputLayout errorrepassword = ViewBindings.findChildViewById(rootView, id);
      if (errorrepassword == null) {
        break missingId;
      }

      id = R.id.erroruser;
      TextInputLayout erroruser = ViewBindings.findChildViewById(rootView, id);
      if (erroruser == null) {
        break missingId;
      }

      id = R.id.gopage;
      ImageView gopage = ViewBindings.findChildViewById(rootView, id);
      if (gopage == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBarload;
      ProgressBar progressBarload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarload == null) {
        break missingId;
      }

      id = R.id.repassword;
      EditText repassword = ViewBindings.findChildViewById(rootView, id);
      if (repassword == null) {
        break missingId;
      }

      id = R.id.seyasat;
      TextView seyasat = ViewBindings.findChildViewById(rootView, id);
      if (seyasat == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example when
      // bind is given the root of another layout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, buttonload, edituser,
          errorpassword, errorrepassword, erroruser, gopage, password, progressBarload, repassword,
          seyasat, textView);
    }
    // Example: if buttonload and edituser are found but errorpassword is not, id still holds
    // R.id.errorpassword. The message then ends with that ID's full resource name, in the
    // package:type/entry form that getResourceName returns. The remaining eight lookups are never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
