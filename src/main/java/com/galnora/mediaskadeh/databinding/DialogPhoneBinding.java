/*
 * Binds the dialog_phone layout, a LinearLayout root with fourteen required views: a phone field,
 * four single-box code fields, three buttons, an image, a container row, a progress bar and three
 * text views. Both inflate methods inflate the layout and pass the root to bind, which resolves
 * the views in declaration order and returns a binding only when every one exists. The first
 * missing view stops the lookups, and its resource name is put into a NullPointerException. The
 * binding keeps only final references, so reading fields is all a caller does after creation.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogPhoneBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonagin;

  @NonNull
  public final AppCompatButton buttoncancel;

  @NonNull
  public final AppCompatButton buttoncod;

  @NonNull
  public final EditText editphone;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final LinearLayout layoutcode;

  /**
   * The four code fields come from ids otp_edit_text_1 through otp_edit_text_4; the snake-case ids
   * become camel-case field names with the digit kept at the end.
   */
  @NonNull
  public final EditText otpEditText1;

  @NonNull
  public final EditText otpEditText2;

  @NonNull
  public final EditText otpEditText3;

  @NonNull
  public final EditText otpEditText4;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView textViewmsg;

  @NonNull
  public final TextView textViewphone;

  @NonNull
  public final TextView timertv;

  /**
   * Private; bind is the only caller and passes fourteen non-null views plus the root.
   */
  private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonagin,
      @NonNull AppCompatButton buttoncancel, @NonNull AppCompatButton buttoncod,
      @NonNull EditText editphone, @NonNull ImageView gif, @NonNull LinearLayout layoutcode,
      @NonNull EditText otpEditText1, @NonNull EditText otpEditText2, @NonNull EditText otpEditText3,
      @NonNull EditText otpEditText4, @NonNull ProgressBar progressBar3,
      @NonNull TextView textViewmsg, @NonNull TextView textViewphone, @NonNull TextView timertv) {
    this.rootView = rootView;
    this.buttonagin = buttonagin;
    this.buttoncancel = buttoncancel;
    this.buttoncod = buttoncod;
    this.editphone = editphone;
    this.gif = gif;
    this.layoutcode = layoutcode;
    this.otpEditText1 = otpEditText1;
    this.otpEditText2 = otpEditText2;
    this.otpEditText3 = otpEditText3;
    this.otpEditText4 = otpEditText4;
    this.progressBar3 = progressBar3;
    this.textViewmsg = textViewmsg;
    this.textViewphone = textViewphone;
    this.timertv = timertv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, since it would then return parent; root is always
    // the inflated layout.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so with timertv and gif both absent, gif is reported because
    // it comes fifth and timertv fourteenth.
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

      id = R.id.buttoncod;
      AppCompatButton buttoncod = ViewBindings.findChildViewById(rootView, id);
      if (buttoncod == null) {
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

      id = R.id.layoutcode;
      LinearLayout layoutcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutcode == null) {
        break missingId;
      }

      // The exception text uses the resource name, so a missing third code box is reported as
      // otp_edit_text_3, not as otpEditText3.
      id = R.id.otp_edit_text_1;
      EditText otpEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText1 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text_2;
      EditText otpEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText2 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text_3;
      EditText otpEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText3 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text_4;
      EditText otpEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText4 == null) {
        break missingId;
      }

      // Ten lookups have passed by this point, including all four code fields.
      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.textViewmsg;
      TextView textViewmsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewmsg == null) {
        break missingId;
      }

      id = R.id.textViewphone;
      TextView textViewphone = ViewBindings.findChildViewById(rootView, id);
      if (textViewphone == null) {
        break missingId;
      }

      id = R.id.timertv;
      TextView timertv = ViewBindings.findChildViewById(rootView, id);
      if (timertv == null) {
        break missingId;
      }

      // The root cast needs bind's argument to be a LinearLayout; any other root type throws
      // ClassCastException after all fourteen lookups succeed.
      return new DialogPhoneBinding((LinearLayout) rootView, buttonagin, buttoncancel, buttoncod,
          editphone, gif, layoutcode, otpEditText1, otpEditText2, otpEditText3, otpEditText4,
          progressBar3, textViewmsg, textViewphone, timertv);
    }
    // Builds the readable id name for the message from the id left by the lookup that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
