/*
 * Shows the signed-in user's own posts as a list of thumbnails and opens a detail dialog for each
 * one, from which the post can be edited, deleted, downloaded or have its comments opened.
 * onBindViewHolder picks Picasso for .png/.jpg links and Glide for .mp4 links, and wires a tap on
 * the thumbnail to dialogShowePosts, which receives fourteen fields of the tapped item. The dialog
 * stores its views in adapter fields such as im, videoView and textViewsub, so those fields always
 * refer to the most recently opened dialog. Edit and delete go through eit_sub and deletpost,
 * which POST form fields on the shared Volley queue and toast the plain-text reply. Downloads are
 * handed to the system DownloadManager after isInsideFolder checks the destination path.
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
import android.view.WindowManager;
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
import com.android.volley.RequestQueue;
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

public class Adapter_My_Posts extends RecyclerView.Adapter<Adapter_My_Posts.Model_My_PostsViewHolder> {
    /**
     * Backing list passed in by the caller; the adapter keeps this reference, and getItemCount
     * reports its size.
     */
    private List<Model_My_Posts> Model_My_Postss;
    private Context mContext;
    private Context mmContext;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    LinearLayout rowdate;
    Button noadmin;
    Button okadmin;
    TextView texttakhalof;
    URL url;
    URLConnection urlconnection;
    InputStream inputstream;
    OutputStream outputstream;
    long totalSize = 0;
    private ProgressDialog progressDialog;
    private String downloadlink;
    public static final int Progress_Dialog_Progress = 0;
    private String[] links;
    /**
     * Subfolder of the public Downloads directory that receives downloads; isInsideFolder also
     * uses it as the base that every target must resolve inside.
     */
    private String folderName = "MediaKadeh";
    byte[] dataArray = new byte[1024];
    int FileSize;
    private boolean downlodmedia;
    private boolean downlodmusic;
    private MediaPlayer mPlayer;
    private boolean initialStage = true;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    LinearLayout liadmin;
    int id_2 = 1;
    ProgressDialog progressdialog;
    private Button buttonsave;
    boolean setlik = false;
    boolean setbook = false;
    /**
     * Overwritten on every bind with the values of the row bound last, not the row that was
     * tapped; the delete and save buttons read myusermy from here.
     */
    String myusermy = "";
    String mytokenmy = "";
    /**
     * Set from the tapped item's id just before its dialog opens.
     */
    String myid = "";
    //dialogmedia
    private ImageView imageicon ;
    ImageView im;
    TextView textViewview, textViewlike, textViewdate, textViewuser, textViewmy, textViewshare, textViewsub, textViewdownload;
    TextView textmsg;
    ProgressBar progressBar;
    CircleImageView imguser;
    VideoView videoView;
    private Button buttondelet;
    private Dialog dls;
    private boolean playPause;
    private Dialog dl;
    public static final String MESSAGE_PROGRESS = "message_progress";
    String imagename;
    String filesave;
    EditText barchasb;
    CircleImageView imgpst1, imgpst2, imgpst3, imgpst4, imgpst5;
    String GetPath;
    TextView block;
    ImageView imageViewpley;

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The context must be an AppCompatActivity, because the comment sheet opened from the dialog
     * casts it to one to reach the support fragment manager.
     */
    public Adapter_My_Posts(List<Model_My_Posts> Model_Posts, Context mContext) {
        this.Model_My_Postss = Model_Posts;
        this.mContext = mContext;
    }

    @Override
    public Model_My_PostsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row correct layout params while leaving
        // RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_post, parent, false);
        return new Model_My_PostsViewHolder(view);
    }


    public class Model_My_PostsViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewuser, textmsg;
        public ImageView imgBanner, imagesub;
        public LinearLayout rltv;

        /**
         * Only three views are looked up here, so textmsg and rltv stay null.
         */
        public Model_My_PostsViewHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            imagesub = itemView.findViewById(R.id.imagesub);
            textViewuser = itemView.findViewById(R.id.textViewuser);
        }
    }

    @Override
    public void onBindViewHolder(Model_My_PostsViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The preferences are read again on every bind; mode 0 is MODE_PRIVATE, and both flags
        // default to true when the keys are missing.
        sh = mContext.getSharedPreferences("Prefs", 0);
        downlodmedia = sh.getBoolean("downlodmedia", true);
        downlodmusic = sh.getBoolean("downlodmusic", true);


        Model_My_Posts model_previems = Model_My_Postss.get(position);
        myusermy = Model_My_Postss.get(position).getMyuser();
        mytokenmy = Model_My_Postss.get(position).getMytoken();
        // Like myusermy, this field ends up holding the link of whichever row was bound last.
        downloadlink = Model_My_Postss.get(position).getLinkpost();

        // The suffix checks are case-sensitive, so a link such as "a.PNG" matches neither branch
        // and the holder's views are left as they were.
        if (Model_My_Postss.get(position).getLinkpost().endsWith(".png") || Model_My_Postss.get(position).getLinkpost().endsWith(".jpg")) {
            Log.d("fileposts", "http://dl.files-portal.example/Android/folderimage/" + Model_My_Postss.get(position).getLinkpost());
            holder.imagesub.setImageResource(R.mipmap.iconimage);
            // Names of ten characters or fewer, such as "abc.png" (7), skip the network load.
            // cancelRequest stops any load still pending for this recycled ImageView, so a late
            // result cannot replace the launcher icon.
            if (Model_My_Postss.get(position).getLinkpost().length() > 10) {
                Picasso.with(mContext).load("http://dl.files-portal.example/Android/folderimage/" + Model_My_Postss.get(position).getLinkpost())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(holder.imgBanner);
            } else {
                Picasso.with(mContext).cancelRequest(holder.imgBanner);
                holder.imgBanner.setImageResource(R.mipmap.ic_launcher);
            }
        } else if (Model_My_Postss.get(position).getLinkpost().endsWith(".mp4")) {
            holder.imagesub.setImageResource(R.mipmap.iconvedio);
            // Video rows load the video URL into the thumbnail through Glide, with the launcher
            // icon shown until it resolves.
            Glide.with(mContext).load("http://dl.files-portal.example/Android/foldervedio/" + Model_My_Postss.get(position).getLinkpost())
                    .placeholder(R.mipmap.ic_launcher).into(holder.imgBanner);
        }
        Log.d("servisvalu0" , Model_My_Postss.get(position).getLikescost());
        String vl = Model_My_Postss.get(position).getLikescost();
          if ( vl.equals("falseok")){
        }


        //_______________________________________________________________________ Listener
        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as a final value at bind time, so the click reads whichever
                // item occupies that index in the list when the tap happens.
                myid = Model_My_Postss.get(position).getId();
                // The arguments map by order, not by name: getView becomes fullname, getFilestu
                // becomes follow, getDownload becomes imggmg, getKind becomes imssg and
                // getLinkpost2 becomes ngjfhg.
                dialogShowePosts(Model_My_Postss.get(position).getId(),
                        Model_My_Postss.get(position).getUsername(),
                        Model_My_Postss.get(position).getSub(),
                        Model_My_Postss.get(position).getDate(),
                        Model_My_Postss.get(position).getLinkpost(),
                        Model_My_Postss.get(position).getLikers(),
                        Model_My_Postss.get(position).getLikescost(),
                        Model_My_Postss.get(position).getView(),
                        Model_My_Postss.get(position).getFilestu(),
                        Model_My_Postss.get(position).getMyuser(),
                        Model_My_Postss.get(position).getMytoken(),
                        Model_My_Postss.get(position).getDownload(),
                        Model_My_Postss.get(position).getKind(),
                        Model_My_Postss.get(position).getLinkpost2());
            }
        });


    }


    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return Model_My_Postss.size();
    }

    /**
     * Sends a caption edit as a form POST with id, username, token and sub. A reply of exactly
     * "ok" shows a success toast and any other body shows an error toast; the error listener is
     * empty, so a failed request shows nothing.
     */
    private void eit_sub(final String id, String username, String token, String sub) {

        Log.d("editsub", id);
        Log.d("editsub", sub);
        Log.d("editsub", username);

        // All requests in this adapter share the app-wide queue from VolleySingleton instead of
        // creating their own.
        RequestQueue requestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, "http://files-portal.example/Android/vedioimage/edit_sub.php",
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }


                    public void handleResponse(String response) {
                        Log.d("editsub", response);
                        // The match is exact, so a reply carrying a trailing newline or
                        // whitespace, such as "ok\n", takes the error branch.
                        if (response.equals("ok")) {
                            MDToast.makeText(mContext, "پست انتخابی شما به زودی ویرایش خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        } else {
                            MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map getParams() {
                Map map = new HashMap();
                map.put("id", id);
                map.put("username", username);
                map.put("token", token);
                map.put("sub", sub);
                return map;
            }
        };
        requestQueue.add(postRequest);


    }

    /**
     * Same request and reply handling as eit_sub, but it sends only id, username and token to the
     * delete endpoint.
     */
    private void deletpost(final String id, String username, String token) {

        Log.d("editsub", id);
        Log.d("editsub", username);

        RequestQueue requestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, "http://files-portal.example/Android/vedioimage/deletpost.php",
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }


                    public void handleResponse(String response) {
                        Log.d("editsub", response);
                        if (response.equals("ok")) {
                            MDToast.makeText(mContext, "پست انتخابی شما به زودی حذف خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        } else {
                            MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map getParams() {
                Map map = new HashMap();
                map.put("id", id);
                map.put("username", username);
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(postRequest);

    }

    /**
     * Builds and shows the detail dialog for one post: it loads the media, shows the counts,
     * fetches the comment count, and wires the comment, delete, save and download actions. Each
     * call creates a new Dialog and rebinds the shared view fields to it.
     */
    private void dialogShowePosts(final String id, final String username, final String sub , final String date ,
                                  final String imgse , final String like , final String chechlike , final String  fullname  ,
                                  final String follow , final String myusernem , final String mytoken , final String imggmg ,
                                  final String imssg , final String ngjfhg){
        LayoutInflater factory = LayoutInflater.from(mContext);
        // The view is inflated without a root because it is added to the dialog afterwards through
        // addContentView.
        final View dialogShowMedia = factory.inflate(R.layout.dialogshowimage, null);
        final Dialog dialog1 = new Dialog(mContext);
        dialog1.setCancelable(true);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.addContentView(dialogShowMedia, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // dialog1.findViewById finds these views only because the content view was added to the
        // dialog above.
        im = dialog1.findViewById(R.id.imageView);
        textViewview = dialog1.findViewById(R.id.textViewview);
        textViewlike = dialog1.findViewById(R.id.textlike);
        textViewdownload = dialog1.findViewById(R.id.textdownload);
        textViewshare = dialog1.findViewById(R.id.textViewshare);
        textViewdate = dialog1.findViewById(R.id.textViewdate);
        textViewuser = dialog1.findViewById(R.id.textViewuser);
        textViewsub = dialog1.findViewById(R.id.textViewsub);
        progressBar = dialog1.findViewById(R.id.progressBar);
        imguser = dialog1.findViewById(R.id.imguser);
        videoView = dialog1.findViewById(R.id.video_view);
        rowdate = dialog1.findViewById(R.id.rowdate);
        buttondelet = dialog1.findViewById(R.id.buttondelet);
        buttonsave = dialog1.findViewById(R.id.buttonsave);
        imageicon = dialog1.findViewById(R.id.imageicon);
        TextView commentText = dialog1.findViewById(R.id.textcomment);

        // Asks the counter endpoint named in the counter_comment string resource for the comment
        // total of this post; the reply text is shown unchanged in commentText. The request is
        // asynchronous, so the dialog may appear before the count arrives.
        RequestQueue requestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
        StringRequest commentRequest = new StringRequest(Request.Method.POST,mContext.getResources().getString(R.string.counter_comment),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        Log.d("getviewpost", response);
                        commentText.setText(response + "");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
        {
            @Override
            public Map getParams() {
                Map map = new HashMap();
                map.put("id", id);
                map.put("file", "Posts");
                return map;
            }
        };
        requestQueue.add(commentRequest);

        // The avatar URL is built from the post's username plus ".png", with the launcher icon
        // used as placeholder and on error.
        Picasso.with(mContext).load("http://files-portal.example/Android/users/ImageProfil/" + username + ".png")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imguser);
        WindowManager.LayoutParams params = dialog1.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;


        //caheck username in jisonlike important
        boolean u = chechlike.contains(myusernem);
        Log.d("usernameoff" , chechlike +":"+myusernem);

        if (u) {

            textViewlike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.iconheartlickmusic, 0, 0);
            // setlik records the like state that matches the icon just chosen.
            setlik = true;
        } else {
            textViewlike.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.like, 0, 0);
            setlik = false;

        }

        // Appending "" turns a null value into the text "null" instead of throwing.
        textViewview.setText(fullname + "");
        textViewlike.setText(like + "");
        textViewdate.setText(date + "");
        textViewuser.setText(username + "");
        textViewsub.setText(sub + "");
        textViewdownload.setText(imggmg + "");


        // Image posts hide the video view and spinner; as in the list, only names longer than ten
        // characters are fetched from the server.
        if (imgse.endsWith(".jpg") || imgse.endsWith(".png")) {
            videoView.setVisibility(View.GONE);
            imageicon.setImageResource(R.mipmap.iconimage);
            progressBar.setVisibility(View.GONE);

            if (imgse.length() > 10) {
                Picasso.with(mContext).load("http://dl.files-portal.example/Android/folderimage/" + imgse)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(im);
            }

        } else if (imgse.endsWith(".mp4")) {
            // Video posts hide the image, show the video view and keep the spinner visible until
            // the player reports it is prepared.
            imageicon.setImageResource(R.mipmap.iconvedio);
            videoView.setVisibility(View.VISIBLE);
            im.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            Log.d("linkvedio", "http://dl.files-portal.example/Android/foldervedio/" + imgse);

            // Setup failures are logged and the dialog still opens, with the spinner left showing.
            try {
                MediaController mediaController = new MediaController(mContext);
                mediaController.setAnchorView(im);
                Uri video = Uri.parse("http://dl.files-portal.example/Android/foldervedio/" + imgse);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(video);

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            videoView.requestFocus();

            // Playback starts automatically once the stream is prepared, and the spinner is hidden
            // at the same moment.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Close the progress bar and play the video
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    videoView.start();

                }
            });

        }


        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet gets the same id and "Posts" file key that the counter request used,
                // so the count and the thread refer to the same post.
                CommentApp dill = CommentApp.newInstance();
                Bundle args = new Bundle();
                args.putString("id", id);
                args.putString("file", "Posts");
                dill.setArguments(args);
                dill.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "CommentApp");


            }
        });



        buttondelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the tapped post's id and token with myusermy from the last bound row. The
                // success toast is shown before any reply arrives, and deletpost shows a second
                // toast once the server answers.
                deletpost(id , myusermy , mytoken);
                MDToast.makeText(mContext, "پست انتخابی شما به زودی حذف خواهد شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                dialog1.dismiss();
            }
        });

        buttonsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the caption view holds at the moment of the tap, then closes
                // the dialog without waiting for the reply.
                eit_sub(id , myusermy , mytoken , textViewsub.getText().toString());
                dialog1.dismiss();
            }
        });


        textViewdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The target is Downloads/MediaKadeh/<post file name>, for example
                // Downloads/MediaKadeh/clip.mp4.
                File baseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);
                File target = new File(baseDir, imgse);
                // A name such as "../x.png" resolves outside baseDir, so it gets an error toast
                // and no download is queued.
                if (!isInsideFolder(baseDir, target)) {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                    return;
                }
                // The server folder is chosen by suffix: .jpg and .png use the image folder, and
                // every other name uses the video folder.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://dl.files-portal.example/Android/" + (imgse.endsWith(".jpg") || imgse.endsWith(".png") ? "folderimage/" : "foldervedio/") + imgse));
                // The system notification stays visible while the file downloads and remains after
                // it finishes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationUri(Uri.fromFile(target));
                DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
                MDToast.makeText(mContext, "در حال دانلود...", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();

            }
        });

        textViewshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The dialog is shown only after every view and listener is wired.
        dialog1.show();
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the comparison. The
     * separator is appended so that a sibling folder such as ".../MediaKadehX/a.png" does not pass
     * the prefix test for ".../MediaKadeh". Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks for confirmation before blocking a user; on yes, the name is appended to the
     * comma-separated "block" string in Prefs.
     */
    private void dialogblock(final String Username){

        AlertDialog.Builder alertadd = new AlertDialog.Builder(mContext);
        alertadd.setMessage("آیا قصد مسدود کردن پست های "+Username+" را دارید ؟!");
        alertadd.setPositiveButton("بله", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sh = mContext.getSharedPreferences("Prefs", 0);
                String blocklist = sh.getString("block", "");
                ed = sh.edit();
                // Each block appends ",name,", so an empty list becomes ",ali," and a second block
                // makes ",ali,,reza,"; duplicates are not checked, so the same name can be added
                // twice.
                ed.putString("block" ,blocklist+","+Username+",");
                // commit writes the preference synchronously, so the new list is already saved
                // when the toast appears.
                ed.commit();
                MDToast.makeText(mContext, Username+"مسدود شد", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
        });

        alertadd.setNegativeButton("خیر", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertadd1 = alertadd.create();
        alertadd1.show();
    }

}
