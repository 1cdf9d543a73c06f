/*
 * Binds an episode card rooted in a MaterialCardView with a title, a tag container and six
 * TextViews labeled for 720 and 1080: two badges, two play buttons and two download buttons. bind
 * checks the eight children in the order the fields are declared and returns a binding only when
 * all are present. The first null lookup ends the block, and the exception names that ID. Callers
 * use inflate to build a fresh card or bind to wrap an existing view; both paths yield the same
 * fully populated object.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galnora.mediaskadeh.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView badge1080;

  @NonNull
  public final TextView badge720;

  @NonNull
  public final TextView btnDownload1080;

  @NonNull
  public final TextView btnDownload720;

  @NonNull
  public final TextView btnPlay1080;

  @NonNull
  public final TextView btnPlay720;

  /**
   * Typed as a LinearLayout, unlike the TextView children, so the lookup must find a LinearLayout
   * under this ID or fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final TextView txtTitle;

  private ItemEpisodeBinding(@NonNull MaterialCardView rootView, @NonNull TextView badge1080,
      @NonNull TextView badge720, @NonNull TextView btnDownload1080,
      @NonNull TextView btnDownload720, @NonNull TextView btnPlay1080,
      @NonNull TextView btnPlay720, @NonNull LinearLayout tagsContainer,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.badge1080 = badge1080;
    this.badge720 = badge720;
    this.btnDownload1080 = btnDownload1080;
    this.btnDownload720 = btnDownload720;
    this.btnPlay1080 = btnPlay1080;
    this.btnPlay720 = btnPlay720;
    this.tagsContainer = tagsContainer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only if attachToParent is true, and then a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.badge1080;
      TextView badge1080 = ViewBindings.findChildViewById(rootView, id);
      if (badge1080 == null) {
        break missingId;
      }

      id = R.id.badge720;
      TextView badge720 = ViewBindings.findChildViewById(rootView, id);
      if (badge720 == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, which keeps id equal to the view being
      // checked; for example, a card with both badges but no btnDownload1080 breaks here with id
      // set to btnDownload1080.
      id = R.id.btnDownload1080;
      TextView btnDownload1080 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload1080 == null) {
        break missingId;
      }

      id = R.id.btnDownload720;
      TextView btnDownload720 = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload720 == null) {
        break missingId;
      }

      id = R.id.btnPlay1080;
      TextView btnPlay1080 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay1080 == null) {
        break missingId;
      }

      id = R.id.btnPlay720;
      TextView btnPlay720 = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay720 == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView, not a found child, is cast to MaterialCardView because the card itself is the
      // top view; a layout with another root type throws ClassCastException after all eight
      // lookups succeed.
      return new ItemEpisodeBinding((MaterialCardView) rootView, badge1080, badge720,
          btnDownload1080, btnDownload720, btnPlay1080, btnPlay720, tagsContainer, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
