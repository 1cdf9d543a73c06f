/*
 * Holds typed references to the views of R.layout.fragment_pley_onlinmusic, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and pass it to bind, which looks up
 * each required child by id and passes them all to the private constructor. Because of this, every
 * public field is non-null once an instance exists. If any child is missing, bind throws with that
 * child's resource name instead of returning a partial binding.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnora.mediaskadeh.R;

public final class FragmentPleyOnlinmusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager albumArtViewpager;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ImageButton btnRepeat;

  @NonNull
  public final ImageButton btnShuffle;

  /**
   * dot0 to dot2 are plain Views, so any View subclass with these ids satisfies bind, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View dot0;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  /**
   * A framework ListView rather than a RecyclerView, so it is filled through a ListAdapter.
   */
  @NonNull
  public final ListView musicListView;

  @NonNull
  public final LinearLayout pageIndicatorLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView songAlbum;

  @NonNull
  public final TextView songArtist;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  /**
   * Only bind calls this, passing the views in the same order as these parameters. Swapping
   * same-typed parameters such as btnNext and btnPrevious would compile yet bind the wrong button.
   */
  private FragmentPleyOnlinmusicBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager albumArtViewpager, @NonNull ImageView backgroundImage,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPlayPause,
      @NonNull ImageButton btnPrevious, @NonNull ImageButton btnRepeat,
      @NonNull ImageButton btnShuffle, @NonNull View dot0, @NonNull View dot1, @NonNull View dot2,
      @NonNull ListView musicListView, @NonNull LinearLayout pageIndicatorLayout,
      @NonNull SeekBar seekBar, @NonNull TextView songAlbum, @NonNull TextView songArtist,
      @NonNull TextView songTitle, @NonNull TextView timeCurrent, @NonNull TextView timeTotal) {
    this.rootView = rootView;
    this.albumArtViewpager = albumArtViewpager;
    this.backgroundImage = backgroundImage;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.dot0 = dot0;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.musicListView = musicListView;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.seekBar = seekBar;
    this.songAlbum = songAlbum;
    this.songArtist = songArtist;
    this.songTitle = songTitle;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
  }

  /**
   * Returns the RelativeLayout that bind received as its root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root view is created without container layout
   * params.
   */
  @NonNull
  public static FragmentPleyOnlinmusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPleyOnlinmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent; the attachToParent choice
    // is applied just below. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pley_onlinmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child found under an id but of a different class than its local variable makes the
   * assignment throw ClassCastException, separate from the missing-view path.
   */
  @NonNull
  public static FragmentPleyOnlinmusicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search.
    int id;
    // For example, when seek_bar is absent, id is left at R.id.seek_bar, the break skips
    // song_album and every later id, and the message names seek_bar.
    missingId: {
      id = R.id.album_art_viewpager;
      ViewPager albumArtViewpager = ViewBindings.findChildViewById(rootView, id);
      if (albumArtViewpager == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      ImageButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      ImageButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      id = R.id.dot_0;
      View dot0 = ViewBindings.findChildViewById(rootView, id);
      if (dot0 == null) {
        break missingId;
      }

      id = R.id.dot_1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.music_list_view;
      ListView musicListView = ViewBindings.findChildViewById(rootView, id);
      if (musicListView == null) {
        break missingId;
      }

      id = R.id.page_indicator_layout;
      LinearLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.song_album;
      TextView songAlbum = ViewBindings.findChildViewById(rootView, id);
      if (songAlbum == null) {
        break missingId;
      }

      id = R.id.song_artist;
      TextView songArtist = ViewBindings.findChildViewById(rootView, id);
      if (songArtist == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewBindings.findChildViewById(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, so a root of another type fails here with
      // ClassCastException.
      return new FragmentPleyOnlinmusicBinding((RelativeLayout) rootView, albumArtViewpager,
          backgroundImage, btnNext, btnPlayPause, btnPrevious, btnRepeat, btnShuffle, dot0, dot1,
          dot2, musicListView, pageIndicatorLayout, seekBar, songAlbum, songArtist, songTitle,
          timeCurrent, timeTotal);
    }
    // id is the one whose lookup returned null; getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
