/*
 * Holds typed references to the views of the R.layout.fragment__play__music__onlin layout, whose
 * root is a CoordinatorLayout, so callers can use fields instead of repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind finds each required child by id,
 * checks that it is present, and passes all of them to the private constructor. Every field is
 * final and set once there, so an instance only exists when all listed views were found. A missing
 * view stops binding with an exception that names its resource id.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.slider.Slider;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPlayMusicOnlinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received,
   * already cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView albumArtImage;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView artistNameCollapsed;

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
   * btnshare is declared as ImageView, not ImageButton. The layout element with this id must
   * therefore be an ImageView or a subclass of it, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView btnshare;

  @NonNull
  public final ImageView btntimer;

  @NonNull
  public final ImageView clssfrogment;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageView downloadmusic;

  @NonNull
  public final ImageView imgshare;

  @NonNull
  public final LinearLayout linertimer;

  @NonNull
  public final ImageView myalbum;

  @NonNull
  public final ImageView openlist;

  @NonNull
  public final ImageView openweb;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final TextView songTitleCollapsed;

  /**
   * textbookmark is typed as ImageView despite its name, so TextView methods such as setText are
   * not available on it.
   */
  @NonNull
  public final ImageView textbookmark;

  @NonNull
  public final TextView textcomment;

  @NonNull
  public final TextView texteye;

  @NonNull
  public final TextView textlike;

  @NonNull
  public final TextView textshare;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvSleepRemaining;

  /**
   * Typed as a plain View, so bind accepts any view class under this id, and callers must cast it
   * before using subclass methods.
   */
  @NonNull
  public final View viewpage;

  /**
   * Private so that instances are made only by bind, after every argument has been checked for
   * null. Many parameters share a type, such as the five ImageButtons, so a change of order here
   * or in the call in bind would still compile but bind the wrong view.
   */
  private FragmentPlayMusicOnlinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView albumArtImage, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView artistNameCollapsed, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevious,
      @NonNull ImageButton btnRepeat, @NonNull ImageButton btnShuffle, @NonNull ImageView btnshare,
      @NonNull ImageView btntimer, @NonNull ImageView clssfrogment,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView currentTime,
      @NonNull ImageView downloadmusic, @NonNull ImageView imgshare,
      @NonNull LinearLayout linertimer, @NonNull ImageView myalbum, @NonNull ImageView openlist,
      @NonNull ImageView openweb, @NonNull Slider progressSlider, @NonNull RecyclerView rvMusicList,
      @NonNull TextView songTitleCollapsed, @NonNull ImageView textbookmark,
      @NonNull TextView textcomment, @NonNull TextView texteye, @NonNull TextView textlike,
      @NonNull TextView textshare, @NonNull TextView totalTime, @NonNull TextView tvSleepRemaining,
      @NonNull View viewpage) {
    this.rootView = rootView;
    this.albumArtImage = albumArtImage;
    this.appBarLayout = appBarLayout;
    this.artistNameCollapsed = artistNameCollapsed;
    this.btnNext = btnNext;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.btnshare = btnshare;
    this.btntimer = btntimer;
    this.clssfrogment = clssfrogment;
    this.collapsingToolbar = collapsingToolbar;
    this.currentTime = currentTime;
    this.downloadmusic = downloadmusic;
    this.imgshare = imgshare;
    this.linertimer = linertimer;
    this.myalbum = myalbum;
    this.openlist = openlist;
    this.openweb = openweb;
    this.progressSlider = progressSlider;
    this.rvMusicList = rvMusicList;
    this.songTitleCollapsed = songTitleCollapsed;
    this.textbookmark = textbookmark;
    this.textcomment = textcomment;
    this.texteye = texteye;
    this.textlike = textlike;
    this.textshare = textshare;
    this.totalTime = totalTime;
    this.tvSleepRemaining = tvSleepRemaining;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPlayMusicOnlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation even when attachToParent is false. If
   * attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPlayMusicOnlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root itself rather than parent;
    // bind needs that root to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment__play__music__onlin, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if a child view is missing, the exception from bind
      // is thrown after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is resolved with ViewBindings.findChildViewById and assigned to a typed local. If a
   * view with the id exists but has another class, the assignment throws ClassCastException
   * instead of taking the missing-view path.
   */
  @NonNull
  public static FragmentPlayMusicOnlinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search.
    int id;
    // Only the first missing view is reported. For example, with both btn_next and total_time
    // absent, the break at btn_next leaves id at R.id.btn_next, and total_time is never checked.
    missingId: {
      id = R.id.album_art_image;
      CircleImageView albumArtImage = ViewBindings.findChildViewById(rootView, id);
      if (albumArtImage == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.artist_name_collapsed;
      TextView artistNameCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (artistNameCollapsed == null) {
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

      id = R.id.btnshare;
      ImageView btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.btntimer;
      ImageView btntimer = ViewBindings.findChildViewById(rootView, id);
      if (btntimer == null) {
        break missingId;
      }

      id = R.id.clssfrogment;
      ImageView clssfrogment = ViewBindings.findChildViewById(rootView, id);
      if (clssfrogment == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.downloadmusic;
      ImageView downloadmusic = ViewBindings.findChildViewById(rootView, id);
      if (downloadmusic == null) {
        break missingId;
      }

      id = R.id.imgshare;
      ImageView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.linertimer;
      LinearLayout linertimer = ViewBindings.findChildViewById(rootView, id);
      if (linertimer == null) {
        break missingId;
      }

      id = R.id.myalbum;
      ImageView myalbum = ViewBindings.findChildViewById(rootView, id);
      if (myalbum == null) {
        break missingId;
      }

      id = R.id.openlist;
      ImageView openlist = ViewBindings.findChildViewById(rootView, id);
      if (openlist == null) {
        break missingId;
      }

      id = R.id.openweb;
      ImageView openweb = ViewBindings.findChildViewById(rootView, id);
      if (openweb == null) {
        break missingId;
      }

      id = R.id.progress_slider;
      Slider progressSlider = ViewBindings.findChildViewById(rootView, id);
      if (progressSlider == null) {
        break missingId;
      }

      id = R.id.rv_music_list;
      RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.song_title_collapsed;
      TextView songTitleCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (songTitleCollapsed == null) {
        break missingId;
      }

      id = R.id.textbookmark;
      ImageView textbookmark = ViewBindings.findChildViewById(rootView, id);
      if (textbookmark == null) {
        break missingId;
      }

      id = R.id.textcomment;
      TextView textcomment = ViewBindings.findChildViewById(rootView, id);
      if (textcomment == null) {
        break missingId;
      }

      id = R.id.texteye;
      TextView texteye = ViewBindings.findChildViewById(rootView, id);
      if (texteye == null) {
        break missingId;
      }

      id = R.id.textlike;
      TextView textlike = ViewBindings.findChildViewById(rootView, id);
      if (textlike == null) {
        break missingId;
      }

      id = R.id.textshare;
      TextView textshare = ViewBindings.findChildViewById(rootView, id);
      if (textshare == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_remaining;
      TextView tvSleepRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRemaining == null) {
        break missingId;
      }

      id = R.id.viewpage;
      View viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A layout whose root has another type
      // passes every lookup and then fails here with ClassCastException.
      return new FragmentPlayMusicOnlinBinding((CoordinatorLayout) rootView, albumArtImage,
          appBarLayout, artistNameCollapsed, btnNext, btnPlayPause, btnPrevious, btnRepeat,
          btnShuffle, btnshare, btntimer, clssfrogment, collapsingToolbar, currentTime,
          downloadmusic, imgshare, linertimer, myalbum, openlist, openweb, progressSlider,
          rvMusicList, songTitleCollapsed, textbookmark, textcomment, texteye, textlike, textshare,
          totalTime, tvSleepRemaining, viewpage);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of inflate or bind are not forced to
    // catch it, and a missing view surfaces as a runtime crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
