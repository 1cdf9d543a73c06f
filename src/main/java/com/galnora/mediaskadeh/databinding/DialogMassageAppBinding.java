/*
 * Binds the dialog_massage_app layout: two AppCompatButtons, a CircleImageView and two text views
 * under a LinearLayout root. inflate creates the view tree and optionally attaches it before
 * calling bind. bind checks the five IDs in order and builds the binding only when all of them are
 * found, throwing with the first missing ID's name otherwise.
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

public final class DialogMassageAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonagin;

  @NonNull
  public final AppCompatButton buttoncancel;

  /**
   * Unlike the ImageView field of the same name in DialogForgetpassBinding, this is a
   * CircleImageView. The element with ID gif in dialog_massage_app must be of that class, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final CircleImageView gif;

  @NonNull
  public final TextView textViewmsg;

  @NonNull
  public final TextView textsub;

  private DialogMassageAppBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonagin, @NonNull AppCompatButton buttoncancel,
      @NonNull CircleImageView gif, @NonNull TextView textViewmsg, @NonNull TextView textsub) {
    this.rootView = rootView;
    this.buttonagin = buttonagin;
    this.buttoncancel = buttoncancel;
    this.gif = gif;
    this.textViewmsg = textViewmsg;
    this.textsub = textsub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMassageAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMassageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then attaching by hand means bind always gets the layout's root, even
    // when parent is given.
    View root = inflater.inflate(R.layout.dialog_massage_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMassageAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it naming the view that failed.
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

      id = R.id.gif;
      CircleImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.textViewmsg;
      TextView textViewmsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewmsg == null) {
        break missingId;
      }

      id = R.id.textsub;
      TextView textsub = ViewBindings.findChildViewById(rootView, id);
      if (textsub == null) {
        break missingId;
      }

      // The constructor is reached only after all five lookups return non-null views. Casting the
      // root throws ClassCastException if it is not a LinearLayout.
      return new DialogMassageAppBinding((LinearLayout) rootView, buttonagin, buttoncancel, gif,
          textViewmsg, textsub);
    }
    // Example: if buttonagin and buttoncancel are found but gif is not, id is R.id.gif and the
    // message ends with its resource name. textViewmsg and textsub are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
