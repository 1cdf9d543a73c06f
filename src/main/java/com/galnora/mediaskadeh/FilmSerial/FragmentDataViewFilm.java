/*
 * Shows one film in a bottom sheet: the id passed to newInstance is posted to two endpoints at
 * once, one returning the film's details and trailer, the other its season and episode list. Once
 * the details have been parsed, getabject fetches this user's like, comment and bookmark state for
 * the row id the details returned. The like, comment, bookmark and share buttons all work from
 * fields filled by that parse. The ExoPlayer for the trailer is created lazily, released on stop,
 * dismiss and view destruction, and rebuilt in onStart from the saved trailer URL. Episode
 * downloads go through an activity-scoped view model whose progress is shown in a child bottom
 * sheet.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.HelpClass.DownloadManagerViewModel;
import com.galnora.mediaskadeh.HelpClass.MusicDownloadBottomSheet;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentDataViewFilmBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDataViewFilm extends BottomSheetDialogFragment {

    private FragmentDataViewFilmBinding binding;
    private ExoPlayer player;
    private String namefa;
    private String nameeng;
    /**
     * movie_id string from the details response; it is used only as a path segment of the shared
     * link, not for any request.
     */
    private String movieId;
    /**
     * Numeric row id from the details response; like, comment, bookmark and getabject all send
     * this value, so it stays 0 until getdatafilm's response has been parsed.
     */
    private int idfilm;
    private Animation animation;
    /**
     * Remembered separately from the player so that onStart can rebuild a player released in
     * onStop.
     */
    private String trailerUrl;


    // ===== db ====
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    /**
     * Raw argument from newInstance; both getdatafilm and getseasons post it as movie_id.
     */
    private String idmovise;


    String username;
    String usernametow;
    String token_user;
    Decrypt dc;
    /**
     * User name sent with like, bookmark, getabject and the comment dialog, chosen once in
     * onCreateView.
     */
    private String userdc;
    /**
     * Shared by the like callbacks and getabject; each one reassigns it before setting it as the
     * top drawable of textlike.
     */
    private Drawable drawable_2;
    /**
     * Final, so it is refilled in place on each seasons response rather than replaced.
     */
    private final List<EpisodeModel> episodeList = new ArrayList<>();
    private EpisodeAdapter episodeAdapter;
    /**
     * Shared with the rest of the host activity because the provider is scoped to
     * requireActivity().
     */
    private DownloadManagerViewModel viewModel;
    /**
     * Kept so that repeated downloads reuse a sheet that is still attached rather than stacking
     * new ones.
     */
    private MusicDownloadBottomSheet bottomSheet;
    /**
     * The input string is stored under KEY_PARAM and read back into idmovise in onCreateView.
     */
    public static FragmentDataViewFilm newInstance(String inputString) {
        FragmentDataViewFilm fragment = new FragmentDataViewFilm();
        Bundle args = new Bundle();

        args.putString("KEY_PARAM", inputString);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentDataViewFilmBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
             idmovise = getArguments().getString("KEY_PARAM");
        }
         // The activity scope lets a download started here outlive this sheet's own views.
         viewModel = new ViewModelProvider(requireActivity()).get(DownloadManagerViewModel.class);


        // فراخوانی اولیه
         sh = getActivity().getSharedPreferences("Prefs", getContext().MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        usernametow = sh.getString("usernametow", "");
        token_user = sh.getString("token_user", "");
         dc=new Decrypt();
        // A stored username longer than 4 characters is passed through dc.decryettext; any shorter
        // value, including the empty default, falls back to usernametow unchanged.
        if(username.length()>4) {
            userdc=dc.decryettext(username);

        }else{
            userdc=usernametow;
        }

        // Both requests go out together and may return in either order; only getabject waits,
        // because it needs idfilm from the details response.
        getdatafilm();
        getseasons();
        // One Animation instance serves all four buttons, each starting it on itself when tapped.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.animmusic);
            binding.textlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.textlike.startAnimation(animation);
                    // idfilm is read at tap time, so a tap before the details arrive sends id 0.
                    sendlike(String.valueOf(idfilm));
                }
            });binding.textcomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.textcomment.startAnimation(animation);
                    // The comment dialog gets the same id, "movies" and username triple that the
                    // like and bookmark requests post.
                    CommentApp dialogFragment = CommentApp.newInstance();

                    Bundle args = new Bundle();
                    args.putString("id", String.valueOf(idfilm));
                    args.putString("file", "movies");
                    args.putString("username", userdc);

                    dialogFragment.setArguments(args);

                    dialogFragment.show(getFragmentManager(), "CommentApp");

                }
            });
            binding.textbookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.textbookmark.startAnimation(animation);
                    sendbookmark(String.valueOf(idfilm));
                }
            });
            binding.textsharit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.textsharit.startAnimation(animation);
                   // Needs movieId, nameeng and namefa, all set by analizdata.
                   send_post();
                }
            });
        return binding.getRoot();
    }
    /**
     * Builds a link from the movie id and both names as separate path segments, then offers the
     * text through the system share chooser.
     */
    private void send_post() {
        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority("filmhub.example")
                .appendPath("video")
                .appendPath("movie")
                .appendPath(String.valueOf(movieId))
                .appendPath(nameeng)
                .appendPath(namefa);
        // Uri.Builder percent-encodes each appended segment, so names with spaces or Persian
        // letters stay inside their own segment.
        String link = builder.build().toString();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "مدیا کده\n" +
                        "فیلم: " + namefa + "\n" + nameeng + "\n" +
                        "لینک دانلود فیلم: " + " \n" + link +
                        "\nدانلود مدیا کده \n" +
                        "https://filmhub.example/app.html");
        // createChooser lets the user pick a target each time instead of using a default app.
        startActivity(Intent.createChooser(sendIntent, "Share this text via"));
    }

    /**
     * Posts the film id to the R.string.selectmovies endpoint and hands the raw body to
     * analizdata; a failure only logs and shows a toast, so getabject is never called and the
     * shimmer keeps running.
     */
    private void getdatafilm() {
        final Context context = requireContext();

        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = getString(R.string.selectmovies);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    Log.e("getviewpost", response);

                    // پردازش داده‌های سرور
                    analizdata(response);

                },
                error -> {
                    // لاگ دقیق
                    Log.e("getviewpost", "Volley error", error);


                    Toast.makeText(context,
                            "مشکل در ارتباط با سرور",
                            Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as a form field, which matches the content type set below.
                params.put("movie_id", idmovise );

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Caching is off, so each opening of the sheet fetches fresh details.
        stringRequest.setShouldCache(false);
        // Volley's policy here means a 5000 ms timeout, one retry, and a multiplier of 1.0, so the
        // retry also waits 5000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                5000, 1, 1.0f
        ));
        queue.add(stringRequest);

    }
    /**
     * Expects a JSON array of film objects, writes each one into the views and shared fields, then
     * starts getabject.
     */
    private void analizdata(String response) {
        try {
            // سرور شما JSONArray برمی‌گرداند، پس مستقیم Array پارس می‌کنیم
            JSONArray jsonArray = new JSONArray(response);

            // Every element overwrites the same fields and views, so with several elements the
            // last one is what stays on screen and is used later.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);



                // استخراج فیلدها
                 idfilm = obj.optInt("id", 0);
                 movieId = obj.optString("movie_id", "");
                 nameeng = obj.optString("nameeng", "");
                 namefa = obj.optString("namefa", "");
                String type = obj.optString("type", "");
                String genre = obj.optString("genre", "");
                int year = obj.optInt("year", 0);
                String country = obj.optString("country", "");
                String star = obj.optString("star", "");
                String image = obj.optString("image", "");
                String sub = obj.optString("sub", "");
                String production = obj.optString("production", "");
                String triler = obj.optString("triler", "");
                String time = obj.optString("time", "");
                String count = obj.optString("count", "");
                int view = obj.optInt("view", 0);
                obj.optInt("likers", 0);
                obj.optString("users", "");
                if (!obj.isNull("bookmarks")) {
                    obj.optString("bookmarks", "");
                }
                String overmove = obj.optString("overmove", "");
                String date = obj.optString("date", "");



                /// /////////// ویو


                String name = namefa+"";

                binding.txtNameFa.setText(name);
                String name2 = nameeng+"";
                binding.txtNameEng.setText(name2);
                binding.txtcategory.setText("دسته بندی: "+type);
                binding.txtGenre.setText("ژانر: "+genre+"");
                binding.txtYear.setText("تولید: "+year+"");
                binding.txtcountry.setText("کشور: "+country+"");
                binding.txtstar.setText("بازیگران: "+star+"");
                binding.txtproduction.setText("کارگردان: "+production+"");
                binding.txttime.setText("زمان: "+time+" دقیقه");
                binding.txtcount.setText("امتیاز: "+count);
                binding.txtSummary.setText("زمان: "+sub);
                binding.txtViewview.setText(view+"");
                binding.txtover.setText("پخش: "+overmove);
                binding.txtdate.setText("انتشار: "+date);
                // The launcher icon is shown while loading and when the image URL fails, including
                // an empty one.
                Picasso.with(requireContext())
                        .load(image)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(binding.imgMovie);

                // Only the first call builds the player, so with several elements the trailer of
                // the first one plays while trailerUrl keeps the last.
                initializePlayer(triler);


            }

            // Runs even for an empty array, in which case idfilm is still 0; it also stops the
            // shimmer.
            getabject();


        } catch (JSONException e) {
            Log.e("PARSE_ERROR", "JSON Error: " + e.getMessage());
            Log.e("PARSE_ERROR", "Response was: " + response);

        } catch (Exception e) {
            Log.e("PARSE_ERROR", "Error: " + e.getMessage());
        }
    }
    /**
     * Posts the film id to R.string.season and fills the episode list from the "data" array of the
     * response object.
     */
    private void getseasons() {
        final Context context = requireContext();

        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = getString(R.string.season);

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    Log.e("getseseon", response);
                    // The response can arrive after the view has been destroyed; without this
                    // guard the binding and requireContext calls below would fail.
                    if (binding == null || !isAdded()) return;

                    try {
                        // Cleared before parsing so that a repeated response does not append
                        // duplicate episodes.
                        episodeList.clear();
                        JSONObject root = new JSONObject(response);

                        // getJSONArray throws if "data" is missing or not an array, which drops to
                        // the catch and leaves the list empty.
                        JSONArray dataArray = root.getJSONArray("data");

                        for (int i = 0; i < dataArray.length(); i++) {

                            JSONObject obj = dataArray.getJSONObject(i);

                            EpisodeModel ep = new EpisodeModel(
                                    obj.optString("id", ""),
                                    obj.optString("movie_id", ""),
                                    obj.optInt("season", 0),
                                    obj.optInt("part", 0),
                                    obj.optString("dl720", ""),
                                    obj.optString("dl1080", ""),
                                    obj.optString("z720", ""),
                                    obj.optString("z1080", ""),
                                    obj.optString("duble", "")  // اگر سرور داشت
                            );

                            episodeList.add(ep);
                        }

                        // ساخت یا بروزرسانی adapter
                        if (episodeAdapter == null) {
                            episodeAdapter = new EpisodeAdapter(
                                    episodeList,
                                    requireContext(),
                                    new EpisodeAdapter.OnPlayClickListener() {

                                        @Override
                                        public void onPlay(String url, EpisodeModel ep, String quality) {
                                            // An episode with no link for the chosen quality stops
                                            // here with a toast instead of opening the player.
                                            if (TextUtils.isEmpty(url)) {
                                                Toast.makeText(requireContext(),
                                                        "لینک پخش موجود نیست",
                                                        Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // هدایت به PlayerActivity
                                            Intent intent = new Intent(requireContext(), PlayerActivity.class);
                                            intent.putExtra("video_url", url);
                                            intent.putExtra("quality", quality);  // اختیاری
                                            intent.putExtra("season", ep.getSeason());
                                            intent.putExtra("episode", ep.getPart());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onDownload(String url, EpisodeModel ep, String quality) {
                                            if (TextUtils.isEmpty(url)) {
                                                Toast.makeText(requireContext(),
                                                        "لینک دانلود موجود نیست",
                                                        Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // نام فایل بدون پسوند از انتهای لینک
                                            int start = url.lastIndexOf("/") + 1;
                                            int end = url.lastIndexOf(".");
                                            String name = url.substring(start, end > start ? end : url.length());

                                            startDownload(url,name, "video");
                                        }
                                    }
                            );

                            binding.recyclerEpisode.setLayoutManager(
                                    new LinearLayoutManager(requireContext())
                            );
                            binding.recyclerEpisode.setAdapter(episodeAdapter);

                        } else {
                            episodeAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        Log.e("getviewpost", "JSON parse error: " + e.getMessage());
                    }

                },
                error -> {

                    // لاگ کد و بدنه پاسخ خطا
                    if (error.networkResponse != null && error.networkResponse.data != null) {

                        String responseBody = new String(error.networkResponse.data);

                        Log.e("getviewpost", "code=" + error.networkResponse.statusCode +
                                " body=" + responseBody);

                    } else {
                        Log.e("getviewpost", "Volley error", error);
                    }


                    Toast.makeText(context,
                            "مشکل در ارتباط با سرور",
                            Toast.LENGTH_SHORT).show();
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("movie_id", idmovise);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        stringRequest.setShouldCache(false);
        // Seasons get an 8000 ms timeout, longer than the 5000 ms of the other requests, with the
        // same single retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                8000,
                1,
                1.0f
        ));

        queue.add(stringRequest);
    }


    /**
     * Stores the URL, builds the player only if none exists, and always reattaches the tap
     * handler.
     */
    private void initializePlayer(String url) {
        trailerUrl = url;
        // When a player already exists, the new URL is only stored and the current media item is
        // left as it is.
        if (player == null) {
            player = new ExoPlayer.Builder(requireContext()).build();
            binding.playerView.setPlayer(player);

            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
            player.setMediaItem(mediaItem);
            player.prepare();
            // The trailer is prepared so it can start at once, but waits for a tap.
            player.setPlayWhenReady(false);  // بدون پخش خودکار
        }

        // کلیک روش فقط pause/play
        binding.playerView.setOnClickListener(v -> {
            if (player != null) {


                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            }
        });
    }
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        releasePlayer();

    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();

        // تا زمانی که داده‌ها نرسیده‌اند shimmer نمایش داده می‌شود
        if (binding.txtNameFa.getText().toString().equals("")) {
            binding.shimmernew.startShimmer();
            binding.shimmernew.setVisibility(View.VISIBLE);
        }
        // trailerUrl is null until analizdata runs, so the first onStart creates no player.
        if (player == null && trailerUrl != null) {
            initializePlayer(trailerUrl);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
        binding = null;
    }

    /**
     * Safe to call several times: the null check and the reset to null make later calls do
     * nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }


    /**
     * Shows a progress sheet, then starts the download in the shared view model and routes each
     * callback to that sheet.
     */
    private void startDownload(String url, String fileName, String mediaType) {
        // نمایش BottomSheet (در صورت نیاز)
        if (bottomSheet == null || !bottomSheet.isAdded()) {
            bottomSheet = MusicDownloadBottomSheet.newInstance(fileName);
            bottomSheet.setOnCancelRequestedListener(() -> {
                // لغو دانلود
                viewModel.cancelOngoingDownload();
            });
        }
        // Checked again because a sheet that was reused and is still attached must not be shown
        // twice.
        if (!bottomSheet.isAdded()) {
            bottomSheet.show(getChildFragmentManager(), "MusicDownloadBottomSheet");
        }

        // شروع دانلود
        viewModel.download(requireContext(), url, fileName, mediaType, new DownloadManagerViewModel.UiCallbacks() {
            @Override public void onProgress(float fraction) {
                if (bottomSheet != null) bottomSheet.updateProgress(fraction);
            }
            @Override public void onSuccess(@Nullable Uri fileUri, String mime) {
                if (bottomSheet != null) bottomSheet.showSuccess(fileUri, mime);
            }
            @Override public void onError(@NonNull Exception e) {
                if (bottomSheet != null) bottomSheet.showError(e);
            }
            @Override public void onCancelled() {
                if (bottomSheet != null) bottomSheet.showCancelled();
            }
        });
    }

    /**
     * Toggles the like on the server and updates the counter from the reply rather than reloading
     * the state.
     */
    private void sendlike(String i) {
        final Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        String url = getString(R.string.like);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    // Trimmed and lower-cased so replies such as " Like\n" still match the two
                    // expected words.
                    String r = response == null ? "" : response.trim().toLowerCase(Locale.ROOT);
                    Log.d("getviewpost", "Server response: " + r);
                    if (binding == null) return;

                    // The count is read back from the button's own text, so it has to hold a plain
                    // integer, as getabject writes it.
                    int currentLikes = parseLikesCount(binding.textlike.getText().toString());

                    // "like" sets the filled icon and adds one; "unlike" sets the outline icon and
                    // subtracts one; any other reply shows a toast and changes nothing.
                    if ("like".equals(r)) {
                         drawable_2 = AppCompatResources.getDrawable(context, R.drawable.like_vector);
                        currentLikes++;
                    } else if ("unlike".equals(r)) {
                         drawable_2 = AppCompatResources.getDrawable(context, R.drawable.heart_vector);
                        currentLikes--;
                        // Example: text "0" with reply "unlike" would give -1 and is held at 0.
                        if (currentLikes < 0) currentLikes = 0; // جلوگیری از منفی شدن
                    } else {
                        Toast.makeText(context, "خطای سرور: " + r, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // getDrawable may return null; bounds must be set before setCompoundDrawables,
                    // which uses them as given.
                    if (drawable_2 != null) {
                        drawable_2.setBounds(0, 0,
                                drawable_2.getIntrinsicWidth(),
                                drawable_2.getIntrinsicHeight());
                        binding.textlike.setCompoundDrawables(null, drawable_2, null, null);
                    }

                    binding.textlike.setText(String.valueOf(currentLikes)); // نمایش عدد aktuell
                },
                error -> {
                    Log.e("getviewpost", "Volley error", error);


                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();

                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // A null name is sent as an empty string so the params map holds no null value.
                String safeUsername = (userdc != null) ? userdc : "";
                params.put("username", safeUsername);
                params.put("id", i);
                params.put("file", "movies");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Disable cache
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));

        queue.add(request);
    }

    /**
     * Non-numeric text such as "" or "12k" counts as 0, so the next like shows 1.
     */
    private int parseLikesCount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * Stops the shimmer, then posts user name, film id and "movies" to fetch whether this user
     * liked and bookmarked the film, plus the comment and like counts.
     */
    private void getabject() {
        final Context context = requireContext();

        Log.d("getviewpost1", "User: " + userdc);

        // The details are on screen by this point, so the placeholder is hidden before the state
        // request is sent.
        binding.shimmernew.stopShimmer();
        binding.shimmernew.setVisibility(View.GONE);

        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = "https://filmhub.example/Androids/public/getabject.php";

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        String status = obj.getString("status");
                        // Checked after the status is read; once the view is gone, nothing below
                        // runs.
                        if (binding == null) return;
                        boolean likePost = obj.getBoolean("user_in_music");
                        int totalComments = obj.getInt("comment_count");
                        boolean bookmarked = obj.getBoolean("bookmarked");
                        int numlikers = obj.getInt("numlikers");

                        Log.d("APILIST", "status: " + status);
                        Log.d("APILIST", "liked: " + likePost);
                        Log.d("APILIST", "comments: " + totalComments);
                        Log.d("APILIST", "bookmarked: " + bookmarked);
                        // Both branches set bounds and the top drawable in the same way, so the
                        // icon alone shows the liked state.
                        if (likePost) {
                             drawable_2 = AppCompatResources.getDrawable(context, R.drawable.like_vector);
                            drawable_2.setBounds(0, 0,
                                    drawable_2.getIntrinsicWidth(),
                                    drawable_2.getIntrinsicHeight());
                            binding.textlike.setCompoundDrawables(null, drawable_2, null, null);
                        } else {
                            drawable_2 = AppCompatResources.getDrawable(context, R.drawable.heart_vector);
                            drawable_2.setBounds(0,0,drawable_2.getIntrinsicWidth(),drawable_2.getIntrinsicHeight());
                            binding.textlike.setCompoundDrawables(null,drawable_2,null,null);
                        }
                        // Writing the like total as a plain number keeps it readable for
                        // parseLikesCount in later taps.
                        binding.textcomment.setText(totalComments + "");
                        binding.textlike.setText(numlikers+"");

                        // The bookmark icon is set from the server state here, and sendbookmark
                        // swaps it afterwards.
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

                    // Without a networkResponse, as on a timeout, there is no status or body to
                    // log.
                    if (error.networkResponse != null) {

                        Log.e("getviewpost1", "Status Code: " + error.networkResponse.statusCode);

                        try {

                            String body = new String(
                                    error.networkResponse.data,
                                    "UTF-8"
                            );

                            Log.e("getviewpost1", "Server Response: " + body);

                        } catch (Exception e) {

                            Log.e("getviewpost1", "Parse error", e);
                        }

                    } else {

                        Log.e("getviewpost1", "networkResponse is null");
                    }

                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();

                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String safeUsername = (userdc != null) ? userdc : "";
                params.put("username", safeUsername);
                params.put("id", String.valueOf(idfilm));
                params.put("file", "movies");
                return params;
            }
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Disable cache
        stringRequest.setShouldCache(false);

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        queue.add(stringRequest);
    }
    /**
     * Toggles the bookmark on the server and sets the icon from its status reply, either "added"
     * or "removed".
     */
    private void sendbookmark(String id) {
        final Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        String url = getString(R.string.bookmark);

        StringRequest request = new StringRequest(
                Request.Method.POST,
                url,
                response -> {

                    Log.e("getviewpost", response);

                    try {
                        JSONObject obj = new JSONObject(response);
                        String status = obj.getString("status");
                        if (binding == null) return;

                        // Any other status leaves the icon unchanged and shows a toast.
                        if ("added".equals(status)) {
                            // نشان شده
                            binding.textbookmark.setImageResource(R.drawable.ic_bookmarkmvok);
                        } else if ("removed".equals(status)) {
                            // بدون نشان
                            binding.textbookmark.setImageResource(R.drawable.ic_bookmarkmv);
                        } else {
                            Toast.makeText(context, "وضعیت نامشخص",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context,
                                "خطا در پردازش پاسخ سرور",
                                Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context,
                            "مشکل در ارتباط با سرور",
                            Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Same substitution as in sendlike: a null name is sent as an empty string.
                String safeUsername = (userdc!= null) ? userdc : "";
                params.put("username", safeUsername);
                params.put("id", id);
                params.put("file", "movies");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Disable cache
        request.setShouldCache(false);

        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        queue.add(request);
    }
}
