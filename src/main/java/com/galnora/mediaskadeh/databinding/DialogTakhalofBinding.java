/*
 * Gives typed access to the five views of the dialog_takhalof layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass its root to bind, which looks
 * up each child by id and either builds an instance holding all five or throws, naming the first
 * id it could not find. The views sit in final fields set once, so callers read them directly
 * after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogTakhalofBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CircleImageView imgup1;

  @NonNull
  public final ImageView sendtakhalof;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView textView14;

  /**
   * Private, so bind is the only way to build an instance, and every view it receives has already
   * passed a null check.
   */
  private DialogTakhalofBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull CircleImageView imgup1, @NonNull ImageView sendtakhalof, @NonNull TextView sub,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.editText = editText;
    this.imgup1 = imgup1;
    this.sendtakhalof = sendtakhalof;
    this.sub = sub;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakhalofBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakhalofBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the root, so parent only supplies
    // layout params; the addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_takhalof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakhalofBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it on the missing
    // view; a view found with the wrong type fails at the assignment with a ClassCastException
    // instead.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgup1;
      CircleImageView imgup1 = ViewBindings.findChildViewById(rootView, id);
      if (imgup1 == null) {
        break missingId;
      }

      id = R.id.sendtakhalof;
      ImageView sendtakhalof = ViewBindings.findChildViewById(rootView, id);
      if (sendtakhalof == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      return new DialogTakhalofBinding((LinearLayout) rootView, editText, imgup1, sendtakhalof,
          sub, textView14);
    }
    // getResourceName gives the package:type/entry form, so a missing editText yields a message
    // ending in com.galnora.mediaskadeh:id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
