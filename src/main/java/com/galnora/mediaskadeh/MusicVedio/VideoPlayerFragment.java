/*
 * Plays a list of music videos inside a bottom sheet, starting at the entry whose id matches the
 * "id" argument and moving to the next entry each time one ends. onCreateView reads the user name
 * from preferences, finds the start index and calls playVideo. playVideo fills in the title,
 * counters and artwork, stores the download link and file name, asks the server for like, comment
 * and bookmark state through getabject, and creates the ExoPlayer if needed. The like and bookmark
 * buttons send form POSTs through the shared Volley queue and update the UI from the reply;
 * download hands the current link to DownloadManagerViewModel and shows a progress sheet. onStop
 * releases the player and saves its position, and onStart rebuilds it and seeks back.
 */
package com.galnora.mediaskadeh.MusicVedio;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.HelpClass.DownloadManagerViewModel;
import com.galnora.mediaskadeh.HelpClass.MusicDownloadBottomSheet;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentVideoPlayerBinding;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerFragment extends BottomSheetDialogFragment {

    private FragmentVideoPlayerBinding binding;
    private String selectedId;
    private ExoPlayer exoPlayer;
    /**
     * Entries to play, in order; currentIndex points into this list and playNext walks it forward.
     */
    private List<Model_MV> list;
    private int currentIndex = 0;
    /**
     * Playback position in milliseconds, saved in onStop and restored in onStart after the player
     * is rebuilt.
     */
    private long resumePosition = 0;
    /**
     * Records which orientation toggleOrientation last requested, not the orientation the device
     * is actually in.
     */
    private boolean isLandscape = false;
    private Animation animation;

    /**
     * Link and file name of the video now playing, refreshed by playVideo so a download always
     * takes the current entry.
     */
    private String urldownload;
    private String namefile;
    private DownloadManagerViewModel viewModel;
    private MusicDownloadBottomSheet bottomSheet;
    String username,usernametow,token_user;
    /**
     * User name sent with every server request and to the comments sheet; chosen once in
     * onCreateView.
     */
    private String userdc;
    Decrypt decryptor;
    private Drawable likeDrawable;
    /**
     * Set from each getabject response.
     */
    private boolean ismyalbum;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * Passes the video id as the "id" argument, which onCreateView reads back to pick the starting
     * entry.
     */
    public static VideoPlayerFragment newInstance(String id) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            selectedId = getArguments().getString("id");
        }
         // One animation instance is shared by all the action buttons.
         animation = AnimationUtils.loadAnimation(getContext(),R.anim.animmusic);

        prefs = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
         username = prefs.getString("username", "");
         usernametow = prefs.getString("usernametow", "");
         token_user = prefs.getString("token_user", "");
        decryptor=new Decrypt();
        // A stored username longer than four characters is passed through decryettext; otherwise
        // usernametow is used unchanged.
        if (username.length()>4){
            userdc=decryptor.decryettext(username);
        }else {
            userdc=usernametow;
        }
         // Taken from the activity's ViewModelProvider, so the download state belongs to the
         // activity, not to this sheet.
         viewModel = new ViewModelProvider(requireActivity()).get(DownloadManagerViewModel.class);
        // Load video list from holder
         list = VideoDataHolder.videoList;
        Log.d("vediomusiclist",String.valueOf(list));
        Log.d("vediomusiclist",selectedId);
        Log.d("vediomusiclist",userdc);
        // Find the current video index
        for (int i = 0; i < list.size(); i++) {

            if (list.get(i).getId().equals(selectedId)) {
                currentIndex = i;
                break;
            }
        }
        playVideo(currentIndex);
        // Playback is paused before the download starts, so the video and the download sheet don't
        // compete for the user's attention.
        binding.textdownload.setOnClickListener(view -> {
            binding.textdownload.startAnimation(animation);
            if (exoPlayer != null) {
                exoPlayer.pause();
            }
            // "musicvideo" is passed as the Fileloclal argument of startDownload.
            startDownload(urldownload, namefile,"musicvideo");
        });
        binding.textlike.setOnClickListener(view -> {
            binding.textlike.startAnimation(animation);
            // selectedId is reassigned by playVideo, so the like goes to whichever video is
            // playing at the time, not the one first opened.
            sendlike( selectedId);
        });
        binding.textcomment.setOnClickListener(view -> {
            binding.textcomment.startAnimation(animation);
           // The comments sheet receives the same id, "musicvedio" file tag and user name that the
           // server requests here use.
           CommentApp commentApp = CommentApp.newInstance();
           Bundle bundle = new Bundle();
           bundle.putString("id", selectedId);
           bundle.putString("file", "musicvedio");
           bundle.putString("username",userdc);
           commentApp.setArguments(bundle);
           commentApp.show(getFragmentManager(), "CommentApp");
        });
        binding.imagerotate.setOnClickListener(view -> {
            toggleOrientation();
        });
        binding.textbookmark.setOnClickListener(view -> {
            binding.textbookmark.startAnimation(animation);
            sendbookmark( selectedId);
        });

        return binding.getRoot();
    }
    /**
     * Switches between forced landscape and SCREEN_ORIENTATION_UNSPECIFIED on the hosting
     * activity; it does nothing once the fragment is detached.
     */
    private void toggleOrientation() {
        if (getActivity() == null) return;

        if (!isLandscape) {
            // Switch to landscape
            getActivity().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
        } else {
            // Let the system choose the orientation again
            getActivity().setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            isLandscape = false;
        }
    }
         /**
          * Reuses the progress sheet while it is still added, so tapping download again neither
          * stacks a second sheet nor drops the cancel hook into viewModel.cancelOngoingDownload.
          */
         private void startDownload(String downloadUrl, String fileName,String Fileloclal) {

             if (bottomSheet == null || !bottomSheet.isAdded()) {
                 bottomSheet = MusicDownloadBottomSheet.newInstance(fileName);
                 bottomSheet.setOnCancelRequestedListener(() -> viewModel.cancelOngoingDownload());
             }
             // A sheet that already exists but is not added yet is shown here; one that is already
             // visible is left as it is.
             if (!bottomSheet.isAdded()) {
                 bottomSheet.show(getChildFragmentManager(), "MusicDownloadBottomSheet");
             }

             // Each callback checks bottomSheet for null and forwards progress, success, error or
             // cancellation to the sheet.
             viewModel.download(requireContext(), downloadUrl, fileName, Fileloclal, new DownloadManagerViewModel.UiCallbacks() {
                 @Override
                 public void onProgress(float p) {
                     if (bottomSheet != null) bottomSheet.updateProgress(p);
                 }

                 @Override
                 public void onSuccess(Uri fileUri, String finalName) {
                     if (bottomSheet != null) bottomSheet.showSuccess(fileUri, finalName);
                 }

                 @Override
                 public void onError(Exception e) {
                     if (bottomSheet != null) bottomSheet.showError(e);
                 }

                 @Override
                 public void onCancelled() {
                     if (bottomSheet != null) bottomSheet.showCancelled();
                 }
             });
         }

    /**
     * Turns the list entry at index into the current video: it updates the shared fields and
     * views, asks the server for this video's like, comment and bookmark state, and loads the link
     * into the player.
     */
    private void playVideo(int index) {
        Model_MV video = list.get(index);
        // Like, bookmark, comments and download act on the video that plays.
        selectedId = video.getId();
        binding.texttitle.setText(video.getAlbum()+"\n"+video.getArtist());
        binding.txteye.setText(""+ video.getView());
        binding.textlike.setText(""+ video.getLikers());
        urldownload=video.getLink();
        // File name offered for download, for example album "Rain" and artist "Sami" give "Rain
        // Sami".
        namefile=video.getAlbum()+" "+video.getArtist();
        Picasso.with(requireContext())
                .load(video.getImage())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(binding.imagealbum);
        // Runs for every video, so the counters and icons switch to the new entry's server state
        // once the reply arrives.
        getabject();

        // The player is built only when none exists, at first play or after onStop released it, so
        // the listener is attached exactly once per player.
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(requireContext()).build();
            binding.videoView.setPlayer(exoPlayer);
            exoPlayer.addListener(playerListener);
        }

        // setMediaItem replaces whatever was loaded, so calling playVideo again switches videos on
        // the same player.
        MediaItem mediaItem = MediaItem.fromUri(video.getLink());
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        exoPlayer.play();
    }

    /**
     * Moves to the following entry, or closes the sheet after the last one; for example, with
     * three entries, finishing index 2 makes currentIndex 3 and calls dismiss.
     */
    private void playNext() {
        currentIndex++;
        if (currentIndex >= list.size()) {
            dismiss();
        } else {
            playVideo(currentIndex);
        }
    }

    /**
     * Chains playback: every time a video reaches STATE_ENDED, the next one starts.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_ENDED) {
                playNext();
            }
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        if (exoPlayer != null) {
            // The position is read before release; setting the field to null afterwards tells
            // onStart and playVideo to build a new player.
            resumePosition = exoPlayer.getCurrentPosition();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The binding check skips this until the view exists; playVideo builds the player first,
        // so seekTo has a non-null target. Stopping at 42000 ms restarts the same entry at 42000
        // ms.
        if (exoPlayer == null && binding != null) {
            playVideo(currentIndex);
            exoPlayer.seekTo(resumePosition);
        }

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // MATCH_PARENT height, the expanded state, skipCollapsed and a peek height equal
                // to the full display height make the sheet open full screen. Dragging it down
                // then dismisses it instead of stopping at a collapsed height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }
        }
    }
    /**
     * POSTs username, id and "musicvedio" and expects JSON with status, user_in_music,
     * comment_count, bookmarked, ismyalbum and numlikers. A missing key or a wrong type throws
     * JSONException, which is caught, so the UI keeps its previous state.
     */
    private void getabject() {
        String DATA_URL = "https://app-server.example/Androids/public/getabject.php";
        Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, DATA_URL,
                response -> {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.getString("status");
                        boolean liked = jsonResponse.getBoolean("user_in_music");
                        int comments = jsonResponse.getInt("comment_count");
                        boolean bookmarked = jsonResponse.getBoolean("bookmarked");
                        ismyalbum=jsonResponse.getBoolean("ismyalbum");
                        int numlikers = jsonResponse.getInt("numlikers");
                        // اینجا بعد از دریافت پاسخ، لاگ‌ها نمایش داده می‌شن
                        Log.d("APILIST", "status: " + status);
                        Log.d("APILIST", "liked: " + liked);
                        Log.d("APILIST", "comments: " + comments);
                        Log.d("APILIST", "bookmarked: " + bookmarked);
                        Log.d("APILIST", "myalbum: " + ismyalbum);

                        // اعمال تغییرات در UI
                        if (liked) {
                            likeDrawable = AppCompatResources.getDrawable(context, R.drawable.like_vector);
                            likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
                            binding.textlike.setCompoundDrawables(null, likeDrawable, null, null);
                        } else {
                            likeDrawable = AppCompatResources.getDrawable(context, R.drawable.heart_vector);
                            likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
                            binding.textlike.setCompoundDrawables(null, likeDrawable, null, null);
                        }

                        binding.textcomment.setText(comments + "");
                        // The server's numlikers replaces the count that playVideo copied from the
                        // list entry, so the label shows the fresh value.
                        binding.textlike.setText(numlikers + "");
                        if (bookmarked) {
                            binding.textbookmark.setImageResource(R.drawable.ic_bookmarkmvok);
                        } else {
                            binding.textbookmark.setImageResource(R.drawable.ic_bookmarkmv);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.e("getviewpost1", "Volley error", error);
                    // The error body is decoded as UTF-8 only when an HTTP response exists;
                    // timeouts and connection failures only log that networkResponse is null.
                    if (error.networkResponse != null) {
                        Log.e("getviewpost1", "Status Code: " + error.networkResponse.statusCode);
                        try {
                            String body = new String(error.networkResponse.data, "UTF-8");
                            Log.e("getviewpost1", "Server Response: " + body);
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
                params.put("id", selectedId);
                params.put("file","musicvedio");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Caching is off so every open shows current counts; each attempt waits 5000 ms with one
        // retry at the default backoff.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        Log.d("getviewpost1", "User: " + userdc);
        Log.d("getviewpost1", "User: " + selectedId);

        queue.add(stringRequest);
    }

    /**
     * The server replies with plain text that is trimmed and lower-cased before comparison. For
     * example, " Like\n" becomes "like", which turns the icon filled and raises 7 to 8, while
     * "unlike" lowers the count but never below 0. Any other reply shows a toast and changes
     * nothing.
     */
    private void sendlike(String id) {
        Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        String DATA_URL = context.getString(R.string.like);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, DATA_URL,
                response -> {
                    String result = (response == null ? "" : response.trim().toLowerCase(Locale.ROOT));
                    Log.d("getviewpost", "Server response: " + result);

                    // The count is taken from the visible label, not the list entry, so repeated
                    // toggles build on the last number shown.
                    int currentLikes = parseLikesCount(binding.textlike.getText().toString());

                    if ("like".equals(result)) {
                        likeDrawable = AppCompatResources.getDrawable(context, R.drawable.like_vector);
                        currentLikes += 1;
                    } else if ("unlike".equals(result)) {
                        likeDrawable = AppCompatResources.getDrawable(context, R.drawable.heart_vector);
                        currentLikes = Math.max(0, currentLikes - 1);
                    } else {
                        Toast.makeText(context, "خطای سرور: " + result, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (likeDrawable != null) {
                        likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
                        binding.textlike.setCompoundDrawables(null, likeDrawable, null, null);
                    }
                    binding.textlike.setText(String.valueOf(currentLikes));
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
                params.put("file", "musicvedio");
                return params;
            }
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Any text that is not a whole number gives 0; "12 " gives 12, while "" or "1.2k" gives 0.
     */
    private int parseLikesCount(String text) {
        try { return Integer.parseInt(text.trim()); } catch (NumberFormatException e) { return 0; }
    }
    /**
     * Toggles the bookmark for id; the server replies with JSON whose status is "added" or
     * "removed", which picks the icon. Any other status shows a toast, and a reply that is not
     * JSON shows a parse-error toast.
     */
    private void sendbookmark(String id) {
        Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        String DATA_URL = context.getString(R.string.bookmark);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, DATA_URL, response -> {
            // The raw reply is logged at error level for every response, including successful
            // ones.
            Log.e("getviewpost", response);

            try {
                JSONObject jsonResponse = new JSONObject(response);
                String status = jsonResponse.getString("status");

                if ("added".equals(status)) {

                    binding.textbookmark.setImageResource(R.drawable.ic_bookmarkmvok);
                } else if ("removed".equals(status)) {
                    binding.textbookmark.setImageResource(R.drawable.ic_bookmarkmv);
                } else {
                    Toast.makeText(context, "وضعیت نامشخص", Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "خطا در پردازش پاسخ سرور", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            Log.e("getviewpost", "Volley error", error);
            Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc != null ? userdc : "");
                params.put("id",id);
                params.put("file","musicvedio");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        stringRequest.setShouldCache(false); // فقط برای جلوگیری از کش
        // The same 5000 ms timeout and single retry are used as for the like and state requests.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }
}
