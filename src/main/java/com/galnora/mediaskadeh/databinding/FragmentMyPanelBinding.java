/*
 * Holds typed references to the eight required views of the fragment_my_panel layout, below a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which looks up each
 * child by ID in a fixed order. bind then either returns one binding with all references set or
 * throws, naming the first ID it could not find. The fields are final, so a binding always refers
 * to the tree it was made from.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyPanelBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView biotext;

  /**
   * Bound as a CircleImageView from the de.hdodenhof library rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView imguser;

  /**
   * progress and progressBar are two separate ProgressBar views with distinct IDs, and both must
   * be present.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final MaterialToolbar toolbarProfile;

  @NonNull
  public final TextView usernametxt;

  private FragmentMyPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView biotext,
      @NonNull CircleImageView imguser, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recy, @NonNull TextView textView3,
      @NonNull MaterialToolbar toolbarProfile, @NonNull TextView usernametxt) {
    this.rootView = rootView;
    this.biotext = biotext;
    this.imguser = imguser;
    this.progress = progress;
    this.progressBar = progressBar;
    this.recy = recy;
    this.textView3 = textView3;
    this.toolbarProfile = toolbarProfile;
    this.usernametxt = usernametxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; when attachToParent is true it is added here, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_my_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPanelBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup writes id first, so after a break id still holds the failing ID; if imguser and
    // recy are both missing, only imguser is reported because the search stops at the first miss.
    missingId: {
      id = R.id.biotext;
      TextView biotext = ViewBindings.findChildViewById(rootView, id);
      if (biotext == null) {
        break missingId;
      }

      id = R.id.imguser;
      CircleImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = ViewBindings.findChildViewById(rootView, id);
      if (recy == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbarProfile;
      MaterialToolbar toolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfile == null) {
        break missingId;
      }

      id = R.id.usernametxt;
      TextView usernametxt = ViewBindings.findChildViewById(rootView, id);
      if (usernametxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMyPanelBinding((LinearLayout) rootView, biotext, imguser, progress,
          progressBar, recy, textView3, toolbarProfile, usernametxt);
    }
    // Reached only through a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
