/*
 * Loads a queue of song page links from a server, scrapes each page for cover, title, artist, 320
 * link and lyrics, and posts the result back, either automatically or after an operator checks and
 * edits the form. onCreate reads the "job" extra into receivedValue and picks one of three
 * fetches. In newpost and editpost, the reply is stored in jsonArrayweb and entry intweb goes to
 * analiz_music, which starts ScrapeMusicTask. In cat, records are loaded straight into the form by
 * analiz_music_edit. A new post first hands the links and a fresh token to BackgroundWorker, and
 * onTaskComplete then calls sendtoserver, sendtoartist and the category request; an "ok" from
 * sendtoserver clears the form, advances intweb and fetches again for the same mode.
 */
package com.galnora.mediaskadeh.AdminMedia;

import android.annotation.SuppressLint;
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

import com.galnora.mediaskadeh.Server.TaskCompleted;
import com.galnora.mediaskadeh.HelpClass.TokenClass;
import org.jsoup.Jsoup;
import ir.tapsell.plus.BackgroundWorker;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TaskCompleted so that BackgroundWorker results, matched by tag, come back through
 * onTaskComplete and continue the new-post flow.
 */
public class MusicBastaki  extends AppCompatActivity implements TaskCompleted  {
    private TextView music128,music320;
    private ImageView image128,image320,imagealbum,roboserch;
    private SeekBar seek128;
    private MediaPlayer mediaPlayer128,mediaPlayer320;
    private EditText albumed,artists,editText,edithava;
    private Button buttonok;
    private AutoCompleteTextView editsub; //دسته بندی
    private String token;
    String username,token_user;
    /**
     * artista and album hold the scraped artist and song name. nammusic320 is the stored file
     * name, which sendtoserver puts in both link fields unless the mode is cat. bestmusic is
     * either "true" or "" and is sent as the best flag.
     */
    private String artista,album,mp3Links128,mp3Links320,nammusic128,nammusic320,bestmusic="";
    private  CheckBox robobehnaz,robobest,robosecurity;
    ProgressBar progressBar3;
    private String aText="",aTexth="",artist;
    /**
     * Created at the end of onCreate; updateSeekBar and every pause path post to or remove from
     * it, so they depend on onCreate having finished.
     */
    private Handler handler ;
    private SharedPreferences sharedPrefs;
    private String imagefinal,linkpage,tiketname;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Only one timer is kept. Each finished scrape cancels the previous one, so the automatic
     * restart comes 20 seconds after the most recent scrape, not the first.
     */
    private CountDownTimer myCountDownTimer;
    private Runnable runnable;
    /**
     * image is the cover URL from the last scrape and is not cleared between pages. sheartext
     * holds the lyrics; it is appended to by the fallback scraper and emptied by gomusic and by a
     * successful send.
     */
    private String image,sheartext="";
    private TokenClass idGenerator;  //تولید کد رندوم
    private RequestQueue requestQueue;
    private Context mcontext;
    private Button buttonnext;
    private  TextView textid,texttiket;
    private  CheckBox checkBox2;
    private  String linkwebadmin;
    /**
     * Holds the queue from the last newpost or editpost fetch; cat mode never fills it.
     */
    private  JSONArray jsonArrayweb;
    private  String idadmin,receivedValue="newpost";   // حالت جستجوی آهنگ را تعیین کردیم
    /**
     * Index of the queue entry analiz_music works on; it starts at 0 and grows by one on each skip
     * and each accepted send. Skips reuse the stored array at the new index, while a successful
     * send fetches the list again and reads that same index in the new reply.
     */
    private int intweb=0;
    private String shear="";
    /**
     * True after this code has started playback and false after a pause; every toggle reads it to
     * choose between start and pause.
     */
    boolean musiclink=false;
    /**
     * Binds the views and reads username and token_user from the "Prefs" store, with "" as the
     * default for each. It also gives editsub a dropdown of fixed category names. It must run
     * after setContentView, since every findViewById depends on the inflated layout.
     */
    @SuppressLint({"CutPasteId", "MissingInflatedId"})
    private void findview() {
        sharedPrefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        username = sharedPrefs.getString("username", "");
        token_user = sharedPrefs.getString("token_user", "");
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
        editsub=findViewById(R.id.editsub);
        buttonnext=findViewById(R.id.buttonnext);
        progressBar3=findViewById(R.id.progressBar3);
        robobehnaz=findViewById(R.id.robobehnaz);
        robobest=findViewById(R.id.robobest);
        robosecurity=findViewById(R.id.robosecurity);
        // Hidden at start; the upload paths show it, and analiz_music, a failed send and a failed
        // download hide it again.
        progressBar3.setVisibility(View.GONE);
        String[] subCategories =    //دسته بندی اصلی
                {"پاپ","رپ","بی کلام", "مذهبی" , "مداحی",  "خارجی", "لری", "ترکی","عربی","کودکانه","قدیمی"};

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, subCategories);
        editsub.setAdapter(adapter);

    }
    private void getmusic() {           //درخواست ارتباط با اندروید برای دریافت آهنگ ها
        // Posts con=1 to the admin_one_music endpoint. A network error is dropped without any
        // message, leaving the screen as it was.
        VolleySingleton.getInstance(MusicBastaki.this).getRequestQueue().add(new StringRequest(Request.Method.POST,
                getResources().getString(R.string.admin_one_music), response -> {
            Log.d("responseurlmusic",response);

            try {
                // A malformed response is logged and skipped. analiz_music only runs after a
                // successful parse.
                jsonArrayweb=new JSONArray(response);    //تبدیل به آرایه جیسون
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            analiz_music();
        }, error -> {
        }) {                  //پارامترهای ارسالی به سرور
            @Override
            public Map<String , String> getParams() {
                Map<String,String> msz=new HashMap<>();
                msz.put("con", "1");
                return msz;
            }
        });
    }
    /**
     * Scrapes linkwebadmin off the main thread and writes the results into activity fields.
     * onPostExecute then fills the form and either sends automatically, when robobehnaz is
     * checked, or starts a preview. It must be started only after analiz_music has set
     * linkwebadmin for the current entry.
     */
    private class ScrapeMusicTask extends AsyncTask<Void, Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // Only IOException is caught. A page that fails to load empties album and artista,
            // which the automatic path then treats as a missing artist.
            try {
                // سایت مورد نظر
                String url = linkwebadmin;
                // لود کردن صفحه HTML
                Element doc = Jsoup.connect(url).get();

                // استخراج عکس با کلاس مشخص
                Iterable<Element> images = (Iterable<Element>) doc.select("img[alt]");
                // The first image with an alt attribute that has class w-80 or rounded-3xl, or
                // whose class string contains w-[300px], becomes the cover. With no match, image
                // keeps the value from the previous page.
                for (Element img : images) {
                    if (img.hasClass("w-80") || img.hasClass("rounded-3xl") ||
                            img.className().toString().contains("w-[300px]")) {
                        image = img.attr("src");
                        break;
                    }
                }

                // استخراج نام آهنگ
                Element songNameElement = doc.selectFirst("strong.songname");
                // The song title is stored in album, since that field fills the album box; a
                // missing element gives "".
                album = songNameElement != null ? songNameElement.text().trim() : "";

                // استخراج نام خواننده
                Element artistNameElement = doc.selectFirst("span.artistname");
                artista = artistNameElement != null ? artistNameElement.text().trim() : "";

                Log.d("SONG_NAME", album);
                Log.d("ARTIST_NAME", artista);

                // استخراج لینک‌های MP3
                mp3Links320 = null;
                // Scans every anchor on the page, in document order.
                Iterable<Element> mp3Links = (Iterable<Element>) doc.select("a");
                for (Element link : mp3Links) {
                    // Takes the first anchor whose text contains "320" and whose href ends in
                    // ".mp3". If none matches, mp3Links320 stays null.
                    if (link.text().contains("320") && link.attr("href").endsWith(".mp3"))  {
                        mp3Links320 = link.attr("href");
                        Log.d("MUSIC_320", "");
                        break;
                    }
                }

                // استخراج متن آهنگ - استفاده از چند روش برای اطمینان
                Element lyricsElement = doc.selectFirst("div.lyricsbox div.allinfo");
                // Lyrics come from div.lyricsbox div.allinfo when it exists. Otherwise each
                // div.lyrics p paragraph is added with a newline after it. The fallback appends to
                // sheartext instead of replacing it, so it relies on sheartext having been emptied
                // before this scrape.
                if (lyricsElement != null) {
                    sheartext = lyricsElement.text();
                    Log.d("SONG_LYRICS", "");
                } else {
                    // روش جایگزین برای استخراج متن آهنگ
                    Iterable<Element> lyricsLines = (Iterable<Element>) doc.select("div.lyrics p");
                    for (Element line : lyricsLines) {
                        sheartext += line.text() + "\n";
                    }
                    Log.d("SONG_LYRICS_ALT", "");
                }
                String nammusic;
                nammusic = idGenerator.creattoken();
                // Builds the stored file name from the last path segment of the 320 link. Spaces
                // and "%20" are removed and a value from idGenerator.creattoken() is put in front.
                // For example, ".../My Song.mp3" becomes that value followed by "MySong.mp3".
                if (mp3Links320 != null) {
                    // lastIndexOf returns -1 when there is no slash, so the whole link becomes the
                    // name.
                    int lastHyphenIndex = mp3Links320.lastIndexOf("/");
                    nammusic320 = mp3Links320.substring(lastHyphenIndex + 1);
                    nammusic320 = nammusic320.replace(" ", "");
                    nammusic320 = nammusic320.replace("%20", "");
                    nammusic320 = nammusic + nammusic320;
                }

            } catch (IOException e) {
                e.printStackTrace();
                album = "";
                artista = "";

            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {

            // A cover is loaded only when its URL is longer than five characters; otherwise the
            // album view keeps what it already showed.
            if (image != null && image.length() > 5) {
                Picasso.with(MusicBastaki.this).load(image).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                        .into(imagealbum);}
            // Update UI with extracted data
            editText.setText("" + sheartext);
            albumed.setText(album);
            artists.setText(artista);
            music320.setText(mp3Links320);
            // aText is never changed from "", so the category box receives only the fixed suffix
            // word.
            editsub.setText(aText+"بستکی");

            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }

            // The timer ticks every second with an empty onTick. When it ends with both robobehnaz
            // and robosecurity checked, finish followed by startActivity with the same intent
            // starts a fresh instance. That instance keeps the job extra but has intweb back at 0
            // and refetches the list.
            myCountDownTimer = new CountDownTimer(20000, 1000) { //20sec.

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (robobehnaz.isChecked() && robosecurity.isChecked()) {
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                }
            };
            myCountDownTimer.start();
            // With robobehnaz checked, the entry is handled without waiting for the operator. The
            // checks run in the same order as the OK button: empty artist, then empty album, then
            // the mode.
            if (robobehnaz.isChecked()) {
                // With robosecurity checked, an empty artist skips the entry: gomusic clears the
                // form and advances intweb, then analiz_music scrapes the next entry from the
                // stored queue. Without robosecurity, nothing happens here.
                if (artists.getText().toString().equals("")){  //خواننده اگر خالی بود
                    if (robosecurity.isChecked()) {
                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }
                } else if (albumed.getText().toString().equals("")){ // اگر آلبوم خالی بود
                    if (robosecurity.isChecked()) {
                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }
                    Toast.makeText(MusicBastaki.this, "نام آلبوم را وارد کنید", Toast.LENGTH_SHORT).show();
                } else if (receivedValue.equals("newpost")){  //اگر خالی نبود
                    // The "best" flag is reset on every post and set only from the current state
                    // of the robobest checkbox.
                    bestmusic="";
                    if (robobest.isChecked()){
                        bestmusic="true";
                    }
                    // New posts hide OK during the upload. downlodmusic hands mp3Links320 and the
                    // cover to BackgroundWorker, and the send continues in onTaskComplete.
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    downlodmusic(mp3Links320,image);
                } else if (receivedValue.equals("editpost")){
                    // Editposts skip the upload step. The record, artist and category requests are
                    // queued one after another, but their replies can arrive in any order.
                    sendtoserver(artista,album,mp3Links128,mp3Links320,image,sheartext,edithava.getText().toString(),bestmusic);
                    sendtoartist(artist,token,"پاپ");
                    new BackgroundWorker(MusicBastaki.this).execute("sendcategory","https://songvault.example/Android/publicfolder/sendcategory.php"
                            ,editsub.getText().toString(),edithava.getText().toString(),"Music","","","","",""
                            ,"","","","","","");
                } else if (receivedValue.equals("cat")){
                    // cat sends the texts as they stand in the form, including any operator edits,
                    // with imagefinal as the image.
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    sendtoserver(artists.getText().toString(),albumed.getText().toString(),
                            music128.getText().toString(),music320.getText().toString(),
                            imagefinal,editText.getText().toString(),edithava.getText().toString(),"");
                }

            } else {
                // The player of the entry before is released first.
                if (mediaPlayer128 != null) {
                    mediaPlayer128.release();
                }
                // Without robobehnaz, the scraped 320 link is streamed for preview. prepare blocks
                // the calling thread until the source is ready. Any failure releases the player
                // and leaves mediaPlayer128 null, which the toggles check before use.
                mediaPlayer128 = new MediaPlayer();
                mediaPlayer128.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mediaPlayer128.setDataSource(mp3Links320);
                    mediaPlayer128.prepare();
                    mediaPlayer128.start();
                    updateSeekBar();
                    musiclink=true;
                    image128.setImageResource(R.drawable.pause);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    mediaPlayer128.release();
                    mediaPlayer128 = null;
                }
            }

        }


    }
    private void geteditmusic() {
        // Works like getmusic but posts con=150 to admin_music_edit, feeding the same queue and
        // scrape path for edit posts.
        VolleySingleton.getInstance(MusicBastaki.this).getRequestQueue().add(new StringRequest(Request.Method.POST,
                getResources().getString(R.string.admin_music_edit), response -> {

            try {
                jsonArrayweb=new JSONArray(response);    //تبدیل به آرایه جیسون
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            analiz_music();
        }, error -> {
        }) {                  //پارامترهای ارسالی به سرور
            @Override
            public Map<String , String> getParams() {
                Map<String,String> msz=new HashMap<>();
                msz.put("con", "150");
                return msz;
            }
        });
    }
    private void getcatmusic() {
        // Posts con=300 to admin_music_cat and passes the raw reply to analiz_music_edit without
        // storing jsonArrayweb. As a result, analiz_music finds no queue in this mode and only
        // resets the progress bar and OK button.
        VolleySingleton.getInstance(MusicBastaki.this).getRequestQueue().add(new StringRequest(Request.Method.POST,
                getResources().getString(R.string.admin_music_cat), response -> {
            Log.d("responseurlmusic",response);

            analiz_music_edit(response);
        }, error -> {
        }) {                  //پارامترهای ارسالی به سرور
            @Override
            public Map<String , String> getParams() {
                Map<String,String> msz=new HashMap<>();
                msz.put("con", "300");
                return msz;
            }
        });
    }
    /**
     * Fills the form from the reply by reading the first eleven objects in turn. Each object
     * overwrites the same views and fields, so the last one read stays on screen. A missing entry
     * or key throws JSONException, which is caught below and leaves the form as the last complete
     * entry set it.
     */
    private void analiz_music_edit(String response) {
        if (response != null) {
            try {
                // خروجی جیسون
                JSONArray getoutput = new JSONArray(response);

                // The cast in catch below also covers a null response, because that case never
                // reaches the parser.
                for (int i = 0; i < 11; i++) {
                    JSONObject getonecomment = getoutput.getJSONObject(i);
                    idadmin = getonecomment.getString("id");
                    String artista = getonecomment.getString("name");
                    String album = getonecomment.getString("album");
                    imagefinal = getonecomment.getString("image");
                    String mp3Links128 = getonecomment.getString("link128");
                    String mp3Links320 = getonecomment.getString("link320");
                    String users = getonecomment.getString("users");
                    String shear = getonecomment.getString("shear");
                    String likers = getonecomment.getString("likers");
                    String view = getonecomment.getString("view");
                    String download = getonecomment.getString("downloads");
                    String comments = getonecomment.getString("comments");
                    String ticket = getonecomment.getString("type");
                    String tiket = getonecomment.getString("tiket");

                    // The stored image name is loaded from the media folder only when it is longer
                    // than five characters.
                    if (imagefinal.length()>5){
                        Picasso.with(MusicBastaki.this).load("http://dl.songvault.example/Android/foldermusic/"+imagefinal).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                                .into(imagealbum);}

                    editText.setText(""+ shear);  //متن آهنگ
                    albumed.setText(album.toString());   //آلبوم
                    artists.setText(artista);   //خواننده
                    music128.setText(mp3Links128);   //128
                    music320.setText(mp3Links320);       //320
                    textid.setText(idadmin);
                    texttiket.setText(tiket);
                    editsub.setText(ticket);

                    // Strips ".jpg" so that token holds the bare image name; sendtoserver and
                    // sendtoartist add ".jpg" back. For example, "abc.jpg" becomes "abc" and is
                    // sent again as the folder URL ending in abc.jpg. nammusic128 and nammusic320
                    // keep the stored file names so the same links are rebuilt on send.
                    imagefinal=imagefinal.replace(".jpg","");
                    token=imagefinal;
                    nammusic128=mp3Links128;
                    nammusic320=mp3Links320;
                    // Each entry releases the previous player and prepares a new one from its 128
                    // link without starting it, so the play button starts it. A prepare failure is
                    // only logged and leaves that unprepared player in mediaPlayer128.
                    if (mediaPlayer128 != null) {
                        mediaPlayer128.release();
                    }
                    mediaPlayer128 = new MediaPlayer();
                    mediaPlayer128.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer128.setDataSource("http://dl.songvault.example/Android/foldermusic/"+mp3Links128);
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
     * Picks entry intweb from jsonArrayweb, stores its id and page link, and starts a scrape.
     */
    private void analiz_music() {                //اسکریپت برای خواندن لینک
        Log.d("errorsend",String.valueOf(jsonArrayweb));
        // The progress bar and OK button are reset first, so they are reset even when the array is
        // null or the index is past its end. In those cases getJSONObject throws, and the
        // exception is only logged.
        progressBar3.setVisibility(View.GONE);
        buttonok.setVisibility(View.VISIBLE);
        if (jsonArrayweb != null) {
            try {
                // خروجی جیسون
                JSONObject getoutput = jsonArrayweb.getJSONObject(intweb);

                // idadmin goes out later as the id of the sent record.
                idadmin = getoutput.getString("id");
                linkwebadmin = getoutput.getString("linkweb");
                tiketname=getoutput.getString("tiket");

                Log.d("errorsend",String.valueOf(idadmin));
                new ScrapeMusicTask().execute();

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Posts one record and, on "ok", resets the form and moves to the next entry. The artists
     * parameter hides the field of the same name, so the field is reached as
     * MusicBastaki.this.artists. link128 and link320 are only logged; the links sent are rebuilt
     * from nammusic128 and nammusic320.
     */
    @SuppressLint("SuspiciousIndentation")
    private void sendtoserver(String artists, String album, String link128, String link320, String image, String shear, String cate,String best) {
        requestQueue =VolleySingleton.getInstance(MusicBastaki.this).getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.POST, "https://songvault.example/Android/music/sendmusics.php",
                response -> {
                    Log.d("errorsend", String.valueOf(response));
                    // The reply must be exactly "ok"; any other text leaves the form filled and
                    // the progress bar as it was.
                    if (response.equals("ok")){
                        progressBar3.setVisibility(View.GONE);
                        buttonok.setVisibility(View.VISIBLE);
                        // Clears the form and the stored names before advancing, so the next
                        // scrape starts with empty lyrics.
                        sheartext="";
                        nammusic128="";
                        nammusic320="";
                        editText.setText("");
                        editsub.setText("");
                        albumed.setText("");
                        MusicBastaki.this.artists.setText("");
                        music128.setText("");
                        music320.setText("");
                        edithava.setText("");
                        if (mediaPlayer128 != null) {

                            mediaPlayer128.stop();

                        }
                        image128.setImageResource(R.drawable.play_icon);
                        musiclink=true;

                        // Advances intweb and fetches the list again for the current mode; for
                        // newpost and editpost, the new reply is read at the new index.
                        intweb++;
                            if (receivedValue.equals("newpost")){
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
                        // Clears the best checkbox after each accepted post, so the next post is
                        // marked best only if the checkbox is checked again.
                        if (robobest.isChecked()) {
                            robobest.setChecked(false);
                        }
                    }
                    // This playback toggle runs on every response, whether or not it was "ok", but
                    // only when robobehnaz is unchecked and a track could be prepared.
                    if (!robobehnaz.isChecked() && mediaPlayer128 != null) {
                        if (!musiclink) {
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
                }, error -> {
                    Log.d("errorsend", String.valueOf(error));
                    // A send that fails shows the OK button again for another try.
                    progressBar3.setVisibility(View.GONE);
                    buttonok.setVisibility(View.VISIBLE);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> msz = new HashMap<>();
                Log.d("errorsend","*************");
                Log.d("errorsend",idadmin);
                Log.d("errorsend",artists);
                Log.d("errorsend",album);
                Log.d("errorsend",String.valueOf(link128));
                Log.d("errorsend",String.valueOf(link320));
                Log.d("errorsend",token+".jpg");
                Log.d("errorsend",shear);
                Log.d("errorsend",editsub.getText().toString());
                Log.d("errorsend",username);
                Log.d("errorsend",editsub.getText().toString());
                Log.d("errorsend",cate);
                Log.d("errorsend",bestmusic);
                // All links point into the media folder. In cat mode, the 128 link uses
                // nammusic128; otherwise both links use nammusic320. For example, in newpost mode,
                // with nammusic320 set to the token followed by MySong.mp3, both link128 and
                // link320 end in that name.
                String url128="https://dl.songvault.example/Android/foldermusic/"+(receivedValue.equals("cat")?nammusic128:nammusic320);
                String url320="https://dl.songvault.example/Android/foldermusic/"+nammusic320;

                msz.put("id",idadmin);
                msz.put("name", artists);
                msz.put("album", album);
                msz.put("link128", url128);
                msz.put("link320", url320);
                // The image URL is rebuilt from token. In newpost mode, token is the value
                // downlodmusic generated for this upload. Edit posts upload no cover and have no
                // token, so they send the given image.
                msz.put("image", receivedValue.equals("editpost") ? image : "https://dl.songvault.example/Android/foldermusic/"+token+".jpg");
                msz.put("shear", shear);
                msz.put("type", editsub.getText().toString());
                msz.put("username", username);
                msz.put("token", token_user);
                msz.put("type", editsub.getText().toString());
                msz.put("cate", cate);
                msz.put("best", bestmusic);

                return msz;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Posts an artist record: the name comes from the field artista and the image from the given
     * argument with ".jpg" added, under a fixed type. The reply is only logged.
     */
    private void sendtoartist(String name,String image,String type) {
        requestQueue = VolleySingleton.getInstance(MusicBastaki.this).getRequestQueue();

        StringRequest request = new StringRequest(Request.Method.POST, "https://songvault.example/Android/music/artist.php",
                response -> {
                    Log.d("artiststu", response);
                    if (response.equals("ok")){

                    }
                }, error -> {
            Log.d("ssssendartist", String.valueOf(error));
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> msz = new HashMap<>();
                msz.put("name",artista);
                msz.put("image", image+".jpg");
                msz.put("type", "پاپ");

                return msz;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Sets the seek bar to the played percentage and schedules itself again one second later while
     * the player is playing. For example, 30000 ms into a 120000 ms track gives (30000/120000)*100
     * = 25. Each call replaces runnable, so removeCallbacks in the pause paths cancels the latest
     * one posted.
     */
    private void updateSeekBar() {
        if (mediaPlayer128 != null && mediaPlayer128.isPlaying()) {
            int progress = (int) ((float) mediaPlayer128.getCurrentPosition() / mediaPlayer128.getDuration() * 100);
            seek128.setProgress(progress);

            if (mediaPlayer128.isPlaying()) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        updateSeekBar();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bastaki_music);
        findview();
        idGenerator = new TokenClass();  //تولید کد رندوم
        Intent intent = getIntent();
        // Without a "job" extra the mode stays newpost; any value other than the three known modes
        // fetches nothing.
        if (intent != null && intent.hasExtra("job")) {
            receivedValue = intent.getStringExtra("job");
            // حالا می‌توانید از مقدار فرستاده شده استفاده کنید
        }
        if (receivedValue.equals("newpost")){
            getmusic();
        } else if (receivedValue.equals("editpost")) {
            geteditmusic();
        } else if (receivedValue.equals("cat")) {
            getcatmusic();
        }


        buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Artist and album must both be non-empty before anything is sent. With
                // robosecurity checked, an empty field moves on to the next entry instead. A new
                // post is marked best from robobest, as in the automatic path.
                if (artists.getText().toString().equals("")){
                    Toast.makeText(MusicBastaki.this, "نام خواننده را وارد کنید", Toast.LENGTH_SHORT).show();
                    if (robosecurity.isChecked()) {
                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }
                } else if (albumed.getText().toString().equals("")){
                    Toast.makeText(MusicBastaki.this, "نام آلبوم را وارد کنید", Toast.LENGTH_SHORT).show();
                    if (robosecurity.isChecked()) {
                        texttiket.setText("موسیقی بعدی...");
                        gomusic();
                        analiz_music();
                    }
                } else if (receivedValue.equals("newpost")){
                    bestmusic = robobest.isChecked() ? "true" : "";
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    downlodmusic(mp3Links320,image);
                }else if (receivedValue.equals("editpost")){
                    Log.d("mplinkmusic",String.valueOf(mp3Links128));
                    sendtoserver(artista,album,mp3Links128,mp3Links320,image,sheartext,edithava.getText().toString(),bestmusic);
                    sendtoartist(artist,token,"پاپ");
                    new BackgroundWorker(MusicBastaki.this).execute("sendcategory","https://songvault.example/Android/publicfolder/sendcategory.php"
                            ,editsub.getText().toString(),edithava.getText().toString(),"Music","","","","",""
                            ,"","","","","","");
                }else if (receivedValue.equals("cat")){
                    progressBar3.setVisibility(View.VISIBLE);
                    buttonok.setVisibility(View.GONE);
                    sendtoserver(artists.getText().toString(),albumed.getText().toString(),
                            music128.getText().toString(),music320.getText().toString(),
                            imagefinal,editText.getText().toString(),edithava.getText().toString(),"");
                }
            }
        });
        // Toggles the preview. When musiclink is false the player starts; otherwise it pauses only
        // if it is actually playing. Before any player exists, a tap does nothing.
        image128.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("mp3Links128",String.valueOf(mp3Links128));
                if (mediaPlayer128 == null) return;
                if (!musiclink) {
                    mediaPlayer128.start();
                    updateSeekBar();
                    musiclink=true;
                    image128.setImageResource(R.drawable.iconplay);
                } else {
                    if (mediaPlayer128.isPlaying()) {
                        mediaPlayer128.pause();
                        musiclink=false;
                        handler.removeCallbacks(runnable);
                        image128.setImageResource(R.drawable.play_icon);
                    }
                }
            }
        });

        editsub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                String selectedValue = (String)parent.getItemAtPosition(position);
            }
        });

        // Skips the current entry without sending anything: clears the form, advances intweb,
        // toggles playback through gomusic, and scrapes the next entry from the stored queue.
        buttonnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gomusic();
                analiz_music();
            }
        });
        // Converts a drag in percent into a position in milliseconds; for example, 40 percent of a
        // 200000 ms track seeks to 40*200000/100 = 80000. Calls to setProgress from updateSeekBar
        // pass fromUser false and do not seek. Touching the bar stops the updates, and releasing
        // it restarts them if the player is still playing.
        seek128.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int duration = mediaPlayer128.getDuration();
                    int newPosition = (progress * duration) / 100;
                    mediaPlayer128.seekTo(newPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                updateSeekBar();
            }
        });

        handler = new Handler();
    }
    /**
     * Clears the form and the lyrics, advances intweb, and toggles the preview: it starts the
     * player when musiclink is false, or pauses it when musiclink is true and the player is
     * playing. Each caller follows it with analiz_music so the entry at the new index is scraped.
     */
    private void gomusic() {

        sheartext="";
        editText.setText("");
        editsub.setText("");
        albumed.setText("");
        artists.setText("");
        music128.setText("");
        music320.setText("");
        edithava.setText("");
        intweb++;
        if (!musiclink) {

            if (mediaPlayer128 != null) {

                mediaPlayer128.start();
                updateSeekBar();
                musiclink = true;
                image128.setImageResource(R.drawable.pause);

            }

        } else {

            if (mediaPlayer128 != null) {

                if (mediaPlayer128.isPlaying()) {

                    mediaPlayer128.pause();
                    musiclink = false;
                    handler.removeCallbacks(runnable);
                    image128.setImageResource(R.drawable.play_icon);

                }

            }

        }

    }

    /**
     * Generates a new token and keeps it in the field for sendtoserver and sendtoartist. It then
     * starts BackgroundWorker with tag "imagemusicbastaki", passing the audio link, the cover
     * link, nammusic320 and the token. The rest of the post happens in onTaskComplete once that
     * task reports back.
     */
    private void downlodmusic(String audukmusic, String imagemusic) {
        token=idGenerator.creattoken();

        new BackgroundWorker(MusicBastaki.this).execute("imagemusicbastaki","https://dl.songvault.example/Android/musicbastaki.php",
                audukmusic,imagemusic,nammusic320,
                token,"","","","",
                "","","","","","");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer128 != null) {
            mediaPlayer128.release();
            mediaPlayer128 = null;
        }

    }

    @Override
    public void onTaskComplete(String tag, String msg) {
        Log.d("errordownload",msg+"");

        if (tag.equals("imagemusicbastaki")){
            if (msg.equals("OK")){
                    sendtoserver(artista,album,mp3Links320,mp3Links320,image,sheartext,edithava.getText().toString(),bestmusic);
                    sendtoartist(artist,token,"بستکی");
                    new BackgroundWorker(MusicBastaki.this).execute("sendcategory","https://songvault.example/Android/publicfolder/sendcategory.php"
                            ,editsub.getText().toString(),edithava.getText().toString(),"Music","","","","",""
                            ,"","","","","","");

            }else if (msg.equals("no")) {

            } else {
                // The download request failed (BackgroundWorker gives ""), so OK is shown again.
                progressBar3.setVisibility(View.GONE);
                buttonok.setVisibility(View.VISIBLE);
            }
        }else if (tag.equals("sendcategory")){

        }
    }
}
