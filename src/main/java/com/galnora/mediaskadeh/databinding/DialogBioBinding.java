/*
 * Binds the dialog_bio layout: two AppCompatButtons, an icon, an EditText and a message text view
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks
 * up the five children in order and constructs the binding only if all of them are present.
 * Otherwise it throws with the missing view's resource name.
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

public final class DialogBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonagin;

  @NonNull
  public final AppCompatButton buttoncancel;

  @NonNull
  public final ImageView dialogIcon;

  /**
   * The only text input in this layout; it is non-null on any binding that bind returns.
   */
  @NonNull
  public final EditText editTextbio;

  @NonNull
  public final TextView textViewmsg;

  private DialogBioBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonagin,
      @NonNull AppCompatButton buttoncancel, @NonNull ImageView dialogIcon,
      @NonNull EditText editTextbio, @NonNull TextView textViewmsg) {
    this.rootView = rootView;
    this.buttonagin = buttonagin;
    this.buttoncancel = buttoncancel;
    this.dialogIcon = dialogIcon;
    this.editTextbio = editTextbio;
    this.textViewmsg = textViewmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the result is the same binding type in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static DialogBioBinding bind(@NonNull View rootView) {
    int id;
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

      // The same dialog_icon ID name appears in DialogBinding, but this lookup searches only under
      // this rootView, so the two layouts do not mix.
      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.editTextbio;
      EditText editTextbio = ViewBindings.findChildViewById(rootView, id);
      if (editTextbio == null) {
        break missingId;
      }

      id = R.id.textViewmsg;
      TextView textViewmsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewmsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of dialog_bio is not a LinearLayout.
      return new DialogBioBinding((LinearLayout) rootView, buttonagin, buttoncancel, dialogIcon,
          editTextbio, textViewmsg);
    }
    // Example: if buttonagin, buttoncancel and dialog_icon are found but editTextbio is not, id is
    // R.id.editTextbio and the message names it. textViewmsg is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
