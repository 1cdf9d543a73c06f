/*
 * Binds fragment_vedio, whose views are an ImageView, a SearchView, a Spinner and a ViewPager2
 * under a LinearLayout root. inflate builds the layout and passes it to bind. bind looks up each
 * view by id in order and throws at the first one missing, naming its resource. So a returned
 * binding never holds a null view.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galnora.mediaskadeh.R;

/**
 * Binding for the older post list sheet (fragment_vedio).
 */
public final class FragmentVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnserch;

  @NonNull
  public final SearchView editserch;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentVedioBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnserch, @NonNull SearchView editserch, @NonNull Spinner spinner, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.btnserch = btnserch;
    this.editserch = editserch;
    this.spinner = spinner;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVedioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the layout, and it is added to the parent afterwards, so bind
    // always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_vedio, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVedioBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order btnserch, editserch, spinner, viewpager2. id keeps the last id
    // tried, so the error names the first missing view.
    missingId: {
      id = R.id.btnserch;
      ImageView btnserch = ViewBindings.findChildViewById(rootView, id);
      if (btnserch == null) {
        break missingId;
      }

      id = R.id.editserch;
      SearchView editserch = ViewBindings.findChildViewById(rootView, id);
      if (editserch == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentVedioBinding((LinearLayout) rootView, btnserch, editserch, spinner, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
