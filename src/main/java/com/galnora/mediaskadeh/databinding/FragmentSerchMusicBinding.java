/*
 * Binds fragment_serch_music, whose views are a SearchView, an inner LinearLayout, a ProgressBar
 * and a RecyclerView under a LinearLayout root. inflate creates the layout and passes it to bind.
 * bind looks up each child in a fixed order and stops at the first one missing. So a returned
 * binding always has all four views, and a failure names the first id not found.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

/**
 * Binding for the postcard music search sheet (fragment_serch_music).
 */
public final class FragmentSerchMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView editserch;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclermusic;

  private FragmentSerchMusicBinding(@NonNull LinearLayout rootView, @NonNull SearchView editserch, @NonNull LinearLayout liner, @NonNull ProgressBar progress, @NonNull RecyclerView recyclermusic) {
    this.rootView = rootView;
    this.editserch = editserch;
    this.liner = liner;
    this.progress = progress;
    this.recyclermusic = recyclermusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSerchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSerchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterwards, so bind gets this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_serch_music, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSerchMusicBinding bind(@NonNull View rootView) {
    int id;
    // The order is editserch, liner, progress, recyclermusic. If both progress and recyclermusic
    // are missing, only progress is reported, because the block is left at the first null.
    missingId: {
      id = R.id.editserch;
      SearchView editserch = ViewBindings.findChildViewById(rootView, id);
      if (editserch == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclermusic;
      RecyclerView recyclermusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusic == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type throws ClassCastException.
      return new FragmentSerchMusicBinding((LinearLayout) rootView, editserch, liner, progress, recyclermusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
