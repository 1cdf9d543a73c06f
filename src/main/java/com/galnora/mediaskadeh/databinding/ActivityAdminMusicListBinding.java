/*
 * Typed view holder for activity_admin_music_list. Inflate builds the layout and hands its root to
 * bind. bind requires one child, the RecyclerView recyclermusic, under a LinearLayout root and
 * throws a NullPointerException naming the id when it is absent.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityAdminMusicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclermusic;

  private ActivityAdminMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclermusic) {
    this.rootView = rootView;
    this.recyclermusic = recyclermusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.activity_admin_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the cast below, and recyclermusic may sit anywhere in its
   * subtree.
   */
  @NonNull
  public static ActivityAdminMusicListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.recyclermusic;
      RecyclerView recyclermusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusic == null) {
        break missingId;
      }

      return new ActivityAdminMusicListBinding((LinearLayout) rootView, recyclermusic);
    }
    // Only recyclermusic can be missing here, so the message always names that id, for example
    // "com.galnora.mediaskadeh:id/recyclermusic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
