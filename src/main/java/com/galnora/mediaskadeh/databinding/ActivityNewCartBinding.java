/*
 * Binds the activity_new_cart layout: a LinearLayout root with six buttons, two images, two nested
 * LinearLayouts, a progress bar, a seek bar and three text views. inflate creates the tree and
 * hands it to bind. bind looks up fifteen children by id in a fixed order and builds the binding
 * only if every one is found; otherwise it throws, naming the first one missing. The root itself
 * is exposed twice, as rootView and as main.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityNewCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnback;

  @NonNull
  public final AppCompatButton btnbaresh;

  @NonNull
  public final AppCompatButton btngif;

  @NonNull
  public final AppCompatButton btnmusic;

  @NonNull
  public final AppCompatButton btnsave;

  @NonNull
  public final AppCompatButton btnsub;

  @NonNull
  public final ImageView imagegif;

  @NonNull
  public final ImageView imageplay;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout linerall;

  /**
   * Not a child: bind sets it to the root LinearLayout itself, so changes through main and through
   * getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textlink;

  @NonNull
  public final TextView txtmsg;

  @NonNull
  public final TextView txtsub;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so a swap
   * would still compile.
   */
  private ActivityNewCartBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnback,
      @NonNull AppCompatButton btnbaresh, @NonNull AppCompatButton btngif,
      @NonNull AppCompatButton btnmusic, @NonNull AppCompatButton btnsave,
      @NonNull AppCompatButton btnsub, @NonNull ImageView imagegif, @NonNull ImageView imageplay,
      @NonNull LinearLayout liner, @NonNull LinearLayout linerall, @NonNull LinearLayout main,
      @NonNull ProgressBar progress, @NonNull SeekBar seekBar, @NonNull TextView textlink,
      @NonNull TextView txtmsg, @NonNull TextView txtsub) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.btnbaresh = btnbaresh;
    this.btngif = btngif;
    this.btnmusic = btnmusic;
    this.btnsave = btnsave;
    this.btnsub = btnsub;
    this.imagegif = imagegif;
    this.imageplay = imageplay;
    this.liner = liner;
    this.linerall = linerall;
    this.main = main;
    this.progress = progress;
    this.seekBar = seekBar;
    this.textlink = textlink;
    this.txtmsg = txtmsg;
    this.txtsub = txtsub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCartBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, and the caller attaches it, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false keeps the returned view the layout root.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups run top to bottom, and the first null one breaks out with id still set to it. For
    // example, if btnsave and txtmsg were both absent, only btnsave would be reported.
    missingId: {
      id = R.id.btnback;
      AppCompatButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.btnbaresh;
      AppCompatButton btnbaresh = ViewBindings.findChildViewById(rootView, id);
      if (btnbaresh == null) {
        break missingId;
      }

      id = R.id.btngif;
      AppCompatButton btngif = ViewBindings.findChildViewById(rootView, id);
      if (btngif == null) {
        break missingId;
      }

      id = R.id.btnmusic;
      AppCompatButton btnmusic = ViewBindings.findChildViewById(rootView, id);
      if (btnmusic == null) {
        break missingId;
      }

      id = R.id.btnsave;
      AppCompatButton btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.btnsub;
      AppCompatButton btnsub = ViewBindings.findChildViewById(rootView, id);
      if (btnsub == null) {
        break missingId;
      }

      id = R.id.imagegif;
      ImageView imagegif = ViewBindings.findChildViewById(rootView, id);
      if (imagegif == null) {
        break missingId;
      }

      id = R.id.imageplay;
      ImageView imageplay = ViewBindings.findChildViewById(rootView, id);
      if (imageplay == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.linerall;
      LinearLayout linerall = ViewBindings.findChildViewById(rootView, id);
      if (linerall == null) {
        break missingId;
      }

      // main is the root, so id is not set for it and no null check is made; it can never be the
      // view named in the error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textlink;
      TextView textlink = ViewBindings.findChildViewById(rootView, id);
      if (textlink == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      id = R.id.txtsub;
      TextView txtsub = ViewBindings.findChildViewById(rootView, id);
      if (txtsub == null) {
        break missingId;
      }

      // Every local here is non-null, having passed its check. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityNewCartBinding((LinearLayout) rootView, btnback, btnbaresh, btngif,
          btnmusic, btnsave, btnsub, imagegif, imageplay, liner, linerall, main, progress, seekBar,
          textlink, txtmsg, txtsub);
    }
    // A missing btnsub, for instance, yields a message ending in
    // com.galnora.mediaskadeh:id/btnsub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
