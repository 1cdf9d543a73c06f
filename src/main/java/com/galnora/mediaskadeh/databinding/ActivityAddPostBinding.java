/*
 * Holds typed references to the views of the activity_add_post layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * eight required child views in a fixed order and builds the holder only when every one is found.
 * The fields are final and set once in the private constructor, so an existing binding never holds
 * a null view.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityAddPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonsend;

  @NonNull
  public final EditText editsub;

  @NonNull
  public final TextView image;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar simpleprogressbar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textconter;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityAddPostBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonsend, @NonNull EditText editsub, @NonNull TextView image,
      @NonNull LinearLayout liner, @NonNull RecyclerView recyclerView,
      @NonNull ProgressBar simpleprogressbar, @NonNull TextView textView7,
      @NonNull TextView textconter) {
    this.rootView = rootView;
    this.buttonsend = buttonsend;
    this.editsub = editsub;
    this.image = image;
    this.liner = liner;
    this.recyclerView = recyclerView;
    this.simpleprogressbar = simpleprogressbar;
    this.textView7 = textView7;
    this.textconter = textconter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller is left to place the returned root, for
   * example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching and then added by hand; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view; findChildViewById searches its subtree, and rootView must
   * itself be a LinearLayout or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityAddPostBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both editsub and image are missing, only
      // editsub is named.
      id = R.id.buttonsend;
      AppCompatButton buttonsend = ViewBindings.findChildViewById(rootView, id);
      if (buttonsend == null) {
        break missingId;
      }

      id = R.id.editsub;
      EditText editsub = ViewBindings.findChildViewById(rootView, id);
      if (editsub == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleprogressbar;
      ProgressBar simpleprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleprogressbar == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textconter;
      TextView textconter = ViewBindings.findChildViewById(rootView, id);
      if (textconter == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the arguments follow the constructor's
      // parameter order.
      return new ActivityAddPostBinding((LinearLayout) rootView, buttonsend, editsub, image, liner,
          recyclerView, simpleprogressbar, textView7, textconter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the full resource name of the missing id, for example
    // "com.galnora.mediaskadeh:id/editsub".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
