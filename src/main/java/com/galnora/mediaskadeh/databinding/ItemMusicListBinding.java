/*
 * Binds a music list row rooted in a CardView with an inner CardView for album art, an ImageView,
 * an ImageButton, a RelativeLayout and three TextViews. Field names are camel case while the IDs
 * they come from are snake case; for example, btnPlayItem is looked up as R.id.btn_play_item, so
 * searching the layout for a field name will not find it. bind walks the seven IDs in order and
 * returns the binding only when every lookup succeeds.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnPlayItem;

  /**
   * A CardView of its own, distinct from rootView, which is also a CardView; it is found by ID
   * below the root and is not what getRoot returns.
   */
  @NonNull
  public final CardView cardAlbumArt;

  @NonNull
  public final ImageView imageAlbum;

  @NonNull
  public final RelativeLayout rltv;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  @NonNull
  public final TextView textType;

  private ItemMusicListBinding(@NonNull CardView rootView, @NonNull ImageButton btnPlayItem,
      @NonNull CardView cardAlbumArt, @NonNull ImageView imageAlbum, @NonNull RelativeLayout rltv,
      @NonNull TextView textAlbum, @NonNull TextView textArtist, @NonNull TextView textType) {
    this.rootView = rootView;
    this.btnPlayItem = btnPlayItem;
    this.cardAlbumArt = cardAlbumArt;
    this.imageAlbum = imageAlbum;
    this.rltv = rltv;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
    this.textType = textType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row itself rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_play_item;
      ImageButton btnPlayItem = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayItem == null) {
        break missingId;
      }

      id = R.id.card_album_art;
      CardView cardAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (cardAlbumArt == null) {
        break missingId;
      }

      // id is reassigned before each lookup; if the art card exists but image_album does not, the
      // break leaves id as image_album and the message reports it.
      id = R.id.image_album;
      ImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
        break missingId;
      }

      id = R.id.rltv;
      RelativeLayout rltv = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_type;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      return new ItemMusicListBinding((CardView) rootView, btnPlayItem, cardAlbumArt, imageAlbum,
          rltv, textAlbum, textArtist, textType);
    }
    // Reached only through a break, so the name reported is the first of the seven IDs, in lookup
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
