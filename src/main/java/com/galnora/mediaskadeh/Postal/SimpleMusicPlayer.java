/*
 * Drives one ExoPlayer through views supplied by the caller: a play/pause button, a seek bar, and
 * labels for the current and total time. The constructor builds the player and wires the
 * listeners, and `playFromUrl` loads and starts a URL. While the player exists, a 500 ms
 * main-thread poll copies the position into the seek bar and the current-time label. At
 * `STATE_READY`, the duration sets the seek bar's max and the total label. `stopAndRelease` stops
 * the poll and frees the player, and a later `playFromUrl` builds a new player.
 */
package com.galnora.mediaskadeh.Postal;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.galnora.mediaskadeh.R;

import java.util.Locale;

public class SimpleMusicPlayer {

    private final Context context;
    private final ImageView btnPlayPause;
    private final SeekBar seekBar;
    private final TextView txtCurrent;
    private final TextView txtTotal;
    private ExoPlayer player;
    /**
     * Main-looper handler, so the poll updates views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable updateRunnable;

    public SimpleMusicPlayer(Context context,
                             ImageView btnPlayPause,
                             SeekBar seekBar,
                             TextView txtCurrent,
                             TextView txtTotal) {

        this.context = context;
        this.btnPlayPause = btnPlayPause;
        this.seekBar = seekBar;
        this.txtCurrent = txtCurrent;
        this.txtTotal = txtTotal;

        initPlayer();
    }

    private void initPlayer() {
        // Also called from `playFromUrl` after a release; re-setting the listeners on the same
        // views replaces the old ones.
        player = new ExoPlayer.Builder(context).build();

        // دکمه پخش/مکث
        btnPlayPause.setOnClickListener(v -> {
            // After `stopAndRelease`, taps do nothing until `playFromUrl` rebuilds the player.
            if (player == null) return;
            if (player.isPlaying()) {
                player.pause();
                btnPlayPause.setImageResource(R.drawable.ic_play_mv); // نماد پلی
            } else {
                player.play();
                btnPlayPause.setImageResource(R.drawable.ic_pause); // نماد مکث
                // Pausing leaves the poll running; this call replaces it with a single fresh poll.
                startProgressUpdates();
            }
        });

        // SeekBar
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // لیسنر پخش
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    long duration = player.getDuration();
                    // Duration is in milliseconds, cast to int to match the position values the
                    // poll writes.
                    seekBar.setMax((int) duration);
                    txtTotal.setText(formatTime(duration));
                }
            }
        });
    }

    public void playFromUrl(String audioUrl) {
        // A null or blank URL only shows a toast, and the current playback, if any, continues.
        if (audioUrl == null || audioUrl.trim().isEmpty()) {
            Toast.makeText(context, "لینک موسیقی وجود ندارد", Toast.LENGTH_SHORT).show();
            return;
        }

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(audioUrl));
        // This replaces any loaded track; a player released by stopAndRelease is made again.
        if (player == null) initPlayer();
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        btnPlayPause.setImageResource(R.drawable.ic_pause); // مکث
        startProgressUpdates();
    }

    private void startProgressUpdates() {
        // Removes any earlier runnable so that repeated calls never leave two polls running.
        if (updateRunnable != null) handler.removeCallbacks(updateRunnable);

        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops rescheduling once `stopAndRelease` has set the player to null.
                if (player != null) {
                    long pos = player.getCurrentPosition();
                    seekBar.setProgress((int) pos);
                    txtCurrent.setText(formatTime(pos));
                    handler.postDelayed(this, 500);
                }
            }
        };
        handler.post(updateRunnable);
    }

    private String formatTime(long millis) {
        // Example: 125000 ms gives 125 s, so min=2 and sec=5, which prints "02:05"; minutes are
        // not wrapped into hours, so 3725000 ms prints "62:05".
        long sec = (millis / 1000) % 60;
        long min = (millis / 1000) / 60;
        // `Locale.US` keeps ASCII digits whatever the device locale is.
        return String.format(Locale.US, "%02d:%02d", min, sec);
    }

    public void stopAndRelease() {
        if (updateRunnable != null) handler.removeCallbacks(updateRunnable);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
