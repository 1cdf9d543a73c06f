/*
 * Creates the low-importance channel in the constructor. After that, show() builds a fresh ongoing
 * notification and posts it, and setProgress() updates that same builder and reposts it. Both post
 * under the one ID, so every call replaces the visible notification instead of adding another.
 */
package ir.tapsell.plus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galnora.mediaskadeh.R;

/**
 * The older music service's playback notification: show() shows the playing track, setProgress()
 * moves its progress bar.
 */
public class MusicNotification {
    private static final String CHANNEL = "MyMusicChannel";
    private static final int ID = 7;
    private final Context context;
    private final NotificationManager manager;
    private NotificationCompat.Builder builder;

    public MusicNotification(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Music", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void show(String songName, String singer, String imageUrl, String positionIndex, String musicLink, String musicId) {
        // A new builder each call, so earlier progress is dropped. setOnlyAlertOnce stops reposts
        // from alerting again, and setOngoing stops the user from swiping it away.
        builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(songName)
                .setContentText(singer)
                .setOnlyAlertOnce(true)
                .setOngoing(true);
        manager.notify(ID, builder.build());
    }

    public void setProgress(int durationMs, int positionMs) {
        // Before the first show() there is no builder, so progress updates are dropped.
        if (builder != null) {
            // max is durationMs and current is positionMs: 180000 and 45000 draw a quarter-filled
            // bar.
            builder.setProgress(durationMs, positionMs, false);
            manager.notify(ID, builder.build());
        }
    }
}
