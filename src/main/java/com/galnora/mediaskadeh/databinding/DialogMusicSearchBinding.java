/*
 * Binds the dialog_music_search layout, a LinearLayout root with six required descendants: a
 * button, a text field, a loading row, a progress bar, a RecyclerView and an empty-state text.
 * Inflation and binding follow one path: both inflate methods end in bind, which resolves each
 * view by id and either returns a fully populated binding or throws naming the first missing id.
 * Nothing is stored beyond the final view references, so the object can be held for the dialog's
 * lifetime without further setup.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogMusicSearchBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout linerloding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView txtEmpty;

  private DialogMusicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull EditText etSearch,
      @NonNull LinearLayout linerloding, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvMusic, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.linerloding = linerloding;
    this.progressBar = progressBar;
    this.rvMusic = rvMusic;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the return value is always the inflated
    // layout rather than the parent; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_music_search, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Checks run btnSearch, etSearch, linerloding, progressBar, rvMusic, txtEmpty; if rvMusic
    // alone is missing, the first four succeed and the exception reports rvMusic, and txtEmpty is
    // never looked up.
    missingId: {
      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.linerloding;
      LinearLayout linerloding = ViewBindings.findChildViewById(rootView, id);
      if (linerloding == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout; a different root type throws
      // ClassCastException after all six lookups have passed.
      return new DialogMusicSearchBinding((LinearLayout) rootView, btnSearch, etSearch,
          linerloding, progressBar, rvMusic, txtEmpty);
    }
    // id still holds the value set just before the failing lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
