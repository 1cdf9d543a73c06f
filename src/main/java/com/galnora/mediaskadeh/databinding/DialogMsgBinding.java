/*
 * Gives typed access to the views of the dialog_msg layout: two AppCompatButtons, two EditTexts,
 * an ImageView and a TextView. inflate builds the layout and passes its root to bind. bind looks
 * each child up by id once and keeps it in a public field, so callers reach every view through
 * this object without searching the tree.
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

public final class DialogMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonagin;

  @NonNull
  public final AppCompatButton buttoncancel;

  @NonNull
  public final EditText edimsg;

  @NonNull
  public final EditText editsub;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final TextView textViewmsg;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private DialogMsgBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonagin,
      @NonNull AppCompatButton buttoncancel, @NonNull EditText edimsg, @NonNull EditText editsub,
      @NonNull ImageView gif, @NonNull TextView textViewmsg) {
    this.rootView = rootView;
    this.buttonagin = buttonagin;
    this.buttoncancel = buttoncancel;
    this.edimsg = edimsg;
    this.editsub = editsub;
    this.gif = gif;
    this.textViewmsg = textViewmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is left detached and gets no parent-specific layout
   * params.
   */
  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned root is the layout's LinearLayout rather than
    // the parent, which bind requires. When attachToParent is true, a non-null parent is needed
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups go in field order. If both edimsg and editsub are absent, the break at edimsg
    // reports edimsg and editsub is never checked.
    missingId: {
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

      id = R.id.edimsg;
      EditText edimsg = ViewBindings.findChildViewById(rootView, id);
      if (edimsg == null) {
        break missingId;
      }

      id = R.id.editsub;
      EditText editsub = ViewBindings.findChildViewById(rootView, id);
      if (editsub == null) {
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

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new DialogMsgBinding((LinearLayout) rootView, buttonagin, buttoncancel, edimsg, editsub,
          gif, textViewmsg);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
