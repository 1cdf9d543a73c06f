/*
 * Plays one video whose path arrives as the "path" intent extra, using an ExoPlayer bound to the
 * layout's PlayerView. onCreate builds and starts the player, onStop pauses it through
 * playWhenReady, onStart resumes it, and onDestroy detaches the listener and releases the player.
 * A shared listener shows the progress bar while buffering, hides it once ready, and shows toasts
 * when playback ends or fails. Without the extra, the activity shows a toast and finishes.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.galnora.mediaskadeh.R;

public class VideoPlayerActivity extends AppCompatActivity {

    private ExoPlayer exoPlayer;
    private PlayerView playerView;
    private ProgressBar progressBar;
    private String videoPath;

    /**
     * Only the buffering, ready and ended states are handled; STATE_IDLE leaves the progress bar
     * as it was.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_BUFFERING) {
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            } else if (playbackState == Player.STATE_READY) {
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            } else if (playbackState == Player.STATE_ENDED) {
                Toast.makeText(VideoPlayerActivity.this, "پخش به پایان رسید", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            Toast.makeText(VideoPlayerActivity.this, "خطا در پخش ویدیو", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        playerView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);

        if (getIntent().hasExtra("path")) {
            videoPath = getIntent().getStringExtra("path");
            initPlayer();
        } else {
            Toast.makeText(this, "مسیر ویدیو یافت نشد!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initPlayer() {
        exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        playerView.setUseController(true); // دکمه‌ها نمایش داده شوند
        playerView.setKeepScreenOn(true);

        // Uri.parse takes the raw path string exactly as the adapter passed it.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoPath));
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();

        exoPlayer.addListener(playerListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onCreate the player already exists, so this usually just re-enables playWhenReady
        // after onStop; the player is rebuilt here only when exoPlayer is null.
        if (exoPlayer == null) {
            initPlayer();
        } else {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoPlayer != null) {
            // Pausing through playWhenReady keeps the prepared media and position, so onStart can
            // resume where playback left off.
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            // The listener is removed before release, and the field is set to null so the null
            // checks elsewhere skip the released player.
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (exoPlayer != null) {
            // Playback is halted before super finishes the activity.
            exoPlayer.stop();
        }
        super.onBackPressed();
    }
}
