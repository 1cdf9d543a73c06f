/*
 * Binds the dialoglistuser layout. inflate builds the layout, and bind finds the RecyclerView, the
 * search box and the text label under the root. If any ID is not found, bind throws a
 * NullPointerException naming the first such ID, so a constructed instance never holds a null
 * view.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialoglistuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textView10;

  private DialoglistuserBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy,
      @NonNull SearchView searchView, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.recy = recy;
    this.searchView = searchView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialoglistuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialoglistuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added to parent only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialoglistuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialoglistuserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      // The layout ID is search_view while the field is searchView. The lookup goes by the ID
      // alone.
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new DialoglistuserBinding((LinearLayout) rootView, recy, searchView, textView10);
    }
    // getResourceName turns the integer ID into a readable name, such as <package>:id/recy, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
