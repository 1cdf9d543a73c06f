/*
 * Binds the dialog_timer layout, whose LinearLayout root holds five duration buttons, a cancel
 * button, two row containers and two text views. Both inflate methods inflate the layout and pass
 * the root to bind, which looks up ten views by id and throws on the first absent one.
 * rootSleepTimer is set to the root itself, not searched for, so it and getRoot() refer to one
 * object. After binding, callers only read the public final fields.
 */
package com.galnora.mediaskadeh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnora.mediaskadeh.R;

public final class DialogTimerBinding implements ViewBinding {
  /**
   * Same object as rootSleepTimer; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btn15Min;

  @NonNull
  public final AppCompatButton btn30Min;

  @NonNull
  public final AppCompatButton btn45Min;

  @NonNull
  public final AppCompatButton btn5Min;

  @NonNull
  public final AppCompatButton btn60Min;

  @NonNull
  public final AppCompatButton btnCancelTimer;

  @NonNull
  public final LinearLayout rootSleepTimer;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView tvDescSleepTimer;

  @NonNull
  public final TextView tvTitleSleepTimer;

  /**
   * Reached only from bind with all ten looked-up views present and the root twice, once as
   * rootView and once as rootSleepTimer.
   */
  private DialogTimerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btn15Min,
      @NonNull AppCompatButton btn30Min, @NonNull AppCompatButton btn45Min,
      @NonNull AppCompatButton btn5Min, @NonNull AppCompatButton btn60Min,
      @NonNull AppCompatButton btnCancelTimer, @NonNull LinearLayout rootSleepTimer,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull TextView tvDescSleepTimer,
      @NonNull TextView tvTitleSleepTimer) {
    this.rootView = rootView;
    this.btn15Min = btn15Min;
    this.btn30Min = btn30Min;
    this.btn45Min = btn45Min;
    this.btn5Min = btn5Min;
    this.btn60Min = btn60Min;
    this.btnCancelTimer = btnCancelTimer;
    this.rootSleepTimer = rootSleepTimer;
    this.row1 = row1;
    this.row2 = row2;
    this.tvDescSleepTimer = tvDescSleepTimer;
    this.tvTitleSleepTimer = tvTitleSleepTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied because no container builds
    // layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout itself; when asked, attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Buttons are checked in field order, not in minute order: 15, 30, 45, 5, then 60; so with
    // btn_5_min and btn_45_min both absent, btn_45_min is reported.
    missingId: {
      id = R.id.btn_15_min;
      AppCompatButton btn15Min = ViewBindings.findChildViewById(rootView, id);
      if (btn15Min == null) {
        break missingId;
      }

      id = R.id.btn_30_min;
      AppCompatButton btn30Min = ViewBindings.findChildViewById(rootView, id);
      if (btn30Min == null) {
        break missingId;
      }

      id = R.id.btn_45_min;
      AppCompatButton btn45Min = ViewBindings.findChildViewById(rootView, id);
      if (btn45Min == null) {
        break missingId;
      }

      id = R.id.btn_5_min;
      AppCompatButton btn5Min = ViewBindings.findChildViewById(rootView, id);
      if (btn5Min == null) {
        break missingId;
      }

      id = R.id.btn_60_min;
      AppCompatButton btn60Min = ViewBindings.findChildViewById(rootView, id);
      if (btn60Min == null) {
        break missingId;
      }

      id = R.id.btn_cancel_timer;
      AppCompatButton btnCancelTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTimer == null) {
        break missingId;
      }

      // No lookup and no break here; id still holds R.id.btn_cancel_timer, which does not matter
      // because it is reassigned before the next lookup.
      LinearLayout rootSleepTimer = (LinearLayout) rootView;

      // The two rows are required like the buttons, so a layout that drops a row fails binding
      // even if every button is present.
      id = R.id.row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_sleep_timer;
      TextView tvDescSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSleepTimer == null) {
        break missingId;
      }

      id = R.id.tv_title_sleep_timer;
      TextView tvTitleSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSleepTimer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; one of any other type would already have failed at
      // the rootSleepTimer cast.
      return new DialogTimerBinding((LinearLayout) rootView, btn15Min, btn30Min, btn45Min, btn5Min,
          btn60Min, btnCancelTimer, rootSleepTimer, row1, row2, tvDescSleepTimer, tvTitleSleepTimer);
    }
    // Turns the id of the first missing view into its full resource name, such as
    // "package:id/row_2", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
