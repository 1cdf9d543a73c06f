/*
 * Gives typed access to the views of the dialog_cart layout: a RecyclerView, a Spinner and two
 * TextViews. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or from bind on an existing view tree. bind finds each child by id once and keeps it in a
 * public field.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerimage;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textViewmsg;

  @NonNull
  public final TextView textsub;

  /**
   * Only bind calls this, after every view lookup has succeeded, so no field is ever null.
   */
  private DialogCartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerimage,
      @NonNull Spinner spinner, @NonNull TextView textViewmsg, @NonNull TextView textsub) {
    this.rootView = rootView;
    this.recyclerimage = recyclerimage;
    this.spinner = spinner;
    this.textViewmsg = textViewmsg;
    this.textsub = textsub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cart, parent, false);
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind must receive. Adding it by hand keeps that, and parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.recyclerimage;
      RecyclerView recyclerimage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerimage == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      return new DialogCartBinding((LinearLayout) rootView, recyclerimage, spinner, textViewmsg,
          textsub);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
