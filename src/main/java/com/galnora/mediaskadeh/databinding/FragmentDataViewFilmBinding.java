/*
 * Binds the views of the fragment_data_view_film layout to typed final fields. The root is a
 * NestedScrollView holding an image, a media3 PlayerView, an episode RecyclerView, a shimmer
 * layout, two more image views and sixteen text views. inflate creates the tree and hands its root
 * to bind. bind finds twenty-two children by id and sets movieScroll to the root itself, so the
 * binding has twenty-three public fields. The binding is built only if every lookup succeeds; the
 * first missing id is reported in a NullPointerException.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

public final class FragmentDataViewFilmBinding implements ViewBinding {
  /**
   * Holds the same object as movieScroll, because bind passes the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgMovie;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the object
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView movieScroll;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView recyclerEpisode;

  @NonNull
  public final ShimmerFrameLayout shimmernew;

  @NonNull
  public final ImageView textbookmark;

  @NonNull
  public final TextView textcomment;

  @NonNull
  public final TextView textlike;

  @NonNull
  public final ImageView textsharit;

  @NonNull
  public final TextView txtGenre;

  @NonNull
  public final TextView txtNameEng;

  @NonNull
  public final TextView txtNameFa;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final TextView txtViewview;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final TextView txtcategory;

  @NonNull
  public final TextView txtcount;

  @NonNull
  public final TextView txtcountry;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtover;

  @NonNull
  public final TextView txtproduction;

  @NonNull
  public final TextView txtstar;

  @NonNull
  public final TextView txttime;

  /**
   * Receives every view in field order. bind calls it only after all lookups succeed, so no field
   * of a built binding is null.
   */
  private FragmentDataViewFilmBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgMovie, @NonNull NestedScrollView movieScroll,
      @NonNull PlayerView playerView, @NonNull RecyclerView recyclerEpisode,
      @NonNull ShimmerFrameLayout shimmernew, @NonNull ImageView textbookmark,
      @NonNull TextView textcomment, @NonNull TextView textlike, @NonNull ImageView textsharit,
      @NonNull TextView txtGenre, @NonNull TextView txtNameEng, @NonNull TextView txtNameFa,
      @NonNull TextView txtSummary, @NonNull TextView txtViewview, @NonNull TextView txtYear,
      @NonNull TextView txtcategory, @NonNull TextView txtcount, @NonNull TextView txtcountry,
      @NonNull TextView txtdate, @NonNull TextView txtover, @NonNull TextView txtproduction,
      @NonNull TextView txtstar, @NonNull TextView txttime) {
    this.rootView = rootView;
    this.imgMovie = imgMovie;
    this.movieScroll = movieScroll;
    this.playerView = playerView;
    this.recyclerEpisode = recyclerEpisode;
    this.shimmernew = shimmernew;
    this.textbookmark = textbookmark;
    this.textcomment = textcomment;
    this.textlike = textlike;
    this.textsharit = textsharit;
    this.txtGenre = txtGenre;
    this.txtNameEng = txtNameEng;
    this.txtNameFa = txtNameFa;
    this.txtSummary = txtSummary;
    this.txtViewview = txtViewview;
    this.txtYear = txtYear;
    this.txtcategory = txtcategory;
    this.txtcount = txtcount;
    this.txtcountry = txtcountry;
    this.txtdate = txtdate;
    this.txtover = txtover;
    this.txtproduction = txtproduction;
    this.txtstar = txtstar;
    this.txttime = txttime;
  }

  /**
   * Returns the NestedScrollView root, the same object as movieScroll.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataViewFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataViewFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, which is the
    // view bind searches; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_data_view_film, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataViewFilmBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the view that was not
    // found; only the return at its end produces a binding.
    missingId: {
      id = R.id.imgMovie;
      ImageView imgMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgMovie == null) {
        break missingId;
      }

      // movieScroll is the root itself, so it is cast, not searched for. The cast comes after the
      // imgMovie lookup, so a root that is not a NestedScrollView fails with ClassCastException
      // only once imgMovie has been found. If imgMovie is missing, the missing-view error comes
      // first.
      NestedScrollView movieScroll = (NestedScrollView) rootView;

      // From here on the lookups follow the constructor's parameter order; when several views are
      // absent, only the first in this order is reported.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recyclerEpisode;
      RecyclerView recyclerEpisode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisode == null) {
        break missingId;
      }

      id = R.id.shimmernew;
      ShimmerFrameLayout shimmernew = ViewBindings.findChildViewById(rootView, id);
      if (shimmernew == null) {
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

      id = R.id.textlike;
      TextView textlike = ViewBindings.findChildViewById(rootView, id);
      if (textlike == null) {
        break missingId;
      }

      id = R.id.textsharit;
      ImageView textsharit = ViewBindings.findChildViewById(rootView, id);
      if (textsharit == null) {
        break missingId;
      }

      id = R.id.txtGenre;
      TextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }

      id = R.id.txtNameEng;
      TextView txtNameEng = ViewBindings.findChildViewById(rootView, id);
      if (txtNameEng == null) {
        break missingId;
      }

      id = R.id.txtNameFa;
      TextView txtNameFa = ViewBindings.findChildViewById(rootView, id);
      if (txtNameFa == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.txtViewview;
      TextView txtViewview = ViewBindings.findChildViewById(rootView, id);
      if (txtViewview == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.txtcategory;
      TextView txtcategory = ViewBindings.findChildViewById(rootView, id);
      if (txtcategory == null) {
        break missingId;
      }

      id = R.id.txtcount;
      TextView txtcount = ViewBindings.findChildViewById(rootView, id);
      if (txtcount == null) {
        break missingId;
      }

      id = R.id.txtcountry;
      TextView txtcountry = ViewBindings.findChildViewById(rootView, id);
      if (txtcountry == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtover;
      TextView txtover = ViewBindings.findChildViewById(rootView, id);
      if (txtover == null) {
        break missingId;
      }

      id = R.id.txtproduction;
      TextView txtproduction = ViewBindings.findChildViewById(rootView, id);
      if (txtproduction == null) {
        break missingId;
      }

      id = R.id.txtstar;
      TextView txtstar = ViewBindings.findChildViewById(rootView, id);
      if (txtstar == null) {
        break missingId;
      }

      id = R.id.txttime;
      TextView txttime = ViewBindings.findChildViewById(rootView, id);
      if (txttime == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView field; at this point it cannot fail, because
      // the cast that filled movieScroll has already succeeded.
      return new FragmentDataViewFilmBinding((NestedScrollView) rootView, imgMovie, movieScroll,
          playerView, recyclerEpisode, shimmernew, textbookmark, textcomment, textlike, textsharit,
          txtGenre, txtNameEng, txtNameFa, txtSummary, txtViewview, txtYear, txtcategory, txtcount,
          txtcountry, txtdate, txtover, txtproduction, txtstar, txttime);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so the
    // message names the layout entry, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
