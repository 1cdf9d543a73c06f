/*
 * Wraps a row whose root is a LinearLayout and which holds three AppCompatButton fields and three
 * ImageView fields, one of each per name suffix 480, 720 and 1080. The inflate overloads build the
 * view from layout_listmove and hand it to bind. bind can also wrap a view that is already
 * inflated. bind resolves all six children in a fixed order and throws on the first one not found,
 * so callers can use every field without null checks.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class LayoutListmoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button field has a matching ImageView field with the same suffix; the binding only holds
   * the views and sets no listeners or images.
   */
  @NonNull
  public final AppCompatButton button1080;

  @NonNull
  public final AppCompatButton button480;

  @NonNull
  public final AppCompatButton button720;

  @NonNull
  public final ImageView image1080;

  @NonNull
  public final ImageView image480;

  @NonNull
  public final ImageView image720;

  private LayoutListmoveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button1080, @NonNull AppCompatButton button480,
      @NonNull AppCompatButton button720, @NonNull ImageView image1080,
      @NonNull ImageView image480, @NonNull ImageView image720) {
    this.rootView = rootView;
    this.button1080 = button1080;
    this.button480 = button480;
    this.button720 = button720;
    this.image1080 = image1080;
    this.image480 = image480;
    this.image720 = image720;
  }

  /**
   * Returns the root LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to add the root to a
   * container.
   */
  @NonNull
  public static LayoutListmoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is appended to parent
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static LayoutListmoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_listmove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Buttons are looked up before images, in the order 1080, 480, 720; if image1080 and image720
   * are both missing, only image1080 is reported because it is checked first.
   */
  @NonNull
  public static LayoutListmoveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button1080;
      AppCompatButton button1080 = ViewBindings.findChildViewById(rootView, id);
      if (button1080 == null) {
        break missingId;
      }

      id = R.id.button480;
      AppCompatButton button480 = ViewBindings.findChildViewById(rootView, id);
      if (button480 == null) {
        break missingId;
      }

      id = R.id.button720;
      AppCompatButton button720 = ViewBindings.findChildViewById(rootView, id);
      if (button720 == null) {
        break missingId;
      }

      id = R.id.image1080;
      ImageView image1080 = ViewBindings.findChildViewById(rootView, id);
      if (image1080 == null) {
        break missingId;
      }

      id = R.id.image480;
      ImageView image480 = ViewBindings.findChildViewById(rootView, id);
      if (image480 == null) {
        break missingId;
      }

      id = R.id.image720;
      ImageView image720 = ViewBindings.findChildViewById(rootView, id);
      if (image720 == null) {
        break missingId;
      }

      // All six children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new LayoutListmoveBinding((LinearLayout) rootView, button1080, button480, button720,
          image1080, image480, image720);
    }
    // Turns the numeric id left over from the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
