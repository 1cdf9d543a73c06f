/*
 * Binds the views of the activity_sale layout, a button, two images, two text views and an inner
 * LinearLayout, into one object with a final field per view. The inflate overloads build the tree
 * and pass it to bind, which checks six children by ID in field order and throws on the first
 * absent one. The root is a FrameLayout and is reached only through getRoot().
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySaleBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so the constructor cast in bind fails with ClassCastException for
   * any other root class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final CircleImageView imageView4;

  /**
   * Despite the name, this is a TextView, and bind narrows the view to TextView.
   */
  @NonNull
  public final TextView imageemail;

  /**
   * A child found by ID, not the root: here the LinearLayout sits under a FrameLayout root.
   */
  @NonNull
  public final LinearLayout screenMain;

  @NonNull
  public final TextView textView12;

  private ActivitySaleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton button1,
      @NonNull AppCompatImageView imageView2, @NonNull CircleImageView imageView4,
      @NonNull TextView imageemail, @NonNull LinearLayout screenMain,
      @NonNull TextView textView12) {
    this.rootView = rootView;
    this.button1 = button1;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageemail = imageemail;
    this.screenMain = screenMain;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout parameters until the optional addView below,
    // which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error.
    int id;
    missingId: {
      // Checks stop at the first null, so the error names only that first absent view.
      id = R.id.button1;
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      CircleImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageemail;
      TextView imageemail = ViewBindings.findChildViewById(rootView, id);
      if (imageemail == null) {
        break missingId;
      }

      // The layout ID is screen_main, while the field is the camel-cased screenMain.
      id = R.id.screen_main;
      LinearLayout screenMain = ViewBindings.findChildViewById(rootView, id);
      if (screenMain == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivitySaleBinding((FrameLayout) rootView, button1, imageView2, imageView4,
          imageemail, screenMain, textView12);
    }
    // id still holds the failed lookup; getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
