/*
 * Plays one video URL from the launching intent in Media3 ExoPlayer, with an optional VAST ad
 * served through the IMA ads loader. onCreate builds the loader and then asks Adivery for a VAST
 * tag. If none comes back, it retries once after a second, then builds the player with or without
 * ads. While an ad is expected, a five-second timeout on the main-thread handler and the IMA error
 * listener both lead to switchToContentOnly, which releases the player and builds a new one
 * without ads. The flags adStarted, contentStarted, usingAds and playerInitialized are shared by
 * these callbacks and decide whether a rebuild happens or is skipped.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.ima.ImaAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.adivery.sdk.Adivery;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.galnora.mediaskadeh.databinding.ActivityPlayerBinding;

import java.io.IOException;

public class PlayerActivity extends AppCompatActivity {

    private static final String TAG = "VAST_DEBUG";
    private static final String PLACEMENT_ID = "YOUR_ADIVERY_PLACEMENT_ID";
    private static final long AD_TIMEOUT_MS = 5000; // fall back to content if no ad starts within this time

    private ExoPlayer player;
    private ImaAdsLoader imaAdsLoader;
    private ActivityPlayerBinding binding;
    private String videoUrl;
    private boolean isLandscape = true;

    /**
     * Allows exactly one delayed retry when Adivery returns no VAST tag; after that the player is
     * built without ads.
     */
    private boolean adRetryDone = false;
    /**
     * Guards initializePlayer against building a second player; switchToContentOnly sets it back
     * to false just before it rebuilds.
     */
    private boolean playerInitialized = false;
    /**
     * Set by the IMA event listener once an ad has loaded or begun; the timeout runnable reads it
     * only at the moment it fires.
     */
    private boolean adStarted = false;
    /**
     * Set when playback runs outside an ad, which makes any later fallback return early so content
     * that is playing is never torn down.
     */
    private boolean contentStarted = false;

    private boolean usingAds = false; // whether the current player was built with an ad configuration

    /**
     * Bound to the main looper, so the retry and timeout runnables run on the UI thread alongside
     * the player callbacks; onDestroy clears all of its messages.
     */
    private final Handler adTimeoutHandler = new Handler(Looper.getMainLooper());
    private Runnable adTimeoutRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());


        Adivery.setLoggingEnabled(true);

        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoUrl = getIntent().getStringExtra("video_url");
        Log.d(TAG, "onCreate \u2192 videoUrl = " + videoUrl);

        // The loader must exist before checkAndInitializePlayer, because initializePlayer attaches
        // it to the player and hands it out from the ads loader provider.
        setupImaAdsLoader();
        setupRotateButton();
        checkAndInitializePlayer();
    }

    /**
     * Setup IMA
     */
    private void setupImaAdsLoader() {
        imaAdsLoader = new ImaAdsLoader.Builder(this)
                .setAdEventListener(event -> {
                    Log.d(TAG, "AdEvent = " + event.getType());

                    // LOADED counts as a start, so the timeout only covers the wait until IMA has
                    // an ad, not the wait until it plays.
                    if (event.getType() == AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED
                            || event.getType() == AdEvent.AdEventType.STARTED
                            || event.getType() == AdEvent.AdEventType.LOADED) {

                        adStarted = true;
                        cancelAdTimeout();
                    }
                })
                .setAdErrorListener(event -> {
                    Log.e(TAG, "AdError = " + event.getError().getMessage(), event.getError());
                    // An ad error rebuilds the player without ads; if content is already playing,
                    // switchToContentOnly leaves the player alone.
                    switchToContentOnly("AdError");
                })
                .build();

        Log.d(TAG, "IMA AdsLoader created");
    }

    /**
     * Check the VAST URL and start ExoPlayer
     */
    private void checkAndInitializePlayer() {

        String vastTag = Adivery.getVastUrl(PLACEMENT_ID);
        Log.d(TAG, "Checking VAST URL = " + vastTag);

        // The first empty result sets adRetryDone and calls this method again after 1000 ms; a
        // second empty result starts playback without ads, so the extra wait here is about one
        // second at most.
        if (TextUtils.isEmpty(vastTag)) {
            if (!adRetryDone) {
                adRetryDone = true;

                Log.w(TAG, "VAST empty \u2192 retry in 1s...");

                // Posted on the activity's handler, which onDestroy clears.
                adTimeoutHandler.postDelayed(
                        this::checkAndInitializePlayer, 1000
                );

            } else {
                Log.w(TAG, "VAST still empty \u2192 start WITHOUT Ads");
                initializePlayer(null);
            }
        } else {
            initializePlayer(vastTag);
        }
    }

    /**
     * Setup ExoPlayer + IMA
     */
    private void initializePlayer(String vast) {

        if (playerInitialized) {
            Log.w(TAG, "Player already initialized \u2014 skip");
            return;
        }
        // The flag is set before the URL check, so after an empty videoUrl every later call also
        // returns at the guard above.
        playerInitialized = true;

        if (TextUtils.isEmpty(videoUrl)) {
            Log.e(TAG, "videoUrl is EMPTY \u2192 cannot start player");
            return;
        }
        // A null or empty vast gives a plain item; both start flags reset so that events from an
        // earlier player don't count for this one.
        usingAds = !TextUtils.isEmpty(vast);
        adStarted = false;
        contentStarted = false;

        Log.d(TAG, "Initializing Player \u2014 VAST = " + vast);

        MediaItem item;

        if (usingAds) {

            MediaItem.AdsConfiguration adsConfig =
                    new MediaItem.AdsConfiguration.Builder(Uri.parse(vast))
                            .build();

            Log.d(TAG, "AdsConfiguration created");

            item = new MediaItem.Builder()
                    .setUri(Uri.parse(videoUrl))
                    .setAdsConfiguration(adsConfig)
                    .build();

            // Armed before the player exists; it is cancelled by the first ad event, by content
            // starting to play, or by the end of playback.
            startAdTimeout();

        } else {
            Log.d(TAG, "Building MediaItem (NO ADS)");

            item = new MediaItem.Builder()
                    .setUri(Uri.parse(videoUrl))
                    .build();
        }

        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(this)
                        .setAdsLoaderProvider(adsConfiguration -> {
                            Log.d(TAG, "AdsLoaderProvider CALLED with: " + adsConfiguration);
                            return imaAdsLoader;
                        })
                        .setAdViewProvider(binding.playerView);

        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();

        binding.playerView.setPlayer(player);
        // IMA needs the player attached before prepare() is called, so this must stay ahead of
        // prepare below.
        imaAdsLoader.setPlayer(player);

        player.setMediaItem(item);

        player.addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int state) {

                switch (state) {
                    case Player.STATE_IDLE:
                        Log.d(TAG, ">>> STATE_IDLE");
                        break;

                    case Player.STATE_BUFFERING:
                        Log.d(TAG, ">>> STATE_BUFFERING");
                        // The progress bar is shown while buffering and hidden once ready, whether
                        // the ad or the content is loading.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        break;

                    case Player.STATE_READY:
                        Log.d(TAG, ">>> STATE_READY (Ad or Content)");
                        binding.progressBar.setVisibility(View.GONE);
                        break;

                    case Player.STATE_ENDED:
                        Log.d(TAG, ">>> STATE_ENDED");
                        // Ending playback clears any pending timeout so it can't rebuild a
                        // finished player.
                        cancelAdTimeout();
                        break;
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Log.d(TAG, "isPlaying = " + isPlaying);

                if (isPlaying) {
                    if (player != null) {
                        // isPlayingAd separates ad playback from content; only content playback
                        // sets contentStarted.
                        if (!player.isPlayingAd()) {
                            // Only when the actual content has started
                            contentStarted = true;
                            cancelAdTimeout();
                        }
                    }
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Log.d(TAG, "onPlayWhenReadyChanged = "
                        + playWhenReady + " | reason=" + reason);
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Log.e(TAG, "PLAYER ERROR = " + error.getMessage(), error);
            }

            @Override
            public void onMediaItemTransition(MediaItem item, int reason) {
                Log.d(TAG, "onMediaItemTransition reason=" + reason);
            }

            @Override
            public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
                Log.d(TAG, "onTimelineChanged reason=" + reason);
            }
        });

        // Load callbacks are only logged; they record the VAST and media requests with their URIs.
        player.addAnalyticsListener(new AnalyticsListener() {

            @Override
            public void onLoadStarted(@NonNull EventTime eventTime,
                                      @NonNull LoadEventInfo loadEventInfo,
                                      @NonNull MediaLoadData mediaLoadData) {
                Log.d(TAG, "LOAD STARTED: " + loadEventInfo.uri);
            }

            @Override
            public void onLoadCompleted(@NonNull EventTime eventTime,
                                        @NonNull LoadEventInfo loadEventInfo,
                                        @NonNull MediaLoadData mediaLoadData) {
                Log.d(TAG, "LOAD COMPLETED: " + loadEventInfo.uri);
            }

            @Override
            public void onLoadError(@NonNull EventTime eventTime,
                                    @NonNull LoadEventInfo loadEventInfo,
                                    @NonNull MediaLoadData mediaLoadData,
                                    @NonNull IOException error, boolean wasCanceled) {
                Log.e(TAG, "LOAD ERROR: " + loadEventInfo.uri + " | " + error.getMessage(), error);
            }
        });

        Log.d(TAG, "Preparing player...");
        player.prepare();

        Log.d(TAG, "Calling play()");
        player.play();

    }

    // -----------------------------------------------------------
    // Ad timeout
    // -----------------------------------------------------------
    private void startAdTimeout() {

        // Cancelling first keeps at most one pending timeout, so a repeated call restarts the full
        // 5000 ms instead of adding a second runnable.
        cancelAdTimeout();

        adTimeoutRunnable = () -> {
            // adStarted is read when the runnable fires, not when it is posted, so an ad that
            // loads at 4.9 s still prevents the switch.
            if (!adStarted) {
                Log.w(TAG, "Ad not started in 5s \u2192 switch to content-only");
                switchToContentOnly("Timeout");
            }
        };

        adTimeoutHandler.postDelayed(adTimeoutRunnable, AD_TIMEOUT_MS);
    }

    private void cancelAdTimeout() {
        if (adTimeoutRunnable != null) {
            adTimeoutHandler.removeCallbacks(adTimeoutRunnable);
            // Nulling the reference makes repeated cancels return without doing anything.
            adTimeoutRunnable = null;
        }
    }

    // -----------------------------------------------------------
    // safe fallback to content-only
    // -----------------------------------------------------------
    private void switchToContentOnly(String reason) {

        // Content already started; do not touch the player.
        if (contentStarted || (player != null && player.isPlaying() && !player.isPlayingAd())) {
            Log.w(TAG, "Content already playing \u2192 skip switch (" + reason + ")");
            return;
        }

        // After one switch usingAds is false, so any second trigger stops here. Example: an
        // AdError rebuilds the player at 2 s; the timeout posted during the ads build still fires
        // at 5 s, finds usingAds false (or contentStarted true), and returns.
        if (!usingAds) {
            Log.w(TAG, "Already in content-only mode \u2192 skip switch (" + reason + ")");
            return;
        }

        Log.w(TAG, "Switching to content-only mode (" + reason + ")");
        usingAds = false;

        // The loader is detached before the player is released so that it holds no released
        // player; it is kept rather than released because initializePlayer attaches it to the new
        // player again.
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
        }

        if (player != null) {
            player.release();
            player = null;
        }

        // Without this reset, initializePlayer would return at its guard and leave the activity
        // with no player at all.
        playerInitialized = false;
        initializePlayer(null);
    }

    // -----------------------------------------------------------
    // Rotate button
    // -----------------------------------------------------------
    private void setupRotateButton() {
        binding.btnRotate.setOnClickListener(v -> {
            // isLandscape starts true because the manifest opens this activity in landscape, and
            // it handles the rotation itself (configChanges), so the flag and the player survive.
            setRequestedOrientation(isLandscape
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Flipped after the request, so it records the orientation that was just asked for.
            isLandscape = !isLandscape;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Pause only. A pending ad timeout is held until onResume, so it can't rebuild and
        // play the player while the screen is away.
        if (player != null) {
            player.pause();
        }
        cancelAdTimeout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives a fresh full timeout after a pause while an ad is still awaited; this also runs
        // right after onCreate, where the cancel-first in startAdTimeout keeps only one timeout
        // pending.
        if (usingAds && !adStarted) {
            startAdTimeout();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
        cancelAdTimeout();
        adTimeoutHandler.removeCallbacksAndMessages(null);
        // Detach before release, mirroring the fallback order. The timeout and a pending VAST
        // retry are cleared first so neither can build a player after destroy.
        if (imaAdsLoader != null) {
            imaAdsLoader.setPlayer(null);
            // The loader is released only here, since it outlives every player rebuild.
            imaAdsLoader.release();
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }
}
