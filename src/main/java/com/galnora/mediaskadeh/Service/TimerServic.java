/*
 * Runs a sleep timer that counts down to an end time in one-second ticks, broadcasts the time left
 * locally, and pauses MyMusicService when it ends.
 */
package com.galnora.mediaskadeh.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TimerServic extends Service {
    private CountdownTimer countdownTimer;
    private long intervalMillis = 60000; // 1 دقیقه

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The "start_time" extra is read as an end time in epoch milliseconds. An end 90 000 ms
        // ahead gives a timeLeftInMillis of 90 000, while a null intent or a missing extra gives
        // 0, a past time, so no countdown starts.
        long endTimeMillis = intent != null ? intent.getLongExtra("start_time", 0) : 0;
        long currentTimeMillis = System.currentTimeMillis();
        long timeLeftInMillis = endTimeMillis - currentTimeMillis;

        if (timeLeftInMillis > 0) {
            // A countdown still running from an earlier start is replaced by this one.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new CountdownTimer(timeLeftInMillis, 1000, new CountdownTimer.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // ارسال زمان باقی‌مانده به BroadcastReceiver به صورت محلی
                    Intent responseIntent = new Intent("countdown");
                    // Receivers listening for "countdown" get the remaining milliseconds on each
                    // one-second tick.
                    responseIntent.putExtra("timeLeftInMillis", millisUntilFinished);
                    LocalBroadcastManager.getInstance(TimerServic.this).sendBroadcast(responseIntent);
                }

                @Override
                public void onFinish() {
                    Intent svmusic = new Intent(getApplicationContext(), MyMusicService.class);
                    svmusic.setAction("PAUSE");
                    // MyMusicService never reads this key; it only makes getExtras non-null,
                    // without which the PAUSE action would be ignored.
                    svmusic.putExtra("idmusic", "0");
                    getApplicationContext().startService(svmusic);
                }
            });
            countdownTimer.start();
        }

        return START_STICKY;
    }


}
