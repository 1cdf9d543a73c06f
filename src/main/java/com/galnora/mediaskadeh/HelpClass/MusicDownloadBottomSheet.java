/*
 * Bottom sheet that shows the progress and outcome of one download, using a circular and a linear
 * indicator, a percent label, title and subtitle text, a Lottie animation and a single button.
 * Callers feed it updateProgress values and then one of showSuccess, showError or showCancelled.
 * Each of these terminal calls sets isTerminalState, which blocks further progress updates and
 * turns the button from a cancel request into a close action. Outside touches and the back key do
 * not close it, so the button is the way out. The file title comes from the "title" argument set
 * by newInstance.
 */
package com.galnora.mediaskadeh.HelpClass;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.galnora.mediaskadeh.R;

public class MusicDownloadBottomSheet extends BottomSheetDialogFragment {

    private CircularProgressIndicator circularIndicator;
    private LinearProgressIndicator linearIndicator;
    private TextView textPercent, textTitle, textSubtitle;
    private MaterialButton buttonCancel;
    private LottieAnimationView lottieWave;
    /**
     * Called when the user taps the button before a terminal state; set through
     * setOnCancelRequestedListener.
     */
    private OnCancelRequestedListener cancelListener;
    private String fileTitle;

    /**
     * The value the last animation ends at, used as the start of the next one so the bars move on
     * from where they were.
     */
    private float displayedProgress = 0f;
    /**
     * Set by each terminal call and reset in onViewCreated; while true, progress updates are
     * ignored and no cancel request is sent.
     */
    private boolean isTerminalState = false;

    public interface OnCancelRequestedListener {
        void onCancelRequested();
    }

    public static MusicDownloadBottomSheet newInstance(String title) {
        MusicDownloadBottomSheet sheet = new MusicDownloadBottomSheet();
        Bundle args = new Bundle();
        args.putString("title", title);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With the sheet not cancellable, a tap outside or the back key does not close it.
        setCancelable(false); // جلوگیری از بستن با کلیک بیرون
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_music_download, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        circularIndicator = ViewCompat.requireViewById(view, R.id.circularIndicator);
        linearIndicator = ViewCompat.requireViewById(view, R.id.linearIndicator);
        textPercent = ViewCompat.requireViewById(view, R.id.textPercent);
        textTitle = ViewCompat.requireViewById(view, R.id.textTitle);
        textSubtitle = ViewCompat.requireViewById(view, R.id.textSubtitle);
        buttonCancel = ViewCompat.requireViewById(view, R.id.buttonCancel);
        lottieWave = ViewCompat.requireViewById(view, R.id.lottieWave);

        circularIndicator.setProgressCompat(0, false);
        linearIndicator.setProgressCompat(0, false);
        // A sheet shown again for the next download starts from a fresh, cancellable state.
        isTerminalState = false;
        displayedProgress = 0f;

        // newInstance always supplies the bundle, but a sheet built with the plain constructor has
        // none and keeps fileTitle null.
        if (getArguments() != null) {
            fileTitle = getArguments().getString("title");
        }
        if (fileTitle != null && !fileTitle.trim().isEmpty()) {
            textSubtitle.setText("دانلود فایل: " + fileTitle);
        }

        // لغو فقط تا زمانی که دانلود به پایان نرسیده
        buttonCancel.setOnClickListener(v -> {
            if (cancelListener != null && !isTerminalState) {
                cancelListener.onCancelRequested();
            }
        });
    }

    public void setOnCancelRequestedListener(OnCancelRequestedListener listener) {
        this.cancelListener = listener;
    }

    public void updateProgress(float targetPercent) {
        // Calls that arrive before the sheet is attached, or after a terminal state, are dropped.
        if (!isAdded() || isTerminalState) return;

        // Inputs are clamped to the range 0 to 100; for example, 135 becomes 100 and -5 becomes 0.
        float clamped = Math.max(0f, Math.min(100f, targetPercent));

        // Each call animates from the last target to the new one over 200 ms. With
        // displayedProgress at 40 and a call of 62.6, frames run from 40 to 62.6, and the last
        // frame sets the indicators to Math.round(62.6) = 63 and the label to "63%".
        ValueAnimator animator = ValueAnimator.ofFloat(displayedProgress, clamped);
        animator.setDuration(200);
        animator.addUpdateListener((ValueAnimator anim) -> {
            float value = (float) anim.getAnimatedValue();
            circularIndicator.setProgressCompat(Math.round(value), false);
            linearIndicator.setProgressCompat(Math.round(value), false);
            textPercent.setText(String.format("%.0f%%", value));
        });
        animator.start();

        // The target is stored at once, not when the animation ends, so a quick next call starts
        // its animation from this target rather than from a partly drawn value.
        displayedProgress = clamped;
        textTitle.setText("در حال دانلود...");
        textSubtitle.setText(fileTitle != null
                ? "دانلود فایل: " + fileTitle
                : "لطفاً تا پایان دانلود منتظر بمانید");

        // The wave animation starts on the first update and is not restarted while it is running.
        if (!lottieWave.isAnimating()) lottieWave.playAnimation();
    }

    public void showSuccess(Uri uri, String filePath) {
        if (!isAdded()) return;

        isTerminalState = true;
        // The bars move to 100 with animation whatever progress was last reported.
        displayedProgress = 100f;
        circularIndicator.setProgressCompat(100, true);
        linearIndicator.setProgressCompat(100, true);
        textPercent.setText("100%");
        textTitle.setText("دانلود با موفقیت انجام شد!");
        textSubtitle.setText("ذخیره در: Downloads/Media Kade/");
        // A repeat count of 0 plays the wave once more and then stops instead of looping.
        lottieWave.setRepeatCount(0);
        lottieWave.playAnimation();

        buttonCancel.setText("بستن");
        // The close action replaces the cancel listener, and dismissAllowingStateLoss lets the
        // sheet close even after the host's state has been saved.
        buttonCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void showError(@NonNull Exception e) {
        if (!isAdded()) return;

        isTerminalState = true;
        textTitle.setText("دانلود ناموفق بود");
        // Falls back to a generic message when the exception carries no localized message; the
        // bars keep the last reported progress.
        textSubtitle.setText(e.getLocalizedMessage() != null ?
                e.getLocalizedMessage() : "خطایی رخ داد. دوباره تلاش کنید.");
        lottieWave.setRepeatCount(0);
        lottieWave.playAnimation();

        buttonCancel.setText("بستن");
        buttonCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public void showCancelled() {
        if (!isAdded()) return;

        // Mirrors showError with fixed text; the bars keep the last reported progress.
        isTerminalState = true;
        textTitle.setText("دانلود لغو شد");
        textSubtitle.setText("می\u200cتوانید بعداً دوباره تلاش کنید.");
        lottieWave.setRepeatCount(0);
        lottieWave.playAnimation();

        buttonCancel.setText("بستن");
        buttonCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
