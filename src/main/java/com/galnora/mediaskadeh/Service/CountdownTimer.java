/*
 * Wraps android.os.CountDownTimer and forwards its ticks and its end to one listener. The duration
 * and the interval are fixed when the object is built, and start and cancel go straight to the
 * inner timer.
 */
package com.galnora.mediaskadeh.Service;

import android.os.CountDownTimer;

/**
 * The sleep timer's countdown: calls the listener each interval and once at the end.
 */
public class CountdownTimer {

    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private final CountDownTimer timer;

    public CountdownTimer(long millisInFuture, long interval, final CountdownListener listener) {
        // The listener is captured here, so it must not be null or the first tick will throw.
        timer = new CountDownTimer(millisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
