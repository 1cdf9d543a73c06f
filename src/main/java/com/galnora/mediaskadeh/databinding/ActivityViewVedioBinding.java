/*
 * Binds the activity_view_vedio layout to typed fields: eleven EditTexts (relatedLinks among
 * them), two ImageViews, and the root LinearLayout exposed again as main. Callers either go
 * through inflate, which builds the tree and hands it to bind, or call bind on an existing tree.
 * bind resolves the child ids in field order and builds the object only when each one is found. A
 * missing id aborts with a NullPointerException that names it. main is taken from the root by cast
 * rather than looked up, so main and getRoot return the same object.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class ActivityViewVedioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final EditText editcontry;

  @NonNull
  public final EditText editduration;

  @NonNull
  public final EditText editformat;

  @NonNull
  public final EditText editgenre;

  @NonNull
  public final EditText editlanguage;

  @NonNull
  public final EditText editproduction;

  @NonNull
  public final EditText editquality;

  @NonNull
  public final EditText editstars;

  @NonNull
  public final ImageView imageViewPoster;

  @NonNull
  public final ImageView imagesend;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText relatedLinks;

  /**
   * Private, so instances exist only through bind, after every lookup has returned a view.
   */
  private ActivityViewVedioBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextDescription, @NonNull EditText editTextTitle,
      @NonNull EditText editcontry, @NonNull EditText editduration, @NonNull EditText editformat,
      @NonNull EditText editgenre, @NonNull EditText editlanguage,
      @NonNull EditText editproduction, @NonNull EditText editquality, @NonNull EditText editstars,
      @NonNull ImageView imageViewPoster, @NonNull ImageView imagesend, @NonNull LinearLayout main,
      @NonNull EditText relatedLinks) {
    this.rootView = rootView;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.editcontry = editcontry;
    this.editduration = editduration;
    this.editformat = editformat;
    this.editgenre = editgenre;
    this.editlanguage = editlanguage;
    this.editproduction = editproduction;
    this.editquality = editquality;
    this.editstars = editstars;
    this.imageViewPoster = imageViewPoster;
    this.imagesend = imagesend;
    this.main = main;
    this.relatedLinks = relatedLinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVedioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached; the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewVedioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the root itself rather than the parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_view_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVedioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each null lookup breaks out with id still set to the failed id, so only the first missing
    // view is reported. If editgenre and relatedLinks are both absent, the break at editgenre
    // fires and the message names editgenre alone.
    missingId: {
      id = R.id.editTextDescription;
      // A view with this id but of a class other than EditText throws ClassCastException at this
      // assignment rather than being treated as missing.
      EditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.editTextTitle;
      EditText editTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextTitle == null) {
        break missingId;
      }

      id = R.id.editcontry;
      EditText editcontry = ViewBindings.findChildViewById(rootView, id);
      if (editcontry == null) {
        break missingId;
      }

      id = R.id.editduration;
      EditText editduration = ViewBindings.findChildViewById(rootView, id);
      if (editduration == null) {
        break missingId;
      }

      id = R.id.editformat;
      EditText editformat = ViewBindings.findChildViewById(rootView, id);
      if (editformat == null) {
        break missingId;
      }

      id = R.id.editgenre;
      EditText editgenre = ViewBindings.findChildViewById(rootView, id);
      if (editgenre == null) {
        break missingId;
      }

      id = R.id.editlanguage;
      EditText editlanguage = ViewBindings.findChildViewById(rootView, id);
      if (editlanguage == null) {
        break missingId;
      }

      id = R.id.editproduction;
      EditText editproduction = ViewBindings.findChildViewById(rootView, id);
      if (editproduction == null) {
        break missingId;
      }

      id = R.id.editquality;
      EditText editquality = ViewBindings.findChildViewById(rootView, id);
      if (editquality == null) {
        break missingId;
      }

      id = R.id.editstars;
      EditText editstars = ViewBindings.findChildViewById(rootView, id);
      if (editstars == null) {
        break missingId;
      }

      id = R.id.imageViewPoster;
      ImageView imageViewPoster = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPoster == null) {
        break missingId;
      }

      id = R.id.imagesend;
      ImageView imagesend = ViewBindings.findChildViewById(rootView, id);
      if (imagesend == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so main is taken from the root here
      // instead. This cast runs before relatedLinks is checked, so a root of another type throws
      // ClassCastException even when relatedLinks is also missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.relatedLinks;
      EditText relatedLinks = ViewBindings.findChildViewById(rootView, id);
      if (relatedLinks == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both parameters receive the same
      // instance.
      return new ActivityViewVedioBinding((LinearLayout) rootView, editTextDescription,
          editTextTitle, editcontry, editduration, editformat, editgenre, editlanguage,
          editproduction, editquality, editstars, imageViewPoster, imagesend, linearLayout,
          relatedLinks);
    }
    // getResourceName converts the integer id to its package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
