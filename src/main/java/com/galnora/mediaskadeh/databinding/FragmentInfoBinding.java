/*
 * Binds the views of the fragment__info layout to typed final fields. The root is a ScrollView
 * holding five LinearLayout children and two TextViews. inflate creates the tree and passes its
 * root to bind. bind looks up the seven children in constructor order and builds the binding only
 * if all of them exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnChatAdmin;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnInstagram;

  @NonNull
  public final LinearLayout btnShareApp;

  @NonNull
  public final LinearLayout btnWebsite;

  @NonNull
  public final TextView btnprivit;

  @NonNull
  public final TextView txtDesc;

  /**
   * Called only from bind after every lookup succeeds, so every field of a built binding is
   * non-null.
   */
  private FragmentInfoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnChatAdmin,
      @NonNull LinearLayout btnEmail, @NonNull LinearLayout btnInstagram,
      @NonNull LinearLayout btnShareApp, @NonNull LinearLayout btnWebsite,
      @NonNull TextView btnprivit, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnChatAdmin = btnChatAdmin;
    this.btnEmail = btnEmail;
    this.btnInstagram = btnInstagram;
    this.btnShareApp = btnShareApp;
    this.btnWebsite = btnWebsite;
    this.btnprivit = btnprivit;
    this.txtDesc = txtDesc;
  }

  /**
   * Returns the ScrollView root cast by bind, which callers place on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not parent, and bind
    // searches the right view; parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment__info, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // A break from any failed lookup leaves id holding the id that was not found; the return at
    // the block's end is the only path that yields a binding.
    missingId: {
      id = R.id.btnChatAdmin;
      LinearLayout btnChatAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnChatAdmin == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      LinearLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      LinearLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      LinearLayout btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnWebsite;
      LinearLayout btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      id = R.id.btnprivit;
      TextView btnprivit = ViewBindings.findChildViewById(rootView, id);
      if (btnprivit == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven children are found; a root of another type
      // throws ClassCastException here instead of a missing-view error.
      return new FragmentInfoBinding((ScrollView) rootView, btnChatAdmin, btnEmail, btnInstagram,
          btnShareApp, btnWebsite, btnprivit, txtDesc);
    }
    // Reached only through a break. The message uses the resource name from getResourceName, not
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
