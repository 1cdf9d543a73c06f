/*
 * Gives typed access to the views of the dialog_password layout under a RelativeLayout root. The
 * views are a button, three TextInputLayouts, three EditTexts, a ProgressBar and a TextView.
 * inflate builds the layout and passes its root to bind, which finds each of the nine children by
 * id once and stores it in a public field.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogPasswordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonload;

  @NonNull
  public final TextInputLayout errorpassword1;

  @NonNull
  public final TextInputLayout errorpassword2;

  @NonNull
  public final TextInputLayout errorpassword3;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordold;

  @NonNull
  public final ProgressBar progressBarload;

  @NonNull
  public final EditText repassword;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind calls it only after all nine lookups succeed, so none of the fields is null.
   */
  private DialogPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonload, @NonNull TextInputLayout errorpassword1,
      @NonNull TextInputLayout errorpassword2, @NonNull TextInputLayout errorpassword3,
      @NonNull EditText password, @NonNull EditText passwordold,
      @NonNull ProgressBar progressBarload, @NonNull EditText repassword,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonload = buttonload;
    this.errorpassword1 = errorpassword1;
    this.errorpassword2 = errorpassword2;
    this.errorpassword3 = errorpassword3;
    this.password = password;
    this.passwordold = passwordold;
    this.progressBarload = progressBarload;
    this.repassword = repassword;
    this.textView = textView;
  }

  /**
   * Returns the RelativeLayout type, so callers need no cast to use the root as that layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false gives the root parent-fitting layout params while returning
   * the layout root itself. Attaching follows only when attachToParent is true, and then parent
   * must not be null.
   */
  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Nine lookups run in field order from buttonload to textView, and the first null one ends the
    // block. If errorpassword2 and password are both absent, only errorpassword2 is reported.
    missingId: {
      id = R.id.buttonload;
      AppCompatButton buttonload = ViewBindings.findChildViewById(rootView, id);
      if (buttonload == null) {
        break missingId;
      }

      id = R.id.errorpassword1;
      TextInputLayout errorpassword1 = ViewBindings.findChildViewById(rootView, id);
      if (errorpassword1 == null) {
        break missingId;
      }

      id = R.id.errorpassword2;
      TextInputLayout errorpassword2 = ViewBindings.findChildViewById(rootView, id);
      if (errorpassword2 == null) {
        break missingId;
      }

      id = R.id.errorpassword3;
      TextInputLayout errorpassword3 = ViewBindings.findChildViewById(rootView, id);
      if (errorpassword3 == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordold;
      EditText passwordold = ViewBindings.findChildViewById(rootView, id);
      if (passwordold == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; a different root type fails this cast with a
      // ClassCastException.
      return new DialogPasswordBinding((RelativeLayout) rootView, buttonload, errorpassword1,
          errorpassword2, errorpassword3, password, passwordold, progressBarload, repassword,
          textView);
    }
    // getResourceName converts the failing id to its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
