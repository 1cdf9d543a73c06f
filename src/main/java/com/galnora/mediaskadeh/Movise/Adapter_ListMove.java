/*
 * Splits a flat list of Model_ListMove rows into season headers and episode rows by getKind(), and
 * gives each episode row download and play buttons for each quality. A download click first sends
 * a Volley POST that reports the row id to a counting endpoint. It then queues the link with the
 * system DownloadManager, using the title as the file name under Downloads/MediaKadeh/video. A
 * play click tints the button, opens ViewVideo with the link and id, and restores the background
 * after 300 ms. getItemViewType and onCreateViewHolder must agree, because the holder class
 * created decides which branch of onBindViewHolder runs.
 */
package com.galnora.mediaskadeh.Movise;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.Model_ListMove;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for a flat list that mixes season header rows and episode rows. Each episode row has
 * download and play buttons for three qualities, which are taken from getDl480(), getDl720() and
 * getDl1080().
 */
public class Adapter_ListMove extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Model_ListMove> episodeList;
    private Context mContext;
    /**
     * These are the values getItemViewType returns and onCreateViewHolder tests. Any type other
     * than VIEW_TYPE_SEASON produces an episode row.
     */
    private static final int VIEW_TYPE_SEASON = 0;
    private static final int VIEW_TYPE_EPISODE = 1;

    String sub = "";
    /**
     * One Animation object is reloaded on every bind and shared by all rows. Only the 480 download
     * button plays it.
     */
    private Animation animation;

    public Adapter_ListMove(List<Model_ListMove> modelVedioLists, Context mContext) {
        this.episodeList = modelVedioLists;
        this.mContext = mContext;
    }
    /**
     * Posts form fields idpost (the row id) and file="move". The response body is only logged, and
     * errors are ignored, so a failed count never blocks the download.
     */
    private void count_download(final String id) {
        String URL = "https://video-portal.example/Android/publicfolder/downloadcont.php";

        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, URL,
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        logResponse((String) response);
                    }

                    public void logResponse(String response) {
                        Log.d("getviewpost", response);
                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Volley sends the map returned by getParams as the form-encoded body of the POST.
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("idpost", id);
                params.put("file","move");
                return params;
            }


        };
        // A new request queue is created and started on every call, instead of one shared queue.
        Volley.newRequestQueue(mContext).add(jsObjRequest);
    }
    private void downloadVideo(String videoUrl, String filename, int id) {


        // The count is sent before the URL is parsed or the download is queued, so it is reported
        // even when the steps below fail.
        count_download(String.valueOf(id));

        // The link is parsed outside the try block. A null link is kept from reaching this call
        // only because the download buttons are hidden when their link is null.
        Uri uri = Uri.parse(videoUrl);
        // The quality text is the last path segment without its extension. For example,
        // ".../ep1_720.mp4" gives "ep1_720". A segment with no dot is used whole, and a URI with
        // no path gives null, which the null check skips.
        String quality = uri.getLastPathSegment();
        if (quality != null && quality.contains(".")) {
            quality = quality.substring(0, quality.lastIndexOf('.'));
        }

        // پاک‌سازی عنوان: حذف "قسمت"
        String cleanTitle = filename
                .replace("قسمت", "");
        try {
            // آماده‌سازی DownloadManager
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle("دانلود ویدیو");
            request.setDescription("در حال دانلود ویدیو با کیفیت " + quality);
            // The system notification stays visible while the download runs and after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // مسیر ذخیره‌سازی
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File mediaKadehDir = new File(downloadsDir, "MediaKadeh/video");

            // بررسی و ایجاد ساختار فولدر در صورت نیاز
            if (!mediaKadehDir.exists()) {
                // mkdirs also creates any missing parent folders, such as MediaKadeh. Its return
                // value is not checked.
                mediaKadehDir.mkdirs();

            }

            // The cleaned title is used as the file name exactly as it is, with no extension
            // added.
            String fullPath = mediaKadehDir.getAbsolutePath() + File.separator + cleanTitle;
            File targetFile = new File(fullPath);
            // The trailing separator ensures that only a path inside the folder passes. For
            // example, a title of "../x" resolves to Downloads/MediaKadeh/x, fails the startsWith
            // test, throws, and ends in the error toast below.
            String basePath = mediaKadehDir.getCanonicalPath() + File.separator;
            if (!targetFile.getCanonicalPath().startsWith(basePath)) {
                throw new IllegalArgumentException("Invalid file name: " + cleanTitle);
            }
            request.setDestinationUri(Uri.fromFile(targetFile));

            // ارسال درخواست
            if (downloadManager != null) {
                // If the download service is unavailable, the request is dropped silently, with no
                // toast.
                downloadManager.enqueue(request);

            }

        } catch (Exception e) {
            e.printStackTrace();
            // The toast is posted to the main looper, so it shows correctly whatever thread
            // reaches this catch.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, "خطا در دانلود ویدیو", Toast.LENGTH_SHORT).show());
        }
    }
    /**
     * ViewVideo receives two extras: linkmove, and id converted to a String.
     */
    private void startview(String videoUrl, String filename, int id ,String quality) {

        Intent intent = new Intent(mContext, ViewVideo.class);
        intent.putExtra("linkmove", videoUrl);
        intent.putExtra("id",String.valueOf(id));
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a season header only when getKind() equals "season". A null from getKind()
        // throws.
        return episodeList.get(position).getKind().equals("season") ? VIEW_TYPE_SEASON : VIEW_TYPE_EPISODE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Model_ListMove item = episodeList.get(position);
        // The animation is reloaded on each bind, replacing the shared field.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.animmusic);

        // The holder class created in onCreateViewHolder selects the branch. A season row only
        // sets its title and attaches no listeners.
        if (holder instanceof SeasonViewHolder) {
            SeasonViewHolder seasonHolder = (SeasonViewHolder) holder;
            seasonHolder.seasonTitle.setText(item.getTitle());
        } else if (holder instanceof EpisodeViewHolder) {
            EpisodeViewHolder episodeHolder = (EpisodeViewHolder) holder;
            episodeHolder.episodeTitle.setText(item.getTitle());
            // The listeners capture the item bound here, not the position. A later click therefore
            // acts on this item even if the list shifts before the row is bound again.
            episodeHolder.download480.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    episodeHolder.download480.startAnimation(animation);
                    downloadVideo(item.getDl480() ,item.getTitle(),item.getId());
                }
            });
            episodeHolder.download720.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadVideo(item.getDl720() ,item.getTitle(),item.getId());

                }
            });
            episodeHolder.download1080.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadVideo(item.getDl1080() ,item.getTitle(),item.getId());
                }
            });

            // The backgrounds are captured at bind time, so each play click can put back the
            // background the button had before its green tint.
            Drawable originalBackground480 = episodeHolder.play480.getBackground();
            Drawable originalBackground720 = episodeHolder.play720.getBackground();
            Drawable originalBackground1080 = episodeHolder.play1080.getBackground();
            episodeHolder.play480.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    episodeHolder.play480.setBackgroundColor(Color.parseColor("#4CAF50")); // سبز روشن

                    startview(item.getDl480() ,item.getTitle(),item.getId(),"1080");

                    // new Handler() uses the looper of the calling thread, which is the main
                    // thread for a click. The background is restored 300 ms after the click.
                    new Handler().postDelayed(() -> episodeHolder.play480.setBackground(originalBackground480), 300);
                }
            });
            episodeHolder.play720.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    episodeHolder.play720.setBackgroundColor(Color.parseColor("#4CAF50"));
                    startview(item.getDl720() ,item.getTitle(),item.getId(),"1080");

                    new Handler().postDelayed(() -> episodeHolder.play720.setBackground(originalBackground720), 300);

                }
            });

            episodeHolder.play1080.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    episodeHolder.play1080.setBackgroundColor(Color.parseColor("#4CAF50")); // رنگ سبز
                    startview(item.getDl1080() ,item.getTitle(),item.getId(),"1080");

                    new Handler().postDelayed(() -> episodeHolder.play1080.setBackground(originalBackground1080), 300);
                }
            });

            // نمایش یا عدم نمایش لینک‌ها بر اساس null بودن آن‌ها
            episodeHolder.download480.setVisibility(item.getDl480() != null ? View.VISIBLE : View.GONE);
            episodeHolder.download720.setVisibility(item.getDl720() != null ? View.VISIBLE : View.GONE);
            episodeHolder.download1080.setVisibility(item.getDl1080() != null ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType. Each type has its own layout, and the episode
        // layout must contain every view id that EpisodeViewHolder looks up.
        if (viewType == VIEW_TYPE_SEASON) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_season_item, parent, false);
            return new Adapter_ListMove.SeasonViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_episode_item, parent, false);
            return new EpisodeViewHolder(view);
        }
    }

    /**
     * The holder is static because it needs no reference to the adapter. It caches the single
     * title view of a season header.
     */
    public static class SeasonViewHolder extends RecyclerView.ViewHolder {
        TextView seasonTitle;

        public SeasonViewHolder(View itemView) {
            super(itemView);
            seasonTitle = itemView.findViewById(R.id.seasontitle);
        }
    }

    /**
     * Caches the title, the three download text views and the three play images of an episode row,
     * so binding does not search the layout again.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        TextView episodeTitle, download480, download720, download1080;
        ImageView play480, play720, play1080;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            episodeTitle = itemView.findViewById(R.id.episodetitle);
            download480 = itemView.findViewById(R.id.download480);
            download720 = itemView.findViewById(R.id.download720);
            download1080 = itemView.findViewById(R.id.download1080);

            play480 = itemView.findViewById(R.id.play480);
            play720 = itemView.findViewById(R.id.play720);
            play1080 = itemView.findViewById(R.id.play1080);
        }
    }
}
