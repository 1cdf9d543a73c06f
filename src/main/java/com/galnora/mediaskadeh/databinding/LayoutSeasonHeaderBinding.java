/*
 * Wraps the season header layout, whose only required child is the text_season_header TextView
 * inside a LinearLayout root. inflate creates the tree and defers to bind, which either returns a
 * holder with that TextView or throws a NullPointerException naming the missing id.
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

import com.galnora.mediaskadeh.R;

public final class LayoutSeasonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSeasonHeader;

  private LayoutSeasonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSeasonHeader) {
    this.rootView = rootView;
    this.textSeasonHeader = textSeasonHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so bind receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.layout_season_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeasonHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_season_header;
      // Searched below rootView; with a single lookup, any failure here reports
      // text_season_header.
      TextView textSeasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSeasonHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the header layout's root is anything other than a
      // LinearLayout.
      return new LayoutSeasonHeaderBinding((LinearLayout) rootView, textSeasonHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
