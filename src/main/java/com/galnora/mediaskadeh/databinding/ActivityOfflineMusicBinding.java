/*
 * Binds the views of the activity_offline_music layout to one object with a final field per view,
 * so callers reach the player buttons, seek bar, labels and track list without repeated lookups.
 * Either inflate overload builds the view tree and passes it to bind. bind checks each required
 * child by ID in a fixed order and throws on the first one it cannot find. The root is not looked
 * up by ID but cast, so bag and getRoot() return the same LinearLayout instance.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityOfflineMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the root itself, cast in bind, so it is the same object as rootView rather than a
   * separate child.
   */
  @NonNull
  public final LinearLayout bag;

  @NonNull
  public final ImageView imagealbum;

  @NonNull
  public final ImageView imagedelet;

  @NonNull
  public final ImageView imagepley;

  @NonNull
  public final ImageView imageshare;

  @NonNull
  public final RecyclerView musicRecyclerView;

  @NonNull
  public final ImageView nextmusic;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textalbum;

  @NonNull
  public final TextView textartist;

  @NonNull
  public final TextView textgo;

  @NonNull
  public final TextView texttotal;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null
   * before calling it.
   */
  private ActivityOfflineMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bag, @NonNull ImageView imagealbum, @NonNull ImageView imagedelet,
      @NonNull ImageView imagepley, @NonNull ImageView imageshare,
      @NonNull RecyclerView musicRecyclerView, @NonNull ImageView nextmusic,
      @NonNull SeekBar seekBar, @NonNull TextView textView4, @NonNull TextView textalbum,
      @NonNull TextView textartist, @NonNull TextView textgo, @NonNull TextView texttotal) {
    this.rootView = rootView;
    this.back = back;
    this.bag = bag;
    this.imagealbum = imagealbum;
    this.imagedelet = imagedelet;
    this.imagepley = imagepley;
    this.imageshare = imageshare;
    this.musicRecyclerView = musicRecyclerView;
    this.nextmusic = nextmusic;
    this.seekBar = seekBar;
    this.textView4 = textView4;
    this.textalbum = textalbum;
    this.textartist = textartist;
    this.textgo = textgo;
    this.texttotal = texttotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size layout parameters for parent
    // while leaving the attach to the next step; parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_offline_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMusicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID left in "id" for the error.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends them, so if back and seekBar were both
      // absent the error would name only back.
      id = R.id.back;
      // findChildViewById searches the root's descendants, not the root itself; the result is
      // narrowed to ImageView at this assignment, so a view of another class under this ID throws
      // ClassCastException instead of taking the missing-view path.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after back has
      // already been checked.
      LinearLayout bag = (LinearLayout) rootView;

      id = R.id.imagealbum;
      ImageView imagealbum = ViewBindings.findChildViewById(rootView, id);
      if (imagealbum == null) {
        break missingId;
      }

      id = R.id.imagedelet;
      ImageView imagedelet = ViewBindings.findChildViewById(rootView, id);
      if (imagedelet == null) {
        break missingId;
      }

      id = R.id.imagepley;
      ImageView imagepley = ViewBindings.findChildViewById(rootView, id);
      if (imagepley == null) {
        break missingId;
      }

      id = R.id.imageshare;
      ImageView imageshare = ViewBindings.findChildViewById(rootView, id);
      if (imageshare == null) {
        break missingId;
      }

      id = R.id.music_recycler_view;
      RecyclerView musicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerView == null) {
        break missingId;
      }

      id = R.id.nextmusic;
      ImageView nextmusic = ViewBindings.findChildViewById(rootView, id);
      if (nextmusic == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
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

      id = R.id.textgo;
      TextView textgo = ViewBindings.findChildViewById(rootView, id);
      if (textgo == null) {
        break missingId;
      }

      id = R.id.texttotal;
      TextView texttotal = ViewBindings.findChildViewById(rootView, id);
      if (texttotal == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityOfflineMusicBinding((LinearLayout) rootView, back, bag, imagealbum,
          imagedelet, imagepley, imageshare, musicRecyclerView, nextmusic, seekBar, textView4,
          textalbum, textartist, textgo, texttotal);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/entry string, e.g. one ending in id/seekBar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any bound view fails here at bind time instead of yielding a binding with
    // null fields that the @NonNull fields promise never to hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
