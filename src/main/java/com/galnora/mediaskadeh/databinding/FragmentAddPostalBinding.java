/*
 * Binds the fragment_add_postal layout: an AppCompatImageView, a CircleImageView, a SeekBar, five
 * AppCompatButtons and four TextViews. bind fetches those twelve children by ID in order and
 * throws a NullPointerException naming the first one not found. The thirteenth public field,
 * rootContainer, is not looked up; it is the root LinearLayout itself, so it and getRoot return
 * the same object.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAddPostalBinding implements ViewBinding {
  /**
   * Same instance as rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final CircleImageView headerimage;

  /**
   * Not a separate child: bind assigns the root view here, so changes made through this field act
   * on the whole layout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatButton seletbackgrand;

  @NonNull
  public final AppCompatButton seletimage;

  @NonNull
  public final AppCompatButton seletmusic;

  @NonNull
  public final AppCompatButton seletsave;

  @NonNull
  public final AppCompatButton selettext;

  @NonNull
  public final TextView textmsg;

  @NonNull
  public final TextView textsub;

  @NonNull
  public final TextView txtCurrent;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * rootContainer.
   */
  private FragmentAddPostalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnPlayPause, @NonNull CircleImageView headerimage,
      @NonNull LinearLayout rootContainer, @NonNull SeekBar seekBar,
      @NonNull AppCompatButton seletbackgrand, @NonNull AppCompatButton seletimage,
      @NonNull AppCompatButton seletmusic, @NonNull AppCompatButton seletsave,
      @NonNull AppCompatButton selettext, @NonNull TextView textmsg, @NonNull TextView textsub,
      @NonNull TextView txtCurrent, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.headerimage = headerimage;
    this.rootContainer = rootContainer;
    this.seekBar = seekBar;
    this.seletbackgrand = seletbackgrand;
    this.seletimage = seletimage;
    this.seletmusic = seletmusic;
    this.seletsave = seletsave;
    this.selettext = selettext;
    this.textmsg = textmsg;
    this.textsub = textsub;
    this.txtCurrent = txtCurrent;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPostalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPostalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than parent.
    // Attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_postal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPostalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Twelve lookups, each setting id before its search, so after a break id identifies the view
    // that failed.
    missingId: {
      id = R.id.btnPlayPause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.headerimage;
      CircleImageView headerimage = ViewBindings.findChildViewById(rootView, id);
      if (headerimage == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root is reused, so a missing-view error
      // can never name this field. If the root is not a LinearLayout, this cast throws
      // ClassCastException before seekBar is searched.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seletbackgrand;
      AppCompatButton seletbackgrand = ViewBindings.findChildViewById(rootView, id);
      if (seletbackgrand == null) {
        break missingId;
      }

      id = R.id.seletimage;
      AppCompatButton seletimage = ViewBindings.findChildViewById(rootView, id);
      if (seletimage == null) {
        break missingId;
      }

      id = R.id.seletmusic;
      AppCompatButton seletmusic = ViewBindings.findChildViewById(rootView, id);
      if (seletmusic == null) {
        break missingId;
      }

      id = R.id.seletsave;
      AppCompatButton seletsave = ViewBindings.findChildViewById(rootView, id);
      if (seletsave == null) {
        break missingId;
      }

      id = R.id.selettext;
      AppCompatButton selettext = ViewBindings.findChildViewById(rootView, id);
      if (selettext == null) {
        break missingId;
      }

      id = R.id.textmsg;
      TextView textmsg = ViewBindings.findChildViewById(rootView, id);
      if (textmsg == null) {
        break missingId;
      }

      id = R.id.textsub;
      TextView textsub = ViewBindings.findChildViewById(rootView, id);
      if (textsub == null) {
        break missingId;
      }

      id = R.id.txtCurrent;
      TextView txtCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrent == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Uses the same cast as rootContainer, so both fields refer to one object.
      return new FragmentAddPostalBinding((LinearLayout) rootView, btnPlayPause, headerimage,
          rootContainer, seekBar, seletbackgrand, seletimage, seletmusic, seletsave, selettext,
          textmsg, textsub, txtCurrent, txtTotal);
    }
    // Example: a layout lacking only seletmusic passes the first five lookups, then breaks with id
    // equal to R.id.seletmusic. The six views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
