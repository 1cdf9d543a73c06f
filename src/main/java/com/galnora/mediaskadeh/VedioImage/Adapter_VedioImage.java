/*
 * Shows a feed of posts in a RecyclerView. Each post holds one or more video or image files
 * separated by '#', and only one file is shown at a time; a horizontal fling moves to the next or
 * previous file. Binding reads the stored username and token from the "Prefs" shared preferences,
 * shows the first file and fills in the counts. It then sends Volley POST requests for the view
 * count, a record and the comment count. Click listeners send like, bookmark, report, comment and
 * download requests, and each response updates the same views. Sharing and downloading both go
 * through a per-day counter kept in those preferences.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galnora.mediaskadeh.Comment.Adapter_Comment;
import com.galnora.mediaskadeh.Profile.Login;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.galnora.mediaskadeh.Comment.Model_Comment;
import ir.tapsell.plus.OnItemClickListener;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.Model_Vedio;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter that creates one VideoViewHolder per visible row and hands it the matching Model_Vedio.
 * All per-post behaviour lives in the holder's bind method.
 */
public class Adapter_VedioImage extends RecyclerView.Adapter<Adapter_VedioImage.VideoViewHolder> {

    /**
     * Kept as the same reference the constructor received, so a change to this list only shows
     * once the caller notifies the adapter.
     */
    private List<Model_Vedio> videoList;
    private Dialog dialog;
    static public  final int Progress_Dialog_Progress=0;
    private OnItemClickListener listener;
    /**
     * Holds the views of one row plus the state of the post it currently shows. RecyclerView
     * reuses holders across positions, so bind must reset every per-post field, such as the media
     * index and the file array, before using them.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private VideoView videoView;
        Adapter_Comment commentAdapter;
        private TextView viewCountText, likeCountText, downloadCountText, commentCountText, bookmarkButton, userNameText, dateText, reportText,  blockButton, subtitleText;
        private final TextView counterText;
        private PersianDate dateHelper;
        /**
         * username and token are read in bind and used by most listeners. saleApp,
         * counterDownload, downloadDay and counted are reread from preferences on every share or
         * download click.
         */
        private String username, token, saleApp, counterDownload, downloadDay, counted;
        private final RelativeLayout rootLayout;
        private Animation animation;
        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        /**
         * Shared by reference with the Adapter_Comment that showComments creates. It is cleared
         * and refilled on each successful fetch, so it always holds the last post whose comments
         * were loaded.
         */
        private List comments = new ArrayList();
        Context context;
        private GestureDetector gestureDetector;
        private ProgressBar progressBar;
        String downloadUrl;
        CircleImageView userImage;
        byte[] buffer = new byte[1024];
        long playbackPosition = 0L;
        int defaultCount = 1;
        private Decrypt textCodec;
        private String blockedUser;
        /**
         * The post's file names after splitting on '#'. mediaIndex is the zero-based position
         * being shown, and mediaCount is the array length that bounds it.
         */
        String[] mediaFiles;
        private int mediaIndex, mediaCount;
        private DownloadManager.Request downloadRequest;
        /**
         * Subfolder under the public Downloads directory. It is used both to build the download
         * target and as the base that isInsideDownloadFolder checks against.
         */
        private String folderName = "MediaKadeh";
        /**
         * Reused by showComments, showRegisterDialog and showReportDialog. Each call replaces the
         * reference, so the click handlers inside a dialog dismiss whichever dialog was built
         * last.
         */
        private Dialog dialog;
        private TextView shareButton;
        ImageView imageView, iconView;
        /**
         * Seven indicators, one per media file of a post. updatePostVisibility shows as many as
         * there are files, and highlightLevel marks the current one.
         */
        TextView levelOne, levelTwo, levelThree, levelFour, levelFive, levelSix, levelSeven;

        /**
         * Only looks up child views once per holder. Every listener and every piece of post data
         * is attached later in bind, because the same holder is bound to many posts.
         */
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            videoView = itemView.findViewById(R.id.video_view);
            progressBar = itemView.findViewById(R.id.progressBar);


            viewCountText = itemView.findViewById(R.id.textViewview);
            likeCountText = itemView.findViewById(R.id.textlike);
            downloadCountText = itemView.findViewById(R.id.textdownload);
            commentCountText = itemView.findViewById(R.id.textcomment);
            counterText = itemView.findViewById(R.id.textconter);
            bookmarkButton = itemView.findViewById(R.id.imagebookmark);
            userImage = itemView.findViewById(R.id.imguser);
            userNameText = itemView.findViewById(R.id.textViewuser);
            dateText = itemView.findViewById(R.id.textViewdate);
            reportText = itemView.findViewById(R.id.texttakhalof);
            imageView = itemView.findViewById(R.id.imageView);
            iconView = itemView.findViewById(R.id.imageicon);
            blockButton = itemView.findViewById(R.id.block);
            subtitleText = itemView.findViewById(R.id.textViewsub);
            levelOne = itemView.findViewById(R.id.post1);
            levelTwo = itemView.findViewById(R.id.post2);
            levelThree = itemView.findViewById(R.id.post3);
            levelFour = itemView.findViewById(R.id.post4);
            levelFive = itemView.findViewById(R.id.post5);
            levelSix = itemView.findViewById(R.id.post6);
            levelSeven =itemView.findViewById(R.id.post7);
            rootLayout = itemView.findViewById(R.id.myLayout);
            shareButton = itemView.findViewById(R.id.textViewshare);

        }

        public void bind(final Model_Vedio item) {
            // Read again on every bind, so a login that happened after the holder was created is
            // picked up. Missing keys default to the empty string, which the later length checks
            // treat as logged out.
            prefs = itemView.getContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
            username = prefs.getString("username", "");
            token = prefs.getString("token_user", "");
            dateHelper = new PersianDate();
            // Starts every bind at the first file, because a reused holder may still hold the
            // index of a previous post.
            mediaIndex=0;
            mediaCount=0;

            // the post's media files are separated by '#'
            mediaFiles = item.getLinkpost().split("#");
            // For "a.mp4#b.jpg" this gives 2 entries. A link with no '#' gives 1, and an empty
            // link also gives one empty entry, which loadMedia ignores because it ends in neither
            // suffix.
            mediaCount=mediaFiles.length;
            Log.d("cheakpermistio", String.valueOf(mediaCount));
            // Shows one indicator per file, for example two indicators for "a.mp4#b.jpg".
            updatePostVisibility(mediaCount);



            // A single animation instance shared by the like, share, download and comment-send
            // controls of this row.
            animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.animmusic);
            // Always shows the first file first. Flings then move mediaIndex through the rest.
            loadMedia(mediaFiles[mediaIndex]);
            viewCountText.setText(item.getViews());
            downloadCountText.setText(item.getDownloads());
            // The profile picture is looked up by the raw username. The launcher icon appears
            // while it loads and if the load fails.
            Picasso.with(itemView.getContext())
                    .load("http://portal-site.example/Android/users/ImageProfil/" + item.getUsername())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(userImage);
            // Names that contain "==" go through Decrypt before display, and all others are shown
            // as they are. For example, a plain "ali" is shown unchanged.
            if (item.getUsername().contains("==")) {
                String decodedUsername = new Decrypt().decryettext(item.getUsername());
                userNameText.setText(decodedUsername);
            } else {
                userNameText.setText(item.getUsername());
            }
            dateText.setText(item.getDate());
            subtitleText.setText(item.getSub());
            // These three requests run on every bind and answer asynchronously, each writing into
            // this holder's text views when it returns.
            loadViewCount(item.getId());
            sendRecord(username, token);
            loadCounter(item.getId());
            likeCountText.setText("" + item.getLikers());
            // The liked icon needs both a substring match of the username in getUsers and a
            // username longer than 3 characters. A logged-out empty name therefore always shows
            // the unlike icon, even though "" is contained in any string.
            if (item.getUsers().contains(username) && username.length() > 3) {

                Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.like);
                // setCompoundDrawables draws a drawable using its own bounds. Without setBounds to
                // the intrinsic size, the icon would have zero size and not appear.
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                likeCountText.setCompoundDrawables(null, img, null, null);
            } else {
                Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.unlike);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                likeCountText.setCompoundDrawables(null, img, null, null);
            }

            // Same rule as the like icon, applied to the bookmark list. A logged-out user always
            // sees the empty bookmark icon.
            if (item.getBookmark().contains(username) && username.length() > 3) {
                Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.okiconbookmark);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                bookmarkButton.setCompoundDrawables(null, img, null, null);
            } else {
                Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.iconbookmark);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                bookmarkButton.setCompoundDrawables(null, img, null, null);
            }

            // Runs once the video source is ready. It starts playback only when the whole link
            // string ends in ".mp4", that is, when the post's last file is a video. For
            // "a.mp4#b.jpg" this branch does nothing.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if(item.getLinkpost().endsWith(".mp4")){
                        videoView.start();
                        progressBar.setVisibility(View.GONE);

                    }

                }
            });


            // Unlike the other listeners, this one rereads the username from preferences. A login
            // made after bind is therefore honoured for likes without rebinding.
            likeCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likeCountText.startAnimation(animation);
                    prefs = itemView.getContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                    username = prefs.getString("username", "");
                    // A username of four or more characters counts as logged in. Anything shorter
                    // opens the login/register dialog.
                    if (username.length() > 3) {
                        likePost(item.getId());
                    } else {
                        showRegisterDialog();
                    }
                }
            });

            // Shares a text link to the file currently shown, limited by the same daily counter
            // that downloads use.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    shareButton.startAnimation(animation);
                    // The link folder depends on the current file's suffix. A file that is neither
                    // .mp4, .jpg nor .png leaves downloadUrl at whatever value it last had in this
                    // holder.
                    if(mediaFiles[mediaIndex].endsWith(".mp4")){
                        downloadUrl = "http://dl.portal-site.example/Android/foldervedio/"+ mediaFiles[mediaIndex];
                    }else if(mediaFiles[mediaIndex].endsWith(".jpg")|| mediaFiles[mediaIndex].endsWith(".png")){
                        downloadUrl = "http://dl.portal-site.example/Android/folderimage/" + mediaFiles[mediaIndex];}

                    prefs = itemView.getContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                    editor = prefs.edit();
                    // downloaddey holds the day of the last counted action, countered the number
                    // of actions on that day, counterdownload the daily limit, and saleapp "1"
                    // lifts the limit.
                    downloadDay = prefs.getString("downloaddey", "");
                    counted = prefs.getString("countered", "");
                    counterDownload = prefs.getString("counterdownload", "");
                    saleApp = prefs.getString("saleapp", "");
                    Log.d("downloadssss", counted);
                    Log.d("downloadssss", downloadDay);
                    // Empty values become "0" so that the parseInt calls below never receive an
                    // empty string.
                    if (counterDownload.equals("")) {
                        counterDownload = "0";
                    }
                    if (counted.equals("")) {
                        counted = "0";
                    }
                    // Refuses the action only when the limit is below the used count, the stored
                    // day is today and saleapp is not "1". With a limit of 3, counts 0 to 3 pass,
                    // so the fifth action of the day is the first one refused. With no stored
                    // limit, only one action a day passes.
                    if (Integer.parseInt(counterDownload) < Integer.parseInt(counted) && downloadDay.equals(dateHelper.todayShamsi()) && !saleApp.equals("1")) {
                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "تعداد دانلود و ارسال روزانه شما به اتمام رسیده است لطفاً تا روز جدید صبر کنید یا اشتراک خریداری کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);

                        mdToast.show();
                    } else {
                        // On the first action of a new day the old count is dropped, so the count
                        // stored below becomes 1.
                        if (!downloadDay.equals(dateHelper.todayShamsi())) {
                            counted = "0";
                        }
                        int cc = Integer.parseInt(counted) + 1;
                        editor.putString("countered", String.valueOf(cc));
                        editor.putString("downloaddey", dateHelper.todayShamsi());
                        // commit writes synchronously, so the new count and day are saved before
                        // the chooser opens.
                        editor.commit();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The shared text holds the app name, the post subtitle, the displayed
                        // user name, the download link and the app page link, on separate lines.
                        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "مدیا کده" +
                                "\n"
                                + "موضوع: "+subtitleText.getText().toString()+"\n"+"کاربر : "+userNameText.getText().toString()+""+"\n"+
                                "لینک دانلود ویدیو: " + " " + "\n" + downloadUrl + "\n" +
                                "دانلود مدیا کده " +" " + "\n" +
                                "https://portal-site.example/app.html");
                        // createChooser lets the user pick the receiving app, instead of using a
                        // default handler.
                        itemView.getContext().startActivity(Intent.createChooser(sendIntent, "Share this text via"));

                    }

                }
            });

            // Uses the username captured at bind time, so a login made after bind is not seen here
            // until the row is bound again.
            downloadCountText.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View view) {
                    downloadCountText.startAnimation(animation);
                    if (username.length() > 3) {
                        // The permission request starts first. The download code below neither
                        // waits for nor reads its outcome.
                        requestStoragePermissions(item.getLinkpost(), item.getId());
                        prefs = itemView.getContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                        editor = prefs.edit();
                        downloadDay = prefs.getString("downloaddey", "");
                        counted = prefs.getString("countered", "");
                        counterDownload = prefs.getString("counterdownload", "");
                        saleApp = prefs.getString("saleapp", "");

                        Log.d("downloadssss", counted);
                        Log.d("downloadssss", downloadDay);
                        // Same daily limit test as sharing. For example, limit "2" with count "3"
                        // on today's date shows the error toast and skips the download.
                        if (Integer.parseInt(counterDownload) < Integer.parseInt(counted) && downloadDay.equals(dateHelper.todayShamsi()) && !saleApp.equals("1")) {
                            MDToast mdToast = MDToast.makeText(itemView.getContext(), "تعداد دانلود روزانه شما به اتمام رسیده است لطفاً تا روز جدید صبر کنید یا اشتراک خریداری کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);

                            mdToast.show();
                        } else {
                            if (!downloadDay.equals(dateHelper.todayShamsi())) {
                                counted = "0";
                            }
                            // Only ".mp4" goes to the video folder. Every other suffix is fetched
                            // from the image folder.
                            if(mediaFiles[mediaIndex].endsWith(".mp4")){
                                downloadRequest = new DownloadManager.Request(Uri.parse("http://dl.portal-site.example/Android/foldervedio/"+ mediaFiles[mediaIndex]));
                            }else{downloadRequest = new DownloadManager.Request(Uri.parse("http://dl.portal-site.example/Android/folderimage/"+ mediaFiles[mediaIndex]));}
                            // Keeps a notification visible while downloading and after completion.
                            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


                            String toFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + folderName + "/"+mediaFiles[mediaIndex];

                            File file = new File(toFile);
                            // Stops quietly if the resolved target would fall outside the app's
                            // download subfolder, for example when the file name contains "../".
                            if (!isInsideDownloadFolder(file)) {
                                return;
                            }

                            downloadRequest.setDestinationUri(Uri.fromFile(file));

                            // Enqueue the download request with the download manager
                            DownloadManager downloadManager = (DownloadManager) itemView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                            // DownloadManager performs the transfer as a system service, so it
                            // continues independently of this row's lifetime.
                            downloadManager.enqueue(downloadRequest);
                            // The server count and the displayed count are both raised here
                            // without waiting for any response.
                            sendDownloadCount(item.getId());

                            // Raises the displayed number by one, for example "12" becomes "13".
                            // This relies on the text being a plain integer.
                            int d = Integer.parseInt(downloadCountText.getText().toString()) + 1;
                            downloadCountText.setText("" + d);

                        }
                    } else {
                        showRegisterDialog();
                    }

                }
            });

            bookmarkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (username.length() > 3) {
                        // The server decides whether this adds or removes the bookmark.
                        // toggleBookmark updates the icon from its reply.
                        toggleBookmark(username, item.getId());
                    } else {

                        showRegisterDialog();

                    }
                }
            });
            // Opening comments needs no login. The login check happens only when a comment is
            // sent.
            commentCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showComments(item.getId());
                }
            });

            reportText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (username.length() > 3) {
                        // Opens a dialog where a logged-in user types the report text.
                        showReportDialog(username, item.getId());
                    } else {

                        showRegisterDialog();

                    }
                }
            });
            blockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Needs no login, because blocking is stored only in local preferences.
                    blockUser(item.getUsername());
                }
            });
            // A new detector on every bind. Flings on the row's root layout page through the
            // post's media files.
            gestureDetector = new GestureDetector(context, new SwipeListener());

            // اضافه کردن OnTouchListener به RelativeLayout
            rootLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Passes every touch to the detector. SwipeListener.onDown returns true, so
                    // the detector also receives the move and up events it needs to detect a
                    // fling.
                    return gestureDetector.onTouchEvent(event);
                }
            });


        }

        /**
         * POSTs the post id, username and file "Posts". The reply is read as the post's bookmark
         * list: if it contains "username," the icon shows bookmarked, otherwise removed, each with
         * a success toast. Network errors are ignored and the icon stays unchanged.
         */
        private void toggleBookmark(final String username1, final String id) {
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                Request.Method.POST, itemView.getContext().getResources().getString(R.string.bookmark), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getviewpost", response + "    " + username1 + ",");
                    // For example, the reply "ali,sara," with username "sara" matches "sara,", so
                    // the post is shown as bookmarked.
                    if (response.contains(username1 + ",")) {
                        Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.okiconbookmark);
                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                        bookmarkButton.setCompoundDrawables(null, img, null, null);
                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "ویدیو نشانه گذاری شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();
                    } else {
                        Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.iconbookmark);
                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                        bookmarkButton.setCompoundDrawables(null, img, null, null);
                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "ویدیو از لیست نشانه گذاری حذف شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id);
                    params.put("username", username1);
                    params.put("file", "Posts");
                    return params;
                }
            });
        }

        /**
         * Compares canonical paths, which resolve ".." and symbolic links, so a name like
         * "../x.mp4" resolves outside the base folder and is refused.
         */
        private boolean isInsideDownloadFolder(File file) {
            File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folderName);
            try {
                // The trailing separator keeps a sibling such as "MediaKadehX" from matching the
                // base path as a plain prefix.
                String basePath = base.getCanonicalPath() + File.separator;
                return file.getCanonicalPath().startsWith(basePath);
            } catch (IOException e) {
                // If a canonical path cannot be resolved, the file counts as outside the folder
                // and the download is skipped.
                return false;
            }
        }

        private void requestStoragePermissions(final String val, final String idd) {
            // The cast requires the row's context to be an Activity; any other context throws
            // ClassCastException here.
            Dexter.withActivity((Activity) context)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            Manifest.permission.MODIFY_PHONE_STATE,
                            Manifest.permission.INTERNET
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            report.areAllPermissionsGranted();
                            report.isAnyPermissionPermanentlyDenied();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues to the system permission prompt without showing an
                            // explanation first.
                            token.continuePermissionRequest();
                        }
                    }).onSameThread()
                    .check();
        }

        /**
         * Makes the first N indicators visible for N files; for example, 3 shows one to three. It
         * only ever sets VISIBLE, and values outside 1 to 7 match no case and change nothing.
         */
        private void updatePostVisibility(int postLevel) {
            Log.d("cheakpermistio", String.valueOf(postLevel));
            Context context = itemView.getContext();


            // Marks the first indicator as current, matching the reset mediaIndex of 0 in bind.
            levelOne.setTextColor(ContextCompat.getColor(context, R.color.green));

            switch (postLevel) {

                case 1:
                    levelOne.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    levelOne.setVisibility(View.VISIBLE);
                    levelTwo.setVisibility(View.VISIBLE);
                    Log.d("cheakpermistio", "ok");
                    break;
                case 3:
                    levelOne.setVisibility(View.VISIBLE);
                    levelTwo.setVisibility(View.VISIBLE);
                    levelThree.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    levelOne.setVisibility(View.VISIBLE);
                    levelTwo.setVisibility(View.VISIBLE);
                    levelThree.setVisibility(View.VISIBLE);
                    levelFour.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    levelOne.setVisibility(View.VISIBLE);
                    levelTwo.setVisibility(View.VISIBLE);
                    levelThree.setVisibility(View.VISIBLE);
                    levelFour.setVisibility(View.VISIBLE);
                    levelFive.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    levelOne.setVisibility(View.VISIBLE);
                    levelTwo.setVisibility(View.VISIBLE);
                    levelThree.setVisibility(View.VISIBLE);
                    levelFour.setVisibility(View.VISIBLE);
                    levelFive.setVisibility(View.VISIBLE);
                    levelSix.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    levelOne.setVisibility(View.VISIBLE);
                    levelTwo.setVisibility(View.VISIBLE);
                    levelThree.setVisibility(View.VISIBLE);
                    levelFour.setVisibility(View.VISIBLE);
                    levelFive.setVisibility(View.VISIBLE);
                    levelSix.setVisibility(View.VISIBLE);
                    levelSeven.setVisibility(View.VISIBLE);
                    break;


            }
        }
        /**
         * Resets all seven indicators to gold, then paints the one at the zero-based levelIndex
         * green. An index outside 0 to 6 leaves all of them gold.
         */
        private void highlightLevel(int levelIndex) {
            // Reset colors to default
            levelOne.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));
            levelTwo.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));
            levelThree.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));
            levelFour.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));
            levelFive.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));
            levelSix.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));
            levelSeven.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gold));

            // Highlight the specified level
            switch (levelIndex) {
                case 0:
                    levelOne.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
                case 1:
                    levelTwo.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
                case 2:
                    levelThree.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
                case 3:
                    levelFour.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
                case 4:
                    levelFive.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
                case 5:
                    levelSix.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
                case 6:
                    levelSeven.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                    break;
            }
        }

        /**
         * POSTs idpost and file "Posts" so the server counts one download. The reply is only
         * logged, and errors are ignored.
         */
        private void sendDownloadCount(final String id) {
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, "http://portal-site.example/Android/publicfolder/downloadcont.php", new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getviewpost", response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("idpost", id);
                    params.put("file", "Posts");
                    Log.d("getviewpost", id);
                    return params;

                }
            });
        }
        /**
         * Shows the decoded name in the confirm dialog, but on "yes" stores the raw username2 in
         * the "block" preference.
         */
        private void blockUser(final String username2) {
            if(username2.contains("==") ){
                blockedUser = new Decrypt().decryettext(username2);
            }else{
                blockedUser=username2;
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getContext());
            dialogBuilder.setMessage("آیا قصد مسدود کردن پست های "+blockedUser+" را دارید ؟!");
            dialogBuilder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String block = prefs.getString("block", "");
                    editor = prefs.edit();
                    // Appends the name wrapped in commas. Starting from empty, blocking "ali"
                    // gives ",ali,", and then "sara" gives ",ali,,sara,".
                    editor.putString("block", block + "," + username2 + ",");
                    editor.commit();
                    MDToast mdToast = MDToast.makeText(itemView.getContext(), username2 + "مسدود شد", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                    mdToast.show();
                }
            });
            dialogBuilder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }

        /**
         * Builds the dialog, binds the shared comment list to it and shows it before the fetch
         * returns. The fetch then fills the list asynchronously.
         */
        private void showComments(final String id) {
            textCodec = new Decrypt();
            dialog = new Dialog(itemView.getContext());
            dialog.setContentView(R.layout.fragment_comment_app);
            RecyclerView recyclerView = dialog.findViewById(R.id.recy);
            ImageView sendCommentButton = dialog.findViewById(R.id.sendcomment);
            EditText commentEditText = dialog.findViewById(R.id.editText);
            // Each opening makes a new adapter, but it wraps the same comments list object held by
            // the holder.
            commentAdapter = new Adapter_Comment(comments, itemView.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(commentAdapter);

            sendCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCommentButton.startAnimation(animation);
                    // Anyone without a stored username is sent to the login/register dialog
                    // instead of posting.
                    if (username.length() < 3) {
                        showRegisterDialog();
                    } else {
                        // Refuses an empty comment with an error toast. Otherwise it sends the
                        // text and clears the field straight away, without waiting for the server.
                        if (commentEditText.getText().toString().equals("")) {
                            MDToast mdToast = MDToast.makeText(itemView.getContext(), "نظر خود را برای این پست بنویسید", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
                            mdToast.show();
                        } else {
                            sendComment(id, commentEditText.getText().toString());
                            commentEditText.setText("");
                        }
                    }
                }
            });
            dialog.show();
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getResources().getString(R.string.get_all_comment), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(final String response) {
                    Log.d("responseurl", response);
                    // The reply "no" means there is nothing to show, and the list is left
                    // untouched.
                    if (!response.equals("no")) {
                        // Clearing and notifying before parsing means the old comments disappear
                        // even if parsing then fails.
                        comments.clear();
                        commentAdapter.notifyDataSetChanged();
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json = jsonArray.getJSONObject(i);
                                String id = json.getString("id");
                                String date = json.getString("date");
                                String username = json.getString("username");
                                String comment = json.getString("comment");
                                String stu = json.getString("stu");
                                String file = json.getString("file");
                                // Every commenter name goes through Decrypt here, with no "=="
                                // check as in the display name logic.
                                String usercomment = textCodec.decryettext(username);
                                // The local username variable hides the field, so the qualified
                                // this.username passes the viewer's own name to each Model_Comment
                                // rather than the commenter's.
                                comments.add(new Model_Comment(id, date, usercomment, comment, stu, file, Adapter_VedioImage.VideoViewHolder.this.username));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id);
                    params.put("file", "Posts");
                    return params;

                }
            });
        }

        /**
         * Offers Login and Register screens. Each button starts its activity and then dismisses
         * the dialog.
         */
        private void showRegisterDialog() {
            dialog = new Dialog(itemView.getContext());
            dialog.setContentView(R.layout.dialog_rejister);

            Button loginButton = dialog.findViewById(R.id.buttonlogin);
            Button registerButton = dialog.findViewById(R.id.buttonregister);

            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), Login.class);
                    itemView.getContext().startActivity(intent);
                    dialog.dismiss();
                }
            });

            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(itemView.getContext(), Register.class);
                    itemView.getContext().startActivity(intent);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Sends whatever text was typed, even an empty string, and closes the dialog at once
         * without waiting for the reply.
         */
        private void showReportDialog(String username, String id) {
            dialog = new Dialog(itemView.getContext());
            dialog.setContentView(R.layout.dialog_takhalof);

            EditText feedbackEditText = dialog.findViewById(R.id.editText);
            ImageView sendFeedbackButton = dialog.findViewById(R.id.sendtakhalof);

            sendFeedbackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportPost(feedbackEditText.getText().toString(), id);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }


        /**
         * POSTs the post id and file "Posts" and writes the raw reply text into the comment count
         * view. Errors leave the previous text in place.
         */
        private void loadCounter(final String id) {
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getContext().getResources().getString(R.string.counter_comment), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getviewpost", response);
                    commentCountText.setText("" + response);


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id);
                    params.put("file", "Posts");
                    return params;

                }
            });
        }
        /**
         * Turns horizontal flings on the row into next or previous media steps. Vertical flings
         * are not handled.
         */
        private class SwipeListener extends GestureDetector.SimpleOnGestureListener {
            /**
             * Both thresholds are in raw pixels and pixels per second as reported by MotionEvent
             * and GestureDetector, not density-independent units.
             */
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event. Without it, GestureDetector would not see
                // the rest of the gesture, and onFling would never fire.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // A fling counts only when the horizontal distance is larger than the vertical
                // one, so mostly vertical flings return false.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Handle horizontal swipe (left/right)
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // A positive diffX means the finger moved right, which advances to the
                        // next file.
                        if (diffX > 0) {
                            // Swipe right
                            showNextMedia();
                        } else {
                            // Swipe left
                            showPreviousMedia();
                        }
                        return true;
                    }
                }
                return false;
            }
        }

        /**
         * Decrements first and undoes the step if it left the range. At index 0 the index becomes
         * -1, returns to 0, and the first indicator is highlighted again.
         */
        private void showPreviousMedia() {
            Log.d("shanarid1", String.valueOf(mediaIndex));
            mediaIndex--;
            Log.d("shanarid2", String.valueOf(mediaIndex));
            Log.d("shanarid3", String.valueOf(mediaCount));


            if(mediaIndex<mediaCount&&mediaIndex>=0){
                loadMedia(mediaFiles[mediaIndex]);
                highlightLevel(mediaIndex);

            }else {mediaIndex++;
                highlightLevel(mediaIndex);}
        }

        /**
         * For a post with 3 files at index 2, the step to 3 fails the bound check and returns to
         * 2, so the last file stays shown.
         */
        private void showNextMedia() {
            Log.d("shanarid1", String.valueOf(mediaIndex));
                mediaIndex++;
                Log.d("shanarid2", String.valueOf(mediaIndex));
            Log.d("shanarid3", String.valueOf(mediaCount));
            if(mediaIndex<mediaCount){
                loadMedia(mediaFiles[mediaIndex]);
                highlightLevel(mediaIndex);}
            else {mediaIndex--;
                highlightLevel(mediaIndex);}
        }



        /**
         * POSTs the post id, the report text as "msg" and file "Posts". The reply "ok" shows a
         * success toast, any other reply an error toast, and network errors show nothing.
         */
        private void reportPost(final String comment, final String id) {

            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getContext().getResources().getString(R.string.takhalof), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getviewpost", response + "    " + username + ",");
                    if (response.equals("ok")) {


                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "گزارش شما ثبت شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                        mdToast.show();
                    } else {

                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "خطا در سرور", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                        mdToast.show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id);
                    params.put("msg", comment);
                    params.put("file", "Posts");

                    return params;

                }
            });
        }
        /**
         * POSTs username, id and file "Posts". The reply is read as the likers list: a match on
         * "username," shows the liked icon and adds one to the displayed count, otherwise it shows
         * unlike and subtracts one. For example, "5" becomes "6" or "4".
         */
        private void likePost(final String id) {
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getContext().getResources().getString(R.string.like), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getviewpost", response);
                    if (response.contains(username + ",")) {
                        Drawable img = itemView.getContext().getResources().getDrawable(R.mipmap.like);
                        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                        likeCountText.setCompoundDrawables(null, img, null, null);
                        // The count is derived from the displayed text, not from the server, so it
                        // depends on that text being a plain integer.
                        int l = Integer.parseInt(likeCountText.getText().toString()) + 1;
                        likeCountText.setText("" + l);
                    } else {
                        Drawable img1 = itemView.getContext().getResources().getDrawable(R.mipmap.unlike);
                        img1.setBounds(0, 0, img1.getIntrinsicWidth(), img1.getIntrinsicHeight());
                        likeCountText.setCompoundDrawables(null, img1, null, null);
                        int l = Integer.parseInt(likeCountText.getText().toString()) - 1;
                        likeCountText.setText("" + l);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", username);
                    params.put("id", id);
                    params.put("file", "Posts");

                    return params;

                }
            });
        }



        /**
         * POSTs the post id, token, username as "name", the comment text, the date from
         * todayShamsi and file "Posts". The reply "ok" shows a success toast, other replies an
         * error toast, and network errors are only logged.
         */
        private void sendComment(final String id, final String comment) {
            Log.d("responseurl", "ok");
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getResources().getString(R.string.send_comment), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("responsecomment", response);
                    if (response.equals("ok")) {

                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "نظر شما ارسال شد", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);

                        mdToast.show();
                    } else {

                        MDToast mdToast = MDToast.makeText(itemView.getContext(), "خطا در سرور...", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);

                        mdToast.show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d("responsecomment", String.valueOf(volleyError));


                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("id", id);
                    params.put("token", token);
                    params.put("name", username);
                    params.put("comment", comment);
                    params.put("date", dateHelper.todayShamsi());
                    params.put("file", "Posts");
                    Log.d("responseurl", id);
                    Log.d("responseurl", username);
                    Log.d("responseurl", comment);
                    Log.d("responseurl", dateHelper.todayShamsi());

                    return params;


                }
            });
        }

        /**
         * Runs on every bind, even when username and token are empty, and sends file "vedio". The
         * reply and any error are only logged.
         */
        private void sendRecord(final String us1, final String tok1) {
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getResources().getString(R.string.sendrecord), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getstart", response);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.d("getstart", String.valueOf(volleyError));
                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("username", us1);
                    params.put("token", tok1);
                    params.put("file", "vedio");

                    return params;

                }
            });
        }
        /**
         * Chooses the display by suffix. ".mp4" shows the VideoView, and ".jpg" or ".png" shows
         * the ImageView through Picasso. Any other name changes nothing, so the previous file
         * stays on screen.
         */
        private void loadMedia(String val) {


            if (val.endsWith(".mp4")) {
                progressBar.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                iconView.setImageResource(R.mipmap.iconvedio);
                videoView.setVisibility(View.VISIBLE);
                videoView.setVideoPath("http://dl.portal-site.example/Android/foldervedio/"+val);
                // VideoView accepts start before the source is prepared and begins playback once
                // preparation finishes.
                videoView.start();
                // Hidden again in the same call, so on this path the bar is never visible while
                // the video loads.
                progressBar.setVisibility(View.GONE);
                Log.d("viewpostsall","http://dl.portal-site.example/Android/foldervedio/"+val);
            } else if(val.endsWith(".jpg")||val.endsWith(".png")){

                iconView.setImageResource(R.mipmap.iconimage);
                imageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                // Pauses any video from an earlier file of this post, so it stops playing behind
                // the image.
                videoView.pause();
                Picasso.with(itemView.getContext())
                        .load("http://dl.portal-site.example/Android/folderimage/"+val)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(imageView);
            }
        }
        /**
         * POSTs idpost and file "Posts". Only the reply "ok" raises the displayed view count by
         * one, for example "40" becomes "41". Other replies and errors leave it unchanged.
         */
        private void loadViewCount(final String id) {
            VolleySingleton.getInstance(itemView.getContext()).getRequestQueue().add(new StringRequest(
                    Request.Method.POST, itemView.getContext().getResources().getString(R.string.viewpost), new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    handleResponse((String) response);
                }

                public void handleResponse(String response) {
                    Log.d("getviewpost", response);
                    if (response.equals("ok")) {


                        int l = Integer.parseInt(viewCountText.getText().toString()) + 1;
                        viewCountText.setText("" + l);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }) {

                @Override
                public Map getParams() {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("idpost", id);
                    params.put("file", "Posts");

                    return params;

                }
            });
        }
    }


    /**
     * The list must be non-null, because getItemCount calls size on it.
     */
    public Adapter_VedioImage(List<Model_Vedio> videoList) {
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing the
        // parent still lets the layout's own layout parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_vedioimage, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Model_Vedio videoItem = videoList.get(position);
        // Every bind reattaches all listeners and resends the per-post requests for the model at
        // this position.
        holder.bind(videoItem);
    }

    @Override
    public int getItemCount() {
        // One row per post; the number of media files inside a post has no effect on the row
        // count.
        return videoList.size();
    }

}
