/*
 * Shows a user's posts as a grid of image or video thumbnails and opens a detail dialog when one
 * is tapped. Each row's link decides the media type by its file extension, and the same rule picks
 * the remote folder for thumbnails, playback and download. The dialog fetches the post's comment
 * count, shows the poster's avatar, like state and counters, and wires comment and download
 * actions. Server calls go through the shared Volley queue as form-encoded POSTs that answer "ok"
 * on success. Many fields are rebound on every bind or dialog opening, so they hold whatever was
 * set most recently.
 */
package com.galnora.mediaskadeh.Profile;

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
 * RecyclerView adapter whose rows only show a banner and a media-type icon; everything else about
 * a post is shown in the dialog built by dialogShowePosts.
 */
public class Adapter_My_Viewuser extends RecyclerView.Adapter<Adapter_My_Viewuser.Model_My_PostsViewHolder> {

    /**
     * Backing list read by position in every bind and click; the adapter never copies it, so
     * changes made by the caller must be followed by a notify call.
     */
    private List<Model_My_Posts> Model_My_Postss;
    /**
     * Used for inflation, image loading, toasts, preferences and system services; the comment
     * click casts it to AppCompatActivity, so it must be one.
     */
    private Context mContext;
    private Context mmContext;
    LinearLayout rowdate;
    Button noadmin;

    Button okadmin;
    LinearLayout liadmin;

    ProgressBar progressBar;
    TextView block;
    TextView textmsg;

    int FileSize;
    public static final int Progress_Dialog_Progress = 0;
    private ProgressDialog progressDialog;
    private String downloadlink;

    private Button buttondelet;
    private Button buttonsave;
    public static final String MESSAGE_PROGRESS = "message_progress";
    String GetPath;
    EditText barchasb;
    boolean setbook = false;

    String filesave;
    private ImageView imageicon;
    String imagename;

    ProgressDialog progressdialog;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    TextView texttakhalof;
    /**
     * Subfolder of the public Downloads directory that receives downloaded posts and that
     * isInsideFolder checks paths against.
     */
    private String folderName = "AppDownloads";

    private boolean downlodmedia;
    private boolean downlodmusic;

    private boolean initialStage = true;
    private boolean playPause;
    private MediaPlayer mPlayer;
    private Dialog dialog;
    private  Dialog secondDialog;

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    VideoView videoView;
    TextView textViewdate;
    TextView textViewdownload;
    TextView textViewlike;
    TextView textViewview;
    CircleImageView imguser;

    TextView textViewuser;
    TextView textViewmy;

    TextView textViewsub;
    TextView textViewshare;
    ImageView imageView;
    URL url;
    /**
     * These three fields are shared by all rows and are overwritten on each bind or click, so they
     * only reflect the last row touched.
     */
    String myusermy = "";
    String mytokenmy = "";
    String myid = "";

    InputStream inputstream;
    OutputStream outputstream;
    URLConnection urlconnection;
    private String[] links;
    long totalSize = 0;
    int id_2 = 1;

    private static final int PERMISSION_REQUEST_CODE = 1;
    ImageView imageViewpley;
    byte[] dataArray = new byte[1024];

    CircleImageView imgpst1,imgpst2,imgpst3,imgpst4,imgpst5;

    /**
     * Records whether the like label was drawn in the liked state the last time a dialog opened.
     */
    boolean setlik = false;

    /**
     * Stores the list and context as given; nothing is loaded until the RecyclerView asks for
     * rows.
     */
    public Adapter_My_Viewuser(List<Model_My_Posts> Model_My_Posts, Context mContext) {
        this.Model_My_Postss = Model_My_Posts;
        this.mContext = mContext;

    }


    /**
     * Inflates the row without attaching it, as RecyclerView requires; the holder looks up its
     * views once here.
     */
    @Override
    public Model_My_PostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_postuser, parent, false);

        return new Model_My_PostsViewHolder(v);
    }


    /**
     * Re-reads the two download preferences on every bind, so a changed setting is seen on the
     * next scroll.
     */
    @Override
    public void onBindViewHolder(Model_My_PostsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        downlodmedia = prefs.getBoolean("downlodmedia", true);
        downlodmusic = prefs.getBoolean("downlodmusic", true);


        Model_My_Posts Posts = Model_My_Postss.get(position);


        // Owner and token of the row being bound are kept in shared fields; after a scroll they
        // belong to whichever row was bound last.
        myusermy = Model_My_Postss.get(position).getMyuser();
        mytokenmy=Model_My_Postss.get(position).getMytoken();


        downloadlink =Model_My_Postss.get(position).getLinkpost();


        // The extension test is case-sensitive and exact, so "photo.JPG" or "clip.mov" matches
        // neither branch and the recycled holder keeps its previous images.
        if (Model_My_Postss.get(position).getLinkpost().endsWith(".png") ||Model_My_Postss.get(position).getLinkpost().endsWith(".jpg"))
        {

            Log.d("fileposts","http://dl.server.example/Android/folderimage/"+Model_My_Postss.get(position).getLinkpost());

            holder.imagesub.setImageResource(R.mipmap.iconimage);

            // Very short names are treated as having no real file: "a.png" (length 5) gets the
            // launcher icon instead of a network load.
            if (Model_My_Postss.get(position).getLinkpost().length()>10) {

                Picasso.with(mContext)
                        .load("http://dl.server.example/Android/folderimage/"+Model_My_Postss.get(position).getLinkpost())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(holder.imgBanner);
            } else {
                // Cancelling matters for recycled holders: an older Picasso request for this
                // ImageView could otherwise finish later and overwrite the placeholder.
                Picasso.with(mContext).cancelRequest(holder.imgBanner);
                holder.imgBanner.setImageResource(R.mipmap.ic_launcher);
            }

        }
        else     if (Model_My_Postss.get(position).getLinkpost().endsWith(".mp4"))
        {

            // Glide is given the video URL itself, so the banner shows a frame taken from the
            // video rather than a separate thumbnail file.
            holder.imagesub.setImageResource(R.mipmap.iconvedio);

            com.bumptech.glide.Glide.with(mContext)
                    .load("http://dl.server.example/Android/foldervedio/"+Model_My_Postss.get(position).getLinkpost())
                    .placeholder(R.mipmap.ic_launcher)
    .into(holder.imgBanner);

        }


        final String getLikescost = Model_My_Postss.get(position).getLikescost();
        Log.d("servisvalu0", getLikescost);
        if ( Model_My_Postss.get(position).getLikescost().equals("falseok")) {

        }
        else
        {

        }


        // The listener captures the bind-time position, so it reads the list entry that was at
        // that index when the row was bound.
        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myid=Model_My_Postss.get(position).getId();
                // Arguments map by position, not by name: getLikers lands in totalCount_view,
                // getLikescost in likescou, getView in my_likescount, getMyuser in s_my_subscrib
                // and getDownload in daw_count, which is how the dialog labels below get their
                // values.
                dialogShowePosts(Model_My_Postss.get(position).getId(),Model_My_Postss.get(position).getUsername(),Model_My_Postss.get(position).getSub(),Model_My_Postss.get(position).getDate(),Model_My_Postss.get(position).getLinkpost(),Model_My_Postss.get(position).getLikers(),Model_My_Postss.get(position).getLikescost(),Model_My_Postss.get(position).getView(),Model_My_Postss.get(position).getFilestu(),Model_My_Postss.get(position).getMyuser(),Model_My_Postss.get(position).getMytoken(),Model_My_Postss.get(position).getDownload(),Model_My_Postss.get(position).getKind(),Model_My_Postss.get(position).getLinkpost2());
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows nothing.
        return Model_My_Postss.size();
    }


    /**
     * Holds only the banner, the media-type icon and the user label; the other public fields are
     * not looked up here.
     */
    public class Model_My_PostsViewHolder extends RecyclerView.ViewHolder {


        public ImageView imgBanner;
        public TextView textmsg;

        public TextView textViewuser;
        public ImageView imagesub;

        public LinearLayout rltv;
        public Model_My_PostsViewHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            imagesub = itemView.findViewById(R.id.imagesub);
            textViewuser = itemView.findViewById(R.id.textViewuser);

        }
    }

    /**
     * Row ids equal the adapter position, so an id follows the slot and not the post if the list
     * order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Sends id, username and token as form fields to the delete endpoint; the toast depends only
     * on the reply text.
     */
    private void deletpost(final String id,final String username,final String token) {

        Log.d("editsub",id);
        Log.d("editsub",username);

        VolleySingleton.getInstance(mContext).getRequestQueue().add(new StringRequest(Request.Method.POST, "http://server.example/Android/vedioimage/deletpost.php",new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {

                Log.d("editsub",response);
                // Exact comparison: a reply such as "ok\n" or "OK" takes the error-toast branch.
                if (response.equals("ok"))
                {

                    MDToast.makeText(mContext, "پست انتخابی شما به زودی حذف خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

                }
                else
                {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();

                }
            }
        }, new Response.ErrorListener() {
            // Network or HTTP failures land here and produce no toast or log.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();

                params.put("id", id);
                params.put("username", username);
                params.put("token", token);

                return params;
            }
        });

    }


    /**
     * Builds and shows a fresh dialog for one post each time it is called; the view fields set
     * below are reassigned on every opening.
     */
    private void dialogShowePosts(final String id,final String username,final String suscrib,final String datepost, final String namrfile,final String totalCount_view,final String likescou,final String my_likescount,final String my_save,final String s_my_subscrib,final String token,final String daw_count,final String daw,final String targets  ) {
        View viewmy = LayoutInflater.from(mContext).inflate(R.layout.dialoguservedio, null);
        // This local dialog hides the field of the same name, so the field is never set by this
        // method.
        final Dialog  dialog = new Dialog(mContext);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addContentView(viewmy, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));


        // findViewById on the dialog only works because the content view was added just above;
        // doing it before addContentView would return null.
        imageView = dialog.findViewById(R.id.imageView);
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
        rowdate=dialog.findViewById(R.id.rowdate);

        buttondelet = dialog.findViewById(R.id.buttondelet);
        buttonsave = dialog.findViewById(R.id.buttonsave);
        imageicon=dialog.findViewById(R.id.imageicon);

        final TextView textview = dialog.findViewById(R.id.textcomment);

        // fetch the comment count of this post into the comment label
        VolleySingleton.getInstance(mContext).getRequestQueue().add(new StringRequest(Request.Method.POST, mContext.getResources().getString(R.string.counter_comment),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {

                Log.d("getviewpost",response);
                // The server reply is shown as is, so whatever text the endpoint returns becomes
                // the comment label.
                textview.setText(""+response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();

                params.put("id", id);
                // The "Posts" tag and post id form the same pair that the comment sheet receives
                // when the label is clicked.
                params.put("file", "Posts");

                return params;
            }
        });


        // The avatar URL is built from the username plus ".png", so every post by one user shares
        // one profile picture.
        Picasso.with(mContext)
                .load("http://server.example/Android/users/ImageProfil/"+username+".png")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imguser);


        // The width is changed on the window's live attributes before show, so the dialog opens
        // full width.
        dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Plain substring test on the likers text: with likers "ali,bob" a user named "bo" also
        // counts as having liked.
        boolean chapk =likescou.contains(s_my_subscrib);
        Log.d("usernameoff",likescou+":"+s_my_subscrib);
        if (chapk)
        {
            textViewlike.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.iconheartlickmusic, 0, 0);
            setlik=true;
        }
        else
        {
            textViewlike.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.like, 0, 0);
            setlik=false;
        }


        // Following the call-site mapping, this label shows the post's view count and the like
        // label shows the likers value.
        textViewview.setText(""+my_likescount);
        textViewlike.setText(""+totalCount_view);

        textViewdate.setText( ""+datepost);
        textViewuser.setText(""+username);
        textViewsub.setText(""+suscrib);
        textViewdownload.setText(""+daw_count);


        // Images hide the video view and spinner; the image view stays visible with the layout's
        // default image when the name is 10 characters or fewer.
        if (namrfile.endsWith(".jpg") ||namrfile.endsWith(".png"))

        {
            videoView.setVisibility(View.GONE);
            imageicon.setImageResource(R.mipmap.iconimage);


            progressBar.setVisibility(View.GONE);
            if (namrfile.length()>10)
                Picasso.with(mContext)
                        .load("http://dl.server.example/Android/folderimage/"+namrfile)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(imageView);

        }
        else     if (namrfile.endsWith(".mp4"))
        {

            imageicon.setImageResource(R.mipmap.iconvedio);

            // The image view is hidden for videos, and the spinner stays up until the player
            // reports it is prepared.
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);


            progressBar.setVisibility(View.VISIBLE);
            Log.d("linkvedio","http://dl.server.example/Android/foldervedio/"+namrfile);
            try {
                //Set MediaController  to enable play, pause, forward, etc options.
                MediaController mediaController = new MediaController(mContext);
                mediaController.setAnchorView(imageView);
                //Location of Media File
                Uri uri =  Uri.parse("http://dl.server.example/Android/foldervedio/"+namrfile);
                //Starting MediaController
                videoView.setMediaController(mediaController);
                //Starting VideView by setting MediaController and URI
                videoView.setVideoURI(uri);


            } catch (Exception e) {
                // Errors while setting up the controller or URI are only logged; the dialog still
                // opens.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }


            videoView.requestFocus();
            // Playback starts automatically once enough of the stream is buffered, and the spinner
            // is hidden at that moment.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Close the progress bar and play the video

                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    videoView.start();
                }
            });

        }


        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the comment sheet for this post with the same id and "Posts" tag used for
                // the count request.
                CommentApp newFragment = CommentApp.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("file", "Posts");

                newFragment.setArguments(bundle);
                // Needs the context to be an AppCompatActivity for its fragment manager; any other
                // context throws here.
                newFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CommentApp");
            }
        });


        textViewdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any name that is not .jpg or .png is fetched from the video folder, matching the
                // folders used for display.
                String folderRemote = (namrfile.endsWith(".jpg") || namrfile.endsWith(".png")) ? "folderimage/" : "foldervedio/";
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://dl.server.example/Android/"+folderRemote+namrfile));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // The local target is Downloads/AppDownloads/ followed by the post's file name
                // exactly as received.
                String currentPath = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS)+"/"+folderName+"/"+namrfile;
                File baseFolder = new File(Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_DOWNLOADS)+"/"+folderName);
                File targetFile = new File(currentPath);
                // A name containing "../", such as "../x.mp4", resolves to Downloads/x.mp4,
                // outside the base folder, so it shows the error toast and nothing is queued.
                if (!isInsideFolder(baseFolder, targetFile)) {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    return;
                }
                request.setDestinationUri(Uri.fromFile(targetFile));
                DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                // DownloadManager runs the transfer in the background and shows a notification
                // that stays after completion; the toast below only confirms that it was queued.
                manager.enqueue(request);


                MDToast.makeText(mContext, "در حال دانلود...", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

            }
        });


        textViewshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Shown only after all views, listeners and requests are set up; the comment count fills
        // in when its response arrives.
        dialog.show();

    }


    /**
     * Compares canonical paths, which resolve "..", ".", and symlinks, and requires the base plus
     * a separator as prefix; so "AppDownloadsX/f" is rejected and so is the base folder itself. An
     * IOException also counts as outside.
     */
    private boolean isInsideFolder(File baseFolder, File target) {
        try {
            String basePath = baseFolder.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Asks for confirmation, then records the user in a comma-delimited "block" preference string.
     */
    private void dialogblock(final String user) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("آیا قصد مسدود کردن پست های " + user +" را دارید ؟!");


        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                String blockmy = prefs.getString("block", "");
                editor = prefs.edit();

                // Each block appends ",user," to the stored text: starting empty, blocking "a"
                // then "b" gives ",a,,b,". Blocking the same user twice adds a second entry.
                editor.putString("block", blockmy + ","+user+",");

                // commit writes synchronously on the calling thread and returns once the value is
                // stored.
                editor.commit();

                MDToast.makeText(mContext, user + "مسدود شد", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();

            }
        });
        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();

    }


    /**
     * Same request pattern as deletpost with the new subtitle added as "sub"; only an exact "ok"
     * reply gives the success toast, and network failures show nothing.
     */
    private void eit_sub(final String id, final String username, final String token,final  String sub) {
        Log.d("editsub",id);
        Log.d("editsub",sub);
        Log.d("editsub",username);
        VolleySingleton.getInstance(mContext).getRequestQueue().add(new StringRequest(Request.Method.POST, "http://server.example/Android/vedioimage/edit_sub.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {

                Log.d("editsub",response);
                if (response.equals("ok")  )
                {

                    MDToast.makeText(mContext, "پست انتخابی شما به زودی ویرایش خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

                }
                else
                {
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
                Map params = new HashMap();

                // Form fields sent in the POST body; the server receives id, username, token and
                // the new subtitle text.
                params.put("id", id);
                params.put("username", username);
                params.put("token", token);
                params.put("sub", sub);

                return params;
            }
        });

    }

}
