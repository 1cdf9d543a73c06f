/*
 * Gives typed access to the nineteen views of the activity_bastaki_music layout: text fields, an
 * auto-complete field, two buttons, images, labels, three check boxes, a seek bar and a progress
 * bar. Both inflate overloads inflate the layout and pass the root to bind. bind resolves every
 * view by id before any instance exists, so a constructed holder has all fields non-null. A
 * missing view ends the lookup and throws, naming that view's id.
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

public final class ActivityBastakiMusicBinding implements ViewBinding {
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
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * succeeds.
   */
  private ActivityBastakiMusicBinding(@NonNull LinearLayout rootView, @NonNull EditText album,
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

  @NonNull
  public static ActivityBastakiMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, since there
    // is nothing to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBastakiMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the layout params come from parent without attaching;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bastaki_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind whether or not the root was attached, so both paths check the same
    // required views.
    return bind(root);
  }

  @NonNull
  public static ActivityBastakiMusicBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still holds the id that came
    // back null.
    int id;
    // Each lookup is tried in turn and the first null breaks straight to the throw below, skipping
    // the rest: if album is found but artist is not, id is R.id.artist and no later lookups run.
    missingId: {
      id = R.id.album;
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

      // Arguments must follow the constructor's parameter order; several share a type, such as
      // four EditText and five TextView, so swapping two of the same type would compile and bind
      // the wrong views.
      return new ActivityBastakiMusicBinding((LinearLayout) rootView, album, artist, buttonnext,
          buttonok, editText, edithava, editsub, image128, imagealbum, music128, music320,
          progressBar3, robobehnaz, robobest, robosecurity, seek128, textid, texttiket);
    }
    // getResourceName converts the numeric id into its full resource name so the message names the
    // missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; callers get no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
