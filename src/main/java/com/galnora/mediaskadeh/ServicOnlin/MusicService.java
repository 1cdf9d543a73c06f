/*
 * Streams an online queue of Model_Music tracks through one MediaPlayer inside an Android service.
 * The queue is read as JSON from the "overallmusic" key of the private "Prefs" preferences, and
 * each track's 128 link is prepared asynchronously. Commands reach the same control methods from
 * several places: onStartCommand intents (the notification buttons among them), broadcasts to
 * mediaButtonReceiver, MediaSession callbacks and direct calls through LocalBinder. The
 * playerState field gates the behaviour: it decides whether play() resumes or restarts, whether
 * duration, progress and seek may be read, and whether the notification is foreground, plain or
 * removed. Results go out as LocalBroadcastManager intents and as MediaSession state and metadata.
 */
package com.galnora.mediaskadeh.ServicOnlin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.OnlinMusic.Model_Music;
import com.galnora.mediaskadeh.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

/**
 * Online music service.
 * - Queue is loaded from the "overallmusic" pref shared with the Activity.
 * - Exposes seek/sleep timer/shuffle/repeat.
 * - Broadcasts progress & state; marks source="online" for Activity filters.
 * <p>
 * NOTE: Includes safety guards for MediaPlayer lifecycle
 * to avoid IllegalStateException crashes when calling getDuration() etc.
 */
public class MusicService extends Service implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "MusicService";

    // ---------- Channel / Notification ----------
    private static final String CHANNEL_ID = "MusicChannel";
    /**
     * One id is used for every foreground start, notify and cancel in this class, so each update
     * replaces the previous player notification.
     */
    private static final int NOTIFICATION_ID = 1;

    // PendingIntent request codes
    private static final int REQUEST_CODE_OPEN_APP = 100;
    /**
     * Distinct request codes keep each notification action's PendingIntent separate from the
     * others.
     */
    private static final int REQUEST_CODE_PLAY = 101;
    private static final int REQUEST_CODE_PAUSE = 102;
    private static final int REQUEST_CODE_NEXT = 103;
    private static final int REQUEST_CODE_PREV = 104;
    private static final int REQUEST_CODE_STOP = 105;
    private static final int REQUEST_CODE_START_SLEEP_TIMER = 106;
    private static final int REQUEST_CODE_CANCEL_SLEEP_TIMER = 107;

    // ---------- Activity -> Service requests ----------
    public static final String ACTION_REQUEST_QUEUE = "com.galnora.mediaskadeh.action.REQUEST_QUEUE";
    /**
     * These two requests are handled only in onStartCommand; the receiver's intent filter does not
     * list them.
     */
    public static final String ACTION_REQUEST_STATE = "com.galnora.mediaskadeh.action.REQUEST_STATE";

    // ---------- Player states ----------
    public static final int STATE_IDLE = 0;
    public static final int STATE_BUFFERING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_ERROR = 4;

    /**
     * Drives most decisions. play() resumes only from STATE_PAUSED and otherwise prepares the
     * current track from scratch. Duration, progress and seek are read only in PLAYING or PAUSED.
     * updateNotification picks foreground, plain or cancelled by this value. Callers that switch
     * tracks set it to STATE_IDLE before play() so a paused player holding the old track is not
     * just resumed.
     */
    private int playerState = STATE_IDLE;
    /**
     * Set when pause() arrives while buffering, since isPlaying is false then. onPrepared consumes
     * it and lands in STATE_PAUSED instead of starting. play() clears it, so a later play request
     * overrides the pending pause.
     */
    private boolean pauseWhenPrepared = false;

    // ---------- Playback state ----------
    private boolean isShuffleEnabled = false;
    /**
     * onCompletion checks repeat before shuffle, so with both on, the same track restarts.
     */
    private boolean isRepeatEnabled = false;
    private final Random random = new Random();

    // Backing store; prefer "overallmusic" pref so Activity can drive
    private List<Model_Music> tracks = new ArrayList<>();

    // ---------- Core components ----------
    private MediaPlayer mediaPlayer;
    private MediaSessionCompat mediaSession;
    private AudioManager audioManager;
    private AudioFocusRequest audioFocusRequest;
    private NotificationManager notificationManager;

    // ---------- Binder & Handler ----------
    private final IBinder binder = new LocalBinder();
    private Handler handler = new Handler();

    // ---------- Playback ----------
    private List<Model_Music> trackList = new ArrayList<>();
    /**
     * Index into trackList. next() and prev() wrap it around the list size; setCurrentTrack and
     * playTrackAtPosition apply only in-range values.
     */
    private int currentTrackIndex = 0;

    // ---------- Progress updater ----------
    private Handler progressHandler = new Handler();
    private Timer progressTimer;

    /**
     * Self-rescheduling one-second tick. Each run broadcasts progress, which also rebuilds the
     * notification, then posts itself again, but only while the player reports playing, so the
     * chain ends by itself after a pause or completion. pause, stop, stopPlayback, onError and
     * onDestroy also remove it explicitly.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                sendProgressUpdate();
                progressHandler.postDelayed(this, 1000);
            }
        }
    };

    // ---------- Sleep timer ----------
    private CountDownTimer sleepTimerCountDown;
    private boolean isSleepTimerRunning = false;
    /**
     * Whether the sleep timer's last ten seconds ramp the volume down; cancelSleepTimer resets it
     * to true.
     */
    private boolean sleepTimerFadeOut = true;
    /**
     * Updated on every timer tick; getSleepTimerRemainingMillis reports it only while the timer
     * runs.
     */
    private long sleepTimerRemainingMillis = 0L;
    /**
     * Volume last applied to the player. The fade lowers it; initMediaPlayer, cancelSleepTimer and
     * the restore after the timer finishes set it back to 1.
     */
    private float currentVolume = 1f;
    private int currentTrackPosition;

    // ---------- Broadcast Actions ----------
    public static final String BROADCAST_PLAY_MODE = "PLAY_MODE_UPDATE";
    public static final String BROADCAST_SLEEP_TIMER_UPDATE = "SLEEP_TIMER_UPDATE";

    /**
     * The broadcasts this class sends go through LocalBroadcastManager, so a listener must
     * register with it, not with the Context, to receive them.
     */
    public static final String BROADCAST_MUSIC_UPDATE = "MUSIC_UPDATE";
    public static final String BROADCAST_PAUSE_OTHER = "com.galnora.mediaskadeh.PAUSE_OTHER";
    public static final String BROADCAST_PROGRESS_UPDATE = "PROGRESS_UPDATE";
    public static final String BROADCAST_QUEUE_UPDATE = "QUEUE_UPDATE";
    public static final String BROADCAST_MEDIA_PAUSED = "MEDIA_PAUSED";
    public static final String BROADCAST_MEDIA_PLAYING = "MEDIA_PLAYING";

    public static final String ACTION_PLAY_TRACK_AT_POSITION = "com.galnora.mediaskadeh.action.PLAY_TRACK_AT_POSITION";
    /**
     * Extra on BROADCAST_QUEUE_UPDATE that holds the whole trackList serialized by Gson.
     */
    public static final String EXTRA_QUEUE_JSON = "extra_queue_json";

    // ---------- Actions from Activity to Service ----------
    public static final String ACTION_PLAY = "com.galnora.mediaskadeh.action.PLAY";
    public static final String ACTION_PAUSE = "com.galnora.mediaskadeh.action.PAUSE";
    public static final String ACTION_NEXT = "com.galnora.mediaskadeh.action.NEXT";
    public static final String ACTION_PREV = "com.galnora.mediaskadeh.action.PREV";
    public static final String ACTION_STOP = "com.galnora.mediaskadeh.action.STOP";
    public static final String ACTION_TOGGLE_SHUFFLE = "com.galnora.mediaskadeh.action.TOGGLE_SHUFFLE";
    public static final String ACTION_TOGGLE_REPEAT = "com.galnora.mediaskadeh.action.TOGGLE_REPEAT";
    public static final String ACTION_START_SLEEP_TIMER = "com.galnora.mediaskadeh.action.START_SLEEP_TIMER";
    public static final String ACTION_CANCEL_SLEEP_TIMER = "com.galnora.mediaskadeh.action.CANCEL_SLEEP_TIMER";
    public static final String ACTION_SEEK_TO = "com.galnora.mediaskadeh.action.SEEK_TO";
    /**
     * Seek target in milliseconds; a missing extra reads as -1 and is ignored.
     */
    public static final String EXTRA_SEEK_POSITION = "extra_seek_position";

    // ---------- Defaults ----------
    private static final long DEFAULT_SLEEP_TIMER_DURATION = 30 * 60 * 1000;
    /**
     * During the sleep timer's last 10,000 ms the volume falls linearly toward 0.
     */
    private static final long DEFAULT_FADE_OUT_MILLIS = 10_000;

    /**
     * audioManager is fetched before anything else so requestAudioFocus can use it. The channel is
     * created before any notification is posted to it. loadTracksFromPrefs fills trackList and
     * broadcasts the queue at once, so listeners already registered see it on creation.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        initializeComponents();
        createNotificationChannel();
        loadTracksFromPrefs();

        // Notification control intents
        IntentFilter mediaFilter = new IntentFilter();
        // These actions arrive only through sendBroadcast. The notification's own buttons target
        // the service with PendingIntent.getService and land in onStartCommand instead.
        mediaFilter.addAction(ACTION_PLAY);
        mediaFilter.addAction(ACTION_PAUSE);
        mediaFilter.addAction(ACTION_NEXT);
        mediaFilter.addAction(ACTION_PREV);
        mediaFilter.addAction(ACTION_STOP);
        mediaFilter.addAction(ACTION_START_SLEEP_TIMER);
        mediaFilter.addAction(ACTION_CANCEL_SLEEP_TIMER);
        mediaFilter.addAction(ACTION_PLAY_TRACK_AT_POSITION);
        mediaFilter.addAction(ACTION_TOGGLE_SHUFFLE);
        mediaFilter.addAction(ACTION_TOGGLE_REPEAT);

        // legacy short actions (keep)
        mediaFilter.addAction("PLAY");
        mediaFilter.addAction("PAUSE");
        mediaFilter.addAction("NEXT");
        mediaFilter.addAction("PREVIOUS");
        mediaFilter.addAction("STOP");
        mediaFilter.addAction("PLAY_TRACK_AT_POSITION");

        // ----------------- registerReceiver (mediaButtonReceiver) -----------------
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mediaButtonReceiver, mediaFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mediaButtonReceiver, mediaFilter);
        }

        // responding to Bluetooth disconnection and other control
        IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // ----------------- registerReceiver (noisyReceiver) -----------------
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(noisyReceiver, noisyFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(noisyReceiver, noisyFilter);
        }
    }

    /**
     * Builds the focus request once and reuses it for every requestAudioFocus call. Delayed gain
     * is accepted, so a request can be answered with AUDIOFOCUS_REQUEST_DELAYED. requestAudioFocus
     * counts that as a refusal; the later gain reaches onAudioFocusChange, which restarts only a
     * paused player.
     */
    private void initializeComponents() {
        AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this)
                .build();

        setupMediaSession();
    }

    /**
     * Routes hardware media buttons and system transport controls to the same control methods as
     * the intents. onStop maps to stop(), which also cancels the sleep timer, whereas the STOP
     * intent path uses stopPlayback(). setActive(true) lets the session receive these controls.
     */
    private void setupMediaSession() {
        mediaSession = new MediaSessionCompat(this, "MusicService");
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                play();
            }

            @Override
            public void onPause() {
                pause();
            }

            @Override
            public void onSkipToNext() {
                next();
            }

            @Override
            public void onSkipToPrevious() {
                prev();
            }

            @Override
            public void onStop() {
                stop();
            }

            @Override
            public void onSeekTo(long pos) {
                // The long position is narrowed to int because MediaPlayer.seekTo takes
                // milliseconds as an int.
                seekTo((int) pos);
            }
        });
        mediaSession.setActive(true);
    }

    /**
     * Low importance makes the channel silent, which matters because the notification is rebuilt
     * every second while playing. Creating a channel whose id already exists does not add a second
     * one.
     */
    private void createNotificationChannel() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Music Channel",
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("Music playback controls");
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Replaces trackList with the stored queue and broadcasts it. The null fallback covers a
     * missing key or any input from which Gson yields no list. That leaves an empty queue, which
     * play(), next() and prev() reject.
     */
    private void loadTracksFromPrefs() {
        SharedPreferences sharedPref = getSharedPreferences("Prefs", MODE_PRIVATE);
        String json = sharedPref.getString("overallmusic", "");
        Gson gson = new Gson();
        trackList = gson.fromJson(json, new TypeToken<List<Model_Music>>() {
        }.getType());
        if (trackList == null) trackList = new ArrayList<>();
        Log.d(TAG, "Loaded " + trackList.size() + " tracks from preferences");
        sendQueueBroadcast();
    }

    /** Load from prefs (shared with Activity) */
    private void loadTracksFromPreferences() {
        SharedPreferences sharedPref = getSharedPreferences("Prefs", MODE_PRIVATE);
        String json = sharedPref.getString("overallmusic", "");
        // Both branches leave tracks non-null, and neither touches trackList.
        if (!json.isEmpty()) {
            Gson gson = new Gson();
            tracks = gson.fromJson(json, new TypeToken<List<Model_Music>>() {
            }.getType());
            if (tracks == null) tracks = new ArrayList<>();
        } else {
            tracks = new ArrayList<>();
        }
    }


    /**
     * Handles startService intents and the notification's PendingIntents. START_STICKY asks the
     * system to recreate the service after it is killed, and such a restart can deliver a null
     * intent, hence the null check. Unknown actions fall through and do nothing.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_REQUEST_QUEUE:
                    sendQueueBroadcast();
                    break;
                case ACTION_REQUEST_STATE:
                    sendCurrentState();
                    break;
                case "PLAY_TRACK_AT_POSITION":
                case ACTION_PLAY_TRACK_AT_POSITION:
                    // track_position defaults to 0, so an intent without the extra plays the first
                    // track.
                    int action_pos = intent.getIntExtra("track_position", 0);
                    playTrackAtPosition(action_pos);
                    break;
                case ACTION_PLAY:
                case "PLAY":
                    play();
                    break;
                case ACTION_PAUSE:
                case "PAUSE":
                    pause();
                    break;
                case ACTION_NEXT:
                case "NEXT":
                    next();
                    break;
                case ACTION_PREV:
                case "PREVIOUS":
                    prev();
                    break;
                // This path tears down through stopPlayback(), which does not cancel the sleep
                // timer itself and does not publish STATE_STOPPED to the session.
                case ACTION_STOP:
                case "STOP":
                    stopPlayback();
                    break;
                case ACTION_TOGGLE_SHUFFLE:
                    toggleShuffle();
                    break;
                case ACTION_TOGGLE_REPEAT:
                    toggleRepeat();
                    break;
                case ACTION_START_SLEEP_TIMER:
                    // Without the extras the timer runs 30 minutes with fade-out; startSleepTimer
                    // rejects non-positive values.
                    long millis = intent.getLongExtra("sleep_timer_millis", DEFAULT_SLEEP_TIMER_DURATION);
                    boolean fade = intent.getBooleanExtra("fade_out", true);
                    startSleepTimer(millis, fade);
                    break;
                case ACTION_CANCEL_SLEEP_TIMER:
                    cancelSleepTimer();
                    break;
                case ACTION_SEEK_TO:
                    int pos = intent.getIntExtra(EXTRA_SEEK_POSITION, -1);
                    if (pos >= 0) {
                        handleSeekRequest(pos);
                    }
                    break;
            }
        }
        return START_STICKY;
    }

    /**
     * Seek with safety checks. This avoids IllegalStateException when calling seekTo at the wrong state.
     */
    private void handleSeekRequest(int fullSeekPos) {
        if (mediaPlayer == null || !isPlayerReadyForDuration()) {
            Log.w(TAG, "handleSeekRequest: MediaPlayer not ready");
            return;
        }

        int targetPos = fullSeekPos;
        int realDuration = safeGetDurationStrict();

        // Clamps to the range 0 to duration. With a 200,000 ms track, a request for 250,000 seeks
        // to 200,000. Duration is read only after the readiness check, so safeGetDurationStrict
        // returns the real length.
        targetPos = Math.max(0, Math.min(targetPos, realDuration));

        mediaPlayer.seekTo(targetPos);
        // Broadcasts the new position at once instead of waiting up to a second for the next tick.
        sendProgressUpdate();
        updateNotification();
    }

    /**
     * Lets a newly attached client catch up by replaying track info, progress and the
     * shuffle/repeat flags. Nothing is sent without a valid current track, and sendProgressUpdate
     * also stays silent unless the state is PLAYING or PAUSED.
     */
    private void sendCurrentState() {
        if (trackList == null || trackList.isEmpty() || currentTrackIndex < 0 || currentTrackIndex >= trackList.size()) {
            Log.w(TAG, "sendCurrentState: no active track.");
            return;
        }
        broadcastMusicUpdate(isPlaying());
        sendProgressUpdate();
        sendPlayModeBroadcast();
    }

    /**
     * Reloads the queue from preferences before indexing, so the Activity can rewrite
     * "overallmusic" and then ask for a position in the new list. A non-empty reload replaces
     * trackList entirely; an empty one keeps the old queue.
     */
    private void playTrackAtPosition(int trackPosition) {
        this.currentTrackPosition = trackPosition;
        loadTracksFromPreferences();
        if (tracks != null && !tracks.isEmpty()) {
            trackList = new ArrayList<>(tracks);
        }
        // Index is applied only when in range for the current list; play() then restarts from
        // reset, also when paused, since the paused player holds the previous track.
        if (trackList != null && !trackList.isEmpty() && trackPosition >= 0 && trackPosition < trackList.size()) {
            currentTrackIndex = trackPosition;
            playerState = STATE_IDLE;
            play();
            // The queue is broadcast after play() so listeners receive the reloaded list once the
            // new index is set.
            sendQueueBroadcast();
            return;
        }
        if (tracks != null && !tracks.isEmpty() && trackPosition >= 0 && trackPosition < tracks.size()) {
            playTrack(tracks.get(trackPosition));
        }
    }

    /**
     * Streams the given track without changing currentTrackIndex and without asking for audio
     * focus here; onPrepared asks for focus before starting. pauseWhenPrepared is left as it was.
     */
    private void playTrack(Model_Music track) {
        if (mediaPlayer == null) initMediaPlayer();
        try {
            mediaPlayer.reset();
            String previewUrl = track.getLink128();
            mediaPlayer.setDataSource(previewUrl);
            mediaPlayer.prepareAsync();
            playerState = STATE_BUFFERING;
            updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
            updateNotification();
            Intent playIntent = new Intent(BROADCAST_MEDIA_PLAYING);
            playIntent.putExtra("track_name", track.getName());
            playIntent.putExtra("track_artist", track.getAlbum());
            LocalBroadcastManager.getInstance(this).sendBroadcast(playIntent);
        } catch (IOException e) {
            Log.e(TAG, "Error preparing media player", e);
            playerState = STATE_ERROR;
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
            updateNotification();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    // region ===== Core control =====

    public void play() {
        // A refused audio focus request returns before any work, leaving the player and state
        // unchanged.
        if (trackList.isEmpty()) {
            Log.w(TAG, "No tracks to play");
            return;
        }

        if (!requestAudioFocus()) {
            Log.w(TAG, "Could not get audio focus");
            return;
        }

        // Clearing the flag first means a play request overrides a pause that came in during
        // buffering.
        pauseWhenPrepared = false;
        if (mediaPlayer == null) initMediaPlayer();

        Model_Music currentTrack = trackList.get(currentTrackIndex);
        try {
            // A paused player already holds the prepared current track, so starting it resumes
            // from the same position with no rebuffering.
            if (playerState == STATE_PAUSED) {
                mediaPlayer.start();
                playerState = STATE_PLAYING;
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                updateNotification();
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(new Intent(BROADCAST_MEDIA_PLAYING));
                // Restarts the one-second progress ticks that pause removed.
                progressHandler.post(progressRunnable);
                broadcastMusicUpdate(true);
                return;
            }

            // reset returns the player to Idle so setDataSource is legal whatever it was doing.
            // Any earlier track or pending prepare is dropped.
            mediaPlayer.reset();
            String previewUrl = currentTrack.getLink128();
            mediaPlayer.setDataSource(previewUrl);
            // prepareAsync returns immediately. Playback actually begins in onPrepared, so the
            // state stays BUFFERING until then.
            mediaPlayer.prepareAsync();
            playerState = STATE_BUFFERING;
            updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);
            updateNotification();
            // BROADCAST_MEDIA_PLAYING is sent when buffering begins, before any audio is heard.
            Intent playIntent = new Intent(BROADCAST_MEDIA_PLAYING);
            playIntent.putExtra("track_name", currentTrack.getName());
            playIntent.putExtra("track_artist", currentTrack.getAlbum());
            LocalBroadcastManager.getInstance(this).sendBroadcast(playIntent);

        } catch (IOException e) {
            Log.e(TAG, "Error preparing media player", e);
            playerState = STATE_ERROR;
            updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
            updateNotification();
        }
    }

    /**
     * Only an immediate grant counts. AUDIOFOCUS_REQUEST_FAILED and AUDIOFOCUS_REQUEST_DELAYED
     * both give false, as does a call made before onCreate has set audioManager.
     */
    private boolean requestAudioFocus() {
        if (audioManager == null) return false;
        int result = audioManager.requestAudioFocus(audioFocusRequest);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void sendQueueBroadcast() {
        // Serializes trackList, the list playback uses, not the scratch list.
        String json = new Gson().toJson(trackList);
        Intent intent = new Intent(BROADCAST_QUEUE_UPDATE);
        intent.putExtra(EXTRA_QUEUE_JSON, json);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Acts only on a player that is actually playing. During BUFFERING it defers through
     * pauseWhenPrepared; in other states it does nothing. stopForeground(false) drops foreground
     * status but keeps the notification so playback can be resumed from it. Focus is given up, and
     * play() requests it again.
     */
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playerState = STATE_PAUSED;
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
            progressHandler.removeCallbacks(progressRunnable);
            stopForeground(false);
            updateNotification();
            broadcastMusicUpdate(false);
            Intent intent = new Intent(BROADCAST_MEDIA_PAUSED);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            abandonAudioFocusIfNeeded();
        } else if (playerState == STATE_BUFFERING) {
            pauseWhenPrepared = true;
        }
    }

    public void next() {
        if (trackList.isEmpty()) return;

        // The loop draws until the index differs from the current one, which needs at least two
        // tracks to finish, hence the size check. Linear mode wraps: index 4 of 5 tracks becomes
        // (4 + 1) % 5 = 0.
        if (isShuffleEnabled && trackList.size() > 1) {
            int newIndex;
            do {
                newIndex = random.nextInt(trackList.size());
            } while (newIndex == currentTrackIndex);
            currentTrackIndex = newIndex;
        } else {
            currentTrackIndex = (currentTrackIndex + 1) % trackList.size();
        }

        // Only an active or paused player starts the new track, from reset (a paused player holds
        // the previous one); otherwise just the notification reflects the new index.
        if (playerState == STATE_PLAYING || playerState == STATE_PAUSED || playerState == STATE_BUFFERING) {
            playerState = STATE_IDLE;
            play();
        } else {
            updateNotification();
        }
    }

    public void prev() {
        if (trackList.isEmpty()) return;

        // Shuffle picks a random other index, as next() does, so prev does not return to the
        // previously heard track. Linear mode wraps backward: with 5 tracks, index 0 becomes 4.
        if (isShuffleEnabled && trackList.size() > 1) {
            int newIndex;
            do {
                newIndex = random.nextInt(trackList.size());
            } while (newIndex == currentTrackIndex);
            currentTrackIndex = newIndex;
        } else {
            currentTrackIndex = (currentTrackIndex > 0) ? (currentTrackIndex - 1) : (trackList.size() - 1);
        }

        if (playerState == STATE_PLAYING || playerState == STATE_PAUSED || playerState == STATE_BUFFERING) {
            playerState = STATE_IDLE;
            play();
        } else {
            updateNotification();
        }
    }

    /**
     * Full teardown used by the session callback and the media receiver. It cancels the sleep
     * timer, which also restores volume, releases the player, reports STATE_STOPPED, removes the
     * notification, gives up focus and calls stopSelf.
     */
    public void stop() {
        cancelSleepTimer();

        if (mediaPlayer != null) {
            // MediaPlayer.stop throws IllegalStateException in states such as Idle or Error.
            // release is valid in any state, so it runs either way.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        playerState = STATE_IDLE;
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);

        progressHandler.removeCallbacks(progressRunnable);
        stopForeground(true);

        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }

        abandonAudioFocusIfNeeded();
        stopSelf();
    }

    /**
     * Guarded seek.
     */
    private void seekTo(int position) {
        if (mediaPlayer == null) return;
        // Unlike handleSeekRequest, this does no clamping and sends no progress broadcast; a call
        // in an invalid state becomes a no-op.
        try {
            mediaPlayer.seekTo(position);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Creates the player and registers this service as its prepared, completion and error
     * listener. The partial wake lock keeps the CPU awake while audio plays with the screen off.
     * Volume starts at 1 so no fade level carries over from an earlier player.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        try {
            mediaPlayer.setAudioAttributes(
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
            );
        } catch (Exception e) {
            // Fallback for older devices/OS quirks where AudioAttributes cause issues
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        currentVolume = 1f;
        try {
            mediaPlayer.setVolume(currentVolume, currentVolume);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Called once prepareAsync succeeds. A pending pause takes priority: the state becomes PAUSED
     * before metadata is built, so safeGetDurationStrict already returns the real length, and
     * focus is released. Otherwise focus is requested again before starting.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (pauseWhenPrepared) {
            pauseWhenPrepared = false;
            playerState = STATE_PAUSED;
            updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
            updateMediaSessionMetadata();
            updateNotification();
            broadcastMusicUpdate(false);
            abandonAudioFocusIfNeeded();
            return;
        }
        // Gain focus before starting
        if (!requestAudioFocus()) {
            Log.w(TAG, "onPrepared: could not get audio focus, not starting playback");
            // The state becomes a value outside the STATE_ constants. updateNotification handles
            // it like STATE_IDLE and isPlayerReadyForDuration treats it as not ready. The prepared
            // player stays unused until play() resets it.
            playerState = 12;
            return;
        }

        // The state is set before start() and before updateMediaSessionMetadata so the duration
        // read there is permitted.
        playerState = STATE_PLAYING;
        mp.start();

        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
        updateMediaSessionMetadata();

        // Entering the foreground keeps the service running while it streams in the background. A
        // null notification, meaning no valid current track, skips this step.
        Notification notification = createNotification();
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
        }

        progressHandler.post(progressRunnable);
        broadcastMusicUpdate(true);
    }

    /**
     * Called on pause, stop, focus loss, becoming noisy and destroy. After it runs the service
     * gets no further focus changes until play() or onPrepared requests focus again.
     */
    private void abandonAudioFocusIfNeeded() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Repeat rewinds and restarts the same prepared player; if that throws, play() prepares the
     * track again from reset because the state is not PAUSED. Shuffle picks a random index, and
     * its loop also checks size, so a one-track queue just replays index 0. Otherwise next() runs.
     * Completion leaves playerState at PLAYING, so next() starts the following track and wraps to
     * the first after the last.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isRepeatEnabled) {
            try {
                mp.seekTo(0);
                mp.start();
                playerState = STATE_PLAYING;
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);
                // Removing before posting leaves exactly one pending progress tick.
                progressHandler.removeCallbacks(progressRunnable);
                progressHandler.post(progressRunnable);
            } catch (IllegalStateException e) {
                Log.e(TAG, "Repeat failed, restarting track", e);
                play();
            }
        } else if (isShuffleEnabled) {
            if (trackList.isEmpty()) return;
            int newIndex;
            do {
                newIndex = random.nextInt(trackList.size());
            } while (newIndex == currentTrackIndex && trackList.size() > 1);
            currentTrackIndex = newIndex;
            play();
        } else {
            next();
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not follow it with
     * onCompletion and no automatic skip happens. The next play() resets the player.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "MediaPlayer error: what=" + what + ", extra=" + extra);
        playerState = STATE_ERROR;
        progressHandler.removeCallbacks(progressRunnable);

        updatePlaybackState(PlaybackStateCompat.STATE_ERROR);
        updateNotification();
        return true;
    }

    /**
     * Gain restores full volume after ducking and resumes only a paused player. Permanent and
     * transient loss both go through stopPlayback, which releases the player and stops the
     * service, so a later gain finds no player to resume. Ducking drops the volume to 0.1 and
     * keeps playing.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setVolume(1f, 1f);
                    } catch (IllegalStateException ignored) {
                    }
                    if (playerState == STATE_PAUSED) play();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stopPlayback();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    stopPlayback();
                }
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.setVolume(0.1f, 0.1f);
                    } catch (IllegalStateException ignored) {
                    }
                }
                break;
        }
    }

    // ================= UI UPDATES =================

    private void updatePlaybackState(int state) {
        // The position is sampled now and published with speed 1.0, from which controllers
        // extrapolate the playhead. The same fixed action mask is sent with every state.
        long position = safeGetCurrentPosition();
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(getAvailableActions())
                .setState(state, position, 1.0f);
        if (mediaSession != null) {
            mediaSession.setPlaybackState(stateBuilder.build());
        }
    }

    /**
     * Publishes title, album and duration at once, then replaces the whole metadata when artwork
     * is ready. The track and duration are captured before the asynchronous load, so the callback
     * repeats the same text fields.
     */
    private void updateMediaSessionMetadata() {
        if (trackList == null || trackList.isEmpty() || currentTrackIndex < 0 || currentTrackIndex >= trackList.size())
            return;

        Model_Music track = trackList.get(currentTrackIndex);
        // For metadata we prefer real duration even if paused
        long duration_metadata_ms = safeGetDurationStrict();

        MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getAlbum())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.getAlbum())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration_metadata_ms);

        if (mediaSession != null) {
            mediaSession.setMetadata(metadataBuilder.build());
        }

        String imageUrl = track.getImage();
        try {
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Loading with the application context keeps the request from being tied to any
                // Activity lifecycle. Glide delivers the result later on the main thread.
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    MediaMetadataCompat updatedMetadata = new MediaMetadataCompat.Builder()
                                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getName())
                                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getAlbum())
                                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.getAlbum())
                                            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration_metadata_ms)
                                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, resource)
                                            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, resource)
                                            .build();
                                    if (mediaSession != null) {
                                        mediaSession.setMetadata(updatedMetadata);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Metadata update with album art failed", e);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) { /* no-op */ }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                try {
                                    // If failed, use fallback image to media session
                                    Bitmap fallbackArt = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pause);
                                    if (fallbackArt != null) {
                                        MediaMetadataCompat fallbackMetadata = new MediaMetadataCompat.Builder()
                                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getName())
                                                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getAlbum())
                                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.getAlbum())
                                                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration_metadata_ms)
                                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, fallbackArt)
                                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, fallbackArt)
                                                .build();
                                        if (mediaSession != null) {
                                            mediaSession.setMetadata(fallbackMetadata);
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Error fallback image failed", e);
                                }
                            }
                        });
            } else {
                // Use default icon if no url image
                try {
                    Bitmap defaultArt = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pause);
                    if (defaultArt != null) {
                        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getName())
                                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getAlbum())
                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.getAlbum())
                                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration_metadata_ms)
                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, defaultArt)
                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, defaultArt)
                                .build();
                        if (mediaSession != null) {
                            mediaSession.setMetadata(metadata);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Fallback album art load failed", e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Glide load error", e);
        }
    }

    /**
     * IDLE, or the focus-refused value, removes the notification and foreground status. PLAYING
     * and BUFFERING post it through startForeground. PAUSED and ERROR keep it as an ordinary
     * notification. Nothing is posted when createNotification finds no valid track. It runs on
     * every progress tick and every sleep-timer tick.
     */
    private void updateNotification() {
        if (playerState == STATE_IDLE || playerState == 12) {
            if (notificationManager != null) {
                notificationManager.cancel(NOTIFICATION_ID);
            }
            stopForeground(true);
            return;
        }

        Notification notification = createNotification();
        if (notification != null) {
            if (playerState == STATE_PLAYING || playerState == STATE_BUFFERING) {
                startForeground(NOTIFICATION_ID, notification);
            } else {
                stopForeground(false);
                if (notificationManager != null) {
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            }
        }
    }

    private Notification createNotification() {
        // safe getters
        int duration = safeGetDurationStrict();
        int position = safeGetCurrentPosition();

        if (trackList.isEmpty() || currentTrackIndex < 0 || currentTrackIndex >= trackList.size()) {
            return null;
        }
        Model_Music track = trackList.get(currentTrackIndex);

        // ACTION_MAIN with the launcher category brings the app forward, much like tapping its
        // icon.
        Intent openAppIntent = new Intent(this, MainActivity.class);
        openAppIntent.setAction(Intent.ACTION_MAIN);
        openAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PendingIntent openAppPendingIntent = PendingIntent.getActivity(
                this, REQUEST_CODE_OPEN_APP, openAppIntent, PendingIntent.FLAG_IMMUTABLE);

        // Action Intents
        Intent playIntent = new Intent(this, MusicService.class);
        playIntent.setAction(ACTION_PLAY);
        PendingIntent playPendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_PLAY, playIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent pauseIntent = new Intent(this, MusicService.class);
        pauseIntent.setAction(ACTION_PAUSE);
        PendingIntent pausePendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_PAUSE, pauseIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent nextIntent = new Intent(this, MusicService.class);
        nextIntent.setAction(ACTION_NEXT);
        PendingIntent nextPendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_NEXT, nextIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent prevIntent = new Intent(this, MusicService.class);
        prevIntent.setAction(ACTION_PREV);
        PendingIntent prevPendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_PREV, prevIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent stopIntent = new Intent(this, MusicService.class);
        stopIntent.setAction(ACTION_STOP);
        PendingIntent stopPendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_STOP, stopIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent startTimerIntent = new Intent(this, MusicService.class);
        startTimerIntent.setAction(ACTION_START_SLEEP_TIMER);
        // The timer button always starts the 30-minute default with fade-out.
        startTimerIntent.putExtra("sleep_timer_millis", DEFAULT_SLEEP_TIMER_DURATION);
        startTimerIntent.putExtra("fade_out", true);
        PendingIntent startTimerPendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_START_SLEEP_TIMER, startTimerIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent cancelTimerIntent = new Intent(this, MusicService.class);
        cancelTimerIntent.setAction(ACTION_CANCEL_SLEEP_TIMER);
        PendingIntent cancelTimerPendingIntent = PendingIntent.getService(
                this, REQUEST_CODE_CANCEL_SLEEP_TIMER, cancelTimerIntent, PendingIntent.FLAG_IMMUTABLE);

        // Format times
        String completedTime = formatMillis(duration);
        String leftTime = formatMillis(Math.max(0, duration - position));
        String leftTimeText = "-" + leftTime;

        // Sleep timer suffix
        String sleepSuffix = "";
        long sleepRemaining = getSleepTimerRemainingMillis();
        if (sleepRemaining > 0L) {
            sleepSuffix = " • Timer " + formatMillis(sleepRemaining);
        }

        String title = (track.getName() != null) ? track.getName() : "Music Player";
        String artist = (track.getAlbum() != null) ? track.getAlbum() : "";

        String content = leftTimeText + " / " + completedTime;
        if (!artist.isEmpty()) {
            content = artist + " • " + content;
        }
        if (!sleepSuffix.isEmpty()) {
            content = content + sleepSuffix;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(playerState == STATE_PLAYING || playerState == STATE_BUFFERING ? R.drawable.ic_pause : R.drawable.ic_play)
                .setContentIntent(openAppPendingIntent)
                .setDeleteIntent(stopPendingIntent)
                .setOngoing(playerState == STATE_PLAYING || playerState == STATE_BUFFERING)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setProgress(duration, position, false)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));

        // Buttons
        if (playerState == STATE_PLAYING || playerState == STATE_BUFFERING) {
            builder.addAction(R.drawable.ic_previous, "Previous", prevPendingIntent);
            builder.addAction(R.drawable.ic_pause, "Pause", pausePendingIntent);
            builder.addAction(R.drawable.ic_next, "Next", nextPendingIntent);
        } else {
            builder.addAction(R.drawable.ic_previous, "Previous", prevPendingIntent);
            builder.addAction(R.drawable.ic_play, "Play", playPendingIntent);
            builder.addAction(R.drawable.ic_next, "Next", nextPendingIntent);
        }

        builder.addAction(R.drawable.ic_timer, "Timer 30m", startTimerPendingIntent);
        builder.addAction(R.drawable.ic_cancel, "Cancel Timer", cancelTimerPendingIntent);

        return builder.build();
    }

    // endregion

    // region ===== Progress & Queue & Broadcast =====

    private void sendProgressUpdate() {
        // Skipped unless PLAYING or PAUSED, so no duration is queried while buffering. Raw
        // milliseconds go with mm:ss text: position 45,000 and duration 180,000 give "00:45",
        // "03:00" and "-02:15". total_millis carries the sleep timer's remaining field, and source
        // "online" lets shared listeners tell this player apart. The closing notification rebuild
        // is what advances its time each second.
        if (mediaPlayer == null || !isPlayerReadyForDuration()) return;

        int position = safeGetCurrentPosition();
        int duration = safeGetDurationStrict();
        int remaining = Math.max(0, duration - position);

        Intent intent = new Intent(BROADCAST_PROGRESS_UPDATE);
        intent.putExtra("position", position);
        intent.putExtra("duration", duration);
        intent.putExtra("remaining", remaining);

        intent.putExtra("position_text", formatMillis(position));
        intent.putExtra("duration_text", formatMillis(duration));
        intent.putExtra("remaining_text", "-" + formatMillis(remaining));
        intent.putExtra("total_millis", sleepTimerRemainingMillis);
        intent.putExtra("source", "online");

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        updateNotification();
    }

    /**
     * Returns 0 when there is no player or when getCurrentPosition throws in the current state.
     */
    private int safeGetCurrentPosition() {
        try {
            return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Teardown used by STOP intents, focus loss and becoming noisy. Unlike stop(), it neither
     * cancels the sleep timer nor publishes a stopped session state; if stopSelf destroys the
     * service, onDestroy cancels the timer.
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                // Stopping only a playing player avoids the IllegalStateException that stop()
                // raises in some states; the catch covers the rest.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playerState = STATE_IDLE;

        progressHandler.removeCallbacks(progressRunnable);
        stopForeground(true);

        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }

        abandonAudioFocusIfNeeded();
        stopSelf();
    }

    private int safeGetDuration() {
        try {
            return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private void broadcastMusicUpdate(boolean isPlaying) {
        // Nothing is sent for an out-of-range index.
        if (currentTrackIndex >= 0 && currentTrackIndex < trackList.size()) {
            Model_Music track = trackList.get(currentTrackIndex);

            Intent intent = new Intent(BROADCAST_MUSIC_UPDATE);
            intent.putExtra("title", track.getName());
            intent.putExtra("artist", track.getAlbum());
            intent.putExtra("album_art", track.getImage());

            intent.putExtra("view", track.getView());
            intent.putExtra("likers", track.getlikers());
            intent.putExtra("id", track.getId());
            intent.putExtra("link128", track.getLink128());
            intent.putExtra("link320", track.getLink320());

            intent.putExtra("share", track.getShear());
            intent.putExtra("is_playing", isPlaying);
            intent.putExtra("show_bar", true);
            intent.putExtra("current_index", currentTrackIndex);
            intent.putExtra("service_type", "online");
            int duration = safeGetDurationStrict();
            int position_progress = safeGetCurrentPosition();
            // A whole percent, computed in long so position * 100 cannot overflow int: 45,000 of
            // 180,000 ms gives 4,500,000 / 180,000 = 25. An unready player reports a duration of
            // 0, which yields 0.
            int progress = duration > 0 ? (int) ((position_progress * 100L) / duration) : 0;
            intent.putExtra("progress", progress);

            Log.d(TAG, "Broadcasting music update: " + track.getName());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    // endregion

    // region ===== Shuffle / Repeat / Progress helpers =====

    private void sendPlayModeBroadcast() {
        Intent intent = new Intent(BROADCAST_PLAY_MODE);
        intent.putExtra("shuffle", isShuffleEnabled);
        intent.putExtra("repeat", isRepeatEnabled);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void toggleShuffle() {
        // Toggling flips only the flag. Order and index stay as they are, and shuffle takes effect
        // at the next next(), prev() or completion.
        isShuffleEnabled = !isShuffleEnabled;
        sendPlayModeBroadcast();
        updateNotification();
    }

    private void toggleRepeat() {
        isRepeatEnabled = !isRepeatEnabled;
        sendPlayModeBroadcast();
        updateNotification();
    }

    // endregion

    // region ===== Sleep Timer =====

    public void startSleepTimer(long millis, boolean fadeOut) {
        // Non-positive durations are rejected before anything changes, so a running timer keeps
        // going.
        if (millis <= 0) {
            Log.w(TAG, "startSleepTimer called with non-positive millis");
            return;
        }
        // Any earlier timer is cancelled first, which also restores volume to 1, so a restart
        // during a fade begins at full volume.
        cancelSleepTimer();

        sleepTimerFadeOut = fadeOut;
        isSleepTimerRunning = true;

        sleepTimerRemainingMillis = millis;

        // CountDownTimer calls onTick about every 1,000 ms and onFinish at the end, on the looper
        // of the creating thread.
        sleepTimerCountDown = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sleepTimerRemainingMillis = millisUntilFinished;

                // The fade applies only while playing. Example: 5,000 ms left gives 5,000 / 10,000
                // = 0.5 volume. Before the last 10 s the volume is left alone, and the clamps keep
                // the value between 0 and 1.
                if (sleepTimerFadeOut && mediaPlayer != null && playerState == STATE_PLAYING) {
                    if (millisUntilFinished <= DEFAULT_FADE_OUT_MILLIS) {
                        float frac = Math.max(0f, millisUntilFinished / (float) DEFAULT_FADE_OUT_MILLIS);
                        float newVol = Math.max(0f, Math.min(1f, frac));
                        currentVolume = newVol;
                        try {
                            mediaPlayer.setVolume(currentVolume, currentVolume);
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }

                sendSleepTimerUpdateBroadcast();
                updateNotification();
            }

            @Override
            public void onFinish() {
                sleepTimerRemainingMillis = 0L;
                isSleepTimerRunning = false;

                // The volume drops to 0 and pause() stops a playing player, or defers the pause
                // while buffering. The volume then returns to 1, so a later resume is not silent.
                if (mediaPlayer != null) {
                    try {
                        mediaPlayer.setVolume(0f, 0f);
                    } catch (IllegalStateException ignored) {
                    }
                }

                pause();
                restorePlayerVolumeSafely();
                sendSleepTimerUpdateBroadcast();
                updateNotification();
            }
        };

        // The first broadcast and notification show the full duration before the first tick
        // arrives.
        sendSleepTimerUpdateBroadcast();
        updateNotification();

        sleepTimerCountDown.start();
    }

    public void cancelSleepTimer() {
        // Works with no timer set. It always resets the fields, restores full volume and
        // broadcasts, so stop() and onDestroy call it unconditionally.
        if (sleepTimerCountDown != null) {
            try {
                sleepTimerCountDown.cancel();
            } catch (Exception ignored) {
            }
        }
        sleepTimerCountDown = null;
        isSleepTimerRunning = false;
        sleepTimerRemainingMillis = 0L;

        sleepTimerFadeOut = true;
        restorePlayerVolumeSafely();
        sendSleepTimerUpdateBroadcast();
        updateNotification();
    }

    public boolean isSleepTimerRunning() {
        return isSleepTimerRunning;
    }

    public long getSleepTimerRemainingMillis() {
        // Gives 0 when no timer runs; createNotification uses that to leave out the timer suffix.
        return isSleepTimerRunning ? sleepTimerRemainingMillis : 0L;
    }

    private void restorePlayerVolumeSafely() {
        currentVolume = 1f;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setVolume(currentVolume, currentVolume);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    private void sendSleepTimerUpdateBroadcast() {
        Intent intent = new Intent(BROADCAST_SLEEP_TIMER_UPDATE);
        intent.putExtra("is_running", isSleepTimerRunning);
        intent.putExtra("remaining_millis", getSleepTimerRemainingMillis());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private String formatMillis(long ms) {
        // Minutes are never rolled into hours: 125,000 ms gives 125 s, which is 2 min 5 s,
        // "02:05"; 3,725,000 ms gives "62:05". Negative input clamps to "00:00".
        long totalSec = Math.max(0, ms / 1000);
        long min = totalSec / 60;
        long sec = totalSec % 60;
        String minStr = (min < 10) ? ("0" + min) : String.valueOf(min);
        String secStr = (sec < 10) ? ("0" + sec) : String.valueOf(sec);
        return minStr + ":" + secStr;
    }

    // endregion

    // region ===== Public Methods =====

    public boolean isPlaying() {
        // Reads the player's own flag, so it is false while buffering even though playerState is
        // BUFFERING.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Safe getter for current position */
    public int getCurrentPosition() {
        return (mediaPlayer != null) ? safeGetCurrentPosition() : 0;
    }

    /** Safe getter for duration (strict). Returns 0 if not ready. */
    public int getDuration() {
        return (mediaPlayer != null) ? safeGetDurationStrict() : 0;
    }

    public Model_Music getCurrentTrack() {
        // Returns null for an empty queue; otherwise the entry at currentTrackIndex.
        if (trackList.isEmpty()) return null;
        return trackList.get(currentTrackIndex);
    }

    public int getCurrentTrackIndex() {
        return currentTrackIndex;
    }

    public int getTrackCount() {
        return trackList.size();
    }

    public void setCurrentTrack(int index) {
        // Out-of-range indices are ignored. A playing, paused or buffering player restarts from
        // reset at the new index. In other states only updateNotification runs: it shows the new
        // track in STATE_ERROR and removes the notification in STATE_IDLE.
        if (index >= 0 && index < trackList.size()) {
            currentTrackIndex = index;
            if (playerState == STATE_PLAYING || playerState == STATE_PAUSED || playerState == STATE_BUFFERING) {
                playerState = STATE_IDLE;
                play();
            } else {
                updateNotification();
            }
        }
    }

    // endregion

    // region ===== Binder & Lifecycle =====

    public class LocalBinder extends Binder {
        /**
         * Returns the running service instance, so bound clients in the same process can call its
         * public methods directly.
         */
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public void onDestroy() {
        // Releases focus, pending progress ticks, the sleep timer, the player, the session and
        // both receivers. unregisterReceiver throws IllegalArgumentException for a receiver that
        // is not registered, which is caught here.
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        abandonAudioFocusIfNeeded();

        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        cancelSleepTimer();

        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }

        if (mediaSession != null) {
            try {
                mediaSession.release();
            } catch (Exception ignored) {
            }
            mediaSession = null;
        }

        try {
            if (mediaButtonReceiver != null) unregisterReceiver(mediaButtonReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        try {
            if (noisyReceiver != null) unregisterReceiver(noisyReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    // endregion

    // region ===== Media Button & Noisy Receivers =====

    private final BroadcastReceiver mediaButtonReceiver = new BroadcastReceiver() {
        // Matches onStartCommand for broadcasts, except that STOP goes to stop() rather than
        // stopPlayback(), and seek, state and queue requests are not handled here.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_PLAY.equals(action) || "PLAY".equals(action)) {
                play();
            } else if (ACTION_PAUSE.equals(action) || "PAUSE".equals(action)) {
                pause();
            } else if (ACTION_NEXT.equals(action) || "NEXT".equals(action)) {
                next();
            } else if (ACTION_PREV.equals(action) || "PREVIOUS".equals(action) || "PREV".equals(action)) {
                prev();
            } else if (ACTION_STOP.equals(action) || "STOP".equals(action)) {
                stop();
            } else if (ACTION_TOGGLE_SHUFFLE.equals(action)) {
                toggleShuffle();
            } else if (ACTION_TOGGLE_REPEAT.equals(action)) {
                toggleRepeat();
            } else if (ACTION_START_SLEEP_TIMER.equals(action)) {
                long millis = intent.getLongExtra("sleep_timer_millis", DEFAULT_SLEEP_TIMER_DURATION);
                boolean fade = intent.getBooleanExtra("fade_out", true);
                startSleepTimer(millis, fade);
            } else if (ACTION_CANCEL_SLEEP_TIMER.equals(action)) {
                cancelSleepTimer();
            } else if (ACTION_PLAY_TRACK_AT_POSITION.equals(action) || "PLAY_TRACK_AT_POSITION".equals(action)) {
                int pos = intent.getIntExtra("track_position", 0);
                playTrackAtPosition(pos);
            }
        }
    };

    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A noisy event stops and releases the player rather than pausing it, so nothing plays
            // on through the speaker after headphones disconnect.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                stopPlayback();
            }
        }
    };
    
    // endregion

    // region ===== Safety helpers to avoid IllegalStateException =====

    /**
     * True only when MediaPlayer is in a state where getDuration() is safe.
     * Per Android docs, getDuration() must be called in Prepared/Started/Paused/Stopped states. 
     */
    private boolean isPlayerReadyForDuration() {
        // Readiness is judged from playerState alone. That field reaches PLAYING or PAUSED only
        // from onPrepared onward, so IDLE, BUFFERING, ERROR and the focus-refused value all read
        // as not ready.
        if (mediaPlayer == null) return false;
        return playerState == STATE_PLAYING || playerState == STATE_PAUSED;
    }

    /**
     * Return a real (non -1) duration only when safe.
     * For unsafe states we return 0 and never call getDuration() inside the player.
     */
    private int safeGetDurationStrict() {
        if (!isPlayerReadyForDuration()) return 0;
        try {
            return mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private long getAvailableActions() {
        return 823L;
    }
    // endregion
}
