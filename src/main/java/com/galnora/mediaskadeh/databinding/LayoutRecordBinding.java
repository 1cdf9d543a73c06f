/*
 * Binds the record layout, a circular banner image and three text views, which become final fields
 * after one lookup pass. inflate creates the tree detached, adds it to the parent if asked, then
 * calls bind. bind checks imgBanner, textid, textrecord and textuser in that order and constructs
 * the holder only if every one is present.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view at imgBanner must be that
   * class; any other class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imgBanner;

  @NonNull
  public final TextView textid;

  @NonNull
  public final TextView textrecord;

  @NonNull
  public final TextView textuser;

  private LayoutRecordBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgBanner,
      @NonNull TextView textid, @NonNull TextView textrecord, @NonNull TextView textuser) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.textid = textid;
    this.textrecord = textrecord;
    this.textuser = textuser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_record, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the record root as what bind receives; this requires a
      // non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgBanner;
      CircleImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.textid;
      TextView textid = ViewBindings.findChildViewById(rootView, id);
      if (textid == null) {
        break missingId;
      }

      id = R.id.textrecord;
      TextView textrecord = ViewBindings.findChildViewById(rootView, id);
      if (textrecord == null) {
        break missingId;
      }

      id = R.id.textuser;
      TextView textuser = ViewBindings.findChildViewById(rootView, id);
      if (textuser == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout for the
      // cast. If textrecord is missing, imgBanner and textid pass and the exception names
      // textrecord, and textuser is never looked up.
      return new LayoutRecordBinding((LinearLayout) rootView, imgBanner, textid, textrecord,
          textuser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
