/*
 * Binds the R.layout.fragment__sale layout, rooted at a ScrollView, to typed fields named and
 * ordered like those of FragmentSalZarinpallBinding, while inflating a different layout resource.
 * The inflate overloads create the tree and pass it to bind, which requires all four children and
 * hands them to the private constructor, so a built instance never holds a null field.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentSaleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buyMonth;

  @NonNull
  public final Button buyYear;

  @NonNull
  public final Button buysixMonthas;

  @NonNull
  public final TextView viewsale;

  /**
   * Private so instances come only from bind, where each argument has been checked. buyMonth,
   * buyYear and buysixMonthas share the Button type, so their order here must match the call in
   * bind.
   */
  private FragmentSaleBinding(@NonNull ScrollView rootView, @NonNull Button buyMonth,
      @NonNull Button buyYear, @NonNull Button buysixMonthas, @NonNull TextView viewsale) {
    this.rootView = rootView;
    this.buyMonth = buyMonth;
    this.buyYear = buyYear;
    this.buysixMonthas = buysixMonthas;
    this.viewsale = viewsale;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so the returned view is the ScrollView that bind
    // casts. Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search.
    int id;
    // Lookups stop at the first null. With buyMonth absent, id stays R.id.buyMonth and the other
    // three ids are never checked.
    missingId: {
      id = R.id.buyMonth;
      Button buyMonth = ViewBindings.findChildViewById(rootView, id);
      if (buyMonth == null) {
        break missingId;
      }

      id = R.id.buyYear;
      Button buyYear = ViewBindings.findChildViewById(rootView, id);
      if (buyYear == null) {
        break missingId;
      }

      id = R.id.buysixMonthas;
      Button buysixMonthas = ViewBindings.findChildViewById(rootView, id);
      if (buysixMonthas == null) {
        break missingId;
      }

      id = R.id.viewsale;
      TextView viewsale = ViewBindings.findChildViewById(rootView, id);
      if (viewsale == null) {
        break missingId;
      }

      return new FragmentSaleBinding((ScrollView) rootView, buyMonth, buyYear, buysixMonthas,
          viewsale);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
