/*
 * Binds a layout whose whole tree is one TextView, so the binding has no children to search for.
 * bind does only a null check and a cast, and txtFolder and the root are the same view.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnora.mediaskadeh.R;

public final class ItemFolderHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtFolder;

  private ItemFolderHeaderBinding(@NonNull TextView rootView, @NonNull TextView txtFolder) {
    this.rootView = rootView;
    this.txtFolder = txtFolder;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_folder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts unchanged, because casting null succeeds
    // in Java, and produce a binding holding null despite the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not found by ID: the root is itself the TextView, and a root of another type throws
    // ClassCastException.
    TextView txtFolder = (TextView) rootView;

    return new ItemFolderHeaderBinding((TextView) rootView, txtFolder);
  }
}
