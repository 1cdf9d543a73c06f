/*
 * Holds the views of a music list item: a nested LinearLayout, an artwork ImageView and a title
 * TextView, all under a LinearLayout root. Both inflate overloads end in bind, which checks liner,
 * music_artwork and music_title in that order. It builds the holder only once all three are found;
 * otherwise the first missing id is named in a NullPointerException.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * liner is a LinearLayout found inside the root, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final ImageView musicArtwork;

  @NonNull
  public final TextView musicTitle;

  private MusicItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liner,
      @NonNull ImageView musicArtwork, @NonNull TextView musicTitle) {
    this.rootView = rootView;
    this.liner = liner;
    this.musicArtwork = musicArtwork;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the item's own LinearLayout, which bind's cast
    // needs; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.music_artwork;
      ImageView musicArtwork = ViewBindings.findChildViewById(rootView, id);
      if (musicArtwork == null) {
        break missingId;
      }

      id = R.id.music_title;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // If music_artwork is missing, liner passes and the exception names music_artwork;
      // music_title is then never checked.
      return new MusicItemBinding((LinearLayout) rootView, liner, musicArtwork, musicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
