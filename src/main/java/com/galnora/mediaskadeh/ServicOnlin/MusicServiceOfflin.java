/*
 * Plays a queue of local audio files inside a started service that is driven only by action
 * intents arriving at onStartCommand, some sent by other screens and some by the buttons of its
 * own notification. A play-list intent stores the queue and index, then playTrack resets the
 * single MediaPlayer and prepares it asynchronously. When preparation finishes, onPrepared takes
 * audio focus, starts playback and begins a once-a-second background loop that broadcasts progress
 * and refreshes the foreground media notification. Track end, next and prev pick the following
 * index from the shared queue, index, shuffle flag and repeat mode. State changes go out to
 * screens as local broadcasts, and a sleep timer can stop playback at a deadline while
 * broadcasting the remaining time each second.
 */
package com.galnora.mediaskadeh.ServicOnlin;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.app.NotificationCompat;

import com.google.gson.Gson;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.OfflinMusic.Model_Music;
import com.galnora.mediaskadeh.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Random;

public class MusicServiceOfflin extends Service
        implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Broadcast actions sent through LocalBroadcastManager; a receiver must register with these
     * exact strings to get music, progress, play-mode and queue updates.
     */
    public static final String BROADCAST_MUSIC_UPDATE = "MUSIC_UPDATE";
    public static final String BROADCAST_PROGRESS_UPDATE = "PROGRESS_UPDATE";
    public static final String BROADCAST_PLAY_MODE = "PLAY_MODE_UPDATE";
    public static final String BROADCAST_QUEUE_UPDATE = "offline_queue_update";

    /**
     * Actions handled by onStartCommand; the notification's buttons send ACTION_PREV, ACTION_PLAY,
     * ACTION_PAUSE and ACTION_NEXT back to this same service.
     */
    public static final String ACTION_PLAY_LIST = "music_play_list";
    public static final String ACTION_PLAY = "music_play";
    public static final String ACTION_PAUSE = "music_pause";
    public static final String ACTION_NEXT = "music_next";
    public static final String ACTION_PREV = "music_prev";
    public static final String ACTION_STOP = "music_stop";
    public static final String ACTION_SHUFFLE = "music_shuffle";
    public static final String ACTION_REPEAT = "music_repeat";

    /**
     * ACTION_SEEK_TO reads its target in milliseconds from EXTRA_SEEK_POSITION; a missing extra
     * reads as -1 and is ignored.
     */
    public static final String ACTION_REQUEST_CURRENT_MUSIC = "com.app.REQUEST_CURRENT_MUSIC";
    public static final String ACTION_SEEK_TO = "com.example.ACTION_SEEK_TO";
    public static final String EXTRA_SEEK_POSITION = "extra_seek_position";

    public static final String ACTION_START_SLEEP_TIMER = "music_start_sleep_timer";
    /**
     * Wall-clock deadline of the sleep timer in epoch milliseconds; cancelSleepTimer sets it back
     * to 0 when no timer is active.
     */
    private long endTime = 0;
    public static final String BROADCAST_SLEEP_REMAINING = "sleep_remaining_update";

    public static final String ACTION_CANCEL_SLEEP_TIMER = "music_cancel_sleep_timer";

    /**
     * Carries only the per-second countdown, so removing all of its callbacks never touches the
     * stop scheduled on sleepHandler.
     */
    private Handler sleepCountdownHandler;

    public static final String EXTRA_QUEUE_JSON = "extra_queue_json";

    private static final String CHANNEL_ID = "music_channel";
    private static final int NOTIFICATION_ID = 10;
    /**
     * Becomes true once showNotification has called startForeground; after that, updates are only
     * posted through notify, and stopPlayback clears it after leaving the foreground.
     */
    private boolean isForegroundStarted = false;

    /**
     * One player is reused for every track; stopPlayback releases it and sets it to null, and
     * createPlayer builds a fresh one on the next playTrack.
     */
    private MediaPlayer mediaPlayer;
    private MediaSessionCompat mediaSession;
    private NotificationManager notificationManager;

    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;

    /**
     * Replaced whole by each ACTION_PLAY_LIST intent and may become null if that intent has no
     * "list" extra, which playTrack and broadcastMusicUpdate check for.
     */
    private ArrayList<Model_Music> trackList = new ArrayList<>();
    private int currentIndex = 0;

    private Handler sleepHandler;
    private Runnable sleepRunnable;

    private boolean shuffle = false;
    /**
     * toggleRepeat cycles this through 0, 1, 2 (REPEAT_NONE, REPEAT_ALL, REPEAT_ONE), and the raw
     * number is sent in play-mode broadcasts.
     */
    private int repeatMode = 0;
    private static final int REPEAT_NONE = 0;
    private static final int REPEAT_ALL = 1;
    private static final int REPEAT_ONE = 2;

    /**
     * Volatile because the progress thread reads it in its loop while stopProgressThread clears it
     * from another thread.
     */
    private volatile boolean progressRunning = false;
    private Thread progressThread;

    /**
     * Copied from the queue entry in playTrack, so the notification and broadcasts describe the
     * last track that was loaded.
     */
    private String currentTitle = "";
    private String currentArtist = "";
    private String currentPath = "";
    private String currentLyrics = "";

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = getSystemService(NotificationManager.class);
        mediaSession = new MediaSessionCompat(this, "MusicServiceOffline");
        // Both handlers post to the main looper, so the sleep stop and the countdown run on the
        // main thread.
        sleepHandler = new Handler(Looper.getMainLooper());

        sleepCountdownHandler = new Handler(Looper.getMainLooper());
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The channel must exist before showNotification posts to CHANNEL_ID, and the focus
        // listener must exist before requestAudioFocus passes it to the AudioManager.
        createPlayer();
        createNotificationChannel();
        setupAudioFocus();
    }

    private void setupAudioFocus() {
        // Permanent loss ends playback and the whole service; transient loss pauses, which also
        // gives focus up; ducking drops the volume to 30% and a later gain restores it to full.
        focusChangeListener = focusChange -> {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    if (mediaPlayer != null) mediaPlayer.setVolume(1f, 1f);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    stopPlayback();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    pause();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (mediaPlayer != null) mediaPlayer.setVolume(0.3f, 0.3f);
                    break;
            }
        };
    }

    private void createPlayer() {
        // Returns at once when a player exists, so playTrack can call it every time and a new
        // player is only built after stopPlayback released the old one.
        if (mediaPlayer != null) return;
        mediaPlayer = new MediaPlayer();
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mediaPlayer.setAudioAttributes(attrs);
        // The service itself listens, so onPrepared and onCompletion carry playback on from each
        // prepare and each track end.
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    private boolean requestAudioFocus() {
        // Returns true only when focus is granted; play and onPrepared then skip starting the
        // player on refusal.
        int res = audioManager.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        return res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void playTrack(int index) {

        // An empty, null or out-of-range queue leaves everything unchanged, including currentIndex
        // and the track that may still be playing.
        if (trackList == null || trackList.isEmpty() || index < 0 || index >= trackList.size()) {
            return;
        }

        createPlayer();
        currentIndex = index;
        Model_Music m = trackList.get(index);

        // The current fields are updated before preparing, so even if setDataSource fails they
        // already name the new track.
        currentTitle = m.getTitle();
        currentArtist = m.getArtist();
        currentPath = m.getPath();
        // Lyrics are read from disk synchronously on the calling thread before playback is
        // prepared.
        currentLyrics = readLyricsFile(currentPath);

        try {

            // reset returns the player to its idle state, which MediaPlayer requires before
            // setDataSource can load another track.
            mediaPlayer.reset();

            mediaPlayer.setDataSource(this, Uri.parse(currentPath));
            // Playback only starts later in onPrepared; an exception here is just printed, so
            // nothing is broadcast for the failed track.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String readLyricsFile(String musicPath) {
        try {
            // Swaps the extension for ".lrc", e.g. "/music/song.mp3" becomes "/music/song.lrc"; a
            // path with no dot makes substring throw and ends in the catch below.
            String lyricsPath = musicPath.substring(0, musicPath.lastIndexOf(".")) + ".lrc";

            File lrcFile = new File(lyricsPath);

            if (!lrcFile.exists()) {

                // The same fixed not-found text is returned for a missing file and for a read
                // error, so callers cannot tell the two apart.
                return "متن شعر یافت نشد";

            }

            StringBuilder builder = new StringBuilder();

            BufferedReader reader =
                    new BufferedReader(new FileReader(lrcFile));

            String line;

            while ((line = reader.readLine()) != null) {

                // Every line gets a newline appended, so the result always ends with "\n" when the
                // file has any lines.
                builder.append(line).append("\n");

            }

            reader.close();

            return builder.toString();

        } catch (Exception e) {

            e.printStackTrace();

            return "متن شعر یافت نشد";
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Focus is requested only once the track is ready; if it is refused, the track stays
        // prepared but silent and the update reports is_playing as false.
        boolean granted = requestAudioFocus();
        boolean started = false;
        if (granted) {
            try {
                mp.start();
                started = true;
            } catch (Exception ignored) {
            }
        }

        int duration = safeGetDurationStrict();
        // A non-positive duration, which MediaPlayer reports when the length is unknown, ends here
        // with no progress loop, notification or broadcast, even if start succeeded.
        if (duration <= 0) return;

        startProgress();
        showNotification();
        broadcastMusicUpdate(started);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // REPEAT_ONE restarts the already prepared track in place; if seeking or starting throws,
        // the track is loaded again from its path.
        if (repeatMode == REPEAT_ONE) {
            try {
                mp.seekTo(0);
                mp.start();
                startProgress();
                showNotification();
            } catch (Exception e) {
                playTrack(currentIndex);
            }
        } else next();
    }

    private void play() {
        // Nothing happens when there is no player or it is already playing; starting an unprepared
        // player throws and the exception is swallowed.
        if (mediaPlayer == null || mediaPlayer.isPlaying()) return;
        if (!requestAudioFocus()) return;
        try {
            mediaPlayer.start();
            startProgress();
            broadcastMusicUpdate(true);
            showNotification();
        } catch (Exception ignored) {
        }
    }

    private void pause() {
        if (mediaPlayer == null) return;
        try {
            // Acting only while playing means pausing an already paused or finished track sends no
            // broadcast or notification update.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Focus is given up on pause, so play has to request it again before resuming.
                audioManager.abandonAudioFocus(focusChangeListener);
                stopProgressThread();
                broadcastMusicUpdate(false);
                showNotification();
            }
        } catch (Exception ignored) {
        }
    }

    private void next() {
        if (trackList.isEmpty()) return;
        if (shuffle) {
            // With two or more tracks, shuffle redraws until it differs from the current index,
            // e.g. size 3 at index 1 ends on 0 or 2; repeat mode is ignored here, so shuffle never
            // stops at the end of the queue.
            Random r = new Random();
            if (trackList.size() > 1) {
                int random;
                do {
                    random = r.nextInt(trackList.size());
                } while (random == currentIndex);
                currentIndex = random;
            } else {
                currentIndex = 0;
            }
            playTrack(currentIndex);
            return;
        }
        // Past the last track without REPEAT_ALL, playback stays on it, rewinds to the start and
        // pauses instead of wrapping around.
        currentIndex++;
        if (currentIndex >= trackList.size()) {
            if (repeatMode == REPEAT_ALL) {
                currentIndex = 0;
            } else {
                // Example: with 5 tracks at index 4 the index becomes 5; REPEAT_ALL turns it into
                // 0, otherwise it goes back to 4.
                currentIndex = trackList.size() - 1;
                try {
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(0);
                    }
                } catch (Exception ignored) {

                }
                // pause only acts while the player is still playing, so the focus release, thread
                // stop and notification refresh after it also cover a track that has already
                // ended.
                pause();
                audioManager.abandonAudioFocus(focusChangeListener);
                stopProgressThread();
                showNotification();
                // A track that ended is no longer playing, so pause() sent nothing.
                broadcastMusicUpdate(false);
                return;
            }
        }
        playTrack(currentIndex);
    }

    private void prev() {
        if (trackList.isEmpty()) return;
        if (shuffle) {
            // Shuffle picks any index, which can be the current one; without shuffle, index 0
            // wraps to the last track whatever the repeat mode, e.g. 4 tracks at index 0 go to 3.
            currentIndex = new Random().nextInt(trackList.size());
        } else {
            currentIndex--;
            if (currentIndex < 0) currentIndex = trackList.size() - 1;
        }
        playTrack(currentIndex);
    }

    private void toggleShuffle() {
        shuffle = !shuffle;
        broadcastPlayMode();
    }

    private void toggleRepeat() {
        // Example: from REPEAT_ONE (2), (2 + 1) % 3 gives REPEAT_NONE (0).
        repeatMode = (repeatMode + 1) % 3;
        broadcastPlayMode();
    }

    /**
     * Any earlier timer and countdown are removed first, so only one deadline is active. The stop
     * is scheduled twice: once by sleepHandler at the deadline, and once by the countdown when
     * remaining reaches 0. The first one cancels the other and ends playback.
     */
    private void setSleepTimer(long millis) {
        if (sleepRunnable != null)
            sleepHandler.removeCallbacks(sleepRunnable);
        if (sleepCountdownHandler != null)
            sleepCountdownHandler.removeCallbacksAndMessages(null);
        // The deadline is wall-clock time, while postDelayed counts uptime, so the two stop paths
        // are scheduled independently.
        endTime = System.currentTimeMillis() + millis;
        sleepRunnable = this::endSleepTimer;
        sleepHandler.postDelayed(sleepRunnable, millis);

        // The first countdown run is posted at once, so screens get nearly the full remaining time
        // right away and then an update every second.
        sleepCountdownHandler.post(new Runnable() {
            @Override
            public void run() {
                long remaining = endTime - System.currentTimeMillis();
                if (remaining <= 0) {
                    endSleepTimer();
                    return;
                }
                broadcastSleepRemaining(remaining);
                // this is the anonymous Runnable, which reschedules itself until the deadline
                // passes or its handler is cleared.
                sleepCountdownHandler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * A remaining time of 0 tells the screens the timer is off.
     */
    private void broadcastSleepRemaining(long remaining) {
        Intent i = new Intent(BROADCAST_SLEEP_REMAINING);
        i.putExtra("remaining_time", remaining);
        // MenuApp's bar reads the timer under the online service's extra names.
        i.putExtra("is_running", remaining > 0);
        i.putExtra("remaining_millis", remaining);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(i);
    }

    /**
     * Tells the screens the timer is off and the track stopped, then stops playback.
     */
    private void endSleepTimer() {
        // Cancelling first removes the other pending trigger; the update is sent before
        // stopPlayback because, once the player is released, duration reads 0 and
        // broadcastMusicUpdate would send nothing.
        cancelSleepTimer();
        broadcastMusicUpdate(false);
        stopPlayback();
    }

    private void stopPlayback() {
        // The progress loop is stopped first so it stops touching the player before the player is
        // released.
        stopProgressThread();

        try {
            if (mediaPlayer != null) {

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                mediaPlayer.release();
                // Setting the player to null turns play, pause and seek into no-ops until
                // playTrack builds a new one through createPlayer.
                mediaPlayer = null;
            }
        } catch (Exception ignored) {
        }

        audioManager.abandonAudioFocus(focusChangeListener);

        if (isForegroundStarted) {
            // stopForeground(true) also removes the notification, and clearing the flag makes the
            // next showNotification call startForeground again.
            stopForeground(true);
            isForegroundStarted = false;
        }

        // Ends the started service; the system then calls onDestroy, which stops the loop and
        // releases the media session.
        stopSelf();
    }

    private void startProgress() {

        // Starts nothing while a loop thread is still alive, so repeated play or prepare events do
        // not stack loops.
        if (progressThread != null && progressThread.isAlive())
            return;

        progressRunning = true;

        // Runs off the main thread; each pass reads the player, broadcasts position, duration and
        // remaining time with their text forms, and rebuilds the notification.
        progressThread = new Thread(() -> {

            while (progressRunning) {

                try {

                    if (mediaPlayer != null) {

                        int position =
                                safeGetCurrentPosition();

                        int duration =
                                safeGetDurationStrict();

                        // An unknown length becomes 1 ms, so a reported duration of -1 yields
                        // duration 1, position clamped to at most 1 and remaining 0 rather than
                        // negative values.
                        if (duration <= 0)
                            duration = 1;

                        if (position > duration)
                            position = duration;

                        int remaining =
                                duration - position;

                        Intent i =
                                new Intent(BROADCAST_PROGRESS_UPDATE);

                        i.putExtra("position",
                                position);

                        i.putExtra("duration",
                                duration);

                        i.putExtra("remaining",
                                remaining);

                        i.putExtra("position_text",
                                formatTime(position));

                        i.putExtra("duration_text",
                                formatTime(duration));

                        i.putExtra("remaining_text",
                                formatTime(remaining));

                        LocalBroadcastManager
                                .getInstance(this)
                                .sendBroadcast(i);

                        showNotification();
                    }

                    // When stopProgressThread interrupts the sleep, the exception is caught and
                    // the loop then sees the cleared flag and exits.
                    Thread.sleep(1000);

                } catch (Exception ignored) {
                }
            }
        });

        progressThread.start();
    }

    private void stopProgressThread() {

        // The flag is cleared before the interrupt so the loop condition is already false when the
        // thread wakes from sleep.
        progressRunning = false;

        if (progressThread != null) {
            progressThread.interrupt();
            progressThread = null;
        }
    }

    private void showNotification() {
        // Called from both the main thread and the progress thread, so it reads the player through
        // the safe getters.
        int position = safeGetCurrentPosition();
        int duration = safeGetDurationStrict();
        // The embedded picture is decoded from the file on every call, including each progress
        // tick, falling back to the app icon.
        Bitmap largeIcon = getAlbumArtBitmap(currentPath);
        Intent contentIntent = new Intent(this, MainActivity.class);
        // Distinct request codes 0 to 4 keep the content intent and each button's PendingIntent
        // separate.
        PendingIntent pendingContent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent prevPending = PendingIntent.getService(this, 1, new Intent(this, MusicServiceOfflin.class).setAction(ACTION_PREV), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent playPending = PendingIntent.getService(this, 2, new Intent(this, MusicServiceOfflin.class).setAction(ACTION_PLAY), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent pausePending = PendingIntent.getService(this, 3, new Intent(this, MusicServiceOfflin.class).setAction(ACTION_PAUSE), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        PendingIntent nextPending = PendingIntent.getService(this, 4, new Intent(this, MusicServiceOfflin.class).setAction(ACTION_NEXT), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Decides both which middle button is shown, pause or play, and whether the notification
        // is ongoing.
        boolean isPlaying = mediaPlayer != null && mediaPlayer.isPlaying();
        // The compact view shows actions 0, 1 and 2, which are prev, play/pause and next in the
        // order added; the progress maximum is at least 1, and setOnlyAlertOnce keeps the
        // per-second rebuild silent.
        Notification notification =

                new androidx.core.app.NotificationCompat.Builder(
                        this,
                        CHANNEL_ID)

                        .setContentTitle(currentTitle)

                        .setContentText(currentArtist)

                        .setSmallIcon(
                                R.drawable.ic_music_offline)

                        .setContentIntent(
                                pendingContent)

                        .addAction(
                                R.drawable.ic_skip_previous,
                                "Prev",
                                prevPending)

                        .addAction(
                                isPlaying
                                        ? R.drawable.ic_pause
                                        : R.drawable.ic_play,

                                isPlaying
                                        ? "Pause"
                                        : "Play",

                                isPlaying
                                        ? pausePending
                                        : playPending)

                        .addAction(
                                R.drawable.ic_skip_next,
                                "Next",
                                nextPending)

                        .setStyle(
                                new NotificationCompat.MediaStyle()

                                        .setMediaSession(
                                                mediaSession.getSessionToken())

                                        .setShowActionsInCompactView(
                                                0,
                                                1,
                                                2)
                        )

                        .setOnlyAlertOnce(true)

                        .setOngoing(isPlaying)

                        .setLargeIcon(
                                largeIcon)

                        .setProgress(
                                duration <= 0 ? 1 : duration,
                                position,
                                false)

                        .build();

        // The first call promotes the service to the foreground; later calls replace the same
        // notification ID in place.
        if (!isForegroundStarted) {
            startForeground(NOTIFICATION_ID, notification);
            isForegroundStarted = true;
        } else {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void createNotificationChannel() {
        NotificationChannel channel =
                new NotificationChannel(
                        CHANNEL_ID,
                        "Music Player",
                        NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager =
                getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this sticky service; nothing is done
        // then.
        if (intent == null) return START_STICKY;

        String action = intent.getAction();

        // Re-sends the current track, queue and play mode so a screen that just opened can catch
        // up; the track update is skipped when there is no queue or the duration is unknown.
        if (ACTION_REQUEST_CURRENT_MUSIC.equals(action)) {
            boolean playing =
                    mediaPlayer != null && mediaPlayer.isPlaying();

            broadcastMusicUpdate(playing);
            broadcastQueue();
            broadcastPlayMode();
        } else if (ACTION_PLAY_LIST.equals(action)) {
            // The queue is broadcast before loading starts; an index outside the new list makes
            // playTrack do nothing.
            trackList = intent.getParcelableArrayListExtra("list");
            currentIndex = intent.getIntExtra("index", 0);
            broadcastQueue();
            playTrack(currentIndex);
        } else if (ACTION_PLAY.equals(action)) play();
        else if (ACTION_PAUSE.equals(action)) pause();
        else if (ACTION_NEXT.equals(action)) next();
        else if (ACTION_PREV.equals(action)) prev();
        else if (ACTION_STOP.equals(action)) stopPlayback();
        else if (ACTION_SHUFFLE.equals(action)) toggleShuffle();
        else if (ACTION_REPEAT.equals(action)) toggleRepeat();
        else if (ACTION_SEEK_TO.equals(action)) {
            int pos = intent.getIntExtra(EXTRA_SEEK_POSITION, -1);

            if (mediaPlayer != null && pos >= 0) {
                try {
                    mediaPlayer.seekTo(pos);
                } catch (Exception ignored) {
                }
            }
        } else if (ACTION_START_SLEEP_TIMER.equals(action)) {
            // A missing or zero duration is ignored and leaves any running timer untouched.
            long millis = intent.getLongExtra("sleep_timer_millis", 0);
            if (millis > 0) setSleepTimer(millis);

        } else if (ACTION_CANCEL_SLEEP_TIMER.equals(action)) {
            cancelSleepTimer();
        }
        return START_STICKY;
    }

    /**
     * Cancelling clears both the scheduled stop and the countdown, resets the deadline and tells
     * the screens the timer is off.
     */
    private void cancelSleepTimer() {
        if (sleepRunnable != null) {
            sleepHandler.removeCallbacks(sleepRunnable);
            sleepRunnable = null;
        }
        if (sleepCountdownHandler != null)
            sleepCountdownHandler.removeCallbacksAndMessages(null);
        // 0 marks no timer, and the zero broadcast below tells screens the countdown has stopped.
        endTime = 0;
        broadcastSleepRemaining(0);
    }

    private void broadcastMusicUpdate(boolean playing) {

        if (trackList == null || trackList.isEmpty())
            return;

        if (currentIndex < 0 || currentIndex >= trackList.size())
            return;

        Model_Music m =
                trackList.get(currentIndex);

        int position =
                safeGetCurrentPosition();

        int duration =
                safeGetDurationStrict();

        // Skipped when the length is unknown or the player has been released, since both make the
        // duration read 0 or less.
        if (duration <= 0)
            return;

        int remaining =
                Math.max(0, duration - position);

        // Percent played, using long arithmetic so position * 100 cannot overflow an int; e.g.
        // 90000 of 180000 ms gives 50.
        int progress =
                (int) ((position * 100L) / duration);

        Intent i =
                new Intent(BROADCAST_MUSIC_UPDATE);

        // 🔥 اطلاعات پایه
        i.putExtra("title",
                m.getTitle());

        i.putExtra("artist",
                m.getArtist());

        // Sends the model's album art value, while the notification decodes the picture embedded
        // in the file itself.
        i.putExtra("album_art",
                m.getAlbumArt());

        i.putExtra("is_playing",
                playing);

        i.putExtra("current_index",
                currentIndex);

        i.putExtra("show_bar", true);

        // 🔥 اطلاعات پروگرس
        i.putExtra("duration",
                duration);

        i.putExtra("position",
                position);

        i.putExtra("remaining",
                remaining);

        i.putExtra("progress",
                progress);

        i.putExtra("path",
                currentPath);

        i.putExtra("lyrics",
                currentLyrics);

        // Tags the update as coming from this offline service so a receiver can tell it apart from
        // other sources.
        i.putExtra("service_type",
                "offline");

        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(i);
    }

    private void broadcastQueue() {
        Intent i =
                new Intent(
                        BROADCAST_QUEUE_UPDATE);
        // The whole queue is serialized with Gson on each call; a null queue serializes as the
        // text "null".
        i.putExtra(
                EXTRA_QUEUE_JSON,
                new Gson().toJson(trackList));
        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(i);
    }

    private void broadcastPlayMode() {
        Intent i =
                new Intent(
                        BROADCAST_PLAY_MODE);
        i.putExtra(
                "shuffle",
                shuffle);
        i.putExtra(
                "repeat_mode",
                repeatMode);
        LocalBroadcastManager
                .getInstance(this)
                .sendBroadcast(i);
    }

    /**
     * Both getters return 0 when there is no player or the call throws in a wrong player state;
     * callers treat 0 or less as unknown.
     */
    private int safeGetCurrentPosition() {
        try {
            if (mediaPlayer != null) return mediaPlayer.getCurrentPosition();
        } catch (Exception ignored) {
        }
        return 0;
    }

    private int safeGetDurationStrict() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getDuration();
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private String formatTime(int millis) {
        // Example: 125999 ms gives 125 s and "02:05"; minutes are not capped, so 3725000 ms gives
        // "62:05".
        int seconds = millis / 1000;
        int min = seconds / 60;
        int sec = seconds % 60;
        return String.format("%02d:%02d", min, sec);
    }

    private Bitmap getAlbumArtBitmap(String path) {
        try {
            // The retriever is released before decoding; any failure or a file without a picture
            // falls back to the app icon.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(this, Uri.parse(path));
            byte[] data = mmr.getEmbeddedPicture();
            mmr.release();
            if (data != null) {
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (Exception ignored) {
        }
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_music_offline);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started with intents, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        stopProgressThread();

        if (mediaSession != null) {
            mediaSession.release();
        }

        super.onDestroy();
    }
}
