/*
 * Gives typed access to the twenty-seven views of the fragment_home layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and pass the root to bind. bind looks up each child by ID in a fixed order and
 * stops at the first lookup that returns null. It then throws an exception naming that ID, so a
 * binding is built only when every view is present. The private constructor only stores the
 * references it is given, so all public fields of a returned instance refer to views inside
 * getRoot().
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the root handed to bind, returned unchanged by getRoot. It must be a LinearLayout,
   * because bind casts it to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allvedio;

  @NonNull
  public final FrameLayout containerViewPager;

  @NonNull
  public final LinearLayout gomenu;

  @NonNull
  public final ImageView imageall;

  @NonNull
  public final ImageView imageimage;

  @NonNull
  public final ImageView imagemusic;

  @NonNull
  public final ImageView imagepuse;

  @NonNull
  public final ImageView imagevedio;

  @NonNull
  public final CircleImageView imgpop;

  @NonNull
  public final CircleImageView imguser;

  @NonNull
  public final ImageView infoicon;

  @NonNull
  public final LinearLayout itemimage;

  @NonNull
  public final LinearLayout itemmusic;

  @NonNull
  public final LinearLayout itemvedio;

  @NonNull
  public final LinearLayout layoutform;

  @NonNull
  public final FrameLayout newmovie;

  @NonNull
  public final FrameLayout newmusic;

  @NonNull
  public final RecyclerView recycleruser;

  @NonNull
  public final RecyclerView recyclervedio;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView shareicon;

  @NonNull
  public final RelativeLayout standardBanner;

  @NonNull
  public final TextView textViewtime;

  @NonNull
  public final TextView textalbum;

  @NonNull
  public final TextView textartist;

  @NonNull
  public final TextView textuser;

  /**
   * The constructor is reachable only from bind, after all twenty-seven lookups returned non-null
   * views. Its parameter order must match the argument order of the call in bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView allvedio,
      @NonNull FrameLayout containerViewPager, @NonNull LinearLayout gomenu,
      @NonNull ImageView imageall, @NonNull ImageView imageimage, @NonNull ImageView imagemusic,
      @NonNull ImageView imagepuse, @NonNull ImageView imagevedio, @NonNull CircleImageView imgpop,
      @NonNull CircleImageView imguser, @NonNull ImageView infoicon,
      @NonNull LinearLayout itemimage, @NonNull LinearLayout itemmusic,
      @NonNull LinearLayout itemvedio, @NonNull LinearLayout layoutform,
      @NonNull FrameLayout newmovie, @NonNull FrameLayout newmusic,
      @NonNull RecyclerView recycleruser, @NonNull RecyclerView recyclervedio,
      @NonNull ScrollView scrollMain, @NonNull SeekBar seekBar, @NonNull ImageView shareicon,
      @NonNull RelativeLayout standardBanner, @NonNull TextView textViewtime,
      @NonNull TextView textalbum, @NonNull TextView textartist, @NonNull TextView textuser) {
    this.rootView = rootView;
    this.allvedio = allvedio;
    this.containerViewPager = containerViewPager;
    this.gomenu = gomenu;
    this.imageall = imageall;
    this.imageimage = imageimage;
    this.imagemusic = imagemusic;
    this.imagepuse = imagepuse;
    this.imagevedio = imagevedio;
    this.imgpop = imgpop;
    this.imguser = imguser;
    this.infoicon = infoicon;
    this.itemimage = itemimage;
    this.itemmusic = itemmusic;
    this.itemvedio = itemvedio;
    this.layoutform = layoutform;
    this.newmovie = newmovie;
    this.newmusic = newmusic;
    this.recycleruser = recycleruser;
    this.recyclervedio = recyclervedio;
    this.scrollMain = scrollMain;
    this.seekBar = seekBar;
    this.shareicon = shareicon;
    this.standardBanner = standardBanner;
    this.textViewtime = textViewtime;
    this.textalbum = textalbum;
    this.textartist = textartist;
    this.textuser = textuser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent gives the root no layout parameters from a container and leaves it
   * detached, so the caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root. That root is what bind
    // needs, and passing a non-null parent only lends it layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the root here, instead of letting the inflater attach it, keeps the layout root as
    // the value passed to bind. With attachToParent true, parent must be non-null, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, and a null result breaks out of this
    // labelled block, skipping the return below. id then names the first missing view in the order
    // listed, which is sorted by ID name. For example, if the views from allvedio through infoicon
    // are found but itemimage is not, the block exits with id equal to R.id.itemimage, and later
    // views are never searched.
    missingId: {
      id = R.id.allvedio;
      // findChildViewById is generic, so the declared variable type fixes the cast. A view that
      // has this ID but is of another class throws ClassCastException at this assignment rather
      // than being skipped.
      TextView allvedio = ViewBindings.findChildViewById(rootView, id);
      if (allvedio == null) {
        break missingId;
      }

      id = R.id.containerViewPager;
      FrameLayout containerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (containerViewPager == null) {
        break missingId;
      }

      id = R.id.gomenu;
      LinearLayout gomenu = ViewBindings.findChildViewById(rootView, id);
      if (gomenu == null) {
        break missingId;
      }

      id = R.id.imageall;
      ImageView imageall = ViewBindings.findChildViewById(rootView, id);
      if (imageall == null) {
        break missingId;
      }

      id = R.id.imageimage;
      ImageView imageimage = ViewBindings.findChildViewById(rootView, id);
      if (imageimage == null) {
        break missingId;
      }

      id = R.id.imagemusic;
      ImageView imagemusic = ViewBindings.findChildViewById(rootView, id);
      if (imagemusic == null) {
        break missingId;
      }

      id = R.id.imagepuse;
      ImageView imagepuse = ViewBindings.findChildViewById(rootView, id);
      if (imagepuse == null) {
        break missingId;
      }

      id = R.id.imagevedio;
      ImageView imagevedio = ViewBindings.findChildViewById(rootView, id);
      if (imagevedio == null) {
        break missingId;
      }

      id = R.id.imgpop;
      // imgpop and imguser are both looked up as CircleImageView, so each ID must belong to that
      // class in the layout for its assignment to succeed.
      CircleImageView imgpop = ViewBindings.findChildViewById(rootView, id);
      if (imgpop == null) {
        break missingId;
      }

      id = R.id.imguser;
      CircleImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.infoicon;
      ImageView infoicon = ViewBindings.findChildViewById(rootView, id);
      if (infoicon == null) {
        break missingId;
      }

      id = R.id.itemimage;
      LinearLayout itemimage = ViewBindings.findChildViewById(rootView, id);
      if (itemimage == null) {
        break missingId;
      }

      id = R.id.itemmusic;
      LinearLayout itemmusic = ViewBindings.findChildViewById(rootView, id);
      if (itemmusic == null) {
        break missingId;
      }

      id = R.id.itemvedio;
      LinearLayout itemvedio = ViewBindings.findChildViewById(rootView, id);
      if (itemvedio == null) {
        break missingId;
      }

      id = R.id.layoutform;
      LinearLayout layoutform = ViewBindings.findChildViewById(rootView, id);
      if (layoutform == null) {
        break missingId;
      }

      id = R.id.newmovie;
      FrameLayout newmovie = ViewBindings.findChildViewById(rootView, id);
      if (newmovie == null) {
        break missingId;
      }

      id = R.id.newmusic;
      FrameLayout newmusic = ViewBindings.findChildViewById(rootView, id);
      if (newmusic == null) {
        break missingId;
      }

      id = R.id.recycleruser;
      RecyclerView recycleruser = ViewBindings.findChildViewById(rootView, id);
      if (recycleruser == null) {
        break missingId;
      }

      id = R.id.recyclervedio;
      RecyclerView recyclervedio = ViewBindings.findChildViewById(rootView, id);
      if (recyclervedio == null) {
        break missingId;
      }

      id = R.id.scrollMain;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shareicon;
      ImageView shareicon = ViewBindings.findChildViewById(rootView, id);
      if (shareicon == null) {
        break missingId;
      }

      id = R.id.standardBanner;
      RelativeLayout standardBanner = ViewBindings.findChildViewById(rootView, id);
      if (standardBanner == null) {
        break missingId;
      }

      id = R.id.textViewtime;
      TextView textViewtime = ViewBindings.findChildViewById(rootView, id);
      if (textViewtime == null) {
        break missingId;
      }

      id = R.id.textalbum;
      TextView textalbum = ViewBindings.findChildViewById(rootView, id);
      if (textalbum == null) {
        break missingId;
      }

      id = R.id.textartist;
      TextView textartist = ViewBindings.findChildViewById(rootView, id);
      if (textartist == null) {
        break missingId;
      }

      id = R.id.textuser;
      TextView textuser = ViewBindings.findChildViewById(rootView, id);
      if (textuser == null) {
        break missingId;
      }

      // This line is reached only when no lookup broke out, so none of the arguments is null. A
      // root that is not a LinearLayout makes the cast throw instead.
      return new FragmentHomeBinding((LinearLayout) rootView, allvedio, containerViewPager, gomenu,
          imageall, imageimage, imagemusic, imagepuse, imagevedio, imgpop, imguser, infoicon,
          itemimage, itemmusic, itemvedio, layoutform, newmovie, newmusic, recycleruser,
          recyclervedio, scrollMain, seekBar, shareicon, standardBanner, textViewtime, textalbum,
          textartist, textuser);
    }
    // The ID's resource name goes into the message. A layout missing a required view therefore
    // fails at bind time with that name, rather than later through a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
