/*
 * Binds the R.layout.fragment_sal_zarinpall layout, rooted at a ScrollView, to typed fields for
 * three buttons and one TextView. inflate builds the tree, and bind looks up buyMonth, buyYear,
 * buysixMonthas and viewsale by id in that order, throwing for the first one missing.
 * FragmentSaleBinding below uses the same ids with another layout.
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

public final class FragmentSalZarinpallBinding implements ViewBinding {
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

  private FragmentSalZarinpallBinding(@NonNull ScrollView rootView, @NonNull Button buyMonth,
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
  public static FragmentSalZarinpallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView. Inflation
   * itself never attaches, so bind always receives the layout root.
   */
  @NonNull
  public static FragmentSalZarinpallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sal_zarinpall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalZarinpallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search.
    int id;
    // If both buyYear and viewsale are missing, the search stops at buyYear, and only that id is
    // named in the exception.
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

      // Fails with ClassCastException if the layout root is not a ScrollView, even when all four
      // children were found.
      return new FragmentSalZarinpallBinding((ScrollView) rootView, buyMonth, buyYear,
          buysixMonthas, viewsale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
