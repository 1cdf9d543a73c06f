/*
 * Builds an ExoPlayer, attaches it to the layout's player view, and plays the link from "linkmove"
 * as soon as the player is prepared. A listener shows the progress bar only while buffering. The
 * player lives from onCreate to onDestroy, where it is released.
 */
package com.galnora.mediaskadeh.Movise;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.databinding.ActivityViewVideoBinding;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/**
 * The older movie page's player: plays the chosen quality's link (extra "linkmove"; "id" is the
 * episode's id) in activity_view_video's player view.
 */
public class ViewVideo extends AppCompatActivity {

    private ActivityViewVideoBinding binding;
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String link = getIntent().getStringExtra("linkmove");
        player = new ExoPlayer.Builder(this).build();
        binding.exoPlayerView.setPlayer(player);
        // With no link, the player is still prepared and started but has no media, so nothing
        // plays and no error is shown.
        if (link != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.parse(link)));
        }
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Every state other than buffering, including idle, ready and ended, hides the
                // progress bar.
                binding.progressBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            }
        });
        player.prepare();
        player.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Release frees the player's resources, and clearing the field makes a second
            // onDestroy skip it.
            player.release();
            player = null;
        }
    }
}
