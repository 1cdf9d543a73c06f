/*
 * Binds the views of the fragment_list_music_online layout to typed final fields. There is a
 * LinearLayout root with twelve children: four image views, two nested LinearLayouts, a progress
 * bar, a RecyclerView, a framework SearchView, a Spinner and two text views. inflate creates the
 * tree and hands its root to bind. bind looks up the children in constructor order and builds the
 * binding only when all twelve exist; otherwise it throws a NullPointerException naming the first
 * missing id. Each reference is kept in a final field for the binding's lifetime.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class FragmentListMusicOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookmarkalbum;

  @NonNull
  public final ImageView imageartist;

  @NonNull
  public final ImageView imagesearch;

  @NonNull
  public final LinearLayout layoutlist;

  @NonNull
  public final LinearLayout linerloding;

  @NonNull
  public final ImageView myalbums;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclercate;

  /**
   * The framework android.widget.SearchView, not an AndroidX one. The layout's element must be of
   * this type, or the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView textsub;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Called only by bind after every lookup succeeds, so none of the twelve child fields of a built
   * binding is null.
   */
  private FragmentListMusicOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookmarkalbum, @NonNull ImageView imageartist,
      @NonNull ImageView imagesearch, @NonNull LinearLayout layoutlist,
      @NonNull LinearLayout linerloding, @NonNull ImageView myalbums,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclercate,
      @NonNull SearchView searchView, @NonNull Spinner spinnerType, @NonNull TextView textsub,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.bookmarkalbum = bookmarkalbum;
    this.imageartist = imageartist;
    this.imagesearch = imagesearch;
    this.layoutlist = layoutlist;
    this.linerloding = linerloding;
    this.myalbums = myalbums;
    this.progressBar = progressBar;
    this.recyclercate = recyclercate;
    this.searchView = searchView;
    this.spinnerType = spinnerType;
    this.textsub = textsub;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Returns the LinearLayout root cast in bind, the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMusicOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMusicOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind searches; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_list_music_online, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMusicOnlineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view. The return at the
    // end of the block is the only way to get a binding.
    missingId: {
      id = R.id.bookmarkalbum;
      ImageView bookmarkalbum = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkalbum == null) {
        break missingId;
      }

      id = R.id.imageartist;
      ImageView imageartist = ViewBindings.findChildViewById(rootView, id);
      if (imageartist == null) {
        break missingId;
      }

      id = R.id.imagesearch;
      ImageView imagesearch = ViewBindings.findChildViewById(rootView, id);
      if (imagesearch == null) {
        break missingId;
      }

      id = R.id.layoutlist;
      LinearLayout layoutlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutlist == null) {
        break missingId;
      }

      id = R.id.linerloding;
      LinearLayout linerloding = ViewBindings.findChildViewById(rootView, id);
      if (linerloding == null) {
        break missingId;
      }

      id = R.id.myalbums;
      ImageView myalbums = ViewBindings.findChildViewById(rootView, id);
      if (myalbums == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclercate;
      RecyclerView recyclercate = ViewBindings.findChildViewById(rootView, id);
      if (recyclercate == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The layout id spinner_type has an underscore, while the field is spinnerType. The id must
      // be matched exactly, or the lookup returns null and bind throws.
      id = R.id.spinner_type;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.textsub;
      TextView textsub = ViewBindings.findChildViewById(rootView, id);
      if (textsub == null) {
        break missingId;
      }

      // The id is tv_toolbar_title while the field is tvToolbarTitle, the same
      // underscore-to-camel-case pairing as spinner_type.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentListMusicOnlineBinding((LinearLayout) rootView, bookmarkalbum, imageartist,
          imagesearch, layoutlist, linerloding, myalbums, progressBar, recyclercate, searchView,
          spinnerType, textsub, tvToolbarTitle);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name, which
    // the message reports in place of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
