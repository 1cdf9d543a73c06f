/*
 * Wraps a music list row whose root is a LinearLayout and exposes its six child views as final
 * fields, so callers reach them without repeated lookups. The two inflate methods both build the
 * view from layout_list_music and end in bind. bind can also be called directly on a view that is
 * already inflated. bind finds each child by id in a fixed order and stops at the first one not
 * found, so a binding that gets built never holds a null field.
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
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutListMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Loading indicator from the com.wang.avi library; like every field here it is set once in the
   * constructor.
   */
  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final ImageView imageAlbum;

  @NonNull
  public final ImageView pleymusic;

  @NonNull
  public final LinearLayout rltv;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  private LayoutListMusicBinding(@NonNull LinearLayout rootView, @NonNull AVLoadingIndicatorView avi,
      @NonNull ImageView imageAlbum, @NonNull ImageView pleymusic, @NonNull LinearLayout rltv,
      @NonNull TextView textAlbum, @NonNull TextView textArtist) {
    this.rootView = rootView;
    this.avi = avi;
    this.imageAlbum = imageAlbum;
    this.pleymusic = pleymusic;
    this.rltv = rltv;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
  }

  /**
   * Returns the same LinearLayout that bind received, for the caller to place in a list or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * keeps none until it is added somewhere.
   */
  @NonNull
  public static LayoutListMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself afterwards; passing parent
   * still lets the inflater give the root layout params from it. When attachToParent is true,
   * parent must not be null or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutListMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If avi is found but image_album is not, id still holds R.id.image_album at the break, and the
   * exception names that resource in the form package:id/image_album.
   */
  @NonNull
  public static LayoutListMusicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      id = R.id.image_album;
      ImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
        break missingId;
      }

      id = R.id.pleymusic;
      ImageView pleymusic = ViewBindings.findChildViewById(rootView, id);
      if (pleymusic == null) {
        break missingId;
      }

      id = R.id.rltv;
      LinearLayout rltv = ViewBindings.findChildViewById(rootView, id);
      if (rltv == null) {
        break missingId;
      }

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of another type throws
      // ClassCastException here.
      return new LayoutListMusicBinding((LinearLayout) rootView, avi, imageAlbum, pleymusic, rltv,
          textAlbum, textArtist);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
