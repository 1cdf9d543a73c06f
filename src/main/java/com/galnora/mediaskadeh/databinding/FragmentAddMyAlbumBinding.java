/*
 * Gives typed access to the views of the fragment_add__my__album layout. inflate creates the view
 * tree and passes its root to bind. bind resolves twelve IDs in field order and throws a
 * NullPointerException naming the first ID it cannot find. On success, every public field is
 * non-null and getRoot returns the same view bind received.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galnora.mediaskadeh.R;

public final class FragmentAddMyAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmtext;

  @NonNull
  public final TextView albumChoiceLabel;

  @NonNull
  public final Spinner albumSpinner;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btndeletalbum;

  /**
   * Found by its own ID, separately from customAlbumInputLayout. bind does not check that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputEditText customAlbumEditText;

  @NonNull
  public final TextInputLayout customAlbumInputLayout;

  @NonNull
  public final LinearLayout dialogButtonsContainer;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout lineradd;

  @NonNull
  public final TextView title;

  /**
   * Private: bind is the only caller and passes the cast root plus all twelve views it found.
   */
  private FragmentAddMyAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmtext,
      @NonNull TextView albumChoiceLabel, @NonNull Spinner albumSpinner,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull AppCompatButton btndeletalbum, @NonNull TextInputEditText customAlbumEditText,
      @NonNull TextInputLayout customAlbumInputLayout,
      @NonNull LinearLayout dialogButtonsContainer, @NonNull LinearLayout liner,
      @NonNull LinearLayout lineradd, @NonNull TextView title) {
    this.rootView = rootView;
    this.alarmtext = alarmtext;
    this.albumChoiceLabel = albumChoiceLabel;
    this.albumSpinner = albumSpinner;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btndeletalbum = btndeletalbum;
    this.customAlbumEditText = customAlbumEditText;
    this.customAlbumInputLayout = customAlbumInputLayout;
    this.dialogButtonsContainer = dialogButtonsContainer;
    this.liner = liner;
    this.lineradd = lineradd;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root, which is what bind expects.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add__my__album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMyAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // Lookup order decides which ID is reported when several are absent. If both btndeletalbum and
    // title are missing, only btndeletalbum is named.
    missingId: {
      id = R.id.alarmtext;
      TextView alarmtext = ViewBindings.findChildViewById(rootView, id);
      if (alarmtext == null) {
        break missingId;
      }

      id = R.id.albumChoiceLabel;
      TextView albumChoiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (albumChoiceLabel == null) {
        break missingId;
      }

      id = R.id.albumSpinner;
      Spinner albumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (albumSpinner == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btndeletalbum;
      AppCompatButton btndeletalbum = ViewBindings.findChildViewById(rootView, id);
      if (btndeletalbum == null) {
        break missingId;
      }

      id = R.id.customAlbumEditText;
      TextInputEditText customAlbumEditText = ViewBindings.findChildViewById(rootView, id);
      if (customAlbumEditText == null) {
        break missingId;
      }

      id = R.id.customAlbumInputLayout;
      TextInputLayout customAlbumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (customAlbumInputLayout == null) {
        break missingId;
      }

      id = R.id.dialogButtonsContainer;
      LinearLayout dialogButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonsContainer == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.lineradd;
      LinearLayout lineradd = ViewBindings.findChildViewById(rootView, id);
      if (lineradd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every ID has been found by this point. If the layout root is not a LinearLayout, this cast
      // throws ClassCastException rather than the NullPointerException below.
      return new FragmentAddMyAlbumBinding((LinearLayout) rootView, alarmtext, albumChoiceLabel,
          albumSpinner, btnCancel, btnConfirm, btndeletalbum, customAlbumEditText,
          customAlbumInputLayout, dialogButtonsContainer, liner, lineradd, title);
    }
    // Runs only after a break, with id set to the ID whose lookup returned null. For example,
    // R.id.lineradd gives a message ending in id/lineradd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
