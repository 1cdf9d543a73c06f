/*
 * Full-screen bottom-sheet player for online tracks that plays no audio itself: it sends action
 * intents to MusicService and mirrors the service's state from local broadcasts. musicReceiver
 * handles track, progress, sleep-timer and play-mode updates, and queueReceiver replaces the track
 * list. Both are registered in onStart and unregistered in onStop, and onStart asks the service to
 * rebroadcast its state and queue so a freshly opened sheet fills in. Each track update stores the
 * track id and download links in fields that the like, bookmark, comment, album, share and
 * download actions read later, and it triggers a POST that repaints the like, comment, bookmark
 * and album views from the server.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.HelpClass.DownloadManagerViewModel;
import com.galnora.mediaskadeh.HelpClass.MusicDownloadBottomSheet;
import com.galnora.mediaskadeh.HelpClass.SleepTimerDialogFragment;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Being a BottomSheetDialogFragment, it is opened with show(...) on a fragment manager, and
 * onStart reaches the sheet container through getDialog() to force it to the expanded state.
 */
public class Fragment_Play_Music_Onlin extends BottomSheetDialogFragment {

    private static final String TAG = "Fragment_Play_Music_Onlin";

    private static final String BASE_URL = "https://your-api-base-url.com/";
    private static final String CUSTOM_ALBUM_ITEM = "ایجاد آلبوم جدید / انتخاب نام دلخواه";
    private static final String DEFAULT_ALBUM_ITEM = "افزودن به آلبوم پیش‌فرض";


    // UI Components
        private CircleImageView albumArtImage;
    private TextView songTitleCollapsed, artistNameCollapsed;
    private TextView currentTime, totalTime;
    private com.google.android.material.slider.Slider progressSlider;
    private ImageButton btnShuffle, btnPrevious, btnPlayPause, btnNext, btnRepeat;
    /**
     * Six of these (imgshare, openweb, downloadmusic, btntimer, btnshar, clssfrogment) form the
     * slide-out menu that openlist toggles; textbookmark and myalbum swap their icons to match
     * server state.
     */
    ImageView downloadmusic,imgshare,openweb,btnshar,btntimer,clssfrogment,textbookmark,myalbum,openlist;
    /**
     * Tap-feedback animation, loaded once in bindViews and replayed on each tapped control.
     */
    private Animation animation;
    SharedPreferences sh ;
    SharedPreferences.Editor ed ;
    /**
     * Made visible by every SLEEP_TIMER_UPDATE; nothing in this class hides it again.
     */
    LinearLayout linertimer;
    View background;
    /**
     * Raw stored user name; bindViews derives userdc from it or from usernametow.
     */
    String username;
    private String usernametow;
    String token_user;
    /**
     * User name sent in the like, bookmark and getabject POST bodies and passed to the comment
     * sheet; it is an empty string in the POST bodies when it is null.
     */
    String userdc;
    private String overallmusic;
    private RecyclerView rvMusicList;
    private TextView texteye,textlike,textcomment,tvSleepRemaining,textshare;
    /**
     * Drives the staggered menu reveal; it is kept in a field so a new reveal can cancel one still
     * running.
     */
    private ValueAnimator animator;
    /**
     * Rebuilt on each openlist tap; the order of the list is the order in which the widgets
     * appear.
     */
    private List<ImageView> widgets;

    /**
     * Top compound drawable of textlike, shared by the getabject and sendlike responses, so
     * whichever response arrives last decides the icon.
     */
    Drawable drawable_2;
    /**
     * selectmenu records whether the slide-out menu is open; hiddentxt records whether textshare
     * is currently visible.
     */
    boolean selectmenu = false,hiddentxt = false;
    private Decrypt dc;
    private String objectlist;
    /**
     * Id of the track shown; it stays null until the first MUSIC_UPDATE, and each later update
     * replaces it.
     */
    private String idmusic;
    /**
     * Download progress sheet reused across downloads while it is added; onDestroyView clears it
     * so late download callbacks are dropped.
     */
    private MusicDownloadBottomSheet bottomSheet;
    /**
     * The 320 and 128 links come from the latest MUSIC_UPDATE and are read when a quality is
     * picked in showQualityDialog.
     */
    private String link320;
    private String link128;
    private final ActivityResultContracts.RequestPermission writePermission = new ActivityResultContracts.RequestPermission();
    private Dialog dialog;
    private RequestQueue requestQueue;

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity; onDestroyView cancels its download.
     */
    private DownloadManagerViewModel viewModel;
    /**
     * Local copy of the playback state. Each MUSIC_UPDATE sets it, defaulting to true when the
     * extra is missing, and togglePlayback flips it before the service has acted.
     */
    private boolean isPlaying = false;
    /**
     * Obtained in onCreate; the music receiver is registered and unregistered through this
     * instance.
     */
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Built once in setupRecycler over model_musics; both receivers call into it.
     */
    private Adapter_Music adapter_music;
    private RecyclerView rv_music_list;

    /**
     * Overwritten only by a positive total_millis, so an update without a total keeps the previous
     * value.
     */
    private long lastSleepDurationMs = 0; // نگهداری مقدار کل تایمر
    /**
     * Only the touch listener in onViewCreated sets this; while it is true, progress broadcasts
     * still update the range and the time texts.
     */
    private boolean userIsSeeking = false; // برای جلوگیری از بروزرسانی SeekBar وقتی کاربر دستی آن را جابجا می‌کند
    private int currentDurationMs = 0; // مدت زمان کل آهنگ فعلی
    /**
     * Both flags are written only by updatePlayModeUI from PLAY_MODE_UPDATE.
     */
    private boolean isShuffleEnabled = false;
    private boolean isRepeatEnabled = false;
    /**
     * Created and started in bindViews with one full turn every 20 s; the playback controls pause
     * and resume it.
     */
    private ObjectAnimator rotateAnimator;
    /**
     * Holds -1 when a MUSIC_UPDATE carries no current_index.
     */
    private int playingIndex = -1;

    /**
     * Dispatches service broadcasts by action. It is registered only between onStart and onStop,
     * so updates sent while the fragment is stopped are not seen here, and onStart asks for the
     * state again.
     */
    private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            // --- بررسی آپدیت ایندکس آهنگ فعلی ---
            if ("MUSIC_UPDATE".equals(intent.getAction())) {
                // MUSIC_UPDATE is handled twice: here the highlighted row is moved, and the switch
                // below refreshes the track details.
                playingIndex = intent.getIntExtra("current_index", -1);
                adapter_music.setPlayingIndex(playingIndex); // نوتیفای کردن آداپتر برای تغییر رنگ آیتم
            }
            // ---------------------------------------------------

            String action = intent.getAction();
            // Calling equals on the literal above copes with a null action, but a switch on a null
            // String throws NullPointerException, so intents without an action stop here.
            if (action == null) return;

            Log.d(TAG, "Received broadcast: " + action);

            switch (action) {
                case "MUSIC_UPDATE":
                    updateMusicInfo(intent);
                    break;
                case "PROGRESS_UPDATE":
                    handleProgressBroadcast(intent);
                    break;
                case "SLEEP_TIMER_UPDATE":
                    updateSleepTimerInfo(intent);
                    // The timer row is shown for every timer broadcast, including one that reports
                    // the timer as stopped.
                    linertimer.setVisibility(View.VISIBLE);
                    break;
                case "PLAY_MODE_UPDATE":
                    // Missing extras are read as off, which clears the gold background of that
                    // button.
                    boolean shuffle = intent.getBooleanExtra("shuffle", false);
                    boolean repeat = intent.getBooleanExtra("repeat", false);
                    updatePlayModeUI(shuffle, repeat);
                    break;
            }
        }
    };

    /**
     * Applies a PROGRESS_UPDATE. Here the slider works in raw milliseconds rather than percent, so
     * its range follows the duration that each broadcast reports.
     */
    private void handleProgressBroadcast(Intent intent) {
        int positionMs = intent.getIntExtra("position", 0);
        int liveDurationMs = intent.getIntExtra("duration", 0);

        // نگهداری مدت زمان کل آهنگ
        this.currentDurationMs = liveDurationMs;

        // تنظیم حداکثر مقدار Slider بر اساس مدت زمان واقعی
        float totalDuration = Math.max(1F, liveDurationMs);
        // The range is reset only when the duration changes, for example on a track change. A
        // duration of 0 gives a range of 0 to 1 because of the Math.max above.
        if (progressSlider.getValueTo() != totalDuration) {
            progressSlider.setValueTo(totalDuration);
            progressSlider.setValueFrom(0F);
        }

        // اگر کاربر در حال جستجو در اسلایدر نیست Progress را آپدیت کن
        if (!userIsSeeking) {
            // The value is clamped so setValue stays inside the Slider's range. With a duration of
            // 215000 and a position of 215400, the slider gets 215000.
            float value = Math.min(totalDuration, positionMs);
            progressSlider.setValue(value);
        }

        // آپدیت کردن متن زمان جاری
        String formattedPosition = intent.getStringExtra("position_text");
        // position_text is shown as sent; a missing extra leaves the view empty.
        currentTime.setText(formattedPosition);

        // آپدیت کردن متن زمان باقی‌مانده
        String formattedRemaining = intent.getStringExtra("remaining_text");
        // Prefers the remaining-time text from the service and falls back to the total duration
        // text when the broadcast lacks it.
        if (formattedRemaining != null && totalTime != null) {
            totalTime.setText(formattedRemaining);
        } else {
            totalTime.setText(intent.getStringExtra("duration_text"));
        }
    }

    /**
     * Replaces the shown list with the service's queue, which arrives as JSON under
     * extra_queue_json on QUEUE_UPDATE; a null or empty extra leaves the current list untouched.
     */
    private final BroadcastReceiver queueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String json = intent.getStringExtra("extra_queue_json");

            if (json != null && !json.isEmpty()) {
                // 1. پارس کردن لیست از سرویس
                Type listType = new TypeToken<List<Model_Music>>() {}.getType();
                // The anonymous TypeToken keeps the generic element type that Gson needs to build
                // Model_Music objects. For the JSON literal null, Gson returns null, and the list
                // is then left cleared.
                List<Model_Music> mainQueue = new Gson().fromJson(json, listType);

                // 2. پاکسازی لیست قبلی نمایش داده شده
                model_musics.clear();

                // 3. افزودن لیست اصلی (صف پخش)
                if (mainQueue != null) {
                    // The list is filled in place instead of model_musics being reassigned,
                    // because that same instance was handed to the adapter in setupRecycler.
                    model_musics.addAll(mainQueue);
                }

                // 4. اطلاع به آداپتر برای بروزرسانی ظاهر RecyclerView
                adapter_music.notifyDataSetChanged();

            }
        }
    };

    /**
     * Backing list handed to Adapter_Music; it is only ever changed in place.
     */
    private List<Model_Music> model_musics = new ArrayList<>();
    /**
     * Set from each getabject response and passed to AddMyAlbum, so the album sheet starts from
     * the server's answer for this track.
     */
    private boolean ismyalbum = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment__play__music__onlin, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. مقداردهی اولیه LocalBroadcastManager
        // این مرحله اجباری است تا متغیر localBroadcastManager در کلاس مقدار بگیرد.
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        // Order matters: bindViews fills the view fields and user fields that the listeners below
        // use, and setupRecycler creates adapter_music before onStart registers the receivers that
        // call it.
        super.onViewCreated(rootView, savedInstanceState);

        bindViews(rootView);
        setupControls();
        setupRecycler();

        // مدیریت حرکت دستی کاربر روی SeekBar
        progressSlider.addOnSliderTouchListener(new com.google.android.material.slider.Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull com.google.android.material.slider.Slider slider) {
                // Stops progress broadcasts from moving the thumb while the user drags it.
                userIsSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(@NonNull com.google.android.material.slider.Slider slider) {
                userIsSeeking = false;
                // تبدیل مقدار اسلایدر به عدد صحیح برای ارسال موقعیت دقیق
                int seekToPosition = Math.round(slider.getValue());
                // The seek is sent once, on release, rather than on every change during the drag.
                sendSeekRequestToService(seekToPosition);
            }
        });

        // لیسنر تغییر مقدار خالی است؛ جابجایی فقط با رها کردن اسلایدر ارسال می‌شود
        progressSlider.addOnChangeListener((slider, value, fromUser) -> {

        });


        imgshare.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                imgshare.startAnimation(animation);
                // Builds and shares a text message with the track's web link; see send_post.
                send_post();
            }
        });

        openweb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                openweb.startAnimation(animation);
                // Opens the track's web page built from the id and the displayed names.
                open_web();
            }
        });

        textlike.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                textlike.startAnimation(animation);
                // The server decides whether this likes or unlikes; the icon and count change only
                // when its reply arrives.
                sendlike(idmusic);
            }
        });

        btntimer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                btntimer.startAnimation(animation);
                // Shown on the child fragment manager, so the timer dialog is tied to this sheet
                // rather than to the activity.
                SleepTimerDialogFragment dialog = SleepTimerDialogFragment.newInstance();
                dialog.show(getChildFragmentManager(), "SleepTimerDialog");
            }
        });

        textbookmark.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                textbookmark.startAnimation(animation);
                // Toggles the bookmark on the server; the icon follows the status in the reply.
                sendbookmark(idmusic);
            }
        });

        textcomment.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                textcomment.startAnimation(animation);
                // The comment sheet gets the track id, the fixed file type "music" and userdc, the
                // same three values the like and bookmark POSTs send.
                CommentApp bottomSheetDialog = CommentApp.newInstance();
                Bundle args = new Bundle();
                args.putString("id",idmusic);
                args.putString("file","music");
                args.putString("username",userdc);
                bottomSheetDialog.setArguments(args);
                // Shown on the parent fragment manager, unlike the timer dialog, which uses the
                // child one.
                bottomSheetDialog.show(getFragmentManager(),"CommentApp");
            }
        });

        btnshar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                btnshar.startAnimation(animation);

                // Toggles textshare, which holds the share value from the last MUSIC_UPDATE;
                // hiddentxt tracks which state is showing.
                if(!hiddentxt) {
                    textshare.setVisibility(View.VISIBLE);
                    hiddentxt = true;
                }
                else{
                    textshare.setVisibility(View.GONE);
                    hiddentxt = false;
                }
            }
        });
        clssfrogment.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                clssfrogment.startAnimation(animation);
                dismiss();
            }
        });


myalbum.setOnClickListener( new View.OnClickListener(){
    @Override
    public void onClick(View v){
        myalbum.startAnimation(animation);
        // AddMyAlbum receives the title and artist as currently displayed, the track id, and the
        // ismyalbum flag from the last getabject reply.
        AddMyAlbum bottomSheetDialog = AddMyAlbum.newInstance(
                songTitleCollapsed.getText().toString(),
                artistNameCollapsed.getText().toString(),
                idmusic ,
                ismyalbum
        );

        bottomSheetDialog.setListener(new AddMyAlbum.OnAlbumAction() {
            @Override
            public void onAlbumAdded(String action) {
                // An action of "insert" or "delete" sets the icon at once and any other value
                // leaves it. In every case getabject then asks the server again, and its ismyalbum
                // answer sets the icon once more.
                if(action.equals("insert")){
                    myalbum.setImageResource(R.drawable.ic_music_online);
                } else if(action.equals("delete")){
                    myalbum.setImageResource(R.drawable.ic_music_offline);
                }
                getabject();
            }
        });
        // Shown on the activity's fragment manager, so this sheet is not nested inside the player
        // sheet.
        bottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "myalbumf");
    }
});

        openlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openlist.startAnimation(animation);

                // The list is rebuilt on each tap; the order added here is the order of the
                // reveal.
                widgets = new ArrayList<>();
                widgets.add(imgshare);
                widgets.add(openweb);
                widgets.add(downloadmusic);
                widgets.add(btntimer);
                widgets.add(btnshar);
                widgets.add(clssfrogment);

                // With six entries always added above, this comes down to selectmenu: the first
                // tap starts the staggered reveal, and the next tap hides all six at once.
                if (widgets.size() > 0 && !selectmenu) {
                    selectmenu = true;
                    startSequentialAnimation();
                } else {
                    selectmenu = false;
                    imgshare.setVisibility(View.GONE);
                    openweb.setVisibility(View.GONE);
                    downloadmusic.setVisibility(View.GONE);
                    btntimer.setVisibility(View.GONE);
                    btnshar.setVisibility(View.GONE);
                    clssfrogment.setVisibility(View.GONE);

                    Log.e("AnimationDebug", "No valid widgets found to animate!");
                }
            }
        });

        // Obtained after the listeners are set; it is read only once a quality is picked, so the
        // download listener below does not need it earlier.
        viewModel = new ViewModelProvider(requireActivity()).get(DownloadManagerViewModel.class);

        downloadmusic.setOnClickListener(view -> {
            downloadmusic.startAnimation(animation);
            // Asks for a quality first; the download starts from the dialog's buttons.
            showQualityDialog();
        });


    }

    /**
     * Reveals the menu widgets one after another. The animator runs 300 ms per widget, and each
     * frame's elapsed play time divided by 300 picks the widget to show, so with six widgets
     * widget 0 appears in the first 300 ms, widget 1 from 300 ms, and the run ends at 1800 ms.
     */
    private void startSequentialAnimation() {
        // Cancelling first stops a previous reveal from fighting this one for the same widgets.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        int duration = 300 * widgets.size();
        animator = ValueAnimator.ofInt(0, widgets.size() - 1);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int currentIndex = (int) animation.getAnimatedValue();
                // The index comes from the elapsed time, not from the interpolated animated value,
                // so the spacing stays even despite the accelerate-decelerate interpolator.
                int index = (int) (animation.getCurrentPlayTime() / 300);
                // Elapsed time can reach the full 1800 ms on the last frame, which gives index 6;
                // this guard drops that frame.
                if (index < 0 || index >= widgets.size()) {
                    return;
                }
                ImageView widget = widgets.get(index);
                widget.setVisibility(View.VISIBLE);
                Animation slideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right);
                widget.startAnimation(slideAnimation);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }
    /**
     * Toggles the bookmark with a form POST to the URL in R.string.bookmark. The status field of
     * the reply sets the icon: "added" gives the filled icon, "removed" the outline, and anything
     * else shows a toast and leaves the icon unchanged.
     */
    private void sendbookmark(String id) {
        // The context is captured once so the response callbacks reuse it; requireContext throws
        // if the fragment is not attached when the tap arrives.
        final Context context = requireContext();
        // Uses the app-wide Volley queue from VolleySingleton instead of the unused requestQueue
        // field.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = context.getString(R.string.bookmark);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.e("getviewpost", response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        // A reply without a status key throws JSONException here and ends in the
                        // parsing toast below.
                        String status = obj.getString("status");

                        if ("added".equals(status)) {
                            // ذخیره شد
                            textbookmark.setImageResource(R.drawable.bookmark_vector);
                        } else if ("removed".equals(status)) {
                            // حذف شد
                            textbookmark.setImageResource(R.drawable.ic_bookmark);
                        } else {
                            Toast.makeText(context, "وضعیت نامشخص", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // A null user name is sent as an empty string, so the map never holds a null value
                // for it.
                params.put("username", userdc != null ? userdc : "");
                params.put("id", id);
                params.put("file","music");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Caching is off so every toggle reaches the server. The policy gives a 5000 ms first
        // timeout and at most one retry, with the timeout grown by the default backoff multiplier
        // for that retry.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    /**
     * Fetches how the current user relates to the shown track (liked, bookmarked, in their own
     * album) plus like and comment counts, and repaints those views. It runs on every MUSIC_UPDATE
     * and after each album action.
     */
    private void getabject() {
        Log.d("getviewpost1", "User: " + userdc);
        Log.d("getviewpost1", "Id: " + idmusic);
        final Context context = requireContext();
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = "https://tunesite.example/Androids/public/getabject.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        // استخراج دیتاهای مهم از JSON
                        String status = obj.getString("status");
                        // All keys are read before any view changes, so one missing key throws
                        // JSONException and leaves every view as it was. The exception is
                        // ismyalbum: if only numlikers is missing, the flag is already updated but
                        // its icon is not.
                        boolean liked = obj.getBoolean("user_in_music");
                        int commentCount = obj.getInt("comment_count");
                        boolean bookmarked = obj.getBoolean("bookmarked");
                         ismyalbum = obj.getBoolean("ismyalbum");
                        int numlikers = obj.getInt("numlikers");

                        Log.d("APILIST", "status: " + status);
                        Log.d("APILIST", "liked: " + liked);
                        Log.d("APILIST", "comments: " + commentCount);
                        Log.d("APILIST", "bookmarked: " + bookmarked);
                        Log.d("APILIST", "myalbum: " + ismyalbum);

                        if (liked) {
                            drawable_2 = AppCompatResources.getDrawable(context, R.drawable.like_vector);
                        } else {
                            drawable_2 = AppCompatResources.getDrawable(context, R.drawable.heart_vector);
                        }
                        assert drawable_2 != null;
                        // Bounds are required because setCompoundDrawables, unlike the
                        // WithIntrinsicBounds variant, draws using the drawable's own bounds,
                        // which would otherwise be empty.
                        drawable_2.setBounds(0, 0, drawable_2.getIntrinsicWidth(), drawable_2.getIntrinsicHeight());

                        textlike.setCompoundDrawables(null, drawable_2, null, null);

                        // The server's counts replace the placeholder "0" and the raw likers text
                        // that updateMusicInfo set.
                        textcomment.setText(""+commentCount);
                        textlike.setText(""+numlikers);

                        if (bookmarked) {
                            textbookmark.setImageResource(R.drawable.bookmark_vector);
                        } else {
                            textbookmark.setImageResource(R.drawable.ic_bookmark);
                        }

                        if (ismyalbum){
                            myalbum.setImageResource(R.drawable.ic_music_online);
                        }else{
                            myalbum.setImageResource(R.drawable.ic_music_offline);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.e("getviewpost1", "Volley error", error);
                    // networkResponse is present only when the server answered with an error
                    // status; it is null for timeouts and for connections that failed.
                    if (error.networkResponse != null) {
                        Log.e("getviewpost1", "Status Code: " + error.networkResponse.statusCode);
                        try {
                            // The error body is decoded as UTF-8 only for the log; a decoding
                            // failure is logged and the toast below is still shown.
                            String responseData = new String(error.networkResponse.data, "UTF-8");
                            Log.e("getviewpost1", "Server Response: " + responseData);
                        } catch (Exception e) {
                            Log.e("getviewpost1", "Parse error", e);
                        }
                    } else {
                        Log.e("getviewpost1", "networkResponse is null");
                    }
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc != null ? userdc : "");
                // The idmusic field is read when Volley builds the body, not captured when the
                // request was created.
                params.put("id", idmusic);
                params.put("file","music");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Same policy as sendbookmark: no cache, a 5000 ms timeout and one retry.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Toggles the like with a form POST to R.string.like. The plain-text reply, trimmed and
     * lowercased, must be "like" or "unlike". The shown count is then adjusted locally from
     * textlike's current text, not fetched again.
     */
    private void sendlike(String id) {
        final Context context = requireContext();
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = context.getString(R.string.like);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {

                    // A null reply becomes an empty string, which falls to the server-error toast
                    // below.
                    String res = response == null ? "" : response.trim().toLowerCase(Locale.ROOT);
                    Log.d("getviewpost", "Server response: " + res);

                    // گرفتن لایک فعلی و پارس کردن
                    String likesStr = textlike.getText().toString();
                    // Example: text "12" with a reply of "like" becomes 13. Text "null", which
                    // updateMusicInfo shows when the likers extra is missing, parses as 0, so
                    // "like" then gives 1.
                    int likesCount = parseLikesCount(likesStr);

                    // بر اساس پاسخ سرور افزایش یا کاهش بده
                    if ("like".equals(res)) {
                        // آیکون لایک پر
                        drawable_2 = AppCompatResources.getDrawable(context, R.drawable.like_vector);
                        likesCount += 1;
                    } else if ("unlike".equals(res)) {
                        // آیکون لایک خالی
                        drawable_2 = AppCompatResources.getDrawable(context, R.drawable.heart_vector);
                        // Example: "0" with a reply of "unlike" stays 0 rather than going to -1.
                        likesCount = Math.max(0, likesCount - 1); // از مقدار منفی جلوگیری کن
                    } else {
                        // پاسخ ناخوشایند از سرور — نمایش پیام و بازگشت بدون تغییر
                        Toast.makeText(context, "خطای سرور: " + res, Toast.LENGTH_SHORT).show();
                        // Returns before any view is touched, so the icon and count keep their
                        // previous values.
                        return;
                    }

                    // بروزرسانی آیکون و متن
                    if (drawable_2 != null) {
                        drawable_2.setBounds(0, 0, drawable_2.getIntrinsicWidth(), drawable_2.getIntrinsicHeight());
                        textlike.setCompoundDrawables(null, drawable_2, null, null);
                    }
                    textlike.setText(String.valueOf(likesCount));
                },
                error -> {
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc != null ? userdc : "");
                params.put("id", id);
                params.put("file", "music");  // تغییر ندید: برای موزیک always "music"
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * The text is trimmed before parsing, so " 12 " gives 12. Non-numeric text such as "null" or
     * "1.2k" gives 0 instead of throwing.
     */
    private int parseLikesCount(String likesStr) {
        try {
            return Integer.parseInt(likesStr.trim());
        } catch (NumberFormatException e) {
            // در صورت رشته غیر عددی، صفر برگردان
            return 0;
        }
    }


    /**
     * Reuses the generic dialog layout: the confirm button becomes the 128 option and the cancel
     * button the 320 option. Each button dismisses the dialog before starting its download.
     */
    private void showQualityDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog);

        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        title.setText("دانلود موسیقی");
        icon.setImageDrawable(ContextCompat.getDrawable(
                requireContext(),
                android.R.drawable.ic_dialog_info
        ));

        // The prompt uses the artist and title exactly as the views show them at the moment the
        // dialog opens.
        message.setText("برای دانلود " + artistNameCollapsed.getText().toString() + " " +
                "از " + songTitleCollapsed.getText().toString() + " کیفیت مورد نظر را انتخاب کنید.");

        btnConfirm.setText("کیفیت 128");
        btnCancel.setText("کیفیت 320");

        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            // link128 holds whatever the latest MUSIC_UPDATE carried, and is null before the first
            // one.
            startDownload(link128, buildFileName("128"), "music");
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            startDownload(link320, buildFileName("320"), "music");
        });

        dialog.show();
    }

    /**
     * Builds the saved file name from the displayed title, followed by a fixed Persian quality
     * label with the quality number and a fixed suffix. A null title falls back to the English
     * placeholder.
     */
    private String buildFileName(String quality) {
        String title = songTitleCollapsed.getText() != null ? songTitleCollapsed.getText().toString() : "Media Kade Track";
        return title + " - کیفیت " + quality + " مدیا کده";
    }

    /**
     * Makes a progress sheet titled with this file unless one is showing, so a second download
     * while it shows does not open a second sheet.
     */
    private void startDownload(String url, String fileName, String finalDir) {
        // isAdded is false both for a sheet never shown and for one already dismissed; either way
        // a new sheet titled with this file name takes its place.
        if (bottomSheet == null || !bottomSheet.isAdded()) {
            bottomSheet = MusicDownloadBottomSheet.newInstance(fileName);
            // The sheet's cancel action is routed to the shared view model, which owns the running
            // download.
            bottomSheet.setOnCancelRequestedListener(() -> viewModel.cancelOngoingDownload());
        }
        // A sheet already showing keeps its original title, and the new download's callbacks drive
        // its progress.
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getChildFragmentManager(), "MusicDownloadBottomSheet");
        }

        // Each callback checks the field because onDestroyView sets it to null; callbacks that
        // arrive after that are dropped.
        viewModel.download(requireContext(), url, fileName, finalDir, new DownloadManagerViewModel.UiCallbacks() {
            @Override
            public void onProgress(float percent01) {
                if (bottomSheet != null) {
                    bottomSheet.updateProgress(percent01);
                }
            }

            @Override
            public void onSuccess(Uri savedUri, String fileName) {
                if (bottomSheet != null) {
                    bottomSheet.showSuccess(savedUri, fileName);
                }
            }

            @Override
            public void onError(Exception e) {
                if (bottomSheet != null) {
                    bottomSheet.showError(e);
                }
            }

            @Override
            public void onCancelled() {
                if (bottomSheet != null) {
                    bottomSheet.showCancelled();
                }
            }
        });
    }

    /**
     * Leaving the view cancels the download in the activity-scoped view model, so it does not keep
     * running without a sheet to report to.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.cancelOngoingDownload();
        bottomSheet = null;
    }

    private void open_web(){

        // The path is the track id followed by the artist and title text currently displayed,
        // joined as they are.
        String webadres = "https://tunesite.example/music/"+idmusic+"/"+artistNameCollapsed.getText()+"/"+songTitleCollapsed.getText();

        Intent i = new Intent(Intent.ACTION_VIEW , Uri.parse(webadres));
        startActivity(i);
    }

    private void send_post() {

        // Same page address as open_web; it is embedded in the shared message together with a
        // fixed app link.
        String webadres = "https://tunesite.example/music/"+idmusic+"/"+artistNameCollapsed.getText()+"/"+songTitleCollapsed.getText();


        // ایجاد Intent برای اشتراک گذاری
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");


        // محتوای پیام اشتراک گذاری به همراه لینک
        String messageToShare = "مدیا کده" + "\n" + "نام خواننده: " + songTitleCollapsed.getText().toString() + "\n" + "نام آلبوم : " + artistNameCollapsed.getText().toString() +"\n" + "لینک دانلود موسیقی: "+ " \n" + webadres + "\n"+"دانلود مدیا کده "+"\n"+ "https://tunesite.example/app.html";

        shareIntent.putExtra(Intent.EXTRA_TEXT, messageToShare);

        // شروع Intent
        startActivity(Intent.createChooser(shareIntent, "Share this text via"));
    }

    /**
     * ارسال موقعیت جدید پخش به سرویس موزیک (Seek)
     */
    private void sendSeekRequestToService(int newPositionMs) {
        Context context = requireContext().getApplicationContext();

        Intent intent = new Intent(context, MusicService.class);
        intent.setAction("com.galnora.mediaskadeh.action.SEEK_TO");
        // The position is in milliseconds, taken from the slider after its range has switched to
        // milliseconds.
        intent.putExtra("extra_seek_position", newPositionMs);
        context.startService(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The receiver is registered before the state request below, so the broadcast that answers
        // it is not missed.
        registerMusicReceiver();

        // 🔥 درخواست حالت پخش از سرویس
        requestCurrentPlaybackState();

        // The queue receiver and REQUEST_QUEUE are used only when the sheet container is found;
        // otherwise the list is left as it was.
        if (getDialog() != null) {
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // Opens the sheet fully instead of at the default peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                // Register queue receiver and request current queue from service
                registerQueueReceiver();

                Intent intent = new Intent(requireContext(), MusicService.class);
                intent.setAction("com.galnora.mediaskadeh.action.REQUEST_QUEUE");
                requireContext().startService(intent);
            }
        }

    }

    /**
     * Asks the service to rebroadcast its current track and progress so the newly started sheet
     * can fill itself in.
     */
    private void requestCurrentPlaybackState() {
        Intent intent = new Intent(requireContext(), MusicService.class);
        intent.setAction("com.galnora.mediaskadeh.action.REQUEST_STATE");
        startServiceCompat(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calling this when onStart skipped the queue registration is harmless:
        // LocalBroadcastManager returns quietly for a receiver it does not hold.
        unregisterMusicReceiver();
        unregisterQueueReceiver();
    }

    /**
     * Reads the stored user fields, binds every view, prepares the animations and derives userdc.
     * It must run before any listener or receiver touches these fields.
     */
    private void bindViews(View view) {
        // getActivity is non-null here because this runs from onViewCreated while the fragment is
        // attached.
        sh=getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed=sh.edit();

        // مقداردهی متغیرها از SharedPreferences
        username= sh.getString("username","");
        usernametow= sh.getString("usernametow","");
        token_user= sh.getString("token_user","");
        overallmusic= sh.getString("overallmusic","");

        albumArtImage = view.findViewById(R.id.album_art_image);
        songTitleCollapsed = view.findViewById(R.id.song_title_collapsed);
        artistNameCollapsed = view.findViewById(R.id.artist_name_collapsed);
        currentTime = view.findViewById(R.id.current_time);
        totalTime = view.findViewById(R.id.total_time);
        progressSlider = view.findViewById(R.id.progress_slider);
        btnShuffle = view.findViewById(R.id.btn_shuffle);
        btnPrevious = view.findViewById(R.id.btn_previous);
        btnPlayPause = view.findViewById(R.id.btn_play_pause);
        btnNext = view.findViewById(R.id.btn_next);
        btnRepeat = view.findViewById(R.id.btn_repeat);

        background = view.findViewById(R.id.viewpage);
        texteye = view.findViewById(R.id.texteye);
        textlike = view.findViewById(R.id.textlike);
        textcomment = view.findViewById(R.id.textcomment);
        imgshare = view.findViewById(R.id.imgshare);
        openweb = view.findViewById(R.id.openweb);
        btnshar = view.findViewById(R.id.btnshare);
        textshare = view.findViewById(R.id.textshare);
        clssfrogment = view.findViewById(R.id.clssfrogment);
        downloadmusic = view.findViewById(R.id.downloadmusic);

        myalbum = view.findViewById(R.id.myalbum);
        textbookmark = view.findViewById(R.id.textbookmark);
        btntimer = view.findViewById(R.id.btntimer);
        tvSleepRemaining = view.findViewById(R.id.tv_sleep_remaining);
        linertimer = view.findViewById(R.id.linertimer);

        rv_music_list = view.findViewById(R.id.rv_music_list);
        openlist = view.findViewById(R.id.openlist);

        animation = AnimationUtils.loadAnimation(getContext() , R.anim.animmusic);
        rotateAnimator = ObjectAnimator.ofFloat(albumArtImage, View.ROTATION, 0f, 360f);
        rotateAnimator.setDuration(20000); // هر 20 ثانیه یکبار کامل می‌چرخه
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        // The art starts spinning as soon as the view is created, whatever the playback state; the
        // playback controls later pause or resume it.
        rotateAnimator.start(); // شروع اولیه


        dc=new Decrypt();
        // A stored username longer than four characters goes through dc.decryettext; otherwise
        // usernametow is used as it is. With neither stored, both defaults are "", so userdc is
        // "".
        if( username.length() > 4){
            userdc = dc.decryettext(username);
        }
        else {
            userdc = usernametow;
        }

        // Lets the share text scroll inside its own bounds when it is longer than the view.
        textshare.setMovementMethod(new ScrollingMovementMethod());
        
        Log.d("getviewpost", "User: " + username);
        Log.d("getviewpost", "User: " + usernametow);
        Log.d("getviewpost", "User: " + userdc);
    }

    /**
     * Starts the slider at 0 to 100 until the first progress broadcast replaces the range with
     * milliseconds, and wires the five playback buttons to service actions.
     */
    private void setupControls() {
        progressSlider.setValueFrom(0F);
        progressSlider.setValueTo(100F);

        // Play/Pause button
        btnPlayPause.setOnClickListener(v -> {
            // togglePlayback flips isPlaying first, so the check below sees the new state: going
            // from paused to playing resumes the rotation.
            togglePlayback();
            if (isPlaying) {
                startAlbumRotation();

            } else {
                pauseAlbumRotation();
            }
        });

        // Next button
        btnNext.setOnClickListener(v -> {sendServiceAction("com.galnora.mediaskadeh.action.NEXT");startAlbumRotation();});

        // Previous button
        btnPrevious.setOnClickListener(v -> {sendServiceAction("com.galnora.mediaskadeh.action.PREV");startAlbumRotation();});


        // Shuffle button
        btnShuffle.setOnClickListener(v -> {sendServiceAction("com.galnora.mediaskadeh.action.TOGGLE_SHUFFLE");

            // Shuffle and repeat only send the toggle; their gold background changes later in
            // updatePlayModeUI, driven by PLAY_MODE_UPDATE.
            if (isPlaying) {
                startAlbumRotation();
            }
        });

        // Repeat button
        btnRepeat.setOnClickListener(v -> {sendServiceAction("com.galnora.mediaskadeh.action.TOGGLE_REPEAT");

            if (isPlaying) {
                startAlbumRotation();
            }
        });

    }
    /**
     * The adapter is built over the model_musics instance that queueReceiver later fills in place.
     */
    private void setupRecycler() {
        adapter_music = new Adapter_Music(model_musics , requireContext());
        rv_music_list.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv_music_list.setHasFixedSize(true);
        rv_music_list.setAdapter(adapter_music);

    }
    /**
     * The null check covers a call before onCreate; after onCreate the manager is always set.
     */
    private void registerMusicReceiver() {
        if (localBroadcastManager == null) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_UPDATE");
        filter.addAction("PROGRESS_UPDATE");
        filter.addAction("SLEEP_TIMER_UPDATE");
        filter.addAction("PLAY_MODE_UPDATE");
        localBroadcastManager.registerReceiver(musicReceiver, filter);
    }

    private void unregisterMusicReceiver() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(musicReceiver);
        }
    }

    /**
     * Applies a MUSIC_UPDATE. It stores the id and download links for later actions and resets the
     * comment count and like icon to neutral. getabject then replaces those with the server's
     * values for this user.
     */
    private void updateMusicInfo(Intent intent) {

        String title = intent.getStringExtra("title");
        String artist = intent.getStringExtra("artist");
        String album = intent.getStringExtra("album");
        String txtview = intent.getStringExtra("view");
        String txtlike = intent.getStringExtra("likers");
        String txtshare = intent.getStringExtra("share");
        link320 = intent.getStringExtra("link320");
        link128 = intent.getStringExtra("link128");
        idmusic = intent.getStringExtra("id");
        String artworkUrl = intent.getStringExtra("album_art");
        int progress = intent.getIntExtra("progress", 0);
        boolean showControls = intent.getBooleanExtra("show_bar", false);
        // A missing is_playing extra counts as playing, so the play button then shows the pause
        // icon.
        isPlaying = intent.getBooleanExtra("is_playing", true);

        // Reset before the server's count arrives from getabject, so the previous track's count is
        // not left showing.
        textcomment.setText("0");
        Log.d(TAG, "Updating music info - Title: " + txtview + ", Artist: " + artist);

        // LocalBroadcastManager delivers on the main thread, so runOnUiThread runs this block
        // right away rather than posting it.
        requireActivity().runOnUiThread(() -> {
            // به‌روزرسانی UI اصلی
            songTitleCollapsed.setText(title != null ? title : "عنوان آهنگ");
            artistNameCollapsed.setText(artist != null ? artist : "نام خواننده");
            // A missing extra is shown as the text "null", since concatenating with "" converts
            // null to that text.
            texteye.setText(""+txtview);

            textlike.setText(""+txtlike);
            textshare.setText(""+txtshare);
            Drawable heartDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.heart_vector);
            assert heartDrawable != null;
            heartDrawable.setBounds(0, 0, heartDrawable.getIntrinsicWidth(), heartDrawable.getIntrinsicHeight());

            textlike.setCompoundDrawables(null, heartDrawable, null , null);

            // The request is queued after the id for this track has been stored, so it asks about
            // the new track.
            getabject();


            // Load album art
            if (artworkUrl != null && !artworkUrl.isEmpty()) {
                Picasso.with(requireContext())
                        .load(artworkUrl)
                        .placeholder(R.drawable.music_placeholder)
                        .error(R.drawable.music_placeholder)
                        .into(albumArtImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                // The image can finish loading after the fragment is detached;
                                // without this guard getResources and requireContext below would
                                // throw.
                                if (!isAdded()) return;
                                Bitmap bitmap = ((BitmapDrawable)albumArtImage.getDrawable()).getBitmap();
                                // From API 31 the blur is a RenderEffect on the background view
                                // with a radius of 30 px on both axes; older versions blur a copy
                                // of the bitmap instead.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    // استفاده از RenderEffect برای اثر واقعی Blur (Android 12+)
                                    RenderEffect blurEffect = RenderEffect.createBlurEffect(
                                            30f, 30f, Shader.TileMode.CLAMP);
                                    background.setRenderEffect(blurEffect);
                                    background.setBackground(new BitmapDrawable(getResources(), bitmap));
                                } else {
                                    // استفاده از RenderScript برای اندروید نسخه‌های قدیمی‌تر
                                    Bitmap blurredBitmap = blurBitmap(requireContext(), bitmap, 25f);
                                    background.setBackground(new BitmapDrawable(getResources(), blurredBitmap));
                                }
                            }

                            @Override
                            public void onError() {
                                Log.w("Picasso", "cover image failed to load");
                            }
                        });
            }

            // Set progress
            progressSlider.setValue(progress);

            // Update play button icon
            btnPlayPause.setImageResource(isPlaying
                    ? R.drawable.ic_pause
                    : R.drawable.ic_play_large);

        });
    }

    /**
     * Blurs into a mutable ARGB_8888 copy so the bitmap shown in the album art is not changed. The
     * U8_4 element matches the four 8-bit channels of that format.
     */
    private Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        Bitmap outputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        RenderScript rs = RenderScript.create(context);

        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, outputBitmap);

        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii greater than 0 and up to 25; values outside that range
        // throw.
        blurScript.setRadius(radius); // مقدار Blur (مثلاً 10f تا 25f)
        blurScript.setInput(input);
        blurScript.forEach(output);

        // The result is written back into the copy, which is returned, and the RenderScript
        // context is destroyed after each call.
        output.copyTo(outputBitmap);
        rs.destroy(); // جلوگیری از نشت حافظه

        return outputBitmap;
    }
    private void updateProgressInfo(Intent intent) {
        int position = intent.getIntExtra("position", 0);
        int duration = intent.getIntExtra("duration", 0);
        String positionText = intent.getStringExtra("position_text");
        String durationText = intent.getStringExtra("duration_text");

        currentDurationMs = duration;

        int progressPercent = duration > 0 ? (int)((position * 100L) / duration) : 0;

        requireActivity().runOnUiThread(() -> {
            progressSlider.setValue(progressPercent);
            currentTime.setText(positionText != null ? positionText : "--:--");
            totalTime.setText(durationText != null ? durationText : "--:--");
        });
    }


    /**
     * Shows the sleep timer's remaining time as mm:ss, and 00:00 when the timer is not running.
     * For example, 125000 ms remaining shows "02:05".
     */
    private void updateSleepTimerInfo(Intent intent) {
        boolean isRunning = intent.getBooleanExtra("is_running", false);
        long remaining = intent.getLongExtra("remaining_millis", 0);
        long total = intent.getLongExtra("total_millis", 0);

        if (total > 0) {
            lastSleepDurationMs = total;
        }

        // بروزرسانی متن زمان باقی‌مانده
        if (!isRunning) {
            if (tvSleepRemaining != null) tvSleepRemaining.setText("00:00");
            return;
        }

        if (tvSleepRemaining != null) {
            tvSleepRemaining.setText(formatTime(remaining));
        }

        // در صورتی که تایمر جدید ست شده باشد:
        if (lastSleepDurationMs > 0) {
            // زمان سپری‌شده از تایمر
            long elapsed = Math.max(0, lastSleepDurationMs - remaining);
        }
    }

    /**
     * The action is chosen from the local flag and the flag is flipped before the service acts, so
     * the icon changes at once. The next MUSIC_UPDATE sets the flag again from the service.
     */
    private void togglePlayback() {
        Intent intent = new Intent(requireContext(), MusicService.class);
        if (isPlaying) {
            intent.setAction("com.galnora.mediaskadeh.action.PAUSE");
        } else {
            intent.setAction("com.galnora.mediaskadeh.action.PLAY");
        }
        isPlaying = !isPlaying;
        startServiceCompat(intent);
        btnPlayPause.setImageResource(isPlaying
                ? R.drawable.ic_pause
                : R.drawable.ic_play_large);
    }
    private void sendServiceAction(String action) {
        Intent intent = new Intent(requireContext(), MusicService.class);
        intent.setAction(action);
        startServiceCompat(intent);
    }
    private void sendSeekTo(int positionMs) {
        Intent intent = new Intent(requireContext(), MusicService.class);
        intent.setAction("com.galnora.mediaskadeh.action.SEEK_TO");
        intent.putExtra("extra_seek_position", positionMs);
        startServiceCompat(intent);
    }

    /**
     * Android requires a service started this way to call startForeground shortly afterwards, or
     * the system stops it.
     */
    private void startServiceCompat(Intent intent) {
        requireContext().startForegroundService(intent);
    }

    /**
     * Resumes a paused rotation or starts one that has not started yet; a rotation already running
     * is left alone.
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

    /**
     * Pausing keeps the current angle, so a later resume continues from there.
     */
    private void pauseAlbumRotation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.pause();
        }
    }

    private void resetAlbumRotation() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            albumArtImage.setRotation(0f);
        }
    }
    /**
     * Background resource 0 removes the background, so only an enabled mode shows the gold
     * drawable. The icons are fixed whatever the state.
     */
    private void updatePlayModeUI(boolean shuffle, boolean repeat) {
        isShuffleEnabled = shuffle;
        isRepeatEnabled = repeat;

        // --- تغییر بک‌گراند به طلایی در صورت فعال بودن ---
        btnShuffle.setBackgroundResource(shuffle ? R.drawable.buttongold : 0);
        btnRepeat.setBackgroundResource(repeat ? R.drawable.buttongold : 0);
        btnShuffle.setImageResource(R.drawable.ic_shuffle);
        btnRepeat.setImageResource(R.drawable.ic_repeat);

    }
    /**
     * Minutes are not wrapped into hours, and negative input is clamped to 0. For example, 3723000
     * ms gives 3723 s, which is 62 minutes and 3 seconds, shown as "62:03".
     */
    private String formatTime(long millis) {
        millis = Math.max(0, millis);
        long totalSeconds = millis / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * getInstance returns the same process-wide manager held in localBroadcastManager, so
     * registering and unregistering here match.
     */
    private void registerQueueReceiver() {
        IntentFilter q = new IntentFilter("QUEUE_UPDATE");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(queueReceiver, q);
    }

    /**
     * Unregisters from the same manager; onStop calls this even when the queue receiver was never
     * registered.
     */
    private void unregisterQueueReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(queueReceiver);
    }

}
