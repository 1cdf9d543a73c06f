/*
 * Binds the twenty-eight views of the activity_data_vedio layout to typed final fields: text
 * labels, images, two lists, a scroll view, progress bars, and a trailer area with a container,
 * play button, ExoPlayer PlayerView and its own progress bar. Both inflate overloads inflate the
 * layout and hand the root to bind. bind resolves each view by id in a fixed order, treating the
 * root LinearLayout itself as main. It either returns a holder whose fields are all non-null or
 * throws naming the first id not found.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galnora.mediaskadeh.R;

public final class ActivityDataVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contrymove;

  @NonNull
  public final TextView countrymove;

  @NonNull
  public final TextView datemove;

  @NonNull
  public final ImageView imagebookmark;

  @NonNull
  public final ImageView imagemove;

  @NonNull
  public final TextView imdbmove;

  @NonNull
  public final TextView janrmove;

  @NonNull
  public final TextView linktext;

  /**
   * Not looked up by id: bind assigns the root here, so main, rootView and getRoot() are one
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView movename;

  @NonNull
  public final TextView movenameen;

  @NonNull
  public final TextView pormove;

  @NonNull
  public final ProgressBar progress;

  /**
   * One of two RecyclerView fields; each has its own id, so they are separate lists within the
   * layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclermoveroundom;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView starmove;

  @NonNull
  public final TextView submove;

  @NonNull
  public final TextView textcomment;

  @NonNull
  public final TextView textdownload;

  @NonNull
  public final TextView texteye;

  @NonNull
  public final TextView textlike;

  @NonNull
  public final TextView timemove;

  /**
   * The trailer views form a group within the layout, but bind requires each of them individually,
   * so the layout must contain all four for binding to succeed.
   */
  @NonNull
  public final FrameLayout trailerContainer;

  @NonNull
  public final ImageButton trailerPlayBtn;

  @NonNull
  public final PlayerView trailerPlayer;

  @NonNull
  public final ProgressBar trailerProgress;

  /**
   * Private, so instances exist only through bind, after every required view has been found.
   */
  private ActivityDataVedioBinding(@NonNull LinearLayout rootView, @NonNull TextView contrymove,
      @NonNull TextView countrymove, @NonNull TextView datemove,
      @NonNull ImageView imagebookmark, @NonNull ImageView imagemove, @NonNull TextView imdbmove,
      @NonNull TextView janrmove, @NonNull TextView linktext, @NonNull LinearLayout main,
      @NonNull TextView movename, @NonNull TextView movenameen, @NonNull TextView pormove,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclermoveroundom, @NonNull ScrollView scroll,
      @NonNull TextView starmove, @NonNull TextView submove, @NonNull TextView textcomment,
      @NonNull TextView textdownload, @NonNull TextView texteye, @NonNull TextView textlike,
      @NonNull TextView timemove, @NonNull FrameLayout trailerContainer,
      @NonNull ImageButton trailerPlayBtn, @NonNull PlayerView trailerPlayer,
      @NonNull ProgressBar trailerProgress) {
    this.rootView = rootView;
    this.contrymove = contrymove;
    this.countrymove = countrymove;
    this.datemove = datemove;
    this.imagebookmark = imagebookmark;
    this.imagemove = imagemove;
    this.imdbmove = imdbmove;
    this.janrmove = janrmove;
    this.linktext = linktext;
    this.main = main;
    this.movename = movename;
    this.movenameen = movenameen;
    this.pormove = pormove;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.recyclermoveroundom = recyclermoveroundom;
    this.scroll = scroll;
    this.starmove = starmove;
    this.submove = submove;
    this.textcomment = textcomment;
    this.textdownload = textdownload;
    this.texteye = texteye;
    this.textlike = textlike;
    this.timemove = timemove;
    this.trailerContainer = trailerContainer;
    this.trailerPlayBtn = trailerPlayBtn;
    this.trailerPlayer = trailerPlayer;
    this.trailerProgress = trailerProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to layout params, since
    // there is no parent type to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_data_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached paths run the same checks in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityDataVedioBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so its value when the block is left is always the id
    // that failed.
    int id;
    // A break from any step jumps past the constructor call to the error code below, so the holder
    // is never built with a null field.
    missingId: {
      // Lookups run in field order; if both contrymove and timemove were missing, only contrymove
      // would be reported, since the first failure stops the search.
      id = R.id.contrymove;
      TextView contrymove = ViewBindings.findChildViewById(rootView, id);
      if (contrymove == null) {
        break missingId;
      }

      id = R.id.countrymove;
      TextView countrymove = ViewBindings.findChildViewById(rootView, id);
      if (countrymove == null) {
        break missingId;
      }

      id = R.id.datemove;
      TextView datemove = ViewBindings.findChildViewById(rootView, id);
      if (datemove == null) {
        break missingId;
      }

      id = R.id.imagebookmark;
      ImageView imagebookmark = ViewBindings.findChildViewById(rootView, id);
      if (imagebookmark == null) {
        break missingId;
      }

      id = R.id.imagemove;
      ImageView imagemove = ViewBindings.findChildViewById(rootView, id);
      if (imagemove == null) {
        break missingId;
      }

      id = R.id.imdbmove;
      TextView imdbmove = ViewBindings.findChildViewById(rootView, id);
      if (imdbmove == null) {
        break missingId;
      }

      id = R.id.janrmove;
      TextView janrmove = ViewBindings.findChildViewById(rootView, id);
      if (janrmove == null) {
        break missingId;
      }

      id = R.id.linktext;
      TextView linktext = ViewBindings.findChildViewById(rootView, id);
      if (linktext == null) {
        break missingId;
      }

      // The root stands in for main without a lookup, so this step cannot break out; a root that
      // is not a LinearLayout throws ClassCastException here, after the eight lookups before it
      // have run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.movename;
      TextView movename = ViewBindings.findChildViewById(rootView, id);
      if (movename == null) {
        break missingId;
      }

      id = R.id.movenameen;
      TextView movenameen = ViewBindings.findChildViewById(rootView, id);
      if (movenameen == null) {
        break missingId;
      }

      id = R.id.pormove;
      TextView pormove = ViewBindings.findChildViewById(rootView, id);
      if (pormove == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclermoveroundom;
      RecyclerView recyclermoveroundom = ViewBindings.findChildViewById(rootView, id);
      if (recyclermoveroundom == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.starmove;
      TextView starmove = ViewBindings.findChildViewById(rootView, id);
      if (starmove == null) {
        break missingId;
      }

      id = R.id.submove;
      TextView submove = ViewBindings.findChildViewById(rootView, id);
      if (submove == null) {
        break missingId;
      }

      id = R.id.textcomment;
      TextView textcomment = ViewBindings.findChildViewById(rootView, id);
      if (textcomment == null) {
        break missingId;
      }

      id = R.id.textdownload;
      TextView textdownload = ViewBindings.findChildViewById(rootView, id);
      if (textdownload == null) {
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

      id = R.id.timemove;
      TextView timemove = ViewBindings.findChildViewById(rootView, id);
      if (timemove == null) {
        break missingId;
      }

      id = R.id.trailerContainer;
      FrameLayout trailerContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailerContainer == null) {
        break missingId;
      }

      id = R.id.trailerPlayBtn;
      ImageButton trailerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (trailerPlayBtn == null) {
        break missingId;
      }

      // The player view is found and cast like the other views, so a view with this id must be a
      // PlayerView or the assignment fails.
      id = R.id.trailerPlayer;
      PlayerView trailerPlayer = ViewBindings.findChildViewById(rootView, id);
      if (trailerPlayer == null) {
        break missingId;
      }

      id = R.id.trailerProgress;
      ProgressBar trailerProgress = ViewBindings.findChildViewById(rootView, id);
      if (trailerProgress == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as main, so the two fields hold the
      // same view; the arguments must keep the constructor's order, since many share the TextView
      // type and a swap would still compile.
      return new ActivityDataVedioBinding((LinearLayout) rootView, contrymove, countrymove,
          datemove, imagebookmark, imagemove, imdbmove, janrmove, linktext, main, movename,
          movenameen, pormove, progress, recyclerView, recyclermoveroundom, scroll, starmove,
          submove, textcomment, textdownload, texteye, textlike, timemove, trailerContainer,
          trailerPlayBtn, trailerPlayer, trailerProgress);
    }
    // Reached only after a break; getResourceName turns the stored id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
