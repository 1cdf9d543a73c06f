/*
 * Plays tracks through a MediaPlayer, steered by action intents to onStartCommand, by media
 * session callbacks and by track completion. The play queue is a JSON array kept in shared
 * preferences under "overallmusic". movemusic picks an index from it (next, previous, random or
 * unchanged on repeat), copies that track into the shared fields id, name, album, image and
 * link128, and hands off to PlaybackCallback.onPlay. Playback starts on a worker thread that
 * either resumes the current player or builds and prepares a new one. While playing, a main-looper
 * handler posts progress every 500 ms to broadcasts and to the notification.
 */
package com.galnora.mediaskadeh.Service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.media.MediaBrowserServiceCompat;

import ir.tapsell.plus.MusicNotification;
import ir.tapsell.plus.Model_MusicItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyMusicService extends MediaBrowserServiceCompat implements MediaPlayer.OnCompletionListener {
    private static final String CHANNEL_ID = "MyServiceMusicchannel";
    private MediaPlayer mediaPlayer;
    private final IBinder localBinder = new ServiceBinder();
    private MusicNotification noticlass;
    private MediaSessionCompat mSession;
    private PlaybackCallback callback;
    /**
     * Milliseconds, refreshed by setnotifection and by each seek bar tick, and sent as extras of
     * the UPDATE_SEEKBAR broadcast.
     */
    private int currentPosition;
    private int totalTime;
    private String action;
    private String idmusic = "0";
    String id,name,album,image,link128;
    /**
     * Set by onPause and used by startPlayback to seek before resuming; every new player and
     * onStop set it back to 0.
     */
    private int currentPositionWhenPaused = 0;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Handler handler;
    private Runnable runnable;
    private String progresseekbar;
    /**
     * Position of the current track in the preference list, as a decimal string; movemusic runs
     * Integer.parseInt on it, so it must hold a number by then, normally taken from the idposition
     * extra.
     */
    private String idposition = "";
    /**
     * The idposition the current player was loaded for; startPlayback resumes the existing player
     * when this matches idposition and otherwise loads the track anew.
     */
    String abjectpley="";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private String username, token_user,allmusicprefs;
    private boolean musicroundom, musicrepley;


    /**
     * Lets a client bound in the same process call the service directly.
     */
    public class ServiceBinder extends Binder {
        public MyMusicService getService() {
            return MyMusicService.this;
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Every bind, including a media browser bind, gets the local binder rather than the
        // superclass's.
        return localBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        noticlass = new MusicNotification(getApplicationContext());
        callback = new PlaybackCallback();

        // Bound to the main looper, so seek bar updates run on the main thread even though
        // startPlayback runs on a worker thread.
        handler = new Handler(Looper.getMainLooper());

        mediaPlayer = new MediaPlayer();

        mSession = new MediaSessionCompat(this, "MyMusicService");
        setSessionToken(mSession.getSessionToken());
        // The session gets its own PlaybackCallback instance, separate from the callback field;
        // both act on the same service fields.
        mSession.setCallback(new PlaybackCallback());
        mSession.setFlags(3);
    }

    /**
     * Chooses the next track and starts it, rereading the list and the shuffle and repeat flags
     * from preferences on every call.
     */
    private void movemusic(String mstate) {
        ArrayList<Model_MusicItem> musicArrayList;
        musicArrayList = getMusicListFromPrefs();
        int musicListSize = musicArrayList.size();
        preferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = preferences.edit();
        username = preferences.getString("username", "");
        token_user = preferences.getString("token_user", "");
        musicroundom = preferences.getBoolean("musicroundom", false);
        musicrepley = preferences.getBoolean("musicrepley", false);
        // Without braces the else pairs with the shuffle test, so with repeat on idposition stays
        // unchanged and the same track plays again. Example without shuffle: idposition "2"
        // becomes "3" on NEXT and "1" on BACK.
        if (!musicrepley)
            if (musicroundom) {
                Random random = new Random();
                // An empty list still yields 0, which the range check below drops.
                int randomNumber = random.nextInt(Math.max(musicListSize, 1));
                idposition = String.valueOf(randomNumber);

            } else {
                if (mstate.equals("NEXT")) {
                    idposition = String.valueOf(Integer.parseInt(idposition) + 1);
                } else if (mstate.equals("BACK")) {
                    idposition = String.valueOf(Integer.parseInt(idposition) - 1);
                }
            }
        Log.d("MusicService1", idposition);
        int indexToRetrieve = Integer.parseInt(idposition); // ایندکس آیتمی که می‌خواهید
        // Indices outside the list, such as "3" after NEXT on a three-item list or "-1" after BACK
        // on the first track, start nothing new.
        if (indexToRetrieve >= 0 && indexToRetrieve < musicArrayList.size()) {
            Model_MusicItem music = musicArrayList.get(indexToRetrieve);
            id=music.getId();
            name=music.getName();
            album=music.getAlbum();
            image=music.getImage();
            link128=music.getLink128();
            // A fresh callback replaces the field, so later intents go through it; onPlay then
            // runs startPlayback on its own thread.
            callback = new PlaybackCallback();
            callback.onPlay();
        } else {
            // اگر ایندکس خارج از محدوده لیست است، مقدار پیش‌فرض یا پیغام خطا نمایش داده شود
            Log.d("MusicService", "Item 5 does not exist in the list.");
        }


        // Only a stored username longer than three characters triggers the fetchStart call, and
        // its result is only logged.
        if (username.length() > 3) {
            ApiClient.getInstance(this).fetchStart(username, token_user, new ApiClient.ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("getstart", "Success: " + result);
                }

                @Override
                public void onError(String error) {
                    Log.e("getstart", "Error: " + error);
                }
            });
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startIds) {
        // Sent on every start, before the intent is looked at, with "1" as its string_data extra.
        Intent intentp = new Intent("ACTION_SEND_STRING");
        intentp.putExtra("string_data", "1");
        sendBroadcast(intentp);
        // A null intent, as on a sticky restart, is ignored. An intent without extras
        // ignores its action.
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            action = intent.getAction();
            // Each intent with extras overwrites these fields, setting any extra it lacks to null.
            id = intent.getStringExtra("id");
            idposition = intent.getStringExtra("idposition");
            name = intent.getStringExtra("name");
            album = intent.getStringExtra("album");
            image = intent.getStringExtra("image");
            link128 = intent.getStringExtra("link128");
            progresseekbar = extras.getString("progresseekbar");
            if (action != null) {
                switch (action) {
                    case "SEEKBAR":
                        // The progresseekbar extra is a millisecond offset as a decimal string.
                        if (mediaPlayer != null) mediaPlayer.seekTo(Integer.parseInt(progresseekbar));
                        break;
                    case "PLAY":
                        if ("PLAY".equals(action)) {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            }
                        // Resumes the current player if idposition still matches abjectpley,
                        // otherwise loads link128 from scratch.
                        callback.onPlay();

                        }

                        break;
                    case "PAUSE":
                        callback.onPause();
                        break;
                    case "CLOSS":
                        // توقف کردن سرویس
                        stopSelf();
                        // Release MediaPlayer resources
                        if (mediaPlayer != null) {
                            // stopSelf only asks the system to stop; the player is stopped,
                            // released and nulled here, so a later PLAY builds a new one.
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        break;
                    case "NEXT":
                        // A playing track is stopped and its player released first; a paused
                        // player is kept, then released by startPlayback when the new index
                        // differs.
                        if(mediaPlayer != null && mediaPlayer.isPlaying()){
                            callback.onStop();}
                        movemusic("NEXT");
                        break;
                    case "BACK":
                        if(mediaPlayer != null && mediaPlayer.isPlaying()){
                            callback.onStop();}
                        movemusic("BACK");
                        break;
                }
            }
        }


        // Asks the system to recreate the service after it is killed; such a restart can arrive
        // with no intent.
        return START_STICKY;
    }
    /**
     * Each array element must carry all thirteen string keys. getString throws on a missing one,
     * and the catch returns what was parsed so far, so if the third object lacks "type" the list
     * holds the first two. An empty or absent preference gives an empty list.
     */
    private ArrayList<Model_MusicItem> getMusicListFromPrefs() {
        preferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = preferences.edit();
        allmusicprefs = preferences.getString("overallmusic", "");

        ArrayList<Model_MusicItem> musicItems = new ArrayList<>();

        try {
            JSONArray jsonArray = null;
            if (!allmusicprefs.isEmpty()) {
                jsonArray = new JSONArray(allmusicprefs);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // خواندن مقادیر از شیء JSON
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link128 = jsonObject.getString("link128");
                    String link320 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");

                    // ساخت شیء Model_MusicItem با داده‌های دریافتی
                    Model_MusicItem musicItem = new Model_MusicItem(id, name, album, image, link128, link320,
                            users, shear, likers, view, downloads, comments, type);

                    // افزودن شیء به لیست
                    musicItems.add(musicItem);
                }
            } else {
                Log.d("MusicService", "SharedPreferences is empty!");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // مدیریت خطای JSONException
            Log.e("MusicService", "Error parsing JSON: " + e.getMessage());
        }

        return musicItems;
    }


    /**
     * Shared by the media session and by the service's own intent handling; its methods read and
     * write the outer service's fields.
     */
    private final class PlaybackCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // اجرای پخش موزیک در یک ترد جداگانه
            Thread playMusicThread = new Thread(() -> {
                // Locks on the service so a load cannot interleave with onStop, which takes the
                // same lock.
                synchronized (MyMusicService.this) {
                    startPlayback();
                }
            });
            playMusicThread.start();
        }
        private void startPlayback() {
            try {
                // Resume branch: the player is still loaded with the track at this idposition.
                if (mediaPlayer != null && abjectpley.equals(idposition)) {
                    Log.d("updateseekbar","new");
                    // A player that is still playing is not sought, so replaying the current track
                    // does not jump back to the paused offset.
                    if (!mediaPlayer.isPlaying()) mediaPlayer.seekTo(currentPositionWhenPaused);
                    currentPositionWhenPaused = 0;
                    mediaPlayer.start();
                    setnotifection(link128,name,album,image);
                    scheduleSeekBarUpdate();
                    callViewPost(id);

                } else {
                    // Load branch: the old player is released and a new one is prepared
                    // asynchronously; handlePrepared starts it once it is ready.
                    if (mediaPlayer != null) mediaPlayer.release();
                    Log.d("updateseekbar","again");
                    mediaPlayer = new MediaPlayer();
                    currentPositionWhenPaused = 0;
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(MyMusicService.this, Uri.parse(link128));
                    mediaPlayer.setOnPreparedListener(mp -> {
                        handlePrepared(mp);
                    });
                    mediaPlayer.setOnCompletionListener(MyMusicService.this);
                    mediaPlayer.prepareAsync();
                    // Recorded now, so later PLAY intents for the same idposition take the resume
                    // branch.
                    abjectpley=idposition;
                    Log.d("MusicService0", id);
                    preferences = getSharedPreferences("Prefs", MODE_PRIVATE);
                    editor = preferences.edit();
                    // commit writes synchronously, on this worker thread, the id of the track now
                    // loading under "musicpley".
                    editor.putString("musicpley", id);
                    editor.commit();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        private void callViewPost(String id) {
            ApiClient.getInstance(MyMusicService.this).fetchViewPost(MyMusicService.this,id, new ApiClient.ApiCallback() {
                @Override
                public void onSuccess(String result) {
                    Log.d("getviewpost", "Success: " + result);
                }

                @Override
                public void onError(String error) {
                    Log.e("getviewpost", "Error: " + error);
                }
            });
        }

        /**
         * Runs once the player is prepared: starts it, then refreshes the notification, restarts
         * seek bar updates and reports a view of the track id.
         */
        private void handlePrepared(MediaPlayer mp) {
            mp.start();
            setnotifection(link128,name,album,image);
            scheduleSeekBarUpdate();
            callViewPost(id);
        }
        private void scheduleSeekBarUpdate() {
            if (handler == null) {
                Log.e("MyMusicService", "Handler is null in updateSeekBar()");
                return;
            }
            // Each call replaces the runnable field, and removeCallbacks cancels only whatever the
            // field holds at that moment.
            runnable = () -> {
                updateSeekBar2();
            };
            // A delay of 0 makes the first update run on the next main-loop pass.
            handler.postDelayed(runnable, 0);
        }

        /**
         * Runs on the main thread and reschedules itself every 500 ms while the player is playing;
         * a paused, released or failing player ends the chain until scheduleSeekBarUpdate starts
         * it again.
         */
        private void updateSeekBar2() {
            if (mediaPlayer != null) {
                try {
                    // بررسی isPlaying() با مدیریت خطا
                    boolean isPlaying = false;
                    try {
                        isPlaying = mediaPlayer.isPlaying();
                    } catch (IllegalStateException e) {
                        Log.e("MyMusicService", "IllegalStateException در هنگام چک کردن isPlaying(): " + e.getMessage());
                        handler.removeCallbacks(runnable);  // توقف به روز رسانی در صورت بروز خطا
                        return;
                    }

                    if (isPlaying) {
                        // دریافت موقعیت فعلی با مدیریت خطا
                        try {
                            currentPosition = mediaPlayer.getCurrentPosition();  // دریافت موقعیت فعلی
                            Intent intent = new Intent("UPDATE_SEEKBAR");
                            intent.putExtra("totalTime", totalTime);
                            intent.putExtra("currentPosition", currentPosition);
                            // The response extra identifies the track by its idposition.
                            intent.putExtra("response", idposition);

                            sendBroadcast(intent);

                            // ارسال ماکزیمم و موقعیت فعلی نوار پیشرفت
                            LocalBroadcastManager.getInstance(MyMusicService.this).sendBroadcast(intent);
                            // The same intent goes out both as a global broadcast and through
                            // LocalBroadcastManager, and then the notification progress is
                            // updated.
                            noticlass.setProgress(totalTime, currentPosition);

                            // برنامه‌ریزی برای به‌روزرسانی بعدی
                            handler.postDelayed(runnable, 500);  // هر 500 میلی‌ثانیه به‌روزرسانی
                        } catch (IllegalStateException e) {
                            // هندل کردن خطای IllegalStateException هنگام دریافت موقعیت
                            Log.e("MyMusicService", "IllegalStateException در getCurrentPosition(): " + e.getMessage());
                            handler.removeCallbacks(runnable);  // توقف کامل
                        }
                    } else {
                        // توقف به‌روزرسانی و لغو Runnable با کنترل وضعیت پلیر
                        handler.removeCallbacks(runnable);  // توقف کامل
                    }
                } catch (Exception e) {
                    // هندل کردن سایر خطاهای پیش‌بینی نشده
                    Log.e("MyMusicService", "خطای غیرمنتظره در updateSeekBar: " + e.getMessage());
                    handler.removeCallbacks(runnable);  // توقف کامل
                }
            } else {
                // توقف Runnable در صورت آزاد شدن mediaPlayer
                handler.removeCallbacks(runnable);  // توقف کامل
            }
        }
        @Override
        public void onPause() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Saved so startPlayback can seek back here when the same track resumes.
                currentPositionWhenPaused = mediaPlayer.getCurrentPosition();
                mediaPlayer.pause();
            }
        }
        @Override
        public void onStop() {
            synchronized (MyMusicService.this) {
                // Nulling the player makes the next startPlayback take the load branch and build a
                // new one.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset(); // Reset لازم است
                    mediaPlayer.release();
                    mediaPlayer = null;
                    currentPositionWhenPaused = 0;
                }
            }
        }
    }
    public void playMusic() {
    }



    @Override
    public void onLoadChildren(@NonNull String s, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No browsable items: every parent id gets an empty list.
        result.sendResult(new ArrayList<>());
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String s, int i, Bundle bundle) {
        // Every client gets the same root, with no extras.
        return new BrowserRoot("root", null);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onDestroy() {
        mSession.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        movemusic("NEXT");
    }
    @SuppressLint("ForegroundServiceType")
    private void setnotifection(String musiclink,String namesong,String namesinger,String image ) {

        if (mediaPlayer != null) {
            totalTime = mediaPlayer.getDuration();
        } else {
            Toast.makeText(this, "Media Player null!", Toast.LENGTH_SHORT).show();
        }
        currentPosition = mediaPlayer.getCurrentPosition();

        noticlass.show(namesong,namesinger,image,idposition,musiclink,id);

        }








}
