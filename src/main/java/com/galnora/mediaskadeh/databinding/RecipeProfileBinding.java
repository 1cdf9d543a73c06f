/*
 * Binds the recipe_profile layout. inflate builds the tree and passes its root to bind, which
 * requires one child, image_album, and exposes the LinearLayout root both through getRoot and as
 * the rltv field.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class RecipeProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View imageAlbum;

  @NonNull
  public final LinearLayout rltv;

  private RecipeProfileBinding(@NonNull LinearLayout rootView, @NonNull View imageAlbum,
      @NonNull LinearLayout rltv) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
    this.rltv = rltv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent; the parent is still passed while attach is false so the
    // root gets matching layout params.
    View root = inflater.inflate(R.layout.recipe_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that could not be found.
    int id;
    missingId: {
      id = R.id.image_album;
      // Fetched as a plain View, so image_album may be any widget type without a cast failing
      // here.
      View imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
        break missingId;
      }

      // rltv is the root itself, not a looked-up child, so rltv and getRoot refer to the same
      // object; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rltv = (LinearLayout) rootView;

      return new RecipeProfileBinding((LinearLayout) rootView, imageAlbum, rltv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
