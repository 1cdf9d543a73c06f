/*
 * Admin screen that walks through a server list of music items one at a time. For each item it
 * scrapes the linked web page into the form, previews the first track and sends the result back to
 * the server. The job extra picks one of three modes. In newpost and editpost, the fetched JSON
 * array is kept in jsonArrayweb and analiz_music starts a ScrapeTask for the item at intweb; in
 * cat, analiz_music_edit fills the form straight from the reply. In newpost the files go first
 * through downlodmusic, and an OK in onTaskComplete leads to sendtoserver, sendtoartist and the
 * category call; after a successful sendtoserver the form is cleared, intweb advances and the list
 * is fetched again. All these callbacks share the activity's fields, so the order fetch, scrape,
 * send matters.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminPost;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import com.android.volley.Request;
import com.android.volley.Response;
import org.jsoup.select.Elements;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import com.galnora.mediaskadeh.HelpClass.TokenClass;
import org.jsoup.Jsoup;
import ir.tapsell.plus.BackgroundWorker;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.android.volley.VolleyError;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TaskCompleted supplies onTaskComplete, which tells replies apart by the task name passed first
 * to each BackgroundWorker.execute call made here.
 */
public class ViewMusic extends AppCompatActivity  implements TaskCompleted {
    private ImageView image128;
    /**
     * idadmin is the id of the item on screen, set by analiz_music or analiz_music_edit and sent
     * as id by sendtoserver; artist is handed to sendtoartist.
     */
    private    String album, artist,idadmin;    private TokenClass tokenHelper;
    private  ImageView image320;
    ProgressBar progressBar3;
    private String  linkwebadmin;
    /**
     * Position in jsonArrayweb of the item to scrape. gomusic and each ok reply in sendtoserver
     * add one, and nothing sets it back, so it only grows while this activity instance lives.
     */
    private int intweb = 0;
    /**
     * Image file name of the cat item; analiz_music_edit strips .jpg from it after loading the
     * cover, and the cat send passes it as the image argument.
     */
    private String imagefinal;
    private ImageView imagealbum;
    /**
     * Only one timer is kept: onPostExecute cancels the previous one before starting a new one, so
     * only the latest scrape can restart the screen.
     */
    private CountDownTimer myCountDownTimer;
    private CheckBox checkBox2, robotAutoCheck; // چک باکس برای فعال‌سازی ربات
    private CheckBox robobest; // چک باکس برای علامت‌گذاری موسیقی برتر
    private CheckBox robosecurity; // چک باکس برای فعال‌سازی ربات امنیتی
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * token is the base name of the cover file, with .jpg added when sending. It is a fresh value
     * from downlodmusic in newpost mode and imagefinal without .jpg in cat mode. tiketname is the
     * tiket of the current item.
     */
    private String token,tiketname;
    /**
     * token_user and username are read from preferences in findview, empty when unset, and go with
     * every send.
     */
    String token_user;
    String username;
    private ImageView roboserch;
    private TextView textid,texttiket;
    private EditText albumed, artists, edithava, editText;
    private AutoCompleteTextView editsub;
    private Button buttonok,buttonnext;
    /**
     * Mode from the job extra: newpost, editpost or cat. Any other value starts no fetch, and both
     * submit paths then do nothing past the empty-name checks.
     */
    private String  receivedValue="newpost";
    /**
     * sheartext collects the scraped lyrics. ScrapeTask only appends to it, so gomusic and an ok
     * send are what empty it between items.
     */
    private String sheartext="";
    private String shear="";
    /**
     * Full URLs of the scraped tracks; when the page has a single link, both hold it.
     */
    private String mp3Links128, mp3Links320; // متغیر برای ذخیره لینک فایل
    /**
     * JSON array from the last newpost or editpost fetch. analiz_music reads the item at intweb
     * from it and does nothing while it is null.
     */
    private JSONArray jsonArrayweb;
    private TextView music128, music320;
    private RequestQueue requestQueue; // اضافه کردن ارجاع به RequestQueue


    /**
     * nammusic128 and nammusic320 are the names the tracks are stored under: a fresh token plus
     * the link's last path part without spaces, or in cat mode the given links as they stand.
     * image is the last .jpg found on the page, and artista is the cleaned artist name.
     */
    private String nammusic128,nammusic320,image,linkpage,albuma_rtist,artista;

    /**
     * Play toggle flag: false means the next toggle starts mediaPlayer128, true means it pauses it
     * if it is playing. It can be true while nothing plays, as after a stop.
     */
    boolean musiclink=false;
    private SeekBar seek128;
    private SeekBar seek320;
    /**
     * The only player that is prepared and played here; it is replaced for each item and released
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer128;
    private MediaPlayer mediaPlayer320;
    /**
     * handler and runnable drive updateSeekBar once a second. runnable is always the last callback
     * posted, which is the one the pause paths remove.
     */
    private Handler handler;
    private Runnable runnable;
    private  Context mcontext;
    /**
     * genre and mood1 hold the link texts of the style and mood paragraphs; ScrapeTask assigns
     * them only when such a paragraph with a link is found.
     */
    private String  genre = "";
    private String  mood1 = "";
    /**
     * Either "true" or "", and sent as best by sendtoserver.
     */
    private String bestmusic = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_music);

        findview();
        tokenHelper = new TokenClass();
        Intent intent = getIntent();
        if (intent != null) {
            // Without the job extra, the mode stays newpost.
            if (intent.hasExtra("job")) {
                receivedValue = intent.getStringExtra("job");
            }}
        if (receivedValue.equals("newpost")) {
            getmusic();
        }
        else if (receivedValue.equals("editpost")) {
            geteditmusic();
        }
        else if (receivedValue.equals("cat")) {
            getcatmusic();
        }


        buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty artist or album blocks the send. With the security box checked, the post
                // is skipped instead and the next one is loaded. A new post is marked best from
                // the best box, as in auto mode.
                if (artists.getText().toString().equals("")) {
                    Toast.makeText(ViewMusic.this, "نام خواننده را وارد کنید", Toast.LENGTH_SHORT).show();
                    if (robosecurity.isChecked()) {
                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }
                } else if (albumed.getText().toString().equals("")) {
                    Toast.makeText(ViewMusic.this, "نام آلبوم را وارد کنید", Toast.LENGTH_SHORT).show();
                    if (robosecurity.isChecked()) {
                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }

                } else if (receivedValue.equals("newpost")) {
                    bestmusic = robobest.isChecked() ? "true" : "";
                    // OK is hidden behind the progress bar until the upload or send ends, so it
                    // can't be pressed a second time meanwhile.
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    // Only the files are handed over here; the post itself is sent when
                    // onTaskComplete gets OK.
                    downlodmusic(mp3Links128, mp3Links320, image);
                } else if (receivedValue.equals("editpost")) {
                    Log.d("mplinkmusic",String.valueOf(mp3Links128));
                    // In editpost the scraped fields and full track URLs go straight to
                    // sendtoserver, with no upload step, along with the artist and category calls.
                    sendtoserver(artista, album, mp3Links128, mp3Links320, image, sheartext, edithava.getText().toString(), bestmusic);
                    sendtoartist(artist, token, "پاپ");
                    new BackgroundWorker(ViewMusic.this).execute("sendcategory","https://app-server.example/Android/publicfolder/sendcategory.php", editsub.getText().toString(), edithava.getText().toString(), "Music","","","","","","","","","","","");


                } else if (receivedValue.equals("cat")) {
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    // Artist, album, lyrics and mood are read back from the form, so hand edits to
                    // them are what gets sent.
                    sendtoserver(artists.getText().toString(), albumed.getText().toString(), music128.getText().toString(), music320.getText().toString(), imagefinal, editText.getText().toString(), edithava.getText().toString(),"");

                }

            }
        });


        image128.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mp3Links128", String.valueOf(mp3Links128));
                // No player exists before an item has been prepared, or after a prepare that
                // failed in onPostExecute.
                if (mediaPlayer128 == null) return;

                // The same toggle as in gomusic and sendtoserver: it follows musiclink rather than
                // isPlaying.
                if (!musiclink) {
                    mediaPlayer128.start();
                    updateSeekBar();
                    musiclink = true;
                    image128.setImageResource(R.drawable.iconplay);

                } else {

                    if (mediaPlayer128.isPlaying()) {
                        mediaPlayer128.pause();
                        musiclink = false;
                        handler.removeCallbacks(runnable);
                        image128.setImageResource(R.drawable.play_icon);
                    }

                }

            }

        });

        editsub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                // کد مربوط به انتخاب آیتم از لیست خودکار تکمیل
            }
        });

        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Skips the item: gomusic clears the form and advances intweb, then analiz_music
                // scrapes the next item of the cached array, with no new fetch.
                gomusic();
                analiz_music();

            }
        });
        seek128.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Progress is treated as a percent: for a 200000 ms track, progress 25 seeks
                    // to 200000 * 25 / 100 = 50000 ms. Only drags by the user seek; the
                    // setProgress calls from updateSeekBar don't.
                    int seekPosition = mediaPlayer128.getDuration() * progress / 100;
                    mediaPlayer128.seekTo(seekPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The once-a-second update is stopped during the drag so it doesn't move the thumb
                // under the finger; onStopTrackingTouch starts it again.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateSeekBar();
            }
        });

        handler = new Handler();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // آزادسازی منابع MediaPlayer
        if (mediaPlayer128 != null) {
            mediaPlayer128.release();
            mediaPlayer128 = null;
        }
    }

    @Override
    public void onTaskComplete(String task, String response) {
        Log.d("errordownload", ""+response);
        if (task.equals("imagemusic")) {
            // بررسی وضعیت ارسال
            if (response.equals("OK")) {
                // nammusic128 is passed as link128, but outside editpost sendtoserver builds both
                // URLs from the nammusic fields anyway.
                sendtoserver(artista, album, nammusic128, mp3Links320, image, sheartext, edithava.getText().toString(), bestmusic);
                sendtoartist(artist, token, "پاپ");
                new BackgroundWorker(ViewMusic.this).execute("sendcategory","https://app-server.example/Android/publicfolder/sendcategory.php", editsub.getText().toString(), edithava.getText().toString(), "Music","","","","","","","","","","","");
            } else if (response.equals("no")) {
            } else {
                // The download request failed (BackgroundWorker gives ""), so OK is shown again.
                progressBar3.setVisibility(View.GONE);
                buttonok.setVisibility(View.VISIBLE);
            }
        }
        else if (task.equals("sendcategory")) {

        }

    }

    /**
     * Posts con=300 to the admin_music_cat URL and passes the raw reply to analiz_music_edit. The
     * error listener is empty, so a failed fetch leaves the screen as it is.
     */
    private void getcatmusic() {
        StringRequest webRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_music_cat), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("responseurlmusic", response);
                analiz_music_edit(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("con", "300");

                return params;
            }
        };



        VolleySingleton.getInstance(this).getRequestQueue().add(webRequest);


    }

    /**
     * Same flow as getmusic, but against admin_music_edit with con=150: the array replaces
     * jsonArrayweb, and analiz_music scrapes the item at intweb.
     */
    private void geteditmusic() {
        StringRequest webRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_music_edit), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                // A response that is not a JSON array is logged and ends the callback.
                try {
                    jsonArrayweb = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                analiz_music();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("con", "150");

                return params;
            }
        };



        VolleySingleton.getInstance(this).getRequestQueue().add(webRequest);


    }

    /**
     * Posts con=1 to admin_one_music. The whole array is kept in jsonArrayweb but only the item at
     * intweb is scraped, so buttonnext can move through it without another fetch. A failed request
     * does nothing.
     */
    private void getmusic() {
        StringRequest webRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_one_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }
            public void handleResponse(String response) {
                Log.d("responseurlmusic", response);
                try {
                    jsonArrayweb = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                analiz_music();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("con", "1");
                return params;
            }
        };



        VolleySingleton.getInstance(this).getRequestQueue().add(webRequest);


    }
    /**
     * A fresh token is stored in the field, because sendtoserver and sendtoartist later build the
     * cover name from it. The links, the image and the target file names go to BackgroundWorker as
     * task imagemusic, with the remaining slots empty.
     */
    private void downlodmusic(String link128, String link320, String imagelink) {
         token = tokenHelper.creattoken();
        new   BackgroundWorker(ViewMusic.this).execute("imagemusic","https://dl.app-server.example/Android/music.php", link128, link320,imagelink,nammusic128,nammusic320, token,"","","","","","","","");

    }
    /**
     * OK is shown again first. Then the id, linkweb and tiket of the item at intweb are read, and
     * a ScrapeTask is started on linkweb. If intweb is at or past the array's length,
     * getJSONObject throws; the exception is printed and nothing is scraped.
     */
    private void analiz_music() {
        Log.d("errorsend", String.valueOf(jsonArrayweb));
        progressBar3.setVisibility(View.GONE);
        buttonok.setVisibility(View.VISIBLE);
        if (jsonArrayweb != null) {
            try {
                JSONObject jsonObject = jsonArrayweb.getJSONObject(intweb);

                 idadmin = jsonObject.getString("id");
                linkwebadmin = jsonObject.getString("linkweb");
                tiketname= jsonObject.getString("tiket");

                Log.d("errorsend", String.valueOf(idadmin));
                // اجرای وظیفه غیر همزمان
                new ScrapeTask().execute();

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }
    /**
     * Reads 11 items, index 0 to 10, and each one overwrites the form and the fields, so the last
     * item read is what stays on screen and gets sent. A shorter array or a missing key throws
     * JSONException partway; it is printed, and the values set up to that point remain.
     */
    private void analiz_music_edit(String response) {
        if (response != null) {
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < 11; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    idadmin = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String albumName = jsonObject.getString("album");
                    imagefinal = jsonObject.getString("image");
                    String link128 = jsonObject.getString("link128");
                    String link320 = jsonObject.getString("link320");
                    jsonObject.getString("users");
                    String shearText = jsonObject.getString("shear");
                    jsonObject.getString("likers");
                    jsonObject.getString("view");
                    jsonObject.getString("downloads");
                    jsonObject.getString("comments");
                    String type = jsonObject.getString("type");
                    String tiket = jsonObject.getString("tiket");
                    // Names of five characters or fewer load no cover, and the view keeps what it
                    // showed.
                    if (imagefinal.length() > 5) {
                        Picasso.with(this)
                                .load("http://dl.app-server.example/Android/foldermusic/" + imagefinal)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(imagealbum);
                    }
                    editText.setText("" + shearText);
                    albumed.setText(albumName);
                    artists.setText(name);
                    music128.setText(link128);
                    music320.setText(link320);
                    textid.setText(idadmin);
                    texttiket.setText(tiket);
                    editsub.setText(type);
                    // token keeps the name without .jpg, and sendtoserver's image param and
                    // sendtoartist add it back: abc.jpg gives token abc, which is sent as abc.jpg
                    // again.
                    imagefinal = imagefinal.replace(".jpg", "");
                    token = imagefinal;
                    // The given links become the file names, so sendtoserver's folder prefix
                    // produces the same URL used for playback below.
                    nammusic128 = link128;
                    nammusic320 = link320;
                    // A new player is created on each iteration, and the one before it is
                    // released. Only the last one stays for playback and for release in onDestroy.
                    if (mediaPlayer128 != null) {
                        mediaPlayer128.release();
                    }
                    mediaPlayer128 = new MediaPlayer();
                    mediaPlayer128.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer128.setDataSource("http://dl.app-server.example/Android/foldermusic/" + link128);
                        // prepare() is synchronous, so the thread waits for each of the items
                        // read; a failure is only printed.
                        mediaPlayer128.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * One task per item, started by analiz_music. It reads linkwebadmin and tokenHelper and writes
     * the item fields that onPostExecute shows.
     */
    private class ScrapeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs off the main thread and touches no views. An IOException from the fetch is printed
         * and the task still finishes, so onPostExecute fills the form with whatever was set
         * before it.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                Log.d("errorlink", linkwebadmin);
                // A page that can't be fetched, or lacks the names or the links, leaves them empty,
                // not the last post's.
                album = "";
                artista = "";
                mp3Links128 = null;
                mp3Links320 = null;
                // استفاده از Jsoup برای دریافت داده‌ها از وب سایت خاص
                Element document = Jsoup.connect(linkwebadmin).get();
                // جمع آوری مقادیر و لینک‌های مختلف
                Elements divmainimage = document.select("article.post");
                // A failed fetch on the line above throws IOException and skips everything from
                // here to the catch.
                List<String> mp3Links = new ArrayList<>(); // لیست برای ذخیره لینک‌های فایل‌های .mp3

                for (Element fIrst : divmainimage) {
                    // Articles without an h2 holding a b are skipped. For the rest, the b text is
                    // the artist and the h2's own text, without child text, is the album, so the
                    // last matching article wins.
                    if (fIrst.selectFirst("h2") == null || fIrst.selectFirst("h2").selectFirst("b") == null) continue;
                    Element albumn = fIrst.selectFirst("h2").select("h2").first();
                    Element name_artist = albumn.select("b").first();
                    artista = name_artist.text();

                    // The listed words are removed wherever they occur, but the spaces around them
                    // stay, so the name can keep leading or trailing spaces.
                    artista = artista.replace("دانلود", "");
                    artista = artista.replace("آهنگ", "");
                    artista = artista.replace("مداحی", "");
                    artista = artista.replace("دانلود", "");
                    album = albumn.ownText();
                    // چاپ نام ترانه و خواننده
                    System.out.println("نام ترانه: " + album);
                    System.out.println("خواننده: " + artista);

                }

                // image is assigned only when an img src ends with .jpg, and the last such img on
                // the page wins.
                Elements youImages = document.select("img");
                for (Element element : youImages) {
                    String imageUrl = element.attr("src");
                    if (imageUrl.endsWith(".jpg")) {
                        System.out.println("image Link: " + imageUrl);
                        image = imageUrl;
                    }

                }

                // hrefs of a.far anchors that end in .mp3 are kept in page order. Any other href
                // is dropped, with only its exception printed.
                Elements mp3FilesElements = document.select("a.far");
                for (Element element : mp3FilesElements) {
                    String mp3Link = element.attr("href");
                    try {
                        if (mp3Link.endsWith(".mp3")) {

                            mp3Links.add(mp3Link);
                        } else {

                            throw new RuntimeException("فایل .mp3 وجود ندارد");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // genre takes the link text of the last paragraph containing the style label;
                // paragraphs without a link are only logged.
                Elements tgElements = document.select("p:contains(سبک)");
                for (Element tg : tgElements) {
                    Element aElement = tg.selectFirst("a");
                    if (aElement != null) {
                        genre = aElement.text();
                        System.out.println(genre);
                    } else {
                        System.out.println("aElement is null");
                    }
                }

                // mood1 is found the same way from the paragraphs containing the mood label, with
                // the last one that has a link winning.
                Elements lessOrShow = document.select("p:contains(حال و هوا)");
                System.out.println("حال و هوا: ورود");

                for (Element element : lessOrShow) {
                    Element aElement = element.selectFirst("a");
                    if (aElement != null) { // بررسی null بودن aElement
                        mood1  = aElement.text();
                        System.out.println(genre);
                        System.out.println(genre);

                        System.out.println("حال و هوا: " + mood1);// استخراج مقدار از aElement
                    } else {
                        System.out.println("aElement is null");
                    }
                }
                System.out.println("حال و هوا: تمام");
// استخراج شعر ترانه
                Elements lyricsParagraphs = document.select("div.lyrics p");
                // Each paragraph's text is added after a newline, so the lyrics always begin with
                // a line break.
                if (lyricsParagraphs != null && !lyricsParagraphs.isEmpty()) {
                    Log.d("responseurlmusic",lyricsParagraphs.text());
                    for (Element paragraph : lyricsParagraphs) {
                        String text = paragraph.text();

                        sheartext += "\n" +text; // اضافه کردن به متغیر
                    }

                } else {
                    Log.d("responseurlmusic","No paragraphs found");
                }


                int mp3LinksSize = mp3Links.size();

                // The name derivation below reads mp3Links128 and mp3Links320. With zero links, or
                // more than two, neither is set here, so they stay null and no names are derived.
                if (mp3LinksSize == 0) {
                    // لیستی خالی است

                } else if (mp3LinksSize == 1) {
                    // فقط یک لینک وجود دارد
                    mp3Links128 = mp3Links.get(0);
                    // A single link serves as both the 128 and the 320 track.
                    mp3Links320 = mp3Links.get(0);
                } else if (mp3LinksSize == 2) {
                    // دو لینک وجود دارد
                    mp3Links128 = mp3Links.get(0);
                    // With two links, page order decides: the first is taken as 128, the second as
                    // 320.
                    mp3Links320 = mp3Links.get(1);
                    Log.d("namemusic", mp3Links128);
                    Log.d("namemusic", mp3Links320);
                }
                // Each track gets its own token, so the two stored names differ even when both
                // links point to the same file.
                String tokenmusic128 = tokenHelper.creattoken();
                String tokenmusic320 = tokenHelper.creattoken();

                // Example: a link ending in /My%20Song.mp3 gives My%20Song.mp3, then MySong.mp3,
                // then the token in front. mp3Links320 is always set together with mp3Links128, so
                // it is not null here.
                if (mp3Links128 != null) {
                    int startIndex = mp3Links128.lastIndexOf("/");
                    nammusic128 = mp3Links128.substring(startIndex + 1);
                    nammusic128 = nammusic128.replace(" ", "");
                    nammusic128 = nammusic128.replace("%20", "");
                    nammusic128 = tokenmusic128 + nammusic128;


                    int star2 = mp3Links320.lastIndexOf("/");
                    nammusic320 = mp3Links320.substring(star2 + 1);
                    nammusic320 = nammusic320.replace(" ", "");
                    nammusic320 = nammusic320.replace("%20", "");
                    nammusic320 = tokenmusic320 + nammusic320;
                }


            }
            catch (IOException e) {
                e.printStackTrace();
            }


            return null;

        }

        /**
         * music128 shows the stored file name, while music320 shows the full scraped URL. After
         * the views are filled, auto mode submits right away, and manual mode starts the preview.
         */
        @Override
        protected void onPostExecute(Void result) {
            // تنظیم نتایج در View خود
            if (image != null && image.length() > 5) {
                Picasso.with(ViewMusic.this)
                        .load(image)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(imagealbum);
            }

            editText.setText("" + sheartext);
            albumed.setText(album);
            artists.setText(artista);
            music128.setText(nammusic128);
            music320.setText(mp3Links320);
            textid.setText(idadmin);
            texttiket.setText(tiketname);

            editsub.setText("" + genre);
            edithava.setText("" + mood1);


            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }

            // Twenty seconds after each scrape, if both auto and security are checked, the
            // activity finishes and starts again with the same intent. The new instance starts
            // over with a fresh fetch and intweb at 0.
            myCountDownTimer = new CountDownTimer(20000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (robotAutoCheck.isChecked()) {


                        if (robotAutoCheck.isChecked() && robosecurity.isChecked()) {
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }

                    }
                }
            }.start();


            // Auto mode runs the OK button's checks on the newly filled form. Here an empty artist
            // shows no toast, and for an empty album the toast comes after the skip.
            if (robotAutoCheck.isChecked()) {

                if (artists.getText().toString().equals("")) {
                    if (robosecurity.isChecked()) {

                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }

                } else if (albumed.getText().toString().equals("")) {

                    if (robosecurity.isChecked()) {

                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }
                    Toast.makeText(ViewMusic.this, "نام آلبوم را وارد کنید", Toast.LENGTH_SHORT).show();

                } else if (receivedValue.equals("newpost")) {
                    // The best flag is recomputed for each posted item, here as on the OK button.
                    bestmusic = "";
                    if (robobest.isChecked()) {
                        bestmusic = "true";
                    }
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    downlodmusic(mp3Links128, mp3Links320, image);
                } else if (receivedValue.equals("editpost")) {
                    sendtoserver(artista, album, mp3Links128, mp3Links320, image, sheartext, edithava.getText().toString(), bestmusic);
                    sendtoartist(artist, token, "پاپ");
                    new BackgroundWorker(ViewMusic.this).execute("sendcategory","https://app-server.example/Android/publicfolder/sendcategory.php", editsub.getText().toString(), edithava.getText().toString(), "Music","","","","","","","","","","","");

                } else if (receivedValue.equals("cat")) {
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    sendtoserver(artists.getText().toString(), albumed.getText().toString(), music128.getText().toString(), music320.getText().toString(), imagefinal, editText.getText().toString(), edithava.getText().toString(),"");

                }
            }
            else {


                // In manual mode a new player is prepared synchronously on the scraped 128 link
                // and starts playing right away; a link that can't be prepared leaves no player.
                // The player of the post before is released first.
                if (mediaPlayer128 != null) {
                    mediaPlayer128.release();
                }
                mediaPlayer128 = new MediaPlayer();
                mediaPlayer128.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mediaPlayer128.setDataSource(mp3Links128);
                    mediaPlayer128.prepare();
                    mediaPlayer128.start();
                    updateSeekBar();
                    musiclink = true;
                    // Playback has started, so musiclink turns true and the next toggle will pause
                    // it.
                    image128.setImageResource(R.drawable.pause);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mediaPlayer128.release();
                    mediaPlayer128 = null;
                }

            }
        }

    }


    /**
     * Sets the bar to the percent played, then posts itself again after 1000 ms while the player
     * plays; once it is paused or ended, the chain stops. Example: 30000 ms of 120000 gives 30000
     * / 120000 * 100 = 25.
     */
    private void updateSeekBar() {


        if (mediaPlayer128 != null && mediaPlayer128.isPlaying()) {
            // محاسبه درصد پیشرفت و تنظیم SeekBar


            float progress = (float) (mediaPlayer128.getCurrentPosition()) / mediaPlayer128.getDuration() * 100;

            seek128.setProgress((int) progress);
            if (mediaPlayer128.isPlaying()) {

                // A new runnable replaces the field each time, so removeCallbacks(runnable)
                // elsewhere hits the one now pending.
                runnable = new Runnable() {
                    public void run() {
                        updateSeekBar();
                    }
                };

                handler.postDelayed(runnable, 1000);
            }
        }


    }

    /**
     * Posts one item to the send endpoint. Only an ok reply counts as success: the form and the
     * stored names are cleared, intweb moves on, and the mode's list is fetched again. The error
     * listener only brings OK back.
     */
    private void sendtoserver(String name, String album, String link128, String link320, String image, String shear, String type, String best) {
        requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest webRequest = new StringRequest(Request.Method.POST, "https://app-server.example/Android/music/sendmusics.php", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("errorsend", String.valueOf(response));

                if (response.equals("ok")) {
                    progressBar3.setVisibility(View.GONE);
                    buttonok.setVisibility(View.VISIBLE);
                    sheartext = "";
                    nammusic128 = "";
                    nammusic320 = "";
                    editText.setText("");
                    editsub.setText("");
                    albumed.setText("");
                    artists.setText("");
                    music128.setText("");
                    music320.setText("");
                    edithava.setText("");
                    if (mediaPlayer128 != null) {

                        mediaPlayer128.stop();

                    }

                    image128.setImageResource(R.drawable.play_icon);
                    // musiclink is set true after stop, so the toggle below finds nothing playing
                    // and leaves the player alone.
                    musiclink = true;

                    // Advancing before the new fetch makes analiz_music pick the next item of the
                    // new array.
                    intweb = intweb + 1;
                    if (receivedValue.equals("newpost")) {

                        getmusic();

                    } else if (receivedValue.equals("editpost")) {

                        geteditmusic();

                    } else if (receivedValue.equals("cat")) {
                        if (mediaPlayer128.isPlaying()) {
                            mediaPlayer128.pause();
                            handler.removeCallbacks(runnable);
                            image128.setImageResource(R.drawable.pause);
                            musiclink = false;
                        }

                        getcatmusic();


                    }
                    // The best box covers one post only; it is cleared after each successful send.
                    if (robobest.isChecked()) {
                        robobest.setChecked(false);
                    }


                }

                // This block runs for every response, not just "ok". Outside auto mode it toggles
                // playback according to musiclink, when a track could be prepared.
                if (robotAutoCheck.isChecked() || mediaPlayer128 == null) {} else if (!musiclink) {
                    mediaPlayer128.start();
                    updateSeekBar();
                    musiclink = true;
                    image128.setImageResource(R.drawable.pause);

                } else {
                    if (mediaPlayer128.isPlaying()) {
                        mediaPlayer128.pause();
                        musiclink = false;
                        handler.removeCallbacks(runnable);
                        image128.setImageResource(R.drawable.play_icon);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("errorsend", String.valueOf(volleyError));
                // A send that fails shows the OK button again for another try.
                progressBar3.setVisibility(View.GONE);
                buttonok.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so the form and the nammusic fields
                // are read then. name, album, shear and type come from the arguments; idadmin,
                // token, username, token_user and bestmusic come from fields.
                Map<String, String> params = new HashMap<>();
                Log.d("errorsend", "*************");

                Log.d("errorsend", idadmin);
                Log.d("errorsend", name);
                Log.d("errorsend", album);
                Log.d("errorsend", String.valueOf(link128));
                Log.d("errorsend", String.valueOf(link320));
                Log.d("errorsend", token+".jpg");
                Log.d("errorsend",shear);
                Log.d("errorsend", editsub.getText().toString());
                Log.d("errorsend", username);
                Log.d("errorsend",editsub.getText().toString());
                Log.d("errorsend",type);
                Log.d("errorsend", bestmusic);


                // Edit posts send both given links unchanged. Other modes prefix both file names
                // with the download folder URL, read from the nammusic fields.
                String url128 = link128;
                String url320 = link320;
                if (!receivedValue.equals("editpost")) {
                    url128 = "https://dl.app-server.example/Android/foldermusic/" + nammusic128;
                    url320 = "https://dl.app-server.example/Android/foldermusic/" + nammusic320;
                }


                // type is the editsub text and is put twice with the same value. The type
                // argument, which every caller fills from edithava, goes out as cate.
                params.put("id", idadmin);
                params.put("name", name);
                params.put("album", album);
                params.put("link128", url128);
                params.put("link320", url320);
                // The image URL is built from token plus ".jpg". In new posts token comes from
                // tokenHelper in downlodmusic; in cat mode it is imagefinal with ".jpg" stripped.
                // Edit posts upload no cover and have no token, so they send the given image.
                params.put("image", receivedValue.equals("editpost") ? image : "https://dl.app-server.example/Android/foldermusic/" + token + ".jpg");
                params.put("shear", shear);
                params.put("type", editsub.getText().toString());
                params.put("username", username);
                params.put("token", token_user);
                params.put("type", editsub.getText().toString());
                params.put("cate", type);
                params.put("best", bestmusic);

                return params;
            }
        };



        requestQueue.add(webRequest);


    }
    /**
     * Registers the artist. The body uses the artista field, the image with .jpg added, and a
     * fixed genre label. Callers pass token as image, so in newpost this matches the cover name
     * that sendtoserver sends. The reply is only logged.
     */
    private void sendtoartist(String name, String image, String type) {
        requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        StringRequest webRequest = new StringRequest(Request.Method.POST, "https://app-server.example/Android/music/artist.php", new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("artiststu", response);
                if (response.equals("ok")) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("ssssendartist", String.valueOf(volleyError));

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("name", artista);
                params.put("image", image + ".jpg");
                params.put("type", "پاپ");

                return params;
            }
        };



        requestQueue.add(webRequest);


    }
    /**
     * Clears the form and lyrics and advances intweb; callers follow with analiz_music to scrape
     * the next item. It also toggles the old item's player by musiclink, pausing a playing preview
     * or starting a paused one.
     */
    private void gomusic() {
        sheartext = "";
        editText.setText("");
        editsub.setText("");
        albumed.setText("");
        artists.setText("");
        music128.setText("");
        music320.setText("");
        edithava.setText("");

        intweb = intweb + 1;

        if (!musiclink) {

            if (mediaPlayer128 != null) {

                mediaPlayer128.start();
                updateSeekBar();
                musiclink = true;
                image128.setImageResource(R.drawable.pause);
            }

        } else {

            if (mediaPlayer128 != null && mediaPlayer128.isPlaying()) {
                mediaPlayer128.pause();
                musiclink = false;
                handler.removeCallbacks(runnable);
                image128.setImageResource(R.drawable.play_icon);
            }

        }


    }
    /**
     * Loads username and token_user from the Prefs file, empty when absent, and binds the views.
     * progressBar3 starts hidden, and editsub gets a fixed list of genre names for completion.
     */
    private void findview() {

        prefs = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        username = prefs.getString("username", "");
        token_user = prefs.getString("token_user", "");
        imagealbum=findViewById(R.id.imagealbum);
        buttonok=findViewById(R.id.buttonok);
        editText=findViewById(R.id.editText);
        edithava=findViewById(R.id.edithava);
        image128=findViewById(R.id.image128);
        seek128=findViewById(R.id.seek128);

        albumed=findViewById(R.id.album);
        artists=findViewById(R.id.artist);
        music128=findViewById(R.id.music128);
        music320=findViewById(R.id.music320);
        textid=findViewById(R.id.textid);
        texttiket=findViewById(R.id.texttiket);
        editsub = findViewById(R.id.editsub);
        buttonnext= findViewById(R.id.buttonnext);
        progressBar3= findViewById(R.id.progressBar3);
        robotAutoCheck = findViewById(R.id.robobehnaz);
        robobest = findViewById(R.id.robobest);
        robosecurity = findViewById(R.id.robosecurity);
        progressBar3.setVisibility(View.GONE);
        // آرایه شامل گزینه‌ها
        String[] options = {"پاپ", "رپ", "بی کلام","مذهبی", "مداحی", "خارجی", "لری", "ترکی", "عربی", "کودکانه", "قدیمی"};

// ایجاد آداپتر با استفاده از آرایه
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, options);

// تنظیم آداپتر به فیلد متن
        editsub.setAdapter(adapter);



    }
}
