/*
 * Gives typed, named access to the views of the fragment_dashboard layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the twelve child views by ID in a
 * fixed order and hands them, with the root, to the private constructor. If any lookup finds
 * nothing, bind throws rather than return a partial binding, so every public field of an instance
 * it returns is set.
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

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. bind casts whatever view it receives to LinearLayout, so
   * the view being bound must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biotext;

  @NonNull
  public final ImageView btnexit;

  @NonNull
  public final ImageView btnphone;

  @NonNull
  public final ImageView btnppassword;

  @NonNull
  public final ImageView imagerefresh;

  @NonNull
  public final CircleImageView imguser;

  @NonNull
  public final RecyclerView recy;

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
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after all twelve lookups have succeeded.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView biotext,
      @NonNull ImageView btnexit, @NonNull ImageView btnphone, @NonNull ImageView btnppassword,
      @NonNull ImageView imagerefresh, @NonNull CircleImageView imguser,
      @NonNull RecyclerView recy, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView textemtyaz,
      @NonNull TextView textlike, @NonNull TextView textpost, @NonNull TextView usernametxt) {
    this.rootView = rootView;
    this.biotext = biotext;
    this.btnexit = btnexit;
    this.btnphone = btnphone;
    this.btnppassword = btnppassword;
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

  /**
   * Passing a null parent means the root gets no layout parameters from a container and is not
   * attached anywhere, so the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attaching by hand keeps the layout root as the value bind receives. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, and a failed lookup breaks out of this block
    // past the return. For example, if biotext is found but btnexit is not, the block exits with
    // id equal to R.id.btnexit.
    missingId: {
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

      id = R.id.btnppassword;
      ImageView btnppassword = ViewBindings.findChildViewById(rootView, id);
      if (btnppassword == null) {
        break missingId;
      }

      id = R.id.imagerefresh;
      ImageView imagerefresh = ViewBindings.findChildViewById(rootView, id);
      if (imagerefresh == null) {
        break missingId;
      }

      id = R.id.imguser;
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

      return new FragmentDashboardBinding((LinearLayout) rootView, biotext, btnexit, btnphone,
          btnppassword, imagerefresh, imguser, recy, shimmer, textemtyaz, textlike, textpost,
          usernametxt);
    }
    // The missing view's resource name goes into the message, so a layout lacking a required view
    // fails here by name instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
