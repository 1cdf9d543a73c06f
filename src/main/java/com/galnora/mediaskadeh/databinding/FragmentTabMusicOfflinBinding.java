/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its banner ad view and its
 * RecyclerView as final fields, so callers need no lookups of their own. Both static inflate
 * overloads end in bind, which is the only path to the private constructor. bind checks each
 * required child in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find.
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

import com.adivery.sdk.AdiveryBannerAdView;
import com.galnora.mediaskadeh.R;

public final class FragmentTabMusicOfflinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdiveryBannerAdView bannerad;

  @NonNull
  public final RecyclerView recyclerMusic;

  private FragmentTabMusicOfflinBinding(@NonNull LinearLayout rootView,
      @NonNull AdiveryBannerAdView bannerad, @NonNull RecyclerView recyclerMusic) {
    this.rootView = rootView;
    this.bannerad = bannerad;
    this.recyclerMusic = recyclerMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMusicOfflinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMusicOfflinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters; attaching is
    // done by hand below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_tab_music_offlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMusicOfflinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block and skips construction, while id still holds the ID being looked
    // up; if the banner is found but the list is not, the message names recyclerMusic.
    missingId: {
      id = R.id.bannerad;
      AdiveryBannerAdView bannerad = ViewBindings.findChildViewById(rootView, id);
      if (bannerad == null) {
        break missingId;
      }

      id = R.id.recyclerMusic;
      RecyclerView recyclerMusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMusic == null) {
        break missingId;
      }

      return new FragmentTabMusicOfflinBinding((LinearLayout) rootView, bannerad, recyclerMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
