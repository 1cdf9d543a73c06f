/*
 * Binds the dialog_note layout, whose LinearLayout root contains two text inputs, four color
 * buttons, two clickable text views and a title. Both inflate methods inflate the layout and hand
 * the root to bind, which looks up nine views by id in declaration order and throws on the first
 * one absent. dialogroot is not a separate view: bind sets it to the root itself, so dialogroot,
 * rootView and getRoot() all refer to one object. Callers read the public final fields after
 * binding; the class keeps no other state.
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

import com.google.android.material.textfield.TextInputEditText;
import com.galnora.mediaskadeh.R;

public final class DialogNoteBinding implements ViewBinding {
  /**
   * Same object as dialogroot; both are filled from the single view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so only TextView methods are available on it without a cast, as with
   * btnsubmit below.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatButton btnbodybgcolor;

  @NonNull
  public final AppCompatButton btnbodytextcolor;

  @NonNull
  public final AppCompatButton btnsubjectbgcolor;

  @NonNull
  public final AppCompatButton btnsubjecttextcolor;

  @NonNull
  public final TextView btnsubmit;

  @NonNull
  public final LinearLayout dialogroot;

  @NonNull
  public final TextInputEditText etbody;

  @NonNull
  public final TextInputEditText etsubject;

  @NonNull
  public final TextView tvtitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private DialogNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull AppCompatButton btnbodybgcolor, @NonNull AppCompatButton btnbodytextcolor,
      @NonNull AppCompatButton btnsubjectbgcolor, @NonNull AppCompatButton btnsubjecttextcolor,
      @NonNull TextView btnsubmit, @NonNull LinearLayout dialogroot,
      @NonNull TextInputEditText etbody, @NonNull TextInputEditText etsubject,
      @NonNull TextView tvtitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnbodybgcolor = btnbodybgcolor;
    this.btnbodytextcolor = btnbodytextcolor;
    this.btnsubjectbgcolor = btnsubjectbgcolor;
    this.btnsubjecttextcolor = btnsubjecttextcolor;
    this.btnsubmit = btnsubmit;
    this.dialogroot = dialogroot;
    this.etbody = etbody;
    this.etsubject = etsubject;
    this.tvtitle = tvtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout; attaching, when asked
    // for, happens by hand so the binding still wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_note, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Order matters for the error: with btnbodytextcolor and tvtitle both absent, two lookups
    // succeed, the third breaks with R.id.btnbodytextcolor, and tvtitle is never checked.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnbodybgcolor;
      AppCompatButton btnbodybgcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnbodybgcolor == null) {
        break missingId;
      }

      id = R.id.btnbodytextcolor;
      AppCompatButton btnbodytextcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnbodytextcolor == null) {
        break missingId;
      }

      id = R.id.btnsubjectbgcolor;
      AppCompatButton btnsubjectbgcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnsubjectbgcolor == null) {
        break missingId;
      }

      id = R.id.btnsubjecttextcolor;
      AppCompatButton btnsubjecttextcolor = ViewBindings.findChildViewById(rootView, id);
      if (btnsubjecttextcolor == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      TextView btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no break can follow; id still holds
      // R.id.btnsubmit here, which does not matter because the next step reassigns it before any
      // lookup can fail.
      LinearLayout dialogroot = (LinearLayout) rootView;

      id = R.id.etbody;
      TextInputEditText etbody = ViewBindings.findChildViewById(rootView, id);
      if (etbody == null) {
        break missingId;
      }

      id = R.id.etsubject;
      TextInputEditText etsubject = ViewBindings.findChildViewById(rootView, id);
      if (etsubject == null) {
        break missingId;
      }

      id = R.id.tvtitle;
      TextView tvtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvtitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; a root of any other type than
      // LinearLayout would already have failed at the dialogroot cast above.
      return new DialogNoteBinding((LinearLayout) rootView, btnCancel, btnbodybgcolor,
          btnbodytextcolor, btnsubjectbgcolor, btnsubjecttextcolor, btnsubmit, dialogroot, etbody,
          etsubject, tvtitle);
    }
    // Turns the failing numeric id into its full resource name, for example "package:id/etbody",
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
