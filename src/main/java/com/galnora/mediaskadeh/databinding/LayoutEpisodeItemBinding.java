/*
 * Binds layout_episode_item, exposing an episodetitle text plus three TextView and ImageView pairs
 * named with 480, 720 and 1080, all under a LinearLayout root. Both inflate methods inflate the
 * layout detached, optionally add it to the parent, and then call bind. bind is the only place an
 * instance is built, and it refuses to build one unless all seven views exist.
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

public final class LayoutEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the order in which bind checks them: the three download views, then the title,
   * then the three play views.
   */
  @NonNull
  public final TextView download1080;

  @NonNull
  public final TextView download480;

  @NonNull
  public final TextView download720;

  @NonNull
  public final TextView episodetitle;

  @NonNull
  public final ImageView play1080;

  @NonNull
  public final ImageView play480;

  @NonNull
  public final ImageView play720;

  /**
   * Private and unchecked, because bind has already rejected any null view before calling it.
   */
  private LayoutEpisodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView download1080, @NonNull TextView download480, @NonNull TextView download720,
      @NonNull TextView episodetitle, @NonNull ImageView play1080, @NonNull ImageView play480,
      @NonNull ImageView play720) {
    this.rootView = rootView;
    this.download1080 = download1080;
    this.download480 = download480;
    this.download720 = download720;
    this.episodetitle = episodetitle;
    this.play1080 = play1080;
    this.play480 = play480;
    this.play720 = play720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent LayoutParams until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's own root. Attaching, when
    // requested, happens manually below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpisodeItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID kept for the error message.
    int id;
    // Lookups follow field order, not layout order. For example, with play480 and download720 both
    // absent, the reported ID is download720, since every download view is checked before any play
    // view.
    missingId: {
      id = R.id.download1080;
      TextView download1080 = ViewBindings.findChildViewById(rootView, id);
      if (download1080 == null) {
        break missingId;
      }

      id = R.id.download480;
      TextView download480 = ViewBindings.findChildViewById(rootView, id);
      if (download480 == null) {
        break missingId;
      }

      id = R.id.download720;
      TextView download720 = ViewBindings.findChildViewById(rootView, id);
      if (download720 == null) {
        break missingId;
      }

      id = R.id.episodetitle;
      TextView episodetitle = ViewBindings.findChildViewById(rootView, id);
      if (episodetitle == null) {
        break missingId;
      }

      id = R.id.play1080;
      ImageView play1080 = ViewBindings.findChildViewById(rootView, id);
      if (play1080 == null) {
        break missingId;
      }

      id = R.id.play480;
      ImageView play480 = ViewBindings.findChildViewById(rootView, id);
      if (play480 == null) {
        break missingId;
      }

      id = R.id.play720;
      ImageView play720 = ViewBindings.findChildViewById(rootView, id);
      if (play720 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutEpisodeItemBinding((LinearLayout) rootView, download1080, download480,
          download720, episodetitle, play1080, play480, play720);
    }
    // Converts the failed ID into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
