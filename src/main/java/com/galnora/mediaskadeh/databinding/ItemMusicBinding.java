/*
 * Binds a card-style music item rooted in a CardView holding a cover image, a title and a
 * subtitle. inflate builds the tree and passes it to bind, which finds the three children by ID in
 * the order cover, subtitle, title, and only then constructs the binding. That order decides which
 * ID appears in the error when more than one is absent.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView musicCover;

  @NonNull
  public final TextView musicSubtitle;

  @NonNull
  public final TextView musicTitle;

  private ItemMusicBinding(@NonNull CardView rootView, @NonNull ImageView musicCover,
      @NonNull TextView musicSubtitle, @NonNull TextView musicTitle) {
    this.rootView = rootView;
    this.musicCover = musicCover;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to interpret them; a caller
    // that needs them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.musicCover;
      ImageView musicCover = ViewBindings.findChildViewById(rootView, id);
      if (musicCover == null) {
        break missingId;
      }

      id = R.id.musicSubtitle;
      TextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.musicTitle;
      TextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // The cast requires the top element to be an androidx CardView or a subclass of it;
      // otherwise it throws ClassCastException.
      return new ItemMusicBinding((CardView) rootView, musicCover, musicSubtitle, musicTitle);
    }
    // For example, if both musicSubtitle and musicTitle are absent, the break happens at the
    // subtitle check and only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
