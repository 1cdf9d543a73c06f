/*
 * Gives typed access to seven TextViews of the fragment_other layout. inflate turns
 * R.layout.fragment_other into a view tree and hands its root to bind. bind looks up each id below
 * that root in a fixed order and either builds the binding or throws a NullPointerException naming
 * the first missing id. The object holds only final view references and the root.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eelanat;

  @NonNull
  public final TextView messagid;

  @NonNull
  public final TextView offlinemusic;

  @NonNull
  public final TextView privetapp;

  @NonNull
  public final TextView selapp;

  @NonNull
  public final TextView sendapp;

  @NonNull
  public final TextView vediooffline;

  /**
   * Every parameter after the root is a TextView, so only the argument order in bind maps each
   * view to its field; swapping two would still compile.
   */
  private FragmentOtherBinding(@NonNull LinearLayout rootView, @NonNull TextView eelanat,
      @NonNull TextView messagid, @NonNull TextView offlinemusic, @NonNull TextView privetapp,
      @NonNull TextView selapp, @NonNull TextView sendapp, @NonNull TextView vediooffline) {
    this.rootView = rootView;
    this.eelanat = eelanat;
    this.messagid = messagid;
    this.offlinemusic = offlinemusic;
    this.privetapp = privetapp;
    this.selapp = selapp;
    this.sendapp = sendapp;
    this.vediooffline = vediooffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent; attaching, if
    // asked, happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is stored before each lookup, so a break leaves it at the failing id. If messagid is
      // missing, eelanat passes and the error names messagid even when later ids are also absent.
      id = R.id.eelanat;
      TextView eelanat = ViewBindings.findChildViewById(rootView, id);
      if (eelanat == null) {
        break missingId;
      }

      id = R.id.messagid;
      TextView messagid = ViewBindings.findChildViewById(rootView, id);
      if (messagid == null) {
        break missingId;
      }

      id = R.id.offlinemusic;
      TextView offlinemusic = ViewBindings.findChildViewById(rootView, id);
      if (offlinemusic == null) {
        break missingId;
      }

      id = R.id.privetapp;
      TextView privetapp = ViewBindings.findChildViewById(rootView, id);
      if (privetapp == null) {
        break missingId;
      }

      id = R.id.selapp;
      TextView selapp = ViewBindings.findChildViewById(rootView, id);
      if (selapp == null) {
        break missingId;
      }

      id = R.id.sendapp;
      TextView sendapp = ViewBindings.findChildViewById(rootView, id);
      if (sendapp == null) {
        break missingId;
      }

      id = R.id.vediooffline;
      TextView vediooffline = ViewBindings.findChildViewById(rootView, id);
      if (vediooffline == null) {
        break missingId;
      }

      // This line is reached only after all seven views were found; a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new FragmentOtherBinding((LinearLayout) rootView, eelanat, messagid, offlinemusic,
          privetapp, selapp, sendapp, vediooffline);
    }
    // The message carries the resource name, not the bare numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
