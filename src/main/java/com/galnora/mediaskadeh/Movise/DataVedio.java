/*
 * Shows the detail page for one video title. It fetches the title's metadata, its download list (a
 * single movie row, or seasons with their episodes), a download count and a row of suggested
 * titles of the same type, then wires the like, bookmark, comment and trailer controls. onCreate
 * sends three BackgroundWorker requests, and their results come back through onTaskComplete, which
 * picks a branch by the request key. The metadata branch then starts the suggestions request,
 * because that request needs the type saved in getdir. The like, bookmark, comment-count and view
 * actions use direct Volley POSTs keyed by id_2, so they depend on the metadata response having
 * arrived.
 */
package com.galnora.mediaskadeh.Movise;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galnora.mediaskadeh.Comment.CommentApp;
import com.galnora.mediaskadeh.Profile.Login;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;
import com.valdesekamdem.library.mdtoast.MDToast;

import com.android.volley.Request;
import com.android.volley.Response;
import ir.tapsell.plus.Model_MoveRoundom;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import ir.tapsell.plus.BackgroundWorker;
import com.google.android.exoplayer2.PlaybackException;
import com.android.volley.toolbox.StringRequest;
import com.google.android.exoplayer2.Player;
import ir.tapsell.plus.Model_ListMove;
import com.google.android.exoplayer2.ExoPlayer;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.MediaItem;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataVedio extends AppCompatActivity implements TaskCompleted {
    /**
     * Builds the object only through its plain constructor; layout, preferences and views are set
     * up only once Android runs onCreate on an instance it started.
     */
    public static DataVedio newInstance() {
        return new DataVedio();
    }
    /**
     * Server-side id of the shown title, taken from the metadata response. The like, bookmark,
     * comment and view requests and the comment sheet all send this value, and it stays null until
     * that response is parsed.
     */
    private String id_2;
    RecyclerView recyclerView;

    private Animation animation;

    /**
     * Rows for the download list: season headers and episodes in display order. The getlistmove
     * branch only appends to it, and with one request per onCreate it is filled once.
     */
    private List<Model_ListMove> episodesList =new ArrayList<>();  // محتوای نهایی برای نمایش
    private Adapter_ListMove adapterListMove;


    private RecyclerView recyclermove;
    RecyclerView recyclermoveroundom;
    private TextView textdownload;
    private TextView texteye;
    private TextView textlike;
    private TextView textcomment;
    private TextView linktext;
    ImageView imagebookmark;
    private Adapter_MoveRoundom adapter_moveRoundom;
    /**
     * Backing list shared by reference with adapter_moveRoundom, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<Model_MoveRoundom> model_moveroundom =new ArrayList<>();
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    ProgressBar progress;

    private int co=0 ;
    private ScrollView scroll;
    /**
     * Raw value stored under "username" in the "Prefs" preferences, read once in finview. An empty
     * string means no stored user, and its length gates the like and bookmark actions.
     */
    private String username;
    /**
     * The username after cryptoHelper.decryettext. The like request sends it, and like responses
     * and the likers list are matched against it followed by a comma.
     */
    private  String userdc;

    private Decrypt cryptoHelper;

    private ProgressBar trailerProgress;
    private PlayerView trailerPlayer;
    private ImageButton trailerPlayBtn;
    private ExoPlayer exoPlayer;
    /**
     * Trailer address parsed from the "triler" field of the metadata response; startTrailer plays
     * whatever is here.
     */
    private Uri videoUri;

    private String idvedio;

    /**
     * Raw title type, such as "movie" or "series", from the metadata response; it is passed
     * unchanged to the suggestions request.
     */
    private String getdir;

    private Dialog dl;

    TextView submove;
    TextView countrymove;
    TextView starmove;

    TextView pormove;

    private ImageView imagemove;

    TextView movename;
    TextView movenameen;
    TextView janrmove;
    TextView imdbmove;
    TextView contrymove;
    TextView timemove;
    TextView datemove;
    ImageButton playButton;
    String videoUrl;
    VideoView videoView;


    /**
     * Value of the "id" intent extra, sent to the metadata request; idvedio, from the "idvedio"
     * extra, drives the download list and download count requests instead.
     */
    String idfilm;

        /**
         * The three BackgroundWorker calls run asynchronously and report back through
         * onTaskComplete, so nothing here waits for their results. Each call passes a key, an
         * endpoint and one id, with empty strings in the remaining argument positions.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            EdgeToEdge.enable(this);
            setContentView(R.layout.activity_data_vedio);
            // finview must run before the listeners below are attached, because they dereference
            // the fields it assigns.
            finview();
            Intent intent = getIntent();

            // بررسی وجود داده ارسال شده در Intent
            if (intent != null) {
                idfilm = intent.getStringExtra("id");
                idvedio = intent.getStringExtra("idvedio");
                Log.d("arreymove3",idvedio);
            }

            // Metadata request; its result also triggers the suggestions request, which is why
            // only three requests are started here.
            new BackgroundWorker(this).execute("getselectvedio", "https://video-portal.example/Android/move/getselectvedio.php",
                    idfilm,
                    "","", "",
                    "", "", "", "",
                    "","","","","","");


            new BackgroundWorker(this).execute("getlistmove", "https://video-portal.example/Android/move/getlistmove.php",
            idvedio, "","", "",
            "", "", "", "",
                    "","","","","","");



            // Download count for idvedio; onTaskComplete shows the result string as it is.
            new BackgroundWorker(this).execute("countdownload", "https://video-portal.example/Android/move/countdownload.php",
                    idvedio, "","", "",
                    "", "", "", "",
                    "","","","","","");







            // Like requires a stored username longer than three characters; otherwise a
            // login/register dialog opens. The tap sends id_2, so it relies on the metadata
            // response having been parsed.
            textlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textlike.startAnimation(animation);


                        if (username.length()>3){
                            sendlike(id_2);
                        }else{
                            showLoginDialog();

                        }

                }
            });
            // Opens the comment sheet as a dialog fragment with the title id and the fixed "move"
            // file type, the same pair getcountcomment posts for the count.
            textcomment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textcomment.startAnimation(animation);
                    CommentApp commentApp=CommentApp.newInstance();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id_2);
                    bundle.putString("file", "move");

                    commentApp.setArguments(bundle);
                    commentApp.show(getSupportFragmentManager(), "CommentApp");
                }
            });




            // Bookmark uses the same over-three-characters rule as like. The server reply, not
            // local state, decides whether the icon then shows saved or unsaved.
            imagebookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imagebookmark.startAnimation(animation);
                    if (username.length()>3){

                        send_albom(username, id_2);
                    }else{
                        showLoginDialog();

                    }

                }
            });

            // No player exists until this tap; startTrailer builds it on demand.
            trailerPlayBtn.setOnClickListener(view -> {
                // Start preparing and playing trailer
                startTrailer();

            });
        }


    /**
     * Binds views, reads the stored username and prepares the adapters, the tap animation and the
     * Decrypt helper. username is read only here, so a login finished from the dialog reaches this
     * screen only after onCreate runs again.
     */
    private void finview() {
        sh = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username","");
        imagemove=findViewById(R.id.imagemove);
        movename=findViewById(R.id.movename);
        janrmove = findViewById(R.id.janrmove);
        imdbmove = findViewById(R.id.imdbmove);
        contrymove = findViewById(R.id.contrymove);
        timemove = findViewById(R.id.timemove);
        datemove = findViewById(R.id.datemove);
        submove = findViewById(R.id.submove);
        starmove = findViewById(R.id.starmove);
        pormove = findViewById(R.id.pormove);
        imdbmove=findViewById(R.id.imdbmove);
        videoView = findViewById(R.id.videoView);
        recyclerView=findViewById(R.id.recyclerView);
        progress=findViewById(R.id.progress);
        scroll=findViewById(R.id.scroll);
        recyclermoveroundom = findViewById(R.id.recyclermoveroundom);
        texteye = findViewById(R.id.texteye);
        textlike = findViewById(R.id.textlike);
        textdownload = findViewById(R.id.textdownload);
        textcomment = findViewById(R.id.textcomment);
        linktext = findViewById(R.id.linktext);
        imagebookmark=findViewById(R.id.imagebookmark);
        countrymove=findViewById(R.id.countrymove);
        movenameen=findViewById(R.id.movenameen);
        trailerPlayer = findViewById(R.id.trailerPlayer);
        trailerProgress = findViewById(R.id.trailerProgress);
        trailerPlayBtn = findViewById(R.id.trailerPlayBtn);



        adapter_moveRoundom = new Adapter_MoveRoundom(model_moveroundom, this);
        // The third argument reverses the layout, so the first suggestion sits at the right-hand
        // start of the horizontal row.
        recyclermoveroundom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclermoveroundom.setAdapter(adapter_moveRoundom);

        // The download list adapter is attached later in onTaskComplete; until then this
        // RecyclerView has a layout manager but no adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        animation = AnimationUtils.loadAnimation(this, R.anim.animmusic);

        cryptoHelper=new Decrypt();




    }





    /**
     * Posts the title id with file "move" and writes the raw response into textcomment. The error
     * listener does nothing, so on failure the label keeps its previous text. A new request queue
     * is created on every call.
     */
    private void getcountcomment(String id) {
        // ایجاد درخواست POST
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.counter_comment),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response
                        Log.d("getviewpost", response);
                        textcomment.setText(response+"");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("file", "move");
                return params;
            }
        };
        // افزودن درخواست به صف درخواست‌ها
        Volley.newRequestQueue(this).add(stringRequest);



    }
    /**
     * Toggles the bookmark on the server, sending the raw username, not the decryettext form used
     * for likes. The reply is read as a comma-separated user list. Example: username "u1" with
     * reply "u7,u1," shows the saved icon and the added toast; reply "u7," shows the unsaved icon
     * and the removed toast.
     */
    private void send_albom(String username, String id) {
        // ایجاد درخواست POST
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.bookmarkmove),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response
                        Log.d("getviewpost", response+"    "+username+",");
                        if (response.contains(username+",")){
                            imagebookmark.setImageResource(R.mipmap.okiconbookmark);

                            MDToast.makeText(DataVedio.this, "ویدیو به لیست تماشا اضاف شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        }else{
                            imagebookmark.setImageResource(R.mipmap.iconbookmark);
                            imagebookmark.setBackgroundDrawable(null);

                            MDToast.makeText(DataVedio.this, "ویدیو از لیست تماشا حذف شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("username", username);
                return params;
            }
        };
        // افزودن درخواست به صف درخواست‌ها
        Volley.newRequestQueue(this).add(stringRequest);



    }

    /**
     * Sends the decryettext form of the username and reads the reply as a comma-separated likers
     * list. If it contains userdc plus a comma, the liked icon is set and the shown count rises by
     * one; otherwise the unliked icon is set and the count drops by one. Example: label "12" and a
     * reply containing the user gives "13".
     */
    private void sendlike(String id) {
        Log.d("getviewpost", username);
        // userdc is assigned before the request is queued, so getParams and the response listener
        // both see the same value.
        userdc = cryptoHelper.decryettext(username);

        // ایجاد درخواست POST
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.like),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response
                        Log.d("getviewpost", response);
                        if (response.contains(userdc+",")){
                            Drawable drawable = getResources().getDrawable(R.mipmap.like);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            textlike.setCompoundDrawables(null, drawable, null, null);
                            // Integer.parseInt needs textlike to hold a plain integer, which the
                            // metadata branch supplies from the "likers" field; other text throws
                            // NumberFormatException inside the listener.
                            int newLikeCount = Integer.parseInt(textlike.getText().toString()) + 1;
                            textlike.setText(newLikeCount+"");
                        }else{

                            Drawable drawable = getResources().getDrawable(R.mipmap.unlike);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            textlike.setCompoundDrawables(null, drawable, null, null);
                            int newLikeCount = Integer.parseInt(textlike.getText().toString()) - 1;
                            textlike.setText(newLikeCount+"");




                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc);
                params.put("id", id);
                params.put("file", "move");

                return params;
            }
        };
        // افزودن درخواست به صف درخواست‌ها
        Volley.newRequestQueue(this).add(stringRequest);

    }

    /**
     * Registers one view under the key "idpost" rather than "id". Only an exact "ok" reply bumps
     * the eye counter, for example "40" to "41"; any other reply leaves it unchanged. texteye has
     * the same integer precondition as the like counter. It is called once per metadata response.
     */
    private void view_post(String id) {
        // ایجاد درخواست POST
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.viewpost),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Handle the response
                        Log.d("getviewpost", response);
                        if (response.equals("ok")){
                            int newLikeCount = Integer.parseInt(texteye.getText().toString()) + 1;
                            texteye.setText(newLikeCount+"");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("idpost", id);
                params.put("file", "move");
                return params;
            }
        };
        // افزودن درخواست به صف درخواست‌ها
        Volley.newRequestQueue(this).add(stringRequest);



    }


    /**
     * Frees the player whenever the screen leaves view and restores the play button, so the next
     * tap builds a fresh player in startTrailer. The UI reset happens only when a player existed.
     */
    @Override
        protected void onStop() {
            super.onStop();
            if (exoPlayer != null) {
                exoPlayer.release();
                exoPlayer = null;
                trailerProgress.setVisibility(View.GONE);
                trailerPlayBtn.setVisibility(View.VISIBLE);
            }
        }


    /**
     * Parse errors are caught inside each branch, so one malformed response does not stop the
     * other branches from handling their own results.
     */
    @Override
    public void onTaskComplete(String file, String results) {
        Log.d("requistvedio",results);


        // All four request kinds ("getselectvedio", "getlistmove", "countdownload", "getroundom")
        // arrive here, keyed by the first argument passed to BackgroundWorker.execute. Each branch
        // returns so that only one handler runs per result, except "getlistmove", which is last and
        // simply falls off the end.
        if(file.equals("getselectvedio")){
            // A null result skips parsing but still reaches the suggestions request below, which
            // then sends whatever getdir holds.
            if (results != null) {
                // One try covers the whole screen fill. A response that is not a JSON array, or an
                // empty array where getJSONObject(0) fails, skips every view update and the
                // follow-up count requests, and scroll is not made visible.
                try {
                    // تبدیل استرینگ به آرایه JSON
                    JSONArray jsonArray = new JSONArray(results);


                    // فرض می‌ کنیم فقط یک آبجکت در آرایه وجود دارد
                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    // دریافت تمام مقادیر و ذخیره در متغیرهای متناظر

                    id_2 = jsonObject.optString("id", "");
                    // optString defaults to "", so absent keys show as empty labels instead of
                    // throwing.
                    String link = jsonObject.optString("link", "");
                    String tiket = jsonObject.optString("tiket", "");
                    String nameeng = jsonObject.optString("nameeng", "");
                    String namefa = jsonObject.optString("namefa", "");
                    String time = jsonObject.optString("time", "");
                    String country = jsonObject.optString("country", "");

                    String star = jsonObject.optString("star", "");
                    String dir = jsonObject.optString("dir", "");

                    String image = jsonObject.optString("image", "");
                    String sub = jsonObject.optString("sub", "");
                    String genre = jsonObject.optString("genre", "");
                    String year = jsonObject.optString("year", "");

                    String production = jsonObject.optString("production", "");
                    String dl1080 = jsonObject.optString("dl1080", "");
                    String triler = jsonObject.optString("triler", "");

                    String likers = jsonObject.optString("likers", "");
                    String view = jsonObject.optString("view", "");
                    String barchasb = jsonObject.optString("barchasb", "");
                    String count = jsonObject.optString("count", "");

                    String date = jsonObject.optString("date", "");
                    String downloads = jsonObject.optString("downloads", "");
                    String users = jsonObject.optString("users", "");
                    String bookmarks = jsonObject.optString("bookmarks", "");
                    Log.d("DEBUG", "Size of episodesList: " + downloads);
                    // getdir keeps the raw type for the suggestions request; the translated label
                    // built below is for display only.
                    getdir=dir;

                    // Picasso shows the launcher icon while loading and on failure; an empty image
                    // field loads that icon directly.
                    if (image != null && !image.isEmpty()) {
                        Picasso.with(this).load(image).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imagemove);
                    } else {
                        Picasso.with(this).load(R.mipmap.ic_launcher).into(imagemove);
                    }



                    movename.setText(namefa);
                    movenameen.setText(nameeng);
                    janrmove.setText("ژانر: " + genre);
                    countrymove.setText("کشور: " + country);
                    timemove.setText(time);

                    // نوع‌های ناشناخته همان مقدار خام را نشان می‌دهند
                    String tr = dir;
                    if (dir.equals("movie")){
                        tr="فیلم";
                    }else if (dir.equals("animation")){
                        tr="انیمیشن";

                    }else if (dir.equals("series")){
                        tr="سریال";

                    }else if (dir.equals("anime")){
                        tr="انیمه";

                    }else if (dir.equals("documentary")){
                        tr="مستند";

                    }
                    // The translated type goes into contrymove, while the country text went into
                    // countrymove above.
                    contrymove.setText(tr);
                    imdbmove.setText(barchasb);


                    datemove.setText(year);

                    // imdbmove is written twice, and this later count value is what stays on
                    // screen.
                    imdbmove.setText(count);
                    submove.setText(sub);
                    texteye.setText(view);
                    textlike.setText(likers);
                    starmove.setText("بازیگران:"+star);
                    pormove.setText("کارگردان:"+production);

                    // startTrailer reads videoUri, so trailer playback depends on this response
                    // having been parsed.
                    videoUri=Uri.parse(triler);
                    // Both requests use the id_2 just assigned, which is why they are issued here
                    // rather than from onCreate.
                    getcountcomment(id_2);
                    view_post(id_2);
                    // Bookmark state matches the raw username anywhere in the bookmarks text, with
                    // no trailing comma, unlike the comma check in send_albom.
                    if (!username.isEmpty() && bookmarks.contains(username)){
                        imagebookmark.setImageResource(R.mipmap.okiconbookmark);
                    }else{
                        imagebookmark.setImageResource(R.mipmap.iconbookmark);
                        imagebookmark.setBackgroundDrawable(null);

                    }
                    // Likers are stored under the value from cryptoHelper.decryettext, not the raw
                    // username. The same transform must be applied here and in sendlike, or the
                    // liked state will never match.
                    if (username.length()>5){
                        // The initial like icon is chosen only for usernames longer than five
                        // characters; for shorter ones the icon from the layout stays.
                        userdc = cryptoHelper.decryettext(username);

                        // بررسی اینکه مقادیر users و userdc نال نباشند
                        if (users != null && userdc != null) {
                            // چک کردن اینکه آیا userdc در users وجود دارد
                            boolean isUserIncluded = users.contains(userdc + ",");
                            Log.d("getselectname",username);
                            Log.d("getselectname",userdc);

                            if (isUserIncluded && username.length() > 5) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.like);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                textlike.setCompoundDrawables(null, drawable, null, null);
                            } else {

                                Drawable drawable = getResources().getDrawable(R.mipmap.unlike);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                textlike.setCompoundDrawables(null, drawable, null, null);
                            }
                        }

                    }

                    // The content becomes visible only after every field above has been applied.
                    scroll.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    // مدیریت خطاهای JSON در اینجا
                    e.printStackTrace();

                }

            }
            // Chained here because it needs getdir. It sits after the if, so it is sent whether or
            // not the metadata parsed.
            new BackgroundWorker(this).execute("getroundom", "https://video-portal.example/Android/move/getroundom.php",
                    getdir, "","", "",
                    "", "", "", "",
                    "","","","","","");





            return;
        }
        if (file.equals("countdownload")) {

            textdownload.setText(results);

            return;
        }

        // Suggested titles of the same type, replacing any earlier set.
        if(file.equals("getroundom")){
            Log.d("responsvedio", results);
            // Clearing and notifying first empties the row before parsing, so a failed parse shows
            // no suggestions from an earlier response.
            model_moveroundom.clear();
            adapter_moveRoundom.notifyDataSetChanged();

            try {
                JSONArray jsonArray = new JSONArray(results);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // دریافت مقادیر از JSONObject
                    String moveroundomId = jsonObject.getString("id");
                    String moveroundomImage = jsonObject.getString("image");
                    String moveroundomName = jsonObject.getString("namefa");
                    String moveroundomIdMove = jsonObject.getString("idvedio");
                    String moveroundomCount = jsonObject.getString("count");
                    String namelatin = jsonObject.getString("nameeng");
                    String dir = jsonObject.getString("dir");

                    Log.d("responsvedio3", moveroundomName);

                    // ایجاد یک آیتم برای لیست پیشنهادی
                    Model_MoveRoundom moveroundom = new Model_MoveRoundom(moveroundomId, moveroundomName, moveroundomImage, moveroundomIdMove, moveroundomCount,namelatin,dir);

                    // اضافه کردن شیء به لیست
                    model_moveroundom.add(moveroundom);
                }

                adapter_moveRoundom.notifyDataSetChanged(); // بعد از بارگذاری داده‌ها، اینجا بروزسانی را انجام دهید
            } catch (JSONException e) {
                Log.e("JSONError", e.toString());
            }
            return;
        }

        // The reply is one object whose "type" picks the rows. "movie" yields a single episode row
        // with the three quality links. "series" yields, for each season, a header row followed by
        // one row per part. Any other type adds nothing, but an adapter is still set.
        if (file.equals("getlistmove")) {
            Log.d("arreymove1", results + "");

            try {
                JSONObject jsonObject = new JSONObject(results);
                String type = jsonObject.getString("type");

                if (type.equals("movie")) {
                    // Parse Movie
                    JSONObject movieObject = jsonObject.getJSONObject("movie_info");

                    // optInt falls back to -1 when the id is missing or not numeric; season
                    // headers also use -1 as their id.
                    int id = movieObject.optInt("id", -1);
                    Model_ListMove  movie = new Model_ListMove(
                            "episode",
                            "فیلم",
                            movieObject.optString("dl480"),
                            movieObject.optString("dl720"),
                            movieObject.optString("dl1080"),
                            id  // اضافه کردن آی‌دی
                    );

                    episodesList.add(movie);
                } else if (type.equals("series")) {
                    // Parse Series
                    JSONArray seasonsArray = jsonObject.getJSONArray("seasons");
                    for (int i = 0; i < seasonsArray.length(); i++) {
                        JSONObject seasonObject = seasonsArray.getJSONObject(i);
                        // getInt on "season" and "part" is strict, so a missing number aborts the
                        // parse and shows the error toast, unlike the optional link and id fields.
                        // Example: seasons [{"season":1,"parts":[{"part":1},{"part":2}]}] gives a
                        // season 1 header and then episode rows for parts 1 and 2, each carrying
                        // season 1.
                        int seasonNumber = seasonObject.getInt("season");

                        // Add season header
                        Model_ListMove  season = new Model_ListMove(
                                "season",
                                seasonNumber,
                                "فصل " + seasonNumber,
                                -1
                        );
                        episodesList.add(season);

                        // Add episodes for this season
                        JSONArray partsArray = seasonObject.getJSONArray("parts");
                        for (int j = 0; j < partsArray.length(); j++) {
                            JSONObject partObject = partsArray.getJSONObject(j);
                            int id = partObject.optInt("id", -1);
                            Model_ListMove  episode = new Model_ListMove(
                                    "episode",
                                    "قسمت " + partObject.getInt("part"),
                                    seasonNumber,
                                    partObject.getInt("part"),
                                    partObject.optString("dl480"),
                                    partObject.optString("dl720"),
                                    partObject.optString("dl1080"),
                                    id  // اضافه کردن آی‌دی
                            );
                            episodesList.add(episode);
                        }
                    }
                }

                // Update RecyclerView
                adapterListMove = new Adapter_ListMove(episodesList, this);
                // A new adapter is built over episodesList and attached here; the RecyclerView had
                // none before this point.
                recyclerView.setAdapter(adapterListMove);

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "خطا در پردازش داده\u200cهای JSON", Toast.LENGTH_SHORT).show();
            }
        }



    }




    /**
     * Builds a fresh dialog on every call and keeps it in dl, so the button handlers can dismiss
     * it after starting Login or Register.
     */
    private void showLoginDialog() {
        dl = new Dialog(this);
        dl.setContentView(R.layout.dialog_rejister);

        Button buttonLogin = dl.findViewById(R.id.buttonlogin);
        Button buttonRegister = dl.findViewById(R.id.buttonregister);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DataVedio.this, Login.class);
                DataVedio.this.startActivity(intent);
                dl.dismiss();
            }
        });

        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DataVedio.this, Register.class);
                DataVedio.this.startActivity(intent);
                dl.dismiss();
            }
        });

        dl.show();
    }

    /**
     * Releases any earlier player first, so only one ExoPlayer is bound to trailerPlayer at a
     * time. The spinner replaces the play button until the player reports ready, and buffering
     * shows it again. On an error, the spinner is hidden, the button comes back and a toast is
     * shown.
     */
    private void startTrailer() {
        trailerProgress.setVisibility(View.VISIBLE);
        trailerPlayBtn.setVisibility(View.GONE);

        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }

        exoPlayer = new ExoPlayer.Builder(this).build();
        trailerPlayer.setPlayer(exoPlayer);

        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        exoPlayer.setMediaItem(mediaItem);

        // The listener is added before prepare so the first state changes and any load error are
        // caught.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                trailerProgress.setVisibility(View.GONE);
                trailerPlayBtn.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), "خطا در پخش تریلر!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == 3) { // STATE_READY
                    trailerProgress.setVisibility(View.GONE);
                } else if (state == 2) { // STATE_BUFFERING
                    trailerProgress.setVisibility(View.VISIBLE);
                }
            }
        });

        // prepare loads the item set above, and play starts output once the player is ready.
        exoPlayer.prepare();
        exoPlayer.play();
    }

    }
