/*
 * Reuses the parent's buttons, toasts and dismissal unchanged. Only the command Intent differs, so
 * start_timer still adds sleep_timer_millis to it.
 */
package com.galnora.mediaskadeh.HelpClass;

import android.content.Intent;

import com.galnora.mediaskadeh.ServicOnlin.MusicServiceOfflin;

/**
 * Sleep timer sheet of the offline player (layout dialog_timer): the online sheet, sending
 * music_start_sleep_timer with the chosen minutes, or music_cancel_sleep_timer, to
 * MusicServiceOfflin. The service reports the remaining time as sleep_remaining_update.
 */
public class SleepTimerDialogFragmentOfflin extends SleepTimerDialogFragment {

    public static SleepTimerDialogFragmentOfflin newInstance() {
        return new SleepTimerDialogFragmentOfflin();
    }

    @Override
    protected Intent timer_intent(boolean start) {
        // Unlike the parent, no fade_out extra is put here, so the offline service gets only the
        // action and, on start, the length.
        Intent intent = new Intent(requireContext(), MusicServiceOfflin.class);
        intent.setAction(start ? MusicServiceOfflin.ACTION_START_SLEEP_TIMER : MusicServiceOfflin.ACTION_CANCEL_SLEEP_TIMER);
        return intent;
    }
}
