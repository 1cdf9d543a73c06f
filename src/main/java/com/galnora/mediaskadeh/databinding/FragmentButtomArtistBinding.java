/*
 * Holds typed references to the views of the fragment_buttom__artist layout, so callers can reach
 * them without their own lookups. Callers start with an inflate method, or with bind if they
 * already have the inflated view. inflate builds the view tree and hands its root to bind. bind
 * finds each of the seven required children by id and then either builds the binding or throws.
 * Every reference is stored in a final field when the binding is built, so a binding always points
 * at the one view tree it came from.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentButtomArtistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView artistmusic;

  @NonNull
  public final ImageView btnserch;

  @NonNull
  public final LinearLayout linerloding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchArtist;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentButtomArtistBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView artistmusic, @NonNull ImageView btnserch,
      @NonNull LinearLayout linerloding, @NonNull ProgressBar progressBar,
      @NonNull EditText searchArtist, @NonNull TextView textView2,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.artistmusic = artistmusic;
    this.btnserch = btnserch;
    this.linerloding = linerloding;
    this.progressBar = progressBar;
    this.searchArtist = searchArtist;
    this.textView2 = textView2;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the layout's top-level view, typed as FrameLayout because bind casts the root to that
   * type; this is the view a caller puts on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtomArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentButtomArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind must search; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_buttom__artist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtomArtistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found; the return at the end of the block is the only way out with a binding.
    missingId: {
      id = R.id.artistmusic;
      RecyclerView artistmusic = ViewBindings.findChildViewById(rootView, id);
      if (artistmusic == null) {
        break missingId;
      }

      id = R.id.btnserch;
      ImageView btnserch = ViewBindings.findChildViewById(rootView, id);
      if (btnserch == null) {
        break missingId;
      }

      id = R.id.linerloding;
      LinearLayout linerloding = ViewBindings.findChildViewById(rootView, id);
      if (linerloding == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchArtist;
      EditText searchArtist = ViewBindings.findChildViewById(rootView, id);
      if (searchArtist == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found, so a root that is not a FrameLayout
      // fails here with ClassCastException, not with a missing-view error.
      return new FragmentButtomArtistBinding((FrameLayout) rootView, artistmusic, btnserch,
          linerloding, progressBar, searchArtist, textView2, tvToolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
