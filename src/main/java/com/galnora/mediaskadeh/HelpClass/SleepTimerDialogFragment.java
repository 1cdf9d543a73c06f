/*
 * Each duration button calls start_timer with its minutes. start_timer builds the command through
 * timer_intent, adds the length in milliseconds, sends it with send_to_service and then closes the
 * sheet; cancel does the same without a length. timer_intent is the one overridable step, which
 * lets another sheet reuse the buttons while targeting a different service.
 */
package com.galnora.mediaskadeh.HelpClass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;
import com.galnora.mediaskadeh.databinding.DialogTimerBinding;

/**
 * Sleep timer sheet of the online player (layout dialog_timer): each button starts the timer of
 * MusicService with that many minutes and a fade out; the cancel button stops it. The remaining
 * time comes back from the service as SLEEP_TIMER_UPDATE.
 */
public class SleepTimerDialogFragment extends BottomSheetDialogFragment {

    private static final String TAG = "SleepTimerDialog";
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private DialogTimerBinding binding;

    public SleepTimerDialogFragment() {
        // Required empty public constructor
    }

    public static SleepTimerDialogFragment newInstance() {
        return new SleepTimerDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTimerBinding.inflate(inflater, container, false);

        binding.btn5Min.setOnClickListener(v -> start_timer(5));
        binding.btn15Min.setOnClickListener(v -> start_timer(15));
        binding.btn30Min.setOnClickListener(v -> start_timer(30));
        binding.btn45Min.setOnClickListener(v -> start_timer(45));
        binding.btn60Min.setOnClickListener(v -> start_timer(60));
        binding.btnCancelTimer.setOnClickListener(v -> cancel_timer());

        return binding.getRoot();
    }

    /** The command to the player's service: start (with a fade out) or cancel its sleep timer. */
    protected Intent timer_intent(boolean start) {
        Intent intent = new Intent(requireContext(), MusicService.class);
        intent.setAction(start ? MusicService.ACTION_START_SLEEP_TIMER : MusicService.ACTION_CANCEL_SLEEP_TIMER);
        // fade_out is sent with both actions, including cancel.
        intent.putExtra("fade_out", true);
        return intent;
    }

    private void start_timer(int minutes) {
        Intent intent = timer_intent(true);
        // The long literal keeps the product in long: 45 minutes gives 2,700,000 ms.
        intent.putExtra("sleep_timer_millis", minutes * 60 * 1000L);
        // The confirmation toast shows only when startService did not throw; the sheet is
        // dismissed either way.
        if (send_to_service(intent)) {
            Toast.makeText(getContext(), "تایمر خواب برای " + minutes + " دقیقه تنظیم شد", Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    private void cancel_timer() {
        if (send_to_service(timer_intent(false))) {
            Toast.makeText(getContext(), "تایمر خواب لغو شد", Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }

    /**
     * A plain startService: the sheet is only open while the app is in front, and the service is
     * not asked to go foreground just for a timer command.
     */
    private boolean send_to_service(Intent intent) {
        Context context = requireContext();
        try {
            context.startService(intent);
            return true;
        } catch (Exception e) {
            // Any exception from startService, for example the platform refusing a start from the
            // background, becomes a false result and an error toast instead of a crash.
            Log.e(TAG, "sleep timer: " + e.getMessage());
            Toast.makeText(context, "خطا در تنظیم تایمر خواب", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree alive.
        binding = null;
    }
}
