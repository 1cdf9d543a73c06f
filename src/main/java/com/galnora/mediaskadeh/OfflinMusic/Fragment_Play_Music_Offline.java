/*
 * Bottom-sheet player screen that controls an offline playback service only through intents and
 * redraws itself from the local broadcasts the service sends back. Buttons, the seek slider and
 * the list rows start the service with action strings. onStart registers two receivers and then
 * asks the service for its current state, so the screen fills in even when nothing is changing.
 * MUSIC_UPDATE refreshes the whole screen, while the progress, play-mode and sleep broadcasts each
 * refresh one part. The queue broadcast replaces musicItems, the same list object the adapter
 * displays, and the binding exists only between onCreateView and onDestroyView, which is why every
 * update checks it.
 */
package com.galnora.mediaskadeh.OfflinMusic;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnora.mediaskadeh.HelpClass.SleepTimerDialogFragmentOfflin;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.ServicOnlin.MusicServiceOfflin;
import com.galnora.mediaskadeh.databinding.FragmentPlayMusicOfflineBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Play_Music_Offline extends BottomSheetDialogFragment {
    private static final String TAG = "FragmentOfflinePlayer";
    /**
     * Set to null in onDestroyView; the receivers and the Picasso callback test it before touching
     * any view.
     */
    private FragmentPlayMusicOfflineBinding binding;
    /**
     * Paused rather than cancelled, so a resume continues from the cover's current angle instead
     * of snapping back to zero.
     */
    private ObjectAnimator rotateAnimator;
    private Animation animation;
    private LocalBroadcastManager localBroadcastManager;
    private MusicAdapter musicAdapter;

    // State variables
    private int playingIndex = -1;
    /**
     * Local play state: flipped at once on a play/pause tap, then overwritten by the is_playing
     * extra of every MUSIC_UPDATE.
     */
    private boolean isPlaying = false;
    private boolean isShuffleEnabled = false;
    /**
     * Repeat mode number from PLAY_MODE_UPDATE, interpreted by the cases in updatePlayModeUI.
     */
    private int isRepeatEnabled = 0;
    /**
     * Final because the adapter holds this very list; queueReceiver clears and refills it in place
     * and then notifies the adapter.
     */
    private final List<Model_ListMuic> musicItems = new ArrayList<>();
    /**
     * Path extra of the latest MUSIC_UPDATE, parsed as a URI by the share button; stays empty
     * until the first update arrives.
     */
    private String currentMusicPath = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = FragmentPlayMusicOfflineBinding.inflate(inflater, container, false);
        setupViews();
        setupSlider();
        setupButtons();
        return binding.getRoot();
    }

    private void setupViews() {
        musicAdapter = new MusicAdapter(musicItems);
        binding.rvmusiclist.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvmusiclist.setAdapter(musicAdapter);

        // Full turn from 0 to 360 degrees; since 360 equals 0, RESTART with a linear interpolator
        // gives a steady spin with no visible jump.
        rotateAnimator = ObjectAnimator.ofFloat(binding.albumartimage, View.ROTATION, 0f, 360f);
        rotateAnimator.setDuration(20000); // 20 ثانیه برای یک چرخش کامل
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    private void setupSlider() {
        // Only releasing the thumb sends a seek, so dragging does not flood the service with one
        // intent per movement.
        binding.progressSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // The slider range is the duration extra set in updateProgressInfo, so the value
                // is in the service's own position unit; the cast drops any fraction.
                int seekPosition = (int) slider.getValue();
                Intent intent = new Intent(requireContext(), MusicServiceOfflin.class);
                intent.setAction("com.example.ACTION_SEEK_TO");
                intent.putExtra("extra_seek_position", seekPosition);
                startServiceCompat(intent);
            }
        });
    }

    private void setupButtons() {
        // Next and previous start the rotation immediately; the resulting MUSIC_UPDATE then pauses
        // or resumes it according to is_playing.
        binding.btnNext.setOnClickListener(v -> {
            sendServiceAction("music_next");
            startAlbumRotation();
        });

        binding.btnPrevious.setOnClickListener(v -> {
            sendServiceAction("music_prev");
            startAlbumRotation();
        });

        // togglePlayback has already flipped isPlaying, so this check sees the new state.
        binding.btnPlayPause.setOnClickListener(v -> {
            togglePlayback();
            if (isPlaying) startAlbumRotation();
            else pauseAlbumRotation();
        });

        // Shuffle and repeat change nothing here; the buttons are restyled only when
        // PLAY_MODE_UPDATE comes back.
        binding.btnShuffle.setOnClickListener(v ->
                sendServiceAction("music_shuffle")
        );

        binding.btnRepeat.setOnClickListener(v ->
                sendServiceAction("music_repeat")
        );

        binding.btntimer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The child fragment manager ties the timer dialog to this sheet rather than to
                // the activity.
                SleepTimerDialogFragmentOfflin.newInstance().show(getChildFragmentManager(), "SleepTimerDialogoffline");
            }
        });

        binding.imgshare.setOnClickListener(v -> {
            // getStringExtra returns null when a MUSIC_UPDATE carries no path, so null is checked
            // alongside empty.
            if (currentMusicPath == null || currentMusicPath.isEmpty()) {
                Toast.makeText(getContext(), "آهنگی در حال پخش نیست", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The path is the track's MediaStore content:// URI, so it is shared as it is.
                Uri uri = Uri.parse(currentMusicPath);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("audio/*");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the chosen receiving app read the content URI without holding storage
                // permission itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "ارسال آهنگ با..."));
            } catch (Exception e) {
                Toast.makeText(getContext(), "خطا در اشتراک‌گذاری: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("sendmusic", e.getMessage());
            }
        });
    }

    /**
     * Example: with isPlaying true it sends music_pause, sets isPlaying to false and shows the
     * play icon.
     */
    private void togglePlayback() {
        Intent intent = new Intent(requireContext(), MusicServiceOfflin.class);
        // اگر در حال پخش هستی، کد توقف (Pause) را ارسال کن
        if (isPlaying) intent.setAction("music_pause");
        else intent.setAction("music_play");
        // وضعیت را قبل از ارسال تغییر میدهیم
        isPlaying = !isPlaying;
        startServiceCompat(intent);
        binding.btnPlayPause.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play_large);
    }

    /**
     * Fire-and-forget: nothing is returned, and any result shows up only as a later broadcast.
     */
    private void sendServiceAction(String action) {
        Intent intent = new Intent(requireContext(), MusicServiceOfflin.class);
        intent.setAction(action);
        startServiceCompat(intent);
    }

    /**
     * Every service command from this screen goes through here, including seek and the state
     * request in onStart.
     */
    private void startServiceCompat(Intent intent) {
        requireContext().startForegroundService(intent);
    }

    private void updateMusicInfo(Intent intent) {
        // requireContext and binding would fail once the fragment is detached or its view is
        // destroyed, so the update is dropped then.
        if (!isAdded() || binding == null) return;
        String title = intent.getStringExtra("title");
        String artist = intent.getStringExtra("artist");
        String albumArtUrl = intent.getStringExtra("album_art");
        currentMusicPath = intent.getStringExtra("path");
        isPlaying = intent.getBooleanExtra("is_playing", false);
        // Defaults to -1 when the extra is missing; the list highlight is then left as it was (see
        // the check before setPlayingIndex).
        playingIndex = intent.getIntExtra("current_index", -1);
        String lyricsJson = intent.getStringExtra("lyrics");
        binding.songTitleCollapsed.setText(title != null ? title : "عنوان آهنگ");
        binding.artistnamecollapsed.setText(artist != null ? artist : "نام خواننده");

        // MUSIC_UPDATE carries "position" and "duration" as PROGRESS_UPDATE does, so the slider
        // takes its range and value from it too (a paused service sends no PROGRESS_UPDATE).
        updateProgressInfo(intent);

        binding.btnPlayPause.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play_large);

        // With no cover URL Picasso is not called, so the previous cover and background stay on
        // screen.
        if (albumArtUrl != null && !albumArtUrl.isEmpty()) {
            Picasso.with(requireContext())
                    .load(albumArtUrl)
                    .placeholder(R.drawable.music_placeholder)
                    .error(R.drawable.music_placeholder)
                    .into(binding.albumartimage, new Callback() {
                        @Override
                        public void onSuccess() {
                            // The load finishes asynchronously and may complete after the view is
                            // gone, so the guard is repeated here.
                            if (!isAdded() || binding == null) return;
                            // Reuses the bitmap Picasso has just set on the cover view as the
                            // source for the blurred background.
                            Bitmap bitmap = ((BitmapDrawable) binding.albumartimage.getDrawable()).getBitmap();
                            // From API 31 a RenderEffect blurs the view on the GPU, 30 px in both
                            // axes, with CLAMP repeating edge pixels. Older versions fall back to
                            // the RenderScript copy made in blurBitmap.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                RenderEffect blur = RenderEffect.createBlurEffect(
                                        30f, 30f, Shader.TileMode.CLAMP
                                );
                                // The effect blurs everything viewpage draws, including the
                                // background set on the next lines.
                                binding.viewpage.setRenderEffect(blur);
                                Drawable bg = new BitmapDrawable(getResources(), bitmap);
                                binding.viewpage.setBackground(bg);
                            } else {
                                Bitmap blurred = blurBitmap(requireContext(), bitmap, 25f);
                                Drawable bg = new BitmapDrawable(getResources(), blurred);
                                binding.viewpage.setBackground(bg);
                            }
                        }

                        @Override
                        public void onError() {
                            Log.w("Picasso", "cover image failed to load");
                        }
                    });
        }

        // هماهنگی منوی موزیک‌ها با حالت در حال پخش
        if (musicAdapter != null && playingIndex >= 0) {
            // Only a known index is forwarded, so a missing current_index does not clear the list
            // highlight.
            musicAdapter.setPlayingIndex(playingIndex);
        }

        // مدیریت چرخش آلبوم آرت
        if (isPlaying) startAlbumRotation();
        else pauseAlbumRotation();
    }

    /**
     * Blurs a mutable ARGB_8888 copy and leaves the source bitmap untouched; U8_4 matches that
     * four-bytes-per-pixel layout.
     */
    private Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        Bitmap outputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        final RenderScript rs = RenderScript.create(context);
        final Allocation input = Allocation.createFromBitmap(rs, bitmap);
        final Allocation output = Allocation.createFromBitmap(rs, outputBitmap);
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii only up to 25, so this caller passes the maximum.
        script.setRadius(radius); // شعاع بلوری با مقدار 0 تا 25
        script.setInput(input);
        script.forEach(output);
        output.copyTo(outputBitmap);
        // A new RenderScript context is created and destroyed on every call, so nothing is kept
        // between covers.
        rs.destroy();
        return outputBitmap;
    }

    /**
     * Example: position 95000 with duration 180000 gives a slider from 0 to 180000 at 95000.
     */
    private void updateProgressInfo(Intent intent) {
        if (!isAdded() || binding == null) return;
        int position = intent.getIntExtra("position", 0);
        int duration = intent.getIntExtra("duration", 1);
        String positionText = intent.getStringExtra("position_text");
        String remainingText = intent.getStringExtra("remaining_text");
        // A Material Slider requires valueTo to be greater than valueFrom, so a zero or negative
        // duration, like the missing-extra default, becomes 1.
        if (duration <= 0) duration = 1;

        binding.progressSlider.setValueFrom(0);
        binding.progressSlider.setValueTo(duration);
        // The Slider rejects a value above valueTo, so the position is capped at the duration.
        binding.progressSlider.setValue(Math.min(position, duration));
        // The time texts come preformatted from the service; a missing extra keeps the previous
        // text.
        if (positionText != null) binding.currenttime.setText(positionText);
        if (remainingText != null) binding.totaltime.setText(remainingText);
    }

    private void updateSleepTimerInfo(Intent intent) {
        if (!isAdded()||binding==null) return;
        // Remaining time in milliseconds; -1 when the extra is missing, which hides the timer row.
        long remainingTime = intent.getLongExtra("remaining_time", -1);
        if (remainingTime <= 0) {
            binding.tvsleepremaining.setText("");
            binding.linertimer.setVisibility(View.GONE);
        } else {
            binding.linertimer.setVisibility(View.VISIBLE);
            // Example: 125000 ms becomes 125 s, which is 2 minutes and 5 seconds, shown as 02:05.
            long seconds = remainingTime / 1000;
            long minutes = seconds / 60;
            seconds = seconds % 60;
            String timeText = String.format("خاموشی پس از %02d:%02d", minutes, seconds);
            binding.tvsleepremaining.setText(timeText);
        }
    }

    private void updatePlayModeUI(boolean shuffle, int repeatMode) {
        isShuffleEnabled = shuffle;
        // Resource 0 removes the background, so the gold highlight appears only while shuffle is
        // on.
        binding.btnShuffle.setBackgroundResource(shuffle ? R.drawable.buttongold : 0);
        binding.btnShuffle.setImageResource(R.drawable.ic_shuffle); // رنگ آیکون ثابت

        isRepeatEnabled = repeatMode;
        // Modes 1 and 2 only set the gold background and keep the current icon; only mode 0 resets
        // the icon. Any other number is stored but leaves the button unchanged.
        switch (repeatMode) {
            case 0: // Repeat off
                binding.btnRepeat.setBackgroundResource(0);
                binding.btnRepeat.setImageResource(R.drawable.ic_repeat);
                break;
            case 1: // Repeat one
                binding.btnRepeat.setBackgroundResource(R.drawable.buttongold);
                break;
            case 2: // Repeat all
                binding.btnRepeat.setBackgroundResource(R.drawable.buttongold);
                break;
        }
    }

    /**
     * Resuming a paused animator keeps its angle, and start is called only when the animator has
     * never started, so repeated calls never restart the spin from zero.
     */
    private void startAlbumRotation() {
        if (rotateAnimator != null) {
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else if (!rotateAnimator.isStarted()) {
                rotateAnimator.start();
            }
        }
    }

    private void pauseAlbumRotation() {
        // Pausing only while running avoids acting on an animator that was never started.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receivers live from here to onStop, so the screen gets updates only while it is
        // started.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_UPDATE");
        filter.addAction("PROGRESS_UPDATE");
        filter.addAction("music_start_sleep_timer");
        filter.addAction("PLAY_MODE_UPDATE");
        filter.addAction("sleep_remaining_update");
        localBroadcastManager.registerReceiver(musicReceiver, filter);
        IntentFilter filter2 = new IntentFilter("offline_queue_update");
        // The queue uses its own receiver and action, registered on the same manager.
        localBroadcastManager.registerReceiver(queueReceiver, filter2);


        Intent intent = new Intent(requireContext(), MusicServiceOfflin.class);
        // Sent after both receivers are registered, so the service's reply is not missed; it
        // refills the screen with state broadcast while the sheet was stopped.
        intent.setAction("com.app.REQUEST_CURRENT_MUSIC");
        startServiceCompat(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null when onStart never ran; an unregister failure is logged instead of crashing the
        // stop.
        if (localBroadcastManager != null) {
            try {
                localBroadcastManager.unregisterReceiver(musicReceiver);
                localBroadcastManager.unregisterReceiver(queueReceiver);
            } catch (Exception e) {
                Log.e(TAG, "Receiver unregister failed: " + e.getMessage());
            }
        }
    }

    private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            String action = intent.getAction();
            Log.d(TAG, "Broadcast received: " + action);
            // Actions in the filter that have no case here, such as music_start_sleep_timer, are
            // only logged.
            switch (action) {
                case "MUSIC_UPDATE":
                    updateMusicInfo(intent);
                    break;
                case "PROGRESS_UPDATE":
                    updateProgressInfo(intent);
                    break;
                case "sleep_remaining_update":
                    updateSleepTimerInfo(intent);
                    break;
                case "PLAY_MODE_UPDATE":
                    boolean shuffle = intent.getBooleanExtra("shuffle", false);
                    // Missing extras default to shuffle off and repeat mode 0.
                    int repeatMode = intent.getIntExtra("repeat_mode", 0);
                    updatePlayModeUI(shuffle, repeatMode);
                    break;
            }
        }
    };

    private final BroadcastReceiver queueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Turns the JSON track list into TYPE_MUSIC rows only, with no headers, so here a list
            // position equals the track's index in the queue.
            if (intent == null) return;
            String json = intent.getStringExtra("extra_queue_json");
            // A missing or empty payload keeps the current list.
            if (json == null || json.isEmpty()) {
                Log.d(TAG, "Queue JSON is empty");
                return;
            }
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Model_Music> type so Gson
            // builds Model_Music objects. A JSON null yields null, which leaves the list cleared.
            List<Model_Music> musicList = gson.fromJson(json, new TypeToken<List<Model_Music>>() {
            }.getType());

            musicItems.clear();
            if (musicList != null) {
                for (Model_Music m : musicList) {
                    musicItems.add(new Model_ListMuic(m));
                }
            }

            if (musicAdapter != null) {
                // The whole list was replaced, so a full refresh is signalled rather than per-item
                // changes.
                musicAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views; updates that arrive later are ignored by the
        // binding checks.
        binding = null;
    }
}
