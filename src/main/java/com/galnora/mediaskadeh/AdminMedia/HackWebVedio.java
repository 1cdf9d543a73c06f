/*
 * Walks a website's listing pages from a user-entered page number down to page 1. It collects each
 * page's detail links and posts them, one at a time, to a backend endpoint with the stored
 * username and token. LinkExtractTask fetches and parses a page off the main thread and hands the
 * link list to sendlinks, which posts the link at index sendlink. Each server reply, success or
 * error, advances that index and calls sendlinks again, so only one request is in flight. When a
 * page's links are used up, the page number is decremented and saved, and the next page is
 * fetched.
 */
package com.galnora.mediaskadeh.AdminMedia;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import org.jsoup.Jsoup;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HackWebVedio extends AppCompatActivity {
    String username , token_user;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private TextView textid, htmlTextView , textpage;
    int  id_2 = 0;
    private RequestQueue requestQueue;
    /**
     * Filled by the background task and then read by sendlinks on the main thread; each page fetch
     * replaces it with a new list.
     */
    private ArrayList<Object> links;
    private String idmusic  , adminpage ;
    /**
     * Count of links the server answered "ok" for, restored from and saved back to the
     * "adminidmove" preference.
     */
    int adminidmusic = 0;
    /**
     * Index of the next link to post within links; it is reset to 0 when a page is finished.
     */
    private int sendlink = 0 ;
    private int counterlink ;
    /**
     * Current listing page; it counts down by one after each page, and the run ends when it
     * reaches 0.
     */
    int page ;
    private EditText editTextpage ;


    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hack_web);
        htmlTextView = findViewById(R.id.htmlTextView);
        textid =findViewById(R.id.textid);
        textpage =findViewById(R.id.textpage);
        editTextpage = findViewById(R.id.editTextpage);


        prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        token_user = prefs.getString("token_user", "");
        // The saved page is only displayed, so a run still starts from whatever is typed in
        // editTextpage.
        idmusic = prefs.getString("adminidmove", "");
        adminpage  = prefs.getString("movepage", "");

        textpage.setText(adminpage);

        // An empty saved counter leaves adminidmusic at 0; a non-numeric one would throw
        // NumberFormatException here.
        if (!idmusic.equals("")){
            adminidmusic = Integer.parseInt(idmusic);
            textid.setText(""+adminidmusic);
        }
        Button startButton = findViewById(R.id.buttonstart);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or non-numeric field is ignored, so a start page must be
                // entered before pressing start.
                try {
                    page = Integer.parseInt( editTextpage.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                htmlTextView.setText("روبات استارت شد ");
                new LinkExtractTask().execute();


            }
        });

    }


    private class LinkExtractTask extends AsyncTask<Void, Void, ArrayList<Object>> {
        @Override
        protected ArrayList<Object> doInBackground(Void... voids) {
            // Links keep page order, and the contains check skips duplicates within a page.
            links = new ArrayList<>();
            links.clear();
            try {
                // دریافت کد HTML سایت
                // استخراج تگ‌های <a> که کلاس "more" دارند
                Iterator iterator = Jsoup.connect("https://vipofilm.com/page/" + page + "/").get().select("a.more").iterator();
                while (iterator.hasNext()) {
                    String link = ((Element) iterator.next()).attr("href");
                    if (!link.isEmpty() && !links.contains(link)) {
                        links.add(link);
                        // نمایش لینک‌های استخراج‌شده برای بررسی
                        Log.d("ExtractedLink", link);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("ExtractLinksError", "خطا در استخراج لینک‌ها: " + e.getMessage());
                // Page 0, loaded once page 1 is done, has no listing: its failure ends the run in
                // sendlinks. A failure on a listing page stops the run.
                if (page >= 1) {
                    return null;
                }
            }
            return links;
        }

        @Override
        protected void onPostExecute(ArrayList<Object> arrayList) {
            if (arrayList == null) {
                htmlTextView.setText("خطا در دریافت صفحه " + page + "\n" + htmlTextView.getText().toString());
                return;
            }
            // counterlink must be set before sendlinks runs, because it decides whether a link
            // remains to send; an empty list moves straight to the next page.
            counterlink = arrayList.size();

            htmlTextView.setText("لینک‌های صفحه " + page + " استخراج شد ("+counterlink + " لینک)\n" + htmlTextView.getText().toString());
            sendlinks() ;
            for ( Object oo : arrayList) {


            }
        }
    }

    /**
     * With page 3 and 10 links, it posts indices 0 through 9 in turn, then sets page to 2 and
     * fetches it. After page 1 it fetches page 0, whose result only leads back here to print the
     * end message.
     */
    private void sendlinks(){
        Log.d("ExtractedLinkapp",String.valueOf(page));
        Log.d("ExtractedLinkapp",String.valueOf(sendlink));
        Log.d("ExtractedLinkapp",String.valueOf(counterlink));

        if (page >=1){
            if (sendlink < counterlink){
                Log.d("ExtractedLinkapp","oksend method");
                sendtoserver(links.get(sendlink).toString());
            }else {
                // Resetting the index before the next fetch makes posting start from the first
                // link of the new page.
                sendlink = 0 ;
                page--;
                textpage.setText(""+page);
                // commit writes synchronously, so the saved page matches the page about to be
                // fetched even if the app stops mid-run.
                editor.putString("movepage",String.valueOf(page));
                editor.commit();
                new HackWebVedio.LinkExtractTask().execute();

            }
        }else {
            htmlTextView.setText("پایان جستجو..."+"\n" + htmlTextView.getText().toString());

        }
    }

    private void sendtoserver(String link) {
        Log.d("ExtractedLinkapp","oksend method1");

        requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        String url = "https://backend.example/Android/move/linkweb.php";
        StringRequest StringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The body must equal "ok" exactly; any other text is reported as a duplicate and
                // leaves the counter unchanged.
                String error = (String) response;
                Log.d("errorlink",error);

                if (error.equals("ok")){
                    adminidmusic++;
                    textid.setText(""+adminidmusic);
                    editor.putString("adminidmove",String.valueOf(adminidmusic));
                    editor.commit();
                    htmlTextView.setText("لینک "+link+"  در سرور ذخیره شد   \n" + htmlTextView.getText().toString());
                    sendlink++;
                    sendlinks() ;


                }else {
                    textid.setText(""+adminidmusic);
                    editor.putString("adminidmove",String.valueOf(adminidmusic));
                    editor.commit();
                    htmlTextView.setText("لینک تکراری بود\n" + htmlTextView.getText().toString());

                    sendlink++;
                    sendlinks() ;

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error skips the link instead of retrying it, so the run
                // continues with the next index.
                Log.e("errorlink", String.valueOf(error));
                sendlink++;
                sendlinks() ;
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postData = new HashMap<>();
                postData.put("username", username);
                postData.put("token", token_user);
                postData.put("link", link);

                return postData;
            }
        };

        requestQueue.add(StringRequest);
    }
}
