/*
 * Binds the activity_view_user_app layout to typed fields, including a CircleImageView, a
 * ShimmerFrameLayout from the Shimmer library and a RecyclerView. The two inflate methods create
 * the tree from the layout and pass it to bind, which can also take a tree built elsewhere. bind
 * checks the nine child ids one by one in field order and returns an instance only when all nine
 * resolve. Otherwise it throws a NullPointerException carrying the resource name of the first id
 * that failed.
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

/**
 * Fields are final and set once, so replacing a view in the hierarchy later leaves the old
 * reference here.
 */
public final class ActivityViewUserAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biotext;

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

  private ActivityViewUserAppBinding(@NonNull LinearLayout rootView, @NonNull TextView biotext,
      @NonNull ImageView imagerefresh, @NonNull CircleImageView imguser,
      @NonNull RecyclerView recy, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView textemtyaz, @NonNull TextView textlike, @NonNull TextView textpost,
      @NonNull TextView usernametxt) {
    this.rootView = rootView;
    this.biotext = biotext;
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
  public static ActivityViewUserAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewUserAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the root itself; attaching is done by hand below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_user_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewUserAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A null result from any lookup breaks out of the labeled block and skips the constructor. The
    // id variable then still holds that lookup's id for the message below. If imguser and textpost
    // are both absent, only imguser is named.
    missingId: {
      id = R.id.biotext;
      TextView biotext = ViewBindings.findChildViewById(rootView, id);
      if (biotext == null) {
        break missingId;
      }

      id = R.id.imagerefresh;
      ImageView imagerefresh = ViewBindings.findChildViewById(rootView, id);
      if (imagerefresh == null) {
        break missingId;
      }

      id = R.id.imguser;
      // The declared CircleImageView type drives the generic return of findChildViewById, so a
      // view with this id but of another class throws ClassCastException here instead of returning
      // null.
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

      // The root is cast to LinearLayout; a different root type throws ClassCastException after
      // all lookups succeed.
      return new ActivityViewUserAppBinding((LinearLayout) rootView, biotext, imagerefresh,
          imguser, recy, shimmer, textemtyaz, textlike, textpost, usernametxt);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
