/*
 * Lists posts in a RecyclerView and opens an admin dialog for each one, where the post can be
 * viewed, played, downloaded, edited or deleted. onBindViewHolder picks an image or video loader
 * from the file extension and wires a click on the banner to dialogShowePosts. That dialog fills
 * itself from the row's values, fetches the comment count, and hands actions to deletpost and
 * eit_sub, which POST to the server through the shared Volley queue. The dialog's views are kept
 * in adapter fields, so each newly opened dialog replaces the references to the previous one.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminPost;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import ir.tapsell.plus.Model_My_Posts;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one row per Model_My_Posts and owns the per-post admin dialog; the Context given to it
 * must be an activity for the dialog and comment sheet to work.
 */
public class Adapter_Vedio_Admin extends RecyclerView.Adapter<Adapter_Vedio_Admin.Model_My_PostsViewHolder> {
    EditText barchasb;
    LinearLayout liadmin;
    int FileSize;
    TextView block;
    private Context mmContext;
    String GetPath;
    private static final int PERMISSION_REQUEST_CODE = 1;
    InputStream inputstream;
    OutputStream outputstream;
    URL url;
    URLConnection urlconnection;
    ProgressBar progressBar;
    byte[] dataArray = new byte[1024];
    long totalSize = 0;
    int id_2 = 1;
    String myusermy = "";
    String mytokenmy = "";
    String myid = "";
    private ImageView imageicon;
    CircleImageView imgpst1, imgpst2, imgpst3, imgpst4, imgpst5;
    private Context mContext;
    TextView textViewdownload, textViewshare;
    LinearLayout rowdate;
    VideoView videoView;
    /**
     * Held by reference, so getItemCount and every click read the caller's current list contents.
     */
    private List<Model_My_Posts> Model_My_Postss;
    public static final String MESSAGE_PROGRESS = "message_progress";
    private String downloadlink;
    private String[] links;
    public static final int Progress_Dialog_Progress = 0;
    private ProgressDialog progressDialog;
    private Button buttondelet;
    private Button buttonsave;
    ImageView imageViewpley;
    private MediaPlayer mPlayer;
    private boolean initialStage = true;
    private boolean playPause;
    String filesave;
    String imagename;
    /**
     * Subfolder of the public Downloads directory that receives downloaded post files.
     */
    private String folderName = "MediaKadeh";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    ProgressDialog progressdialog;
    ImageView im;
    private boolean downlodmedia, downlodmusic;

    SharedPreferences sh;
    SharedPreferences.Editor ed;

    /**
     * mContext is later cast to AppCompatActivity when the comment sheet opens, so passing any
     * other Context fails only at that click.
     */
    public Adapter_Vedio_Admin(List<Model_My_Posts> Model_My_Postss, Context mContext) {
        this.Model_My_Postss = Model_My_Postss;
        this.mContext = mContext;

    }

    private Dialog dl, dls;

    TextView textViewsub;

    boolean setlik = false, setbook = false;
    TextView textViewlike, textViewview, textViewdate, textViewuser;
    CircleImageView imguser;
    TextView textmsg;
    TextView texttakhalof, textViewmy;
    Button noadmin, okadmin;


    @Override
    public Model_My_PostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_post, parent, false);

        return new Model_My_PostsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Model_My_PostsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Re-read on every bind; both flags default to true when "Prefs" has never stored them.
        sh = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        downlodmedia = sh.getBoolean("downlodmedia", true);
        downlodmusic = sh.getBoolean("downlodmusic", true);
        Model_My_Posts currentItem = Model_My_Postss.get(position);
        // These fields end up holding the last bound row, not the clicked one, so the click
        // handler below re-reads the list by position instead of using them.
        myusermy = Model_My_Postss.get(position).getMyuser();
        mytokenmy = Model_My_Postss.get(position).getMytoken();
        downloadlink = Model_My_Postss.get(position).getLinkpost();
        // The file extension alone chooses the loader: .png/.jpg go through Picasso from
        // folderimage, .mp4 through Glide from foldervedio.
        if (Model_My_Postss.get(position).getLinkpost().endsWith(".png") || Model_My_Postss.get(position).getLinkpost().endsWith(".jpg")) {
            Log.d("fileposts", "http://dl.appfiles.example/Android/folderimage/" + Model_My_Postss.get(position).getLinkpost());
            holder.imagesub.setImageResource(R.mipmap.iconimage);
            // Names of 10 characters or fewer are treated as having no image and get the launcher
            // icon instead of a network load.
            if (Model_My_Postss.get(position).getLinkpost().length() > 10) {
                Picasso.with(mContext)
                        .load("http://dl.appfiles.example/Android/folderimage/" + Model_My_Postss.get(position).getLinkpost())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(holder.imgBanner);
            } else {
                // Cancelling stops a load started by an earlier bind of this recycled view from
                // later replacing the fallback icon.
                Picasso.with(mContext).cancelRequest(holder.imgBanner);
                holder.imgBanner.setImageResource(R.mipmap.ic_launcher);
            }

        } else if (Model_My_Postss.get(position).getLinkpost().endsWith(".mp4")) {
            holder.imagesub.setImageResource(R.mipmap.iconvedio);
            // Glide is given the video URL itself as the banner source, with the launcher icon
            // shown until it resolves.
            Glide.with(mContext)
                    .load("http://dl.appfiles.example/Android/foldervedio/" + Model_My_Postss.get(position).getLinkpost())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.imgBanner);

        }
        Log.d("servisvalu0", Model_My_Postss.get(position).getLikescost());
        // the result of this check is not used
        Model_My_Postss.get(position).getLikescost().equals("falseok");

        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myid = Model_My_Postss.get(position).getId();
                // Arguments are positional: the poster's getUsername becomes mine (avatar and
                // name), while getMyuser and getMytoken become username and token, the credentials
                // sent with delete and edit.
                dialogShowePosts(Model_My_Postss.get(position).getId(), Model_My_Postss.get(position).getUsername(), Model_My_Postss.get(position).getSub(), Model_My_Postss.get(position).getDate(), Model_My_Postss.get(position).getLinkpost(), Model_My_Postss.get(position).getLikers(), Model_My_Postss.get(position).getLikescost(), Model_My_Postss.get(position).getView(), Model_My_Postss.get(position).getFilestu(), Model_My_Postss.get(position).getMyuser(), Model_My_Postss.get(position).getMytoken(), Model_My_Postss.get(position).getDownload(), Model_My_Postss.get(position).getKind(), Model_My_Postss.get(position).getLinkpost2());

            }
        });


    }

    @Override
    public int getItemCount() {
        return Model_My_Postss.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever items are inserted or removed before a row.
        return position;
    }

    public class Model_My_PostsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rltv;
        public TextView textmsg;
        public ImageView imgBanner, imagesub;
        public TextView textViewuser;


        public Model_My_PostsViewHolder(View view) {
            super(view);

            imgBanner = view.findViewById(R.id.imgBanner);
            imagesub = view.findViewById(R.id.imagesub);
            textViewuser = view.findViewById(R.id.textViewuser);

        }
    }


    /**
     * Sends a delete request for one post; the outcome is reported only as a toast.
     */
    private void deletpost(String id, String username, String token) {
        Log.d("editsub", id);
        Log.d("editsub", username);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://appfiles.example/Android/vedioimage/deletpost.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("editsub", response);
                // Only the exact body "ok" counts as success; any other text, including extra
                // whitespace, shows the server-error toast.
                if (response.equals("ok")) {
                    MDToast.makeText(mContext, "پست انتخابی شما به زودی حذف خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

                } else {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();


                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP failures land here and produce no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                String key_username = "username";
                String key_token = "token";
                String key_id = "id";
                HashMap param = new HashMap();

                param.put(key_id, id);
                param.put(key_username, username);
                param.put(key_token, token);

                return param;
            }
        };

        VolleySingleton.getInstance(mContext).getRequestQueue().add(stringRequest);


    }

    /**
     * Builds a new dialog from the row values each time; extraValue and extraInfo arrive from the
     * kind and second-link getters.
     */
    private void dialogShowePosts(String id, String mine, String sub, String date, String file, String like, String heart, String views, String commentcount, String username, String token, String downloads, String extraValue, String extraInfo) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialogadminvedio, null);
        final Dialog dialog = new Dialog(mContext);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // -2 is WRAP_CONTENT for both dimensions; the width is widened to full screen through the
        // window attributes below.
        dialog.addContentView(view, new RelativeLayout.LayoutParams(-2, -2));
        im = dialog.findViewById(R.id.imageView);
        textViewview = dialog.findViewById(R.id.textViewview);
        textViewlike = dialog.findViewById(R.id.textlike);

        textViewdownload = dialog.findViewById(R.id.textdownload);
        textViewshare = dialog.findViewById(R.id.textViewshare);
        textViewdate = dialog.findViewById(R.id.textViewdate);
        textViewuser = dialog.findViewById(R.id.textViewuser);
        textViewsub = dialog.findViewById(R.id.textViewsub);
        progressBar = dialog.findViewById(R.id.progressBar);
        imguser = dialog.findViewById(R.id.imguser);

        videoView = dialog.findViewById(R.id.video_view);
        rowdate = dialog.findViewById(R.id.rowdate);


        buttondelet = dialog.findViewById(R.id.buttondelet);
        buttonsave = dialog.findViewById(R.id.buttonsave);
        imageicon = dialog.findViewById(R.id.imageicon);
        final TextView textViewcomment = dialog.findViewById(R.id.textcomment);
        // Fetches the comment count from the URL in the counter_comment string resource; the raw
        // response body is written straight into the comment label.
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, mContext.getResources().getString(R.string.counter_comment), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("getviewpost", response);
                textViewcomment.setText(response + "");

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // The "Posts" value selects which kind of item the counter looks up; the comment sheet
            // below passes the same value.
            @Override
            public Map getParams() {
                Map map = new HashMap();
                map.put("id", id);
                map.put("file", "Posts");
                return map;
            }
        };


        VolleySingleton.getInstance(mContext).getRequestQueue().add(stringRequest2);


        // The avatar path is the poster's name plus ".png"; a failed load falls back to the
        // launcher icon.
        Picasso.with(mContext)
                .load("http://appfiles.example/Android/users/ImageProfil/" + mine + ".png")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imguser);
        Window window = dialog.getWindow();
        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;


        // The like icon is filled when the likers string heart contains the current user's name;
        // the result is also copied into the setlik field.
        boolean setlik = heart.contains(username);
        Log.d("usernameoff", heart + ":" + username);
        if (setlik) {
            textViewlike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.iconheartlickmusic, 0, 0);
            this.setlik = true;
        } else {
            textViewlike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.like, 0, 0);
            this.setlik = false;

        }


        textViewview.setText(views + "");
        textViewlike.setText(like + "");

        textViewdate.setText(date + "");
        textViewuser.setText(mine + "");
        textViewsub.setText(sub + "");
        textViewdownload.setText(downloads + "");
        // Image posts hide the video player and spinner and load the picture into im.
        if (file.endsWith(".jpg") || file.endsWith(".png")) {
            videoView.setVisibility(View.GONE);

            imageicon.setImageResource(R.mipmap.iconimage);
            progressBar.setVisibility(View.GONE);
            // Same length rule as the list row: short names leave im showing whatever the layout
            // provides.
            if (file.length() > 10)
                Picasso.with(mContext)
                        .load("http://dl.appfiles.example/Android/folderimage/" + file)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(im);


        } else if (file.endsWith(".mp4")) {
            // Video posts hide im and show the spinner until the stream is prepared.
            imageicon.setImageResource(R.mipmap.iconvedio);
            videoView.setVisibility(View.VISIBLE);
            im.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            Uri video = null;
            Log.d("linkvedio", "http://dl.appfiles.example/Android/foldervedio/" + file);


            // A parse or setup failure is only logged, leaving the spinner visible and the player
            // empty.
            try {
                MediaController mc = new MediaController(mContext);
                mc.setAnchorView(im);
                video = Uri.parse("http://dl.appfiles.example/Android/foldervedio/" + file);
                videoView.setMediaController(mc);
                videoView.setVideoURI(video);
            } catch (Exception e1) {
                Log.e("Error", e1.getMessage());
                e1.printStackTrace();
            }

            videoView.requestFocus();
            // Playback starts automatically once the stream is ready, and the spinner is hidden at
            // that point.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    videoView.start();
                }
            });
        }

        textViewcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment sheet for this post with the same id and "Posts" values used
                // by the counter request.
                CommentApp commentPostsFragment2 = CommentApp.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("file", "Posts");
                commentPostsFragment2.setArguments(bundle);
                commentPostsFragment2.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CommentApp");
            }
        });


        buttondelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is queued and the dialog closed at once, without waiting for the
                // server's reply.
                deletpost(id, username, token);
                MDToast.makeText(mContext, "پست انتخابی شما به زودی حذف خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                dialog.dismiss();


            }
        });


        buttonsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text textViewsub shows at the moment of the click as the new
                // caption.
                eit_sub(id, username, token, textViewsub.getText().toString());
                dialog.dismiss();
            }

        });

        textViewdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManager mgr = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                // Images come from folderimage; every other extension, including .mp4, is fetched
                // from foldervedio.
                Uri downloadUri = Uri.parse("http://dl.appfiles.example/Android/" + (file.endsWith(".jpg") || file.endsWith(".png") ? "folderimage/" : "foldervedio/") + file);
                DownloadManager.Request request = new DownloadManager.Request(
                        downloadUri);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // For example, file "a.mp4" targets Download/MediaKadeh/a.mp4 on shared storage.
                File baseFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);
                File namefolder = new File(baseFolder, file);
                // The server-supplied name is joined onto the folder, so a name such as "../x.mp4"
                // would resolve outside it; such downloads are refused with an error toast before
                // anything is enqueued.
                if (!isInsideFolder(baseFolder, namefolder)) {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    return;
                }


                request.setDestinationUri(Uri.fromFile(namefolder));
                // DownloadManager runs the transfer in the system service and posts a notification
                // that stays after completion.
                mgr.enqueue(request);
                MDToast.makeText(mContext, "در حال دانلود...", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
            }
        });


        textViewshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            }
        });


        dialog.show();

    }

    /**
     * Resolves both paths canonically, removing "." and ".." segments and symlinks, then requires
     * target to start with the base path.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            // The trailing separator keeps a sibling folder such as MediaKadeh2 from passing as
            // inside MediaKadeh.
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // If either path cannot be resolved, the target is treated as outside, so the download
            // is refused.
            return false;
        }
    }

    private void dialogblock(String username) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("آیا قصد مسدود کردن پست های " + username + " را دارید ؟!");
        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sh = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                String userblock = sh.getString("block", "");
                ed = sh.edit();
                // Entries are appended wrapped in commas, so with a stored ",u1," blocking u2
                // stores ",u1,,u2,"; duplicates are appended again rather than skipped.
                ed.putString("block", userblock + "," + username + ",");
                // commit writes synchronously on the calling thread, so the new list is saved
                // before the toast appears.
                ed.commit();
                MDToast.makeText(mContext, username + "مسدود شد", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
        });

        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }


    /**
     * Sends a caption edit for one post, with the same credentials and "ok" success check as
     * deletpost.
     */
    private void eit_sub(String id, String username, String token, String sub) {
        Log.d("editsub", id);
        Log.d("editsub", sub);
        Log.d("editsub", username);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://appfiles.example/Android/vedioimage/edit_sub.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("editsub", response);
                if (response.equals("ok")) {
                    MDToast.makeText(mContext, "پست انتخابی شما به زودی ویرایش خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

                } else {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                String key_username = "username";
                String key_token = "token";
                String key_id = "id";
                String key_sub = "sub";
                HashMap param = new HashMap();

                param.put(key_id, id);
                param.put(key_username, username);
                param.put(key_token, token);
                // The caption travels as the sub form field beside id, username and token.
                param.put(key_sub, sub);


                return param;
            }
        };

        // Uses the app-wide queue, so requests outlive the dialog that started them and their
        // callbacks toast with mContext.
        VolleySingleton.getInstance(mContext).getRequestQueue().add(stringRequest);


    }


}
