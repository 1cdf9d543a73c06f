/*
 * Gives typed access to the views of the dialog_artist layout: a RecyclerView, a SearchView and
 * two TextViews. inflate builds the layout and hands its root to bind. bind looks each child up by
 * id once and stores it in a public field, so callers read fields instead of searching the tree
 * again.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogArtistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerimage;

  @NonNull
  public final SearchView serchers;

  @NonNull
  public final TextView textViewmsg;

  @NonNull
  public final TextView textalbum;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private DialogArtistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerimage,
      @NonNull SearchView serchers, @NonNull TextView textViewmsg, @NonNull TextView textalbum) {
    this.rootView = rootView;
    this.recyclerimage = recyclerimage;
    this.serchers = serchers;
    this.textViewmsg = textViewmsg;
    this.textalbum = textalbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the root take layout params suited to that parent. The
   * root is added by hand only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static DialogArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArtistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so if several views are absent the message names the first one,
    // recyclerimage before serchers.
    missingId: {
      id = R.id.recyclerimage;
      RecyclerView recyclerimage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerimage == null) {
        break missingId;
      }

      id = R.id.serchers;
      SearchView serchers = ViewBindings.findChildViewById(rootView, id);
      if (serchers == null) {
        break missingId;
      }

      id = R.id.textViewmsg;
      TextView textViewmsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewmsg == null) {
        break missingId;
      }

      id = R.id.textalbum;
      TextView textalbum = ViewBindings.findChildViewById(rootView, id);
      if (textalbum == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DialogArtistBinding((LinearLayout) rootView, recyclerimage, serchers, textViewmsg,
          textalbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
