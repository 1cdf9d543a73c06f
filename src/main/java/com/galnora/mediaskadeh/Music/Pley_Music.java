/*
 * Drives a bottom-sheet player screen that mirrors and controls playback running in
 * MyMusicService. The service broadcasts UPDATE_SEEKBAR with the elapsed time, the track length
 * and the index of the current track. The receiver stores these, calls analizresponse when the
 * index changes to fill the screen from the JSON list saved under overallmusic, and then calls
 * updateSeekBar. Buttons send PLAY, PAUSE, NEXT, BACK and SEEKBAR intents back to the service with
 * that index, while like, bookmark, report and comment-count calls go to the server through
 * Volley. Download and share draw on one daily counter kept in the Prefs preferences, and a sleep
 * timer runs in TimerServic and reports back through a countdown broadcast.
 */
package com.galnora.mediaskadeh.Music;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galnora.mediaskadeh.Artist.Adapter_Artist;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.Profile.Login;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Sale.SaleActivity;
import com.galnora.mediaskadeh.Service.MyMusicService;
import com.galnora.mediaskadeh.Service.TimerServic;
import com.squareup.picasso.Picasso;
import com.valdesekamdem.library.mdtoast.MDToast;

import com.galnora.mediaskadeh.Artist.Model_Artist;
import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import ir.tapsell.plus.Model_Main;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.OnArtistClickListener;
import com.galnora.mediaskadeh.Server.DownloadHelper;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Registers itself as DownloadHelper's listener, so the helper created in onCreateView reports
 * progress, completion and failure back to this fragment. Most state lives in fields shared by the
 * click handlers, the two receivers and the Volley callbacks, all of which run on the main thread.
 */
public class Pley_Music extends BottomSheetDialogFragment implements DownloadHelper.DownloadListener {
    // SeekBar Pley
    private SeekBar seekbar;

    // Textview Pley
    private TextView textformshear, texttimer, textalbum, texttotal, textallmusic;

    // Time Pley
    TextView textViewtime;

    // Texts
    TextView textartist, textViewshear, texteye;

    // image Pley
    private ImageView imagepley, nextmusic, back, imagetakhalof, imagerepley, imagerandom, imagebookmark, imagetshare;

    // Animations
    private Animation animation, animation1;

    ScrollView scrollid;

    // TextView Download
    TextView textdownload;
    TextView textcomment;
    // TextView like
    TextView textlike;

    // Shared
    SharedPreferences.Editor editor;
    SharedPreferences prefs;


    //Image
    ImageView imagealbum;


    /**
     * Repeat and shuffle flags. startapp loads both from Prefs, and each icon tap flips one and
     * writes it back with commit, so the choice survives the next opening of the sheet.
     */
    private boolean musicrepley = false, musicroundom;

    // Index of the current music sent by the service
    private String response;
    private String type;

    // Length Music
    private int timenext, totalTime, currentPosition;

    // Mediaplay
    String media = "PLAY";

    // Last index already shown
    private String respancdatabase = "";

    // ProgressDeialog
    private ProgressDialog progressDialog;
    private ProgressDialog progressdialog;

    // boolean shered
    boolean boolsher = false;

    //Dialog
    private Dialog dialog;

    //DownloadHelper
    private DownloadHelper downloadHelper;

    /**
     * Daily-limit state read from Prefs. downloaddey holds the day string from
     * deviceInfo.todayShamsi() for the last counted download or share, countered holds how many
     * were counted that day, and counterdownload is the value countered is compared against. When
     * saleapp is "1", the limit check is skipped.
     */
    private String downloaddey, countered, counterdownload, saleapp;

    /**
     * Copy of id_2 taken in analizresponse. The comment sheet, the share text and getcountcomment
     * read this field rather than id_2.
     */
    private String idmusic;

    private Handler handler = new Handler();

    // Download folder name
    private String folderName = "MediaKadeh";

    private List<Model_Artist> model_artists = new ArrayList<>();
    private Adapter_Artist adapter_artist;
    private String allartistprefs;

    private List<Model_Main> model_mainList = new ArrayList<>();
    private Adapter_Main adapter_main;
    /**
     * Raw JSON array text stored under overallmusic. analizresponse indexes into it with the
     * position the service broadcasts, and the full-list sheet receives it unchanged as its
     * artistselect argument.
     */
    private String allmusicprefs;

    // Current music data
    private String id_2, name, album, image, link128, link320, link320w, like, view, downloads, comments;

    /**
     * username is the stored Prefs value, and the empty default counts as signed out in every
     * length check. userdc is what userHasher.decryettext returns for it; like requests and the
     * like lookup in analizresponse use userdc, while bookmark checks use username as is.
     */
    private String username, users, shear, userdc;

    //ClassDevice
    private PersianDate deviceInfo;

    Decrypt userHasher;

    /**
     * Saves the chosen artist id and image in Prefs with a synchronous commit. It needs editor,
     * which startapp assigns, so it only works after onCreateView has run.
     */
    OnArtistClickListener itemClickListener = new OnArtistClickListener() {
        @Override
        public void onItemClick(String id, String imageUrl) {
            editor.putString("artistselect", id);
            editor.putString("imageselect", imageUrl);
            editor.commit();
        }
    };


    private Retrofit retrofit;



    /**
     * Takes no arguments, because everything the screen shows comes from Prefs and from the
     * service's broadcasts.
     */
    public static Pley_Music newInstance() {
        Pley_Music fragment = new Pley_Music();
        return fragment;
    }

    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment__pley_music, container, false);


        // Register BroadcastReceiver
        IntentFilter filter = new IntentFilter("UPDATE_SEEKBAR");
        // Pairs with unregisterReceiver in onDestroy. Every UPDATE_SEEKBAR the service sends while
        // the fragment exists lands in broadcastReceiver, which is what first fills the screen.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);


        // SeekBar
        seekbar = view.findViewById(R.id.seekBar);

        // Textview
        textViewtime = view.findViewById(R.id.textgo);
        textartist = view.findViewById(R.id.textartist);
        texteye = view.findViewById(R.id.texteye);
        textlike = view.findViewById(R.id.textlike);
        textdownload = view.findViewById(R.id.textdownload);
        imagealbum = view.findViewById(R.id.imagealbum);
        textcomment = view.findViewById(R.id.textcomment);
        textalbum = view.findViewById(R.id.textalbum);
        textViewshear = view.findViewById(R.id.textViewshear);

        imagerepley = view.findViewById(R.id.imagerepley);
        imagerandom = view.findViewById(R.id.imagerandom);
        imagebookmark = view.findViewById(R.id.imagebookmark);

        texttimer = view.findViewById(R.id.texttimer);
        imagepley = view.findViewById(R.id.imagepley);
        nextmusic = view.findViewById(R.id.nextmusic);
        imagetakhalof = view.findViewById(R.id.imagetakhalof);
        imagetshare = view.findViewById(R.id.imagetshare);

        textallmusic = view.findViewById(R.id.textallmusic);
        texttotal = view.findViewById(R.id.texttotal);
        textformshear = view.findViewById(R.id.textformshear);
        scrollid = view.findViewById(R.id.scrollid);
        back = view.findViewById(R.id.back);


        // Read saved preferences
        startapp();


        // animation is played on the like, download, bookmark, comment, report, list and share
        // controls; animation1 is played on the transport buttons (back, next, play).
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.animmusic); // Load the animation
        animation1 = AnimationUtils.loadAnimation(getContext(), R.anim.animmusic1); // Load the animation

        // One instance is kept for the fragment's life; sendlike and analizresponse both call
        // decryettext on it to get userdc.
        userHasher = new Decrypt();

        //Download
        downloadHelper = new DownloadHelper(getContext(), this);

        // Update SeekBar when the user drags it
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateSeekBar also calls setProgress on every broadcast, which fires this
                // callback with fromUser false. Filtering on fromUser stops those updates from
                // echoing back to the service as seeks. Each step of a drag sends its own intent.
                if (fromUser) {
                    // Start the service to update the MediaPlayer's progress
                    Intent seekbarIntent = new Intent(getContext(), MyMusicService.class);
                    seekbarIntent.setAction("SEEKBAR");
                    seekbarIntent.putExtra("idmusic", response);
                    seekbarIntent.putExtra("idposition", response);
                    // The max is set to totalTime, so progress is in the same milliseconds the
                    // service reports. For example, dragging to the middle of a 200000 ms track
                    // sends "100000".
                    seekbarIntent.putExtra("progresseekbar", String.valueOf(seekBar.getProgress()));
                    getContext().startService(seekbarIntent);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        textlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Controls stay inert until updateSeekBar has written its five-character mm:ss
                // text, which happens only after the first broadcast. This ties every action to a
                // track having been reported by the service.
                if (textViewtime.getText().toString().length() > 2) {
                    textlike.startAnimation(animation);
                    // Any username of four or more characters counts as signed in; shorter values,
                    // including the empty default, open the login/register dialog instead.
                    if (username.length() > 3) {
                        sendlike(id_2);
                    } else {
                        dialogrejister();
                    }
                }
            }
        });


        // Download
        textdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    textdownload.startAnimation(animation);
                    if (username.length() > 3) {
                        // Download goes through the permission request first, and the quality
                        // dialog is opened from inside its callback.
                        cheackpermition();
                    } else {
                        dialogrejister();
                    }
                }
            }
        });

        textformshear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // boolsher mirrors the visibility of scrollid, so each tap flips both. The flag
                // starts false, which assumes the layout starts with scrollid hidden.
                if (boolsher == false) {
                    scrollid.setVisibility(View.VISIBLE);
                    boolsher = true;
                } else {
                    scrollid.setVisibility(View.GONE);
                    boolsher = false;
                }
            }
        });

        // Random play
        imagerandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike repeat, shuffle can be toggled before any track is reported, because this
                // handler has no elapsed-time check.
                if (musicroundom == false) {
                    imagerandom.setImageResource(R.mipmap.iconroundom2);
                    MDToast.makeText(getContext(), "پخش تصادفی فعال شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                            .show();
                    musicroundom = true;
                    editor.putBoolean("musicroundom", musicroundom);
                    editor.commit();
                } else {
                    musicroundom = false;
                    imagerandom.setImageResource(R.mipmap.iconroundom1);
                    imagerandom.setBackgroundDrawable(null);
                    MDToast.makeText(getContext(), "پخش تصادفی غیرفعال شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                            .show();
                    editor.putBoolean("musicroundom", musicroundom);
                    editor.commit();
                }
            }
        });

        // Repley Musicplay
        imagerepley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    // The new value is committed immediately, so startapp will show the same icon
                    // the next time the sheet opens.
                    if (musicrepley == false) {
                        imagerepley.setImageResource(R.mipmap.iconreplay2);
                        MDToast.makeText(getContext(), "تکرار پخش فعال شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                                .show();
                        musicrepley = true;
                        editor.putBoolean("musicrepley", musicrepley);
                        editor.commit();
                    } else {
                        musicrepley = false;
                        imagerepley.setImageResource(R.mipmap.iconreplay1);
                        imagerepley.setBackgroundDrawable(null);
                        MDToast.makeText(getContext(), "تکرار پخش غیرفعال شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                                .show();
                        editor.putBoolean("musicrepley", musicrepley);
                        editor.commit();
                    }
                }
            }
        });


        //Register Albom
        imagebookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    imagebookmark.startAnimation(animation);
                    if (username.length() > 3) {
                        // The server toggles the bookmark; send_albom sets the icon from the user
                        // list it returns, not from a local flag.
                        send_albom(username, id_2);
                    } else {
                        dialogrejister();
                    }
                }

            }
        });


        texttimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_list_timer();
            }
        });

        //Back Event
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BACK and NEXT send only the index last broadcast in response. The service
                // chooses the neighbouring track, and the screen updates when the next broadcast
                // carries a different index.
                if (textViewtime.getText().toString().length() > 2) {
                    back.startAnimation(animation1);
                    Intent intent = new Intent(getContext(), MyMusicService.class);
                    intent.setAction("BACK");
                    intent.putExtra("idposition", response);
                    getContext().startService(intent);
                }

            }
        });


        // Next
        nextmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    nextmusic.startAnimation(animation1);
                    Intent intent = new Intent(getContext(), MyMusicService.class);
                    intent.setAction("NEXT");
                    intent.putExtra("idposition", response);
                    getContext().startService(intent);
                }
            }
        });

        // Play / pause
        imagepley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    imagepley.startAnimation(animation1);
                    // media records what this screen last asked for, and it starts as "PLAY". The
                    // first tap therefore sends PAUSE and shows the play icon. A PLAY request also
                    // carries link128 so the service has a source for the track.
                    if (media.equals("PLAY")) {
                        Intent intent = new Intent(getContext(), MyMusicService.class);
                        intent.setAction("PAUSE");
                        intent.putExtra("idposition", response);
                        getContext().startService(intent);
                        media = "PAUSE";
                        imagepley.setImageResource(R.mipmap.iconpley);
                    } else if (media.equals("PAUSE")) {
                        Intent intentplay = new Intent(getContext(), MyMusicService.class);
                        intentplay.setAction("PLAY");
                        intentplay.putExtra("idposition", response);
                        intentplay.putExtra("link128", link128);
                        getContext().startService(intentplay);
                        media = "PLAY";
                        imagepley.setImageResource(R.mipmap.iconpusse);
                    }
                }
            }
        });

        //Region CommentApp


        textcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    textcomment.startAnimation(animation);
                    CommentApp commapp = CommentApp.newInstance();
                    Bundle data = new Bundle();
                    // The comment sheet is keyed by idmusic plus the file type "music", the same
                    // pair getcountcomment posts to fetch the count.
                    data.putString("id", idmusic);
                    data.putString("file", "music");
                    commapp.setArguments(data);
                    commapp.show(
                            getFragmentManager(),
                            "CommentApp");
                }
            }
        });

        imagetakhalof.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textViewtime.getText().toString().length() > 2) {
                    imagetakhalof.startAnimation(animation);
                    if (username.length() > 3) {
                        // The report dialog receives the current index, but the request
                        // send_takhalof builds posts id_2 from the field.
                        dialogtakhalof(username, response);
                    } else {
                        dialogrejister();
                    }
                }
            }
        });

        //EndRegionCommentApp

        textallmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textallmusic.startAnimation(animation);
                Fragment_ListMusic listMusic = Fragment_ListMusic.newInstance();
                Bundle data = new Bundle();
                // Hands the whole saved track list to the list sheet. It is shown with the child
                // fragment manager, so it is tied to this fragment's lifecycle.
                data.putString("artistselect", allmusicprefs);
                listMusic.setArguments(data);
                listMusic.show(
                        getChildFragmentManager(),
                        "pleymusic");
            }
        });

        // Share
        imagetshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagetshare.startAnimation(animation);
                Context context = getContext();
                // The counters are reloaded on every tap because the download dialog may have
                // changed them since startapp ran. Empty values are then replaced by "0" so
                // parseInt does not throw on "".
                prefs = getActivity().getSharedPreferences("Prefs", context.MODE_PRIVATE);
                editor = prefs.edit();
                downloaddey = prefs.getString("downloaddey", "");
                countered = prefs.getString("countered", "");
                counterdownload = prefs.getString("counterdownload", "");
                Log.d("downloadssss", countered);
                Log.d("downloadssss", downloaddey);
                if (counterdownload.equals("")) {
                    counterdownload = "0";
                }
                if (countered.equals("")) {
                    countered = "0";
                }
                // Daily limit, counted per day
                if ((Integer.parseInt(counterdownload) < Integer.parseInt(countered)
                        && downloaddey.equals(deviceInfo.todayShamsi()))
                        && (!saleapp.equals("1"))) {

                    // The share is blocked only when all three hold: counterdownload is below
                    // countered, the stored day is today, and saleapp is not "1". With both
                    // counters at "0", 0 < 0 is false, so the first share of a day always passes.
                    MDToast.makeText(getContext(), "تعداد دانلود و ارسال روزانه شما به اتمام رسیده است لطفاً تا روز جدید صبر کنید یا اشتراک خریداری کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                            .show();
                } else {
                    // A different stored day means a new day, so the count restarts from zero
                    // before being incremented.
                    if (!downloaddey.equals(deviceInfo.todayShamsi())) {
                        countered = "0";
                    }
                    // For example, with countered "2" on today's date and counterdownload "3", the
                    // test 3 < 2 fails, so the share goes ahead and "3" is stored. The next share
                    // stores "4", and the one after that is blocked because 3 < 4. Downloads in
                    // dialogdownload share this same counter.
                    String counteredd = String.valueOf(Integer.parseInt(countered) + 1);
                    editor.putString("countered", counteredd);
                    editor.putString("downloaddey", deviceInfo.todayShamsi());
                    editor.commit();
                    // Builds a plain-text share containing the artist and album texts currently on
                    // screen and a link built from idmusic, then lets the system chooser pick the
                    // target app.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBody = "مدیا کده\n" + "نام خواننده: " + textartist.getText().toString() + "\n" +
                            "نام آلبوم : " + textalbum.getText().toString() + "\n" + "لینک دانلود موسیقی: " + " \n" +
                            "https://app-server.example/music_detail.php?id=" + idmusic + "\n"
                            + "دانلود مدیا کده " +
                            "\n" +
                            "https://app-server.example/app.html";
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    Intent chooser = Intent.createChooser(intent, "Share this text via");
                    startActivity(chooser);

                }
            }
        });

        return view;

    }

    private void cheackpermition() {
        // Dexter requests all five permissions in one prompt. The download dialog opens from the
        // report callback, and only when isAnyPermissionPermanentlyDenied() returns true.
        Dexter.withActivity(getActivity())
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
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            dialogdownload(id_2, name, album, link128, link320);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing any custom
                        // rationale.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    private void sendlike(String id) {
        // The like request and the check on its reply both use the decoded value, so userdc is
        // refreshed here before the request is built.
        userdc = userHasher.decryettext(username);
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String likeurl = getContext().getResources().getString(R.string.like);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, likeurl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String cout = (String) response;
                        Log.d("getviewpost", cout);
                        // The server replies with the likers list. If it contains userdc followed
                        // by a comma, the like is now on; otherwise it was removed. The trailing
                        // comma stops "u7" from matching inside "u77,". Either way the shown count
                        // moves by one, for example "12" becomes "13" when the like is added.
                        if (cout.contains(userdc + ",")) {
                            Drawable draw =
                                    getContext().getResources().getDrawable(R.mipmap.like);
                            draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                            textlike.setCompoundDrawables(null, draw, null, null);
                            // parseInt needs textlike to hold a plain integer, which
                            // analizresponse sets from the likers field of the track.
                            int tottal = Integer.parseInt(textlike.getText().toString()) + 1;
                            textlike.setText("" + tottal);


                        } else {
                            Drawable draw =
                                    getContext().getResources().getDrawable(R.mipmap.unlike);
                            draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                            textlike.setCompoundDrawables(null, draw, null, null);
                            int tottal = Integer.parseInt(textlike.getText().toString()) - 1;
                            textlike.setText("" + tottal);
                        }

                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, so a failed like leaves the icon and count unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<String, String>();

// the POST parameters:
                data.put("username", userdc);
                data.put("id", id);
                data.put("file", "music");
                return data;
            }
        };
        queue.add(stringRequest);
    }


    /**
     * Reports one download of the given id to the server. The reply is only logged, and the
     * on-screen count has already been bumped by the caller.
     */
    private void count_download(String id) {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url_csmenu = "http://app-server.example/Android/publicfolder/downloadcont.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_csmenu,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String cout = (String) response;
                        Log.d("getviewpost", cout);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<String, String>();

// the POST parameters:

                data.put("idpost", id);
                data.put("file", "music");
                return data;
            }
        };
        queue.add(stringRequest);

    }

    /**
     * Builds a fresh report dialog on each call. The send button passes the typed text along and
     * dismisses whatever the shared dialog field holds at that moment.
     */
    private void dialogtakhalof(String username, String id) {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_takhalof);


        EditText editText = dialog.findViewById(R.id.editText);
        ImageView imagesend = dialog.findViewById(R.id.sendtakhalof);
        imagesend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                send_takhalof(editText.getText().toString(), id);
                dialog.dismiss();
            }

        });

        dialog.show();

    }

    private void send_takhalof(String msg, String id) {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String addurl = getResources().getString(R.string.takhalof);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, addurl,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String cout = (String) response;
                        Log.d("getviewpost", cout + "    " + username + ",");
                        // Success requires the reply to equal "ok" exactly; any other text,
                        // including an empty reply, shows the server-error toast.
                        if (cout.equals("ok")) {

                            MDToast.makeText(getContext(), "گزارش شما ثبت شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                                    .show();
                        } else {
                            MDToast.makeText(getContext(), "خطا در سرور", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                                    .show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<String, String>();

// the POST parameters:

                data.put("id", id_2);
                data.put("msg", msg);
                data.put("file", "music");
                return data;
            }
        };
        queue.add(stringRequest);

    }

    /**
     * Toggles the track in the user's album on the server. The reply is a user list, and a match
     * on username plus a comma means the track is now bookmarked.
     */
    private void send_albom(String username, String id) {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url_csmenu = getResources().getString(R.string.albom);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_csmenu,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String cout = (String) response;
                        Log.d("getviewpost", cout + "    " + username + ",");
                        if (cout.contains(username + ",")) {
                            imagebookmark.setImageResource(R.mipmap.iconalbum2);
                            MDToast.makeText(getContext(), "موسیقی به آلبوم شما اضاف شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                                    .show();
                        } else {
                            imagebookmark.setImageResource(R.mipmap.iconalbum1);
                            imagebookmark.setBackgroundDrawable(null);
                            MDToast.makeText(getContext(), "موسیقی از آلبوم شما حذف شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS)
                                    .show();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<String, String>();

// the POST parameters:

                data.put("id", id);
                data.put("username", username);
                return data;
            }
        };
        queue.add(stringRequest);
    }

    private void dialogrejister() {

        // The dialog field is shared by every dialog in this class. Opening a new one replaces the
        // reference, and the buttons dismiss whatever the field holds when they are pressed.
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_rejister);

        Button buttonlogin = dialog.findViewById(R.id.buttonlogin);
        Button registers = dialog.findViewById(R.id.buttonregister);

        buttonlogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getContext(), Login.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        registers.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getContext(), Register.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Offers 128 and 320 quality downloads. The texts, links and ids arrive as arguments from
     * cheackpermition, taken from the fields analizresponse last filled.
     */
    private void dialogdownload(String id, String name, String album, String link128, String link320) {

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_download);
        Button button128 = dialog.findViewById(R.id.button128);
        Button button320 = dialog.findViewById(R.id.button320);
        Button buttonvip = dialog.findViewById(R.id.buttonvip);
        TextView textAlbum = dialog.findViewById(R.id.textalbum);

        textAlbum.setText("اکنون می توانید " + album + " را با صدای زیبای " + name + " را از مدیا کده دانلود کنید");

        // When saleapp is "1", the upsell button is hidden and the 320 button gets its unlocked
        // label.
        if (saleapp.equals("1")) {
            button320.setText("دانلود با کیفیت 320");
            buttonvip.setVisibility(View.GONE);
        }
        button128.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The counters are re-read from Prefs because a share or an earlier download may
                // have changed them since the dialog opened. The empty-to-"0" defaults below guard
                // parseInt the same way the share handler does.
                prefs = getActivity().getSharedPreferences("Prefs", getContext().MODE_PRIVATE);
                editor = prefs.edit();
                downloaddey = prefs.getString("downloaddey", "");
                countered = prefs.getString("countered", "");
                counterdownload = prefs.getString("counterdownload", "");
                Log.d("downloadssss", countered);
                Log.d("downloadssss", downloaddey);
                if (counterdownload.equals("")) {
                    counterdownload = "0";
                }
                if (countered.equals("")) {
                    countered = "0";
                }
                // Daily limit, counted per day
                if (Integer.parseInt(counterdownload) < Integer.parseInt(countered) && downloaddey.equals(deviceInfo.todayShamsi()) && (!saleapp.equals("1"))) {

                    MDToast.makeText(getContext(), "تعداد دانلود روزانه شما به اتمام رسیده است لطفاً تا روز جدید صبر کنید یا اشتراک خریداری کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                            .show();
                } else {
                    // Same day-rollover reset as in the share handler. For example, yesterday's
                    // countered "5" is treated as "0", and "1" is stored with today's date.
                    if (!downloaddey.equals(deviceInfo.todayShamsi())) {
                        countered = "0";
                    }
                    String counterds = String.valueOf((Integer.parseInt(countered) + 1));
                    editor.putString("countered", counterds);
                    editor.putString("downloaddey", deviceInfo.todayShamsi());
                    editor.commit();
                    // The file is handed to DownloadHelper, the server counter is bumped, and the
                    // local count is raised by one without waiting for either to finish. parseInt
                    // assumes textdownload holds the integer set by analizresponse.
                    downloadHelper.downloadFile(link128, name, album);
                    count_download(id);
                    int tot = Integer.parseInt(textdownload.getText().toString()) + 1;
                    textdownload.setText("" + tot);
                    dialog.dismiss();
                }
            }
        });

        buttonvip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getContext(), SaleActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        button320.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only the exact value "0" is refused. Any other stored value downloads link320,
                // and this path does not touch the daily counter.
                if (saleapp.equals("0")) {

                    MDToast.makeText(getContext(), "برای دانلود کیفیت 320 لطفاً ابتدا اشتراک خریداری کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR)
                            .show();
                } else {
                    downloadHelper.downloadFile(link320, name, album);
                    count_download(id);
                    int tot = Integer.parseInt(textdownload.getText().toString()) + 1;
                    textdownload.setText("" + tot);
                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }


    // Load saved settings
    private void startapp() {
        // Must run after the views are found, because it sets the repeat and shuffle icons. It
        // also assigns prefs and editor, which every handler that commits settings relies on.
        Context context = getContext();
        prefs = getActivity().getSharedPreferences("Prefs", context.MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        typemusic = prefs.getString("typemusic", "");
        musicrepley = prefs.getBoolean("musicrepley", false);
        musicroundom = prefs.getBoolean("musicroundom", false);
        allmusicprefs = prefs.getString("overallmusic", "");
        allartistprefs = prefs.getString("allartistprefs", "");
        downloaddey = prefs.getString("downloaddey", "");
        countered = prefs.getString("countered", "");
        counterdownload = prefs.getString("counterdownload", "");
        saleapp = prefs.getString("saleapp","");
        if(musicrepley){
            imagerepley.setImageResource(R.mipmap.iconroundom2);
        }else {
            imagerepley.setImageResource(R.mipmap.iconroundom1);
            imagerepley.setBackgroundDrawable(null);
        }
        if(musicroundom){
            imagerandom.setImageResource(R.mipmap.iconroundom2);
        }else {
            imagerandom.setImageResource(R.mipmap.iconroundom1);
            imagerandom.setBackgroundDrawable(null);
        }
        // This block runs after the earlier musicrepley block, so imagerepley always ends with
        // iconreplay1 or iconreplay2.
        if (musicrepley == false) {
            imagerepley.setImageResource(R.mipmap.iconreplay1);
        } else {
            imagerepley.setImageResource(R.mipmap.iconreplay2);
            imagerepley.setBackgroundDrawable(null);
        }
        // The share and download limit checks call todayShamsi on this object, so they depend on
        // startapp having run first.
        deviceInfo = new PersianDate();

    }

    /**
     * Fed by the countdown broadcast from the sleep timer. A broadcast without the extra reads 0,
     * and updateCountdownText treats that as time up.
     */
    private BroadcastReceiver broadcastReceivertimer = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long millisLeftInFuture = intent.getLongExtra("timeLeftInMillis", 0);
            updateCountdownText(millisLeftInFuture);
        }
    };

    URL url;
    URLConnection urlconnection;
    InputStream inputstream;
    OutputStream outputstream;
    int FileSize;
    byte dataArray[] = new byte[1024];
    long totalSize = 0;

    private String typemusic;

    // Sleep timer countdown; pauses the music when it reaches zero
    private void updateCountdownText(long timeLeft) {
        // Formats the remaining time as minutes and leftover seconds. For example, 125000 ms gives
        // 2 minutes and 125 − 120 = 5 seconds, shown as "02:05".
        @SuppressLint("DefaultLocale")
        String time = String.format(Locale.getDefault(),
                "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeLeft),
                TimeUnit.MILLISECONDS.toSeconds(timeLeft) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeft)));
        texttimer.setText(time);
        // Any value under 1000 ms rounds down to zero seconds and sends PAUSE. Every such
        // broadcast sends another PAUSE intent.
        if (TimeUnit.MILLISECONDS.toSeconds(timeLeft) == 0) {
            Intent intent = new Intent(getContext(), MyMusicService.class);
            intent.setAction("PAUSE");
            intent.putExtra("url", "");
            getContext().startService(intent);

        }

    }

    /**
     * Each button starts TimerServic with an absolute deadline, the current epoch milliseconds
     * plus the chosen span, and then closes the dialog.
     */
    private void open_list_timer() {

        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_timer);

        Button button2 = dialog.findViewById(R.id.button2);
        Button button3 = dialog.findViewById(R.id.button3);
        Button button4 = dialog.findViewById(R.id.button4);
        Button button5 = dialog.findViewById(R.id.button5);
        Button button6 = dialog.findViewById(R.id.button6);

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent timerc = new Intent(getActivity(), TimerServic.class);
                // 600000 ms is 10 minutes.
                timerc.putExtra("start_time", System.currentTimeMillis() + 600000);
                getActivity().startService(timerc);
                dialog.dismiss();

            }
        });

        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent timerc = new Intent(getActivity(), TimerServic.class);
                // 900000 ms is 15 minutes.
                timerc.putExtra("start_time", System.currentTimeMillis() + 900000);
                getActivity().startService(timerc);
                dialog.dismiss();

            }
        });

        button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent timerc = new Intent(getActivity(), TimerServic.class);
                // 1200000 ms is 20 minutes.
                timerc.putExtra("start_time", System.currentTimeMillis() + 1200000);
                getActivity().startService(timerc);
                dialog.dismiss();

            }
        });

        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent timerc = new Intent(getActivity(), TimerServic.class);
                // 1800000 ms is 30 minutes.
                timerc.putExtra("start_time", System.currentTimeMillis() + 1800000);
                getActivity().startService(timerc);
                dialog.dismiss();

            }
        });

        button6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent timerc = new Intent(getActivity(), TimerServic.class);
                // 2400000 ms is 40 minutes.
                timerc.putExtra("start_time", System.currentTimeMillis() + 2400000);
                getActivity().startService(timerc);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    // Listen for sleep timer updates
    @Override
    public void onResume() {
        super.onResume();
        // The countdown receiver is registered here on every resume, but it is removed only in
        // onDestroy together with the seekbar receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceivertimer, new IntentFilter("countdown"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both streams before the fragment goes away, so no further broadcasts reach its
        // views.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceivertimer);
    }

    //DownloadHelper
    @Override
    public void onDownloadProgress(int progressPercent) {

    }

    @Override
    public void onDownloadComplete() {
    }

    @Override
    public void onDownloadFailed() {
        // Sends the same request count_download sends, but takes the id from id_2 at the time of
        // failure rather than from the id that started the download.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url_csmenu = "http://app-server.example/Android/publicfolder/downloadcont.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_csmenu,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String cout = (String) response;
                        Log.d("getviewpost", cout);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<String, String>();

// the POST parameters:

                data.put("idpost", id_2);
                data.put("file", "music");
                return data;
            }
        };
        queue.add(stringRequest);
    }

    // Shows the music at the given index of the saved list
    private void analizresponse(String index) {
        Log.d("arreylista1", index);
        JSONObject jsonObject = null;
        try {
            // The index is the string the service broadcast; it is parsed and used to pick one
            // object from the saved list. A missing key or an index outside the array raises
            // JSONException, which returns early and leaves the previous track's fields and views
            // in place.
            jsonObject = new JSONArray(allmusicprefs).getJSONObject(Integer.parseInt(index));
            Log.d("arreylista2", String.valueOf(jsonObject));
            id_2 = jsonObject.getString("id");
            name = jsonObject.getString("name");
            album = jsonObject.getString("album");
            image = jsonObject.getString("image");
            link128 = jsonObject.getString("link128");
            link320 = jsonObject.getString("link320");
            users = jsonObject.getString("users");
            shear = jsonObject.getString("shear");
            like = jsonObject.getString("likers");
            view = jsonObject.getString("view");
            downloads = jsonObject.getString("downloads");
            comments = jsonObject.getString("comments");
            type = jsonObject.getString("type");
            Log.d("getselectname", name);
            // idmusic is taken from the same id, so the comment sheet, the share link and the
            // comment count all follow the track now shown.
            idmusic = id_2;
            Log.d("getselectimage", idmusic);
            Log.d("getselectimage", image);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The like icon is chosen only for usernames longer than five characters and when both
        // users and the decoded name exist. Otherwise textlike keeps whichever icon it had.
        if (username.length() > 5) {
            userdc = userHasher.decryettext(username);
            if (users != null && userdc != null) {
                boolean containslik = users.contains(userdc + ",");

                Log.d("getselectname", username);
                Log.d("getselectname", userdc);

                if (containslik && username.length() > 5) {
                    Drawable draw =
                            getContext().getResources().getDrawable(R.mipmap.like);
                    draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                    textlike.setCompoundDrawables(null, draw, null, null);
                } else {
                    Drawable draw =
                            getContext().getResources().getDrawable(R.mipmap.unlike);
                    draw.setBounds(0, 0, draw.getIntrinsicWidth(), draw.getIntrinsicHeight());
                    textlike.setCompoundDrawables(null, draw, null, null);
                }
            }

        }
        textartist.setText("" + name);
        texteye.setText("" + view);
        textlike.setText("" + like);
        textdownload.setText("" + downloads);
        textalbum.setText("" + album);
        textViewshear.setText("" + shear);

        // The count is fetched separately from the server instead of being read from the saved
        // list.
        getcountcomment(response);

        Log.d("arreylista3", "" + image);
        // Strings of ten characters or fewer are skipped, so an empty or short image value leaves
        // the previous artwork in place.
        if (image.length() > 10)
            Picasso.with(getContext())
                    .load(image)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(imagealbum);


        // The comments field holds the bookmark user list here: the raw username plus a comma,
        // together with the same length rule, selects the filled bookmark icon.
        boolean containsalbom = comments.contains(username + ",");
        if (containsalbom && username.length() > 5) {

            imagebookmark.setImageResource(R.mipmap.iconalbum2);


        } else {
            imagebookmark.setImageResource(R.mipmap.iconalbum1);
            imagebookmark.setBackgroundDrawable(null);

        }

    }

    /**
     * The argument is not used; the request is keyed by idmusic, which analizresponse has just
     * set. The server's reply text is shown as the comment count without parsing.
     */
    private void getcountcomment(String response) {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url_comment = getContext().getResources().getString(R.string.counter_comment);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_comment,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String cout = (String) response;
                        Log.d("getviewpost", cout);
                        textcomment.setText("" + cout);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> data = new HashMap<String, String>();
// the POST parameters:
                data.put("id", idmusic);
                data.put("file", "music");
                return data;
            }
        };
        queue.add(stringRequest);
    }


    private void updateSeekBar() {

        // Both values are in milliseconds from the broadcast, so the bar's fill is the ratio of
        // elapsed time to track length.
        seekbar.setProgress(currentPosition);
        seekbar.setMax(totalTime);

        // Formatting SeekBar start time
        String formattedTime = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(currentPosition),
                TimeUnit.MILLISECONDS.toSeconds(currentPosition) % 60);
        // For example, 83500 ms gives 1 minute and 83 % 60 = 23 seconds, shown as "01:23". This
        // write is also what enables the controls that check for a text longer than two
        // characters.
        textViewtime.setText("" + formattedTime);


        timenext = totalTime - 5000;


        // Formatting SeekBar total time
        String formattedTotalTime = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(totalTime),
                TimeUnit.MILLISECONDS.toSeconds(totalTime) % 60);
        // The total time uses the same format. Minutes are not wrapped, so a 75-minute track shows
        // "75:00".
        texttotal.setText("" + formattedTotalTime);
    }

    //Start Receiver
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("updateseekbar", String.valueOf(intent.getAction()));
            // Both the elapsed time and the total time default to 0 when an extra is missing,
            // which leaves the bar empty and shows "00:00".
            if (intent != null && intent.getAction() != null && intent.getAction().equals("UPDATE_SEEKBAR")) {
                // Extract total time, current position, and response from the intent
                totalTime = intent.getIntExtra("totalTime", 0);
                currentPosition = intent.getIntExtra("currentPosition", 0);
                response = intent.getStringExtra("response");

                Log.d("updateseekbar", String.valueOf(currentPosition));

                // Show the new music only when the index changed
                if (!respancdatabase.equals(response)) {
                    if (response != null) {
                        // The index is remembered before the screen is filled. Repeated broadcasts
                        // with, say, "4" then only move the seekbar, and a "4" that failed to
                        // parse is not retried until another index arrives.
                        respancdatabase = response;

                        analizresponse(response);
                    }
                }
                // Update the SeekBar and time texts
                updateSeekBar();
            }
        }
    };


}
