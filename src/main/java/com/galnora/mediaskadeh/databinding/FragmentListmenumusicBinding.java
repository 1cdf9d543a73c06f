/*
 * Holds typed references to the views of the fragment_listmenumusic layout, so callers need no
 * lookups of their own. Instances come only through inflate or bind. inflate builds the tree from
 * R.layout.fragment_listmenumusic and passes its root to bind. bind looks up each required id
 * under that root in a fixed order, then either hands all 38 views to the private constructor or
 * throws on the first id it cannot find. The object then exposes the views as final public fields
 * and the root through getRoot, and does no further work.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

public final class FragmentListmenumusicBinding implements ViewBinding {
  /**
   * This is the view the lookups ran under. It is typed LinearLayout because bind casts it to that
   * type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is assigned once in the constructor and never changed, so a binding keeps
   * pointing at the views it was built with.
   */
  @NonNull
  public final TextView allmusic;

  @NonNull
  public final TextView azarimusic;

  @NonNull
  public final TextView bikalammusic;

  @NonNull
  public final TextView kharejimusic;

  @NonNull
  public final TextView lorimusic;

  @NonNull
  public final TextView mazandranimusic;

  @NonNull
  public final TextView mazhabimusic;

  @NonNull
  public final TextView musicartist;

  @NonNull
  public final TextView musicbastaki;

  @NonNull
  public final TextView musiccate;

  @NonNull
  public final TextView musicpleyer;

  @NonNull
  public final TextView musicqadimi;

  @NonNull
  public final TextView musicshad;

  @NonNull
  public final TextView musictype;

  @NonNull
  public final TextView myalboum;

  @NonNull
  public final TextView mydownload;

  @NonNull
  public final TextView mylike;

  @NonNull
  public final TextView popmusic;

  /**
   * This is the only ProgressBar here; like every other field it must exist in the layout, or bind
   * throws before any instance is made.
   */
  @NonNull
  public final ProgressBar progressartist;

  /**
   * The eight RecyclerView fields are only held here; nothing in this class sets an adapter or a
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerartist;

  @NonNull
  public final RecyclerView recyclerbastaki;

  @NonNull
  public final RecyclerView recyclercate;

  @NonNull
  public final RecyclerView recyclermusic;

  @NonNull
  public final RecyclerView recyclermusicartist;

  @NonNull
  public final RecyclerView recyclermusicqadimi;

  @NonNull
  public final RecyclerView recyclermusicshad;

  @NonNull
  public final RecyclerView recyclermusictype;

  @NonNull
  public final TextView rokmusic;

  /**
   * The seven ShimmerFrameLayout fields from the Shimmer library are only referenced; the binding
   * starts and stops no animation itself.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerbastaki;

  @NonNull
  public final ShimmerFrameLayout shimmercate;

  @NonNull
  public final ShimmerFrameLayout shimmerqadimi;

  @NonNull
  public final ShimmerFrameLayout shimmerroundartist;

  @NonNull
  public final ShimmerFrameLayout shimmershad;

  @NonNull
  public final ShimmerFrameLayout shimmertype;

  @NonNull
  public final TextView sonatimusic;

  @NonNull
  public final TextView talfighimusic;

  @NonNull
  public final TextView textView2;

  /**
   * Copies each argument into the field of the same name and checks nothing itself, relying on
   * bind having rejected null lookups. Long runs of parameters share the type TextView, so two
   * swapped arguments at the call in bind would compile and silently mix up fields; that call must
   * follow this parameter order exactly.
   */
  private FragmentListmenumusicBinding(@NonNull LinearLayout rootView, @NonNull TextView allmusic,
      @NonNull TextView azarimusic, @NonNull TextView bikalammusic, @NonNull TextView kharejimusic,
      @NonNull TextView lorimusic, @NonNull TextView mazandranimusic,
      @NonNull TextView mazhabimusic, @NonNull TextView musicartist,
      @NonNull TextView musicbastaki, @NonNull TextView musiccate, @NonNull TextView musicpleyer,
      @NonNull TextView musicqadimi, @NonNull TextView musicshad, @NonNull TextView musictype,
      @NonNull TextView myalboum, @NonNull TextView mydownload, @NonNull TextView mylike,
      @NonNull TextView popmusic, @NonNull ProgressBar progressartist,
      @NonNull RecyclerView recyclerartist, @NonNull RecyclerView recyclerbastaki,
      @NonNull RecyclerView recyclercate, @NonNull RecyclerView recyclermusic,
      @NonNull RecyclerView recyclermusicartist, @NonNull RecyclerView recyclermusicqadimi,
      @NonNull RecyclerView recyclermusicshad, @NonNull RecyclerView recyclermusictype,
      @NonNull TextView rokmusic, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ShimmerFrameLayout shimmerbastaki, @NonNull ShimmerFrameLayout shimmercate,
      @NonNull ShimmerFrameLayout shimmerqadimi, @NonNull ShimmerFrameLayout shimmerroundartist,
      @NonNull ShimmerFrameLayout shimmershad, @NonNull ShimmerFrameLayout shimmertype,
      @NonNull TextView sonatimusic, @NonNull TextView talfighimusic, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.allmusic = allmusic;
    this.azarimusic = azarimusic;
    this.bikalammusic = bikalammusic;
    this.kharejimusic = kharejimusic;
    this.lorimusic = lorimusic;
    this.mazandranimusic = mazandranimusic;
    this.mazhabimusic = mazhabimusic;
    this.musicartist = musicartist;
    this.musicbastaki = musicbastaki;
    this.musiccate = musiccate;
    this.musicpleyer = musicpleyer;
    this.musicqadimi = musicqadimi;
    this.musicshad = musicshad;
    this.musictype = musictype;
    this.myalboum = myalboum;
    this.mydownload = mydownload;
    this.mylike = mylike;
    this.popmusic = popmusic;
    this.progressartist = progressartist;
    this.recyclerartist = recyclerartist;
    this.recyclerbastaki = recyclerbastaki;
    this.recyclercate = recyclercate;
    this.recyclermusic = recyclermusic;
    this.recyclermusicartist = recyclermusicartist;
    this.recyclermusicqadimi = recyclermusicqadimi;
    this.recyclermusicshad = recyclermusicshad;
    this.recyclermusictype = recyclermusictype;
    this.rokmusic = rokmusic;
    this.shimmer = shimmer;
    this.shimmerbastaki = shimmerbastaki;
    this.shimmercate = shimmercate;
    this.shimmerqadimi = shimmerqadimi;
    this.shimmerroundartist = shimmerroundartist;
    this.shimmershad = shimmershad;
    this.shimmertype = shimmertype;
    this.sonatimusic = sonatimusic;
    this.talfighimusic = talfighimusic;
    this.textView2 = textView2;
  }

  /**
   * Returns the very view passed to bind, the same object all 38 lookups searched under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This delegates with a null parent and no attachment, so at inflation time the root gets no
   * LayoutParams built from a parent.
   */
  @NonNull
  public static FragmentListmenumusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentListmenumusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without adding the view. The call then returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_listmenumusic, parent, false);
    if (attachToParent) {
      // addView with no index appends root as parent's last child.
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. It succeeds only if every required id is found below
   * rootView and rootView is a LinearLayout; otherwise it throws.
   */
  @NonNull
  public static FragmentListmenumusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends in a return, so the statements after it run only through a break, that is,
    // only when some lookup came back null.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds the id that just failed.
      // Because checks run in this order, with several views missing the message names the
      // earliest, for example allmusic rather than textView2.
      id = R.id.allmusic;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when rootView is not a ViewGroup, so this first check then fails.
      // The result type follows the variable, so a view of another class under this id fails with
      // ClassCastException instead of taking the null branch.
      TextView allmusic = ViewBindings.findChildViewById(rootView, id);
      if (allmusic == null) {
        break missingId;
      }

      id = R.id.azarimusic;
      TextView azarimusic = ViewBindings.findChildViewById(rootView, id);
      if (azarimusic == null) {
        break missingId;
      }

      id = R.id.bikalammusic;
      TextView bikalammusic = ViewBindings.findChildViewById(rootView, id);
      if (bikalammusic == null) {
        break missingId;
      }

      id = R.id.kharejimusic;
      TextView kharejimusic = ViewBindings.findChildViewById(rootView, id);
      if (kharejimusic == null) {
        break missingId;
      }

      id = R.id.lorimusic;
      TextView lorimusic = ViewBindings.findChildViewById(rootView, id);
      if (lorimusic == null) {
        break missingId;
      }

      id = R.id.mazandranimusic;
      TextView mazandranimusic = ViewBindings.findChildViewById(rootView, id);
      if (mazandranimusic == null) {
        break missingId;
      }

      id = R.id.mazhabimusic;
      TextView mazhabimusic = ViewBindings.findChildViewById(rootView, id);
      if (mazhabimusic == null) {
        break missingId;
      }

      // musicartist and recyclermusicartist are separate ids, each matched exactly. If only
      // recyclermusicartist were absent, the first 23 checks would pass and the error would name
      // it at the 24th.
      id = R.id.musicartist;
      TextView musicartist = ViewBindings.findChildViewById(rootView, id);
      if (musicartist == null) {
        break missingId;
      }

      id = R.id.musicbastaki;
      TextView musicbastaki = ViewBindings.findChildViewById(rootView, id);
      if (musicbastaki == null) {
        break missingId;
      }

      id = R.id.musiccate;
      TextView musiccate = ViewBindings.findChildViewById(rootView, id);
      if (musiccate == null) {
        break missingId;
      }

      id = R.id.musicpleyer;
      TextView musicpleyer = ViewBindings.findChildViewById(rootView, id);
      if (musicpleyer == null) {
        break missingId;
      }

      id = R.id.musicqadimi;
      TextView musicqadimi = ViewBindings.findChildViewById(rootView, id);
      if (musicqadimi == null) {
        break missingId;
      }

      id = R.id.musicshad;
      TextView musicshad = ViewBindings.findChildViewById(rootView, id);
      if (musicshad == null) {
        break missingId;
      }

      id = R.id.musictype;
      TextView musictype = ViewBindings.findChildViewById(rootView, id);
      if (musictype == null) {
        break missingId;
      }

      id = R.id.myalboum;
      TextView myalboum = ViewBindings.findChildViewById(rootView, id);
      if (myalboum == null) {
        break missingId;
      }

      id = R.id.mydownload;
      TextView mydownload = ViewBindings.findChildViewById(rootView, id);
      if (mydownload == null) {
        break missingId;
      }

      id = R.id.mylike;
      TextView mylike = ViewBindings.findChildViewById(rootView, id);
      if (mylike == null) {
        break missingId;
      }

      id = R.id.popmusic;
      TextView popmusic = ViewBindings.findChildViewById(rootView, id);
      if (popmusic == null) {
        break missingId;
      }

      id = R.id.progressartist;
      ProgressBar progressartist = ViewBindings.findChildViewById(rootView, id);
      if (progressartist == null) {
        break missingId;
      }

      id = R.id.recyclerartist;
      RecyclerView recyclerartist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerartist == null) {
        break missingId;
      }

      id = R.id.recyclerbastaki;
      RecyclerView recyclerbastaki = ViewBindings.findChildViewById(rootView, id);
      if (recyclerbastaki == null) {
        break missingId;
      }

      id = R.id.recyclercate;
      RecyclerView recyclercate = ViewBindings.findChildViewById(rootView, id);
      if (recyclercate == null) {
        break missingId;
      }

      id = R.id.recyclermusic;
      RecyclerView recyclermusic = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusic == null) {
        break missingId;
      }

      id = R.id.recyclermusicartist;
      RecyclerView recyclermusicartist = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusicartist == null) {
        break missingId;
      }

      id = R.id.recyclermusicqadimi;
      RecyclerView recyclermusicqadimi = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusicqadimi == null) {
        break missingId;
      }

      id = R.id.recyclermusicshad;
      RecyclerView recyclermusicshad = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusicshad == null) {
        break missingId;
      }

      id = R.id.recyclermusictype;
      RecyclerView recyclermusictype = ViewBindings.findChildViewById(rootView, id);
      if (recyclermusictype == null) {
        break missingId;
      }

      id = R.id.rokmusic;
      TextView rokmusic = ViewBindings.findChildViewById(rootView, id);
      if (rokmusic == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.shimmerbastaki;
      ShimmerFrameLayout shimmerbastaki = ViewBindings.findChildViewById(rootView, id);
      if (shimmerbastaki == null) {
        break missingId;
      }

      id = R.id.shimmercate;
      ShimmerFrameLayout shimmercate = ViewBindings.findChildViewById(rootView, id);
      if (shimmercate == null) {
        break missingId;
      }

      id = R.id.shimmerqadimi;
      ShimmerFrameLayout shimmerqadimi = ViewBindings.findChildViewById(rootView, id);
      if (shimmerqadimi == null) {
        break missingId;
      }

      id = R.id.shimmerroundartist;
      ShimmerFrameLayout shimmerroundartist = ViewBindings.findChildViewById(rootView, id);
      if (shimmerroundartist == null) {
        break missingId;
      }

      id = R.id.shimmershad;
      ShimmerFrameLayout shimmershad = ViewBindings.findChildViewById(rootView, id);
      if (shimmershad == null) {
        break missingId;
      }

      id = R.id.shimmertype;
      ShimmerFrameLayout shimmertype = ViewBindings.findChildViewById(rootView, id);
      if (shimmertype == null) {
        break missingId;
      }

      id = R.id.sonatimusic;
      TextView sonatimusic = ViewBindings.findChildViewById(rootView, id);
      if (sonatimusic == null) {
        break missingId;
      }

      id = R.id.talfighimusic;
      TextView talfighimusic = ViewBindings.findChildViewById(rootView, id);
      if (talfighimusic == null) {
        break missingId;
      }

      // textView2 is the 38th and last check; reaching the return below means every lookup found a
      // view.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup passed, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentListmenumusicBinding((LinearLayout) rootView, allmusic, azarimusic,
          bikalammusic, kharejimusic, lorimusic, mazandranimusic, mazhabimusic, musicartist,
          musicbastaki, musiccate, musicpleyer, musicqadimi, musicshad, musictype, myalboum,
          mydownload, mylike, popmusic, progressartist, recyclerartist, recyclerbastaki,
          recyclercate, recyclermusic, recyclermusicartist, recyclermusicqadimi, recyclermusicshad,
          recyclermusictype, rokmusic, shimmer, shimmerbastaki, shimmercate, shimmerqadimi,
          shimmerroundartist, shimmershad, shimmertype, sonatimusic, talfighimusic, textView2);
    }
    // getResourceName turns the failing numeric id into its full package:type/entry name, such as
    // com.galnora.mediaskadeh:id/allmusic, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
