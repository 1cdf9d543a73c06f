/*
 * Wraps a music row whose root is a LinearLayout, exposing the album image, the album and artist
 * texts, and the root again as rltv. The inflate overloads build the view from layout_main_music
 * and pass it to bind, which can also wrap a view that is already inflated. bind finds three
 * children in a fixed order and throws on the first one missing, so a returned binding has no null
 * fields.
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

public final class LayoutMainMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAlbum;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout rltv;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  private LayoutMainMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAlbum,
      @NonNull LinearLayout rltv, @NonNull TextView textAlbum, @NonNull TextView textArtist) {
    this.rootView = rootView;
    this.imageAlbum = imageAlbum;
    this.rltv = rltv;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static LayoutMainMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMusicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_album;
      ImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
        break missingId;
      }

      // The root itself serves as rltv, so it needs no lookup and never appears in the
      // missing-view message.
      LinearLayout rltv = (LinearLayout) rootView;

      id = R.id.text_album;
      TextView textAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textAlbum == null) {
        break missingId;
      }

      // If text_album and text_artist are both missing, only text_album is reported because it is
      // checked first.
      id = R.id.text_artist;
      TextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      // rootView is passed both as the root and as rltv; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new LayoutMainMusicBinding((LinearLayout) rootView, imageAlbum, rltv, textAlbum,
          textArtist);
    }
    // id holds the id of the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
