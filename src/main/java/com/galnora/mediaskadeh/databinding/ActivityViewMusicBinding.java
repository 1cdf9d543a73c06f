/*
 * Binds the views of the activity_view_music layout to typed fields, so callers reach each widget
 * without calling findViewById themselves. Both inflate methods end in bind, and bind also accepts
 * a view tree built elsewhere. bind looks up eighteen child ids in a fixed order and builds the
 * object only if every one is found. Otherwise it throws, naming the first id it could not find.
 * After construction the fields are final, and getRoot returns the same LinearLayout that bind
 * received.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

/**
 * Holds one final reference per widget and never searches the tree again, so a view swapped into
 * the hierarchy after binding is not seen through these fields.
 */
public final class ActivityViewMusicBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText album;

  @NonNull
  public final EditText artist;

  @NonNull
  public final AppCompatButton buttonnext;

  @NonNull
  public final AppCompatButton buttonok;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText edithava;

  @NonNull
  public final AutoCompleteTextView editsub;

  @NonNull
  public final ImageView image128;

  @NonNull
  public final ImageView imagealbum;

  @NonNull
  public final TextView music128;

  @NonNull
  public final TextView music320;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final CheckBox robobehnaz;

  @NonNull
  public final CheckBox robobest;

  @NonNull
  public final CheckBox robosecurity;

  @NonNull
  public final SeekBar seek128;

  @NonNull
  public final TextView textid;

  @NonNull
  public final TextView texttiket;

  /**
   * Private, so every instance comes through bind, which has already checked that no argument is
   * null.
   */
  private ActivityViewMusicBinding(@NonNull LinearLayout rootView, @NonNull EditText album,
      @NonNull EditText artist, @NonNull AppCompatButton buttonnext,
      @NonNull AppCompatButton buttonok, @NonNull EditText editText, @NonNull EditText edithava,
      @NonNull AutoCompleteTextView editsub, @NonNull ImageView image128,
      @NonNull ImageView imagealbum, @NonNull TextView music128, @NonNull TextView music320,
      @NonNull ProgressBar progressBar3, @NonNull CheckBox robobehnaz, @NonNull CheckBox robobest,
      @NonNull CheckBox robosecurity, @NonNull SeekBar seek128, @NonNull TextView textid,
      @NonNull TextView texttiket) {
    this.rootView = rootView;
    this.album = album;
    this.artist = artist;
    this.buttonnext = buttonnext;
    this.buttonok = buttonok;
    this.editText = editText;
    this.edithava = edithava;
    this.editsub = editsub;
    this.image128 = image128;
    this.imagealbum = imagealbum;
    this.music128 = music128;
    this.music320 = music320;
    this.progressBar3 = progressBar3;
    this.robobehnaz = robobehnaz;
    this.robobest = robobest;
    this.robosecurity = robosecurity;
    this.seek128 = seek128;
    this.textid = textid;
    this.texttiket = texttiket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller places it, for example with setContentView.
   */
  @NonNull
  public static ActivityViewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the return value as the inflated root; with
    // true, LayoutInflater would return the parent instead. A non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_view_music, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMusicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // findChildViewById searches below the root, not the root itself. A lookup that returns null
    // jumps past the return, and id still holds the id that failed. For example, if both buttonok
    // and seek128 are absent, the break at buttonok fires first and only that name is reported.
    missingId: {
      id = R.id.album;
      // The declared variable type fixes the generic result of findChildViewById, so a view with
      // this id but of another class throws ClassCastException here rather than being treated as
      // missing.
      EditText album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.artist;
      EditText artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.buttonnext;
      AppCompatButton buttonnext = ViewBindings.findChildViewById(rootView, id);
      if (buttonnext == null) {
        break missingId;
      }

      id = R.id.buttonok;
      AppCompatButton buttonok = ViewBindings.findChildViewById(rootView, id);
      if (buttonok == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edithava;
      EditText edithava = ViewBindings.findChildViewById(rootView, id);
      if (edithava == null) {
        break missingId;
      }

      id = R.id.editsub;
      AutoCompleteTextView editsub = ViewBindings.findChildViewById(rootView, id);
      if (editsub == null) {
        break missingId;
      }

      id = R.id.image128;
      ImageView image128 = ViewBindings.findChildViewById(rootView, id);
      if (image128 == null) {
        break missingId;
      }

      id = R.id.imagealbum;
      ImageView imagealbum = ViewBindings.findChildViewById(rootView, id);
      if (imagealbum == null) {
        break missingId;
      }

      id = R.id.music128;
      TextView music128 = ViewBindings.findChildViewById(rootView, id);
      if (music128 == null) {
        break missingId;
      }

      id = R.id.music320;
      TextView music320 = ViewBindings.findChildViewById(rootView, id);
      if (music320 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.robobehnaz;
      CheckBox robobehnaz = ViewBindings.findChildViewById(rootView, id);
      if (robobehnaz == null) {
        break missingId;
      }

      id = R.id.robobest;
      CheckBox robobest = ViewBindings.findChildViewById(rootView, id);
      if (robobest == null) {
        break missingId;
      }

      id = R.id.robosecurity;
      CheckBox robosecurity = ViewBindings.findChildViewById(rootView, id);
      if (robosecurity == null) {
        break missingId;
      }

      id = R.id.seek128;
      SeekBar seek128 = ViewBindings.findChildViewById(rootView, id);
      if (seek128 == null) {
        break missingId;
      }

      id = R.id.textid;
      TextView textid = ViewBindings.findChildViewById(rootView, id);
      if (textid == null) {
        break missingId;
      }

      id = R.id.texttiket;
      TextView texttiket = ViewBindings.findChildViewById(rootView, id);
      if (texttiket == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new ActivityViewMusicBinding((LinearLayout) rootView, album, artist, buttonnext,
          buttonok, editText, edithava, editsub, image128, imagealbum, music128, music320,
          progressBar3, robobehnaz, robobest, robosecurity, seek128, textid, texttiket);
    }
    // getResourceName returns the full package:type/entry name, so the message names the layout
    // entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
