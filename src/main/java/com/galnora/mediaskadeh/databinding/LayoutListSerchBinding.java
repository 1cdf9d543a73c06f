/*
 * Wraps a search result row whose root is a LinearLayout, with two AppCompatButton fields and the
 * album image and texts as final fields. Both inflate overloads build the view from
 * layout_list_serch and pass it to bind, which can also take a view that is already inflated. bind
 * checks the children in a fixed order, buttons first. It throws on the first child it cannot
 * find, so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class LayoutListSerchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button paired with btnselect in the same row; both are required, and bind fails if either is
   * absent.
   */
  @NonNull
  public final AppCompatButton btncancel;

  @NonNull
  public final AppCompatButton btnselect;

  @NonNull
  public final ImageView imageAlbum;

  @NonNull
  public final LinearLayout rltv;

  @NonNull
  public final TextView textAlbum;

  @NonNull
  public final TextView textArtist;

  private LayoutListSerchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btncancel, @NonNull AppCompatButton btnselect,
      @NonNull ImageView imageAlbum, @NonNull LinearLayout rltv, @NonNull TextView textAlbum,
      @NonNull TextView textArtist) {
    this.rootView = rootView;
    this.btncancel = btncancel;
    this.btnselect = btnselect;
    this.imageAlbum = imageAlbum;
    this.rltv = rltv;
    this.textAlbum = textAlbum;
    this.textArtist = textArtist;
  }

  /**
   * Returns the LinearLayout passed to bind, not a copy or wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so nothing is attached.
   */
  @NonNull
  public static LayoutListSerchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached by the inflater itself; attaching is done by addView only when
   * asked. A true attachToParent with a null parent fails with a NullPointerException.
   */
  @NonNull
  public static LayoutListSerchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list_serch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btncancel, btnselect, image_album, rltv, text_album, text_artist; if btncancel is
   * found and btnselect is not, the exception names btnselect and the later ids are never checked.
   */
  @NonNull
  public static LayoutListSerchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btncancel;
      AppCompatButton btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btnselect;
      AppCompatButton btnselect = ViewBindings.findChildViewById(rootView, id);
      if (btnselect == null) {
        break missingId;
      }

      id = R.id.image_album;
      ImageView imageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbum == null) {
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

      // Casting here means a root that is not a LinearLayout throws ClassCastException even when
      // every child exists.
      return new LayoutListSerchBinding((LinearLayout) rootView, btncancel, btnselect, imageAlbum,
          rltv, textAlbum, textArtist);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
