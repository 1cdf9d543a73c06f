/*
 * Binds the content_massege_app layout: inflate reads it and bind finds seven views under its
 * LinearLayout root, namely imageView5, the circular imguser, liner, progress, the RecyclerView
 * recy and the text views textViewdate and textViewuser, then stores them with the root in final
 * fields. Callers reach the views through these fields and getRoot; the lookups in bind are the
 * only check, made once at creation.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentMassegeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CircleImageView imguser;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView textViewdate;

  @NonNull
  public final TextView textViewuser;

  private ContentMassegeAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView5,
      @NonNull CircleImageView imguser, @NonNull LinearLayout liner, @NonNull ProgressBar progress,
      @NonNull RecyclerView recy, @NonNull TextView textViewdate, @NonNull TextView textViewuser) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imguser = imguser;
    this.liner = liner;
    this.progress = progress;
    this.recy = recy;
    this.textViewdate = textViewdate;
    this.textViewuser = textViewuser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMassegeAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, so the root is neither laid out against nor
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMassegeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns this layout's root; the parent, if
    // any, is used only to build layout params.
    View root = inflater.inflate(R.layout.content_massege_app, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMassegeAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups go in field order and stop at the first null; if only recy is missing, the first
    // four views are found, id is R.id.recy at the break, and textViewdate and textViewuser are
    // never searched.
    missingId: {
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imguser;
      CircleImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.textViewdate;
      TextView textViewdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewdate == null) {
        break missingId;
      }

      id = R.id.textViewuser;
      TextView textViewuser = ViewBindings.findChildViewById(rootView, id);
      if (textViewuser == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; another type throws ClassCastException.
      return new ContentMassegeAppBinding((LinearLayout) rootView, imageView5, imguser, liner,
          progress, recy, textViewdate, textViewuser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
