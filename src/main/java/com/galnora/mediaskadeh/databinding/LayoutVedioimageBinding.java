/*
 * Collects the 25 required child views of a post layout as final fields: a VideoView, several
 * ImageViews, a circular avatar, a progress bar, two nested containers and many TextViews. Both
 * inflate overloads produce the tree and pass its root to bind. bind checks the ids one after
 * another, in the same order as the field declarations, and stops at the first absent one. Only a
 * complete set reaches the private constructor, so every public field is non-null for the holder's
 * lifetime. Any layout edit that removes or retypes one of these ids makes bind fail for the whole
 * layout, not just that view.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVedioimageBinding implements ViewBinding {
  /**
   * The layout's root LinearLayout, distinct from the nested rowdate LinearLayout also held here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView block;

  @NonNull
  public final ImageView imageView;

  /**
   * Bound as a TextView, so the view at this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView imagebookmark;

  @NonNull
  public final ImageView imageicon;

  /**
   * Requires a CircleImageView at imguser; a different class there makes the typed assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView imguser;

  /**
   * A RelativeLayout found by id inside the root; it is a nested container held for direct access,
   * not the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout myLayout;

  /**
   * post1 to post7 are seven separate required TextViews; each gets its own lookup in bind, so the
   * layout must define all seven.
   */
  @NonNull
  public final TextView post1;

  @NonNull
  public final TextView post2;

  @NonNull
  public final TextView post3;

  @NonNull
  public final TextView post4;

  @NonNull
  public final TextView post5;

  @NonNull
  public final TextView post6;

  @NonNull
  public final TextView post7;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rowdate;

  @NonNull
  public final TextView textViewdate;

  @NonNull
  public final TextView textViewshare;

  @NonNull
  public final TextView textViewsub;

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

  @NonNull
  public final TextView texttakhalof;

  /**
   * The field name videoView comes from the id video_view, unlike the other fields, whose names
   * match their ids as written.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Argument order must match the order bind passes them in. Many neighbours share the TextView
   * type, so a swapped pair would still compile but land in the wrong fields.
   */
  private LayoutVedioimageBinding(@NonNull LinearLayout rootView, @NonNull TextView block,
      @NonNull ImageView imageView, @NonNull TextView imagebookmark, @NonNull ImageView imageicon,
      @NonNull CircleImageView imguser, @NonNull RelativeLayout myLayout, @NonNull TextView post1,
      @NonNull TextView post2, @NonNull TextView post3, @NonNull TextView post4,
      @NonNull TextView post5, @NonNull TextView post6, @NonNull TextView post7,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rowdate,
      @NonNull TextView textViewdate, @NonNull TextView textViewshare, @NonNull TextView textViewsub,
      @NonNull TextView textViewuser, @NonNull TextView textViewview, @NonNull TextView textcomment,
      @NonNull TextView textdownload, @NonNull TextView textlike, @NonNull TextView texttakhalof,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.block = block;
    this.imageView = imageView;
    this.imagebookmark = imagebookmark;
    this.imageicon = imageicon;
    this.imguser = imguser;
    this.myLayout = myLayout;
    this.post1 = post1;
    this.post2 = post2;
    this.post3 = post3;
    this.post4 = post4;
    this.post5 = post5;
    this.post6 = post6;
    this.post7 = post7;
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
    this.texttakhalof = texttakhalof;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVedioimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVedioimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so root is this layout's LinearLayout rather than the
    // parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.layout_vedioimage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVedioimageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so later ids are not checked;
      // each search walks rootView's descendants afresh.
      id = R.id.block;
      TextView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imagebookmark;
      TextView imagebookmark = ViewBindings.findChildViewById(rootView, id);
      if (imagebookmark == null) {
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

      id = R.id.myLayout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      // The seven post ids are checked one by one; if post4 is missing, post1 to post3 pass and
      // the exception names post4.
      id = R.id.post1;
      TextView post1 = ViewBindings.findChildViewById(rootView, id);
      if (post1 == null) {
        break missingId;
      }

      id = R.id.post2;
      TextView post2 = ViewBindings.findChildViewById(rootView, id);
      if (post2 == null) {
        break missingId;
      }

      id = R.id.post3;
      TextView post3 = ViewBindings.findChildViewById(rootView, id);
      if (post3 == null) {
        break missingId;
      }

      id = R.id.post4;
      TextView post4 = ViewBindings.findChildViewById(rootView, id);
      if (post4 == null) {
        break missingId;
      }

      id = R.id.post5;
      TextView post5 = ViewBindings.findChildViewById(rootView, id);
      if (post5 == null) {
        break missingId;
      }

      id = R.id.post6;
      TextView post6 = ViewBindings.findChildViewById(rootView, id);
      if (post6 == null) {
        break missingId;
      }

      id = R.id.post7;
      TextView post7 = ViewBindings.findChildViewById(rootView, id);
      if (post7 == null) {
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
      TextView textViewsub = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.texttakhalof;
      TextView texttakhalof = ViewBindings.findChildViewById(rootView, id);
      if (texttakhalof == null) {
        break missingId;
      }

      // Last of the 25 checks; reaching the constructor means every one of them resolved.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Example: if only textlike is
      // missing, 22 lookups succeed, the 23rd breaks with id set to textlike, and the message ends
      // with a name like package:id/textlike.
      return new LayoutVedioimageBinding((LinearLayout) rootView, block, imageView, imagebookmark,
          imageicon, imguser, myLayout, post1, post2, post3, post4, post5, post6, post7, progressBar,
          rowdate, textViewdate, textViewshare, textViewsub, textViewuser, textViewview, textcomment,
          textdownload, textlike, texttakhalof, videoView);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
