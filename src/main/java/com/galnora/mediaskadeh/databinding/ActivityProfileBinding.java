/*
 * Binds the views of the activity_profile layout, with user image, name, bio, counters, action
 * icons, a shimmer placeholder and a list, into one object with a final field per view. The
 * inflate overloads build the tree and pass it to bind. bind checks eleven children by ID in field
 * order and throws NullPointerException naming the first one absent. Unlike layouts whose root
 * also has an ID field, the root here is reached only through getRoot().
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biotext;

  @NonNull
  public final ImageView btnexit;

  @NonNull
  public final ImageView btnphone;

  @NonNull
  public final ImageView imagerefresh;

  /**
   * Typed as CircleImageView from the circleimageview library, so the view under imguser must be
   * that class.
   */
  @NonNull
  public final CircleImageView imguser;

  @NonNull
  public final RecyclerView recy;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; the binding only holds it and does not
   * start or stop its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textemtyaz;

  @NonNull
  public final TextView textlike;

  @NonNull
  public final TextView textpost;

  @NonNull
  public final TextView usernametxt;

  /**
   * Private, so every instance comes from bind with each argument already checked non-null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView biotext,
      @NonNull ImageView btnexit, @NonNull ImageView btnphone, @NonNull ImageView imagerefresh,
      @NonNull CircleImageView imguser, @NonNull RecyclerView recy,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView textemtyaz, @NonNull TextView textlike,
      @NonNull TextView textpost, @NonNull TextView usernametxt) {
    this.rootView = rootView;
    this.biotext = biotext;
    this.btnexit = btnexit;
    this.btnphone = btnphone;
    this.imagerefresh = imagerefresh;
    this.imguser = imguser;
    this.recy = recy;
    this.shimmer = shimmer;
    this.textemtyaz = textemtyaz;
    this.textlike = textlike;
    this.textpost = textpost;
    this.usernametxt = usernametxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets parent-derived layout parameters; when
    // attachToParent is true parent must be non-null, as addView is called on it next.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error.
    int id;
    missingId: {
      // The first lookup; each check that fails breaks out of the block with id still naming that
      // view.
      id = R.id.biotext;
      TextView biotext = ViewBindings.findChildViewById(rootView, id);
      if (biotext == null) {
        break missingId;
      }

      id = R.id.btnexit;
      ImageView btnexit = ViewBindings.findChildViewById(rootView, id);
      if (btnexit == null) {
        break missingId;
      }

      id = R.id.btnphone;
      ImageView btnphone = ViewBindings.findChildViewById(rootView, id);
      if (btnphone == null) {
        break missingId;
      }

      id = R.id.imagerefresh;
      ImageView imagerefresh = ViewBindings.findChildViewById(rootView, id);
      if (imagerefresh == null) {
        break missingId;
      }

      id = R.id.imguser;
      // The assignment narrows to CircleImageView, so a plain ImageView with this ID throws
      // ClassCastException here instead of taking the missing-view path.
      CircleImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Found among the root's descendants like the others; the root itself is never matched by
      // findChildViewById.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.textemtyaz;
      TextView textemtyaz = ViewBindings.findChildViewById(rootView, id);
      if (textemtyaz == null) {
        break missingId;
      }

      id = R.id.textlike;
      TextView textlike = ViewBindings.findChildViewById(rootView, id);
      if (textlike == null) {
        break missingId;
      }

      id = R.id.textpost;
      TextView textpost = ViewBindings.findChildViewById(rootView, id);
      if (textpost == null) {
        break missingId;
      }

      id = R.id.usernametxt;
      TextView usernametxt = ViewBindings.findChildViewById(rootView, id);
      if (usernametxt == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityProfileBinding((LinearLayout) rootView, biotext, btnexit, btnphone,
          imagerefresh, imguser, recy, shimmer, textemtyaz, textlike, textpost, usernametxt);
    }
    // getResourceName turns the failed id into a package:type/entry name, e.g. ending in
    // id/usernametxt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
