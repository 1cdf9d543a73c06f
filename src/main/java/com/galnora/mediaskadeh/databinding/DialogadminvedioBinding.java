/*
 * Binds the dialogadminvedio layout to sixteen typed view fields under a LinearLayout root: two
 * AppCompatButtons, image views, a circular user image, a progress bar, a row layout, text views,
 * one EditText and a VideoView. Either inflate overload inflates the layout and hands its root to
 * bind. bind resolves the ids one at a time in a fixed order and constructs the binding only after
 * every lookup has succeeded. At the first failed lookup it stops and throws a
 * NullPointerException carrying that id's resource name. The fields, their types and the lookup
 * order match DialogshowimageBinding; only the layout differs.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogadminvedioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root as the ViewBinding
   * contract expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttondelet;

  @NonNull
  public final AppCompatButton buttonsave;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageicon;

  @NonNull
  public final CircleImageView imguser;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rowdate;

  @NonNull
  public final TextView textViewdate;

  @NonNull
  public final TextView textViewshare;

  /**
   * Typed as EditText here, while the field of the same name in DialoguservedioBinding is a
   * TextView, so this layout must put an EditText or subclass under textViewsub or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final EditText textViewsub;

  @NonNull
  public final TextView textViewuser;

  @NonNull
  public final TextView textViewview;

  @NonNull
  public final TextView textcomment;

  @NonNull
  public final TextView textdownload;

  @NonNull
  public final TextView textlike;

  /**
   * Filled from the id video_view rather than an id matching the field name, so renaming this
   * field leaves the lookup unchanged.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Reachable only from bind, which passes the views in the same order as these parameters; adding
   * a view means changing the fields, this signature and the call in bind together.
   */
  private DialogadminvedioBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttondelet, @NonNull AppCompatButton buttonsave,
      @NonNull ImageView imageView, @NonNull ImageView imageicon,
      @NonNull CircleImageView imguser, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rowdate, @NonNull TextView textViewdate,
      @NonNull TextView textViewshare, @NonNull EditText textViewsub,
      @NonNull TextView textViewuser, @NonNull TextView textViewview,
      @NonNull TextView textcomment, @NonNull TextView textdownload, @NonNull TextView textlike,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.buttondelet = buttondelet;
    this.buttonsave = buttonsave;
    this.imageView = imageView;
    this.imageicon = imageicon;
    this.imguser = imguser;
    this.progressBar = progressBar;
    this.rowdate = rowdate;
    this.textViewdate = textViewdate;
    this.textViewshare = textViewshare;
    this.textViewsub = textViewsub;
    this.textViewuser = textViewuser;
    this.textViewview = textViewview;
    this.textcomment = textcomment;
    this.textdownload = textdownload;
    this.textlike = textlike;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogadminvedioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the root themselves, such as a dialog taking it as its
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogadminvedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent for layout params only; the root is
    // attached just below with addView, which dereferences parent, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialogadminvedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogadminvedioBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still set
    // to the failing lookup; reaching the end of the block means all sixteen views were found.
    missingId: {
      // Lookups run in field order, so if both buttondelet and buttonsave were absent the error
      // would name buttondelet, the first one checked.
      id = R.id.buttondelet;
      AppCompatButton buttondelet = ViewBindings.findChildViewById(rootView, id);
      if (buttondelet == null) {
        break missingId;
      }

      id = R.id.buttonsave;
      AppCompatButton buttonsave = ViewBindings.findChildViewById(rootView, id);
      if (buttonsave == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageicon;
      ImageView imageicon = ViewBindings.findChildViewById(rootView, id);
      if (imageicon == null) {
        break missingId;
      }

      id = R.id.imguser;
      CircleImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rowdate;
      LinearLayout rowdate = ViewBindings.findChildViewById(rootView, id);
      if (rowdate == null) {
        break missingId;
      }

      id = R.id.textViewdate;
      TextView textViewdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewdate == null) {
        break missingId;
      }

      id = R.id.textViewshare;
      TextView textViewshare = ViewBindings.findChildViewById(rootView, id);
      if (textViewshare == null) {
        break missingId;
      }

      id = R.id.textViewsub;
      EditText textViewsub = ViewBindings.findChildViewById(rootView, id);
      if (textViewsub == null) {
        break missingId;
      }

      id = R.id.textViewuser;
      TextView textViewuser = ViewBindings.findChildViewById(rootView, id);
      if (textViewuser == null) {
        break missingId;
      }

      id = R.id.textViewview;
      TextView textViewview = ViewBindings.findChildViewById(rootView, id);
      if (textViewview == null) {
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

      id = R.id.textlike;
      TextView textlike = ViewBindings.findChildViewById(rootView, id);
      if (textlike == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type fails here
      // with a ClassCastException after every child lookup has passed.
      return new DialogadminvedioBinding((LinearLayout) rootView, buttondelet, buttonsave,
          imageView, imageicon, imguser, progressBar, rowdate, textViewdate, textViewshare,
          textViewsub, textViewuser, textViewview, textcomment, textdownload, textlike, videoView);
    }
    // Reached only through a break, with id on the missing view; for example a missing video_view
    // gives "Missing required view with ID: com.galnora.mediaskadeh:id/video_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
