/*
 * Walks a music site's listing pages from a page number the user enters down to page 1, scraping
 * each page's song links and posting them one at a time to an admin endpoint. onCreate restores
 * the saved credentials, accepted-link counter and last page from the "Prefs" preferences, and the
 * start button sets page and launches LinkLoader. LinkLoader fills the shared links list and hands
 * off to sendlinks, which calls sendtoserver for the link at sendlink. Each server reply advances
 * sendlink and calls sendlinks again, so only one request is in flight at a time, and an exhausted
 * page leads to the previous page.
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
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import org.jsoup.Jsoup;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HackBastaki extends AppCompatActivity {

    /**
     * page is the listing page being processed; it counts down, and reaching 0 ends the run.
     */
    int id_2 = 0, page;
    /**
     * Number of links the server accepted, restored from the "adminidmusic" preference and saved
     * back after every reply.
     */
    int adminidmusic = 0;
    PersianDate persianDate;
    String token_user, username;
    private TextView htmlTextView,textid,textpage;
    private EditText editTextpage;
    private RequestQueue requestQueue;
    /**
     * Links of the current page, replaced by each LinkLoader run and read by index in sendlinks.
     */
    private ArrayList<Object> links;
    /**
     * Size of links for the current page, set in onPostExecute; sendlink below is the index of the
     * next link to send.
     */
    private int counterlink;
    private int sendlink=0;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String idmusic,adminpage;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hack_bastaki);
        persianDate = new PersianDate();
        htmlTextView = findViewById(R.id.htmlTextView);
        textid = findViewById(R.id.textid);
        textpage = findViewById(R.id.textpage);
        editTextpage = findViewById(R.id.editTextpage);
        // Credentials and progress come from the same preferences file the loop writes, so
        // reopening the screen shows the last saved page and count.
        sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        username = sharedPreferences.getString("username", "");
        token_user = sharedPreferences.getString("token_user", "");
        idmusic = sharedPreferences.getString("adminidmusic", "");
        adminpage = sharedPreferences.getString("adminpage", "");
        textpage.setText(adminpage);
        // An empty stored value means no count was saved yet, leaving the counter at 0.
        if (!idmusic.equals("")) {
            adminidmusic = Integer.parseInt(idmusic);
            textid.setText(adminidmusic + "");
        }
        Button buttonstart = findViewById(R.id.buttonstart);
        buttonstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input ends the click without starting anything.
                try {
                    page = Integer.parseInt(editTextpage.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                htmlTextView.setText("روبات استارت شد ");
                new LinkLoader().execute();
            }
        });

    }

    /**
     * Sends the link at sendlink, or, once the page is exhausted, steps to the previous page and
     * reloads. Example starting at page 3: pages 3, 2 and 1 are sent; after page 1, page becomes 0
     * and LinkLoader still runs, but its result reaches the else branch here, so links from page 0
     * are never sent.
     */
    private void sendlinks() {
        if (page >= 1) {
            if (sendlink < counterlink) {
                sendtoserver(links.get(sendlink).toString());
            } else {
                sendlink = 0;
                page = page - 1;
                textpage.setText(page + "");
                // commit writes synchronously, so the saved page is the next one to fetch if the
                // run is interrupted.
                editor.putString("adminpage", String.valueOf(page));
                editor.commit();
                new LinkLoader().execute();
            }
        } else {
            // Status lines are prepended, so the newest message sits at the top of the log view.
            htmlTextView.setText("پایان جستجو..." + "\n" + htmlTextView.getText().toString());
        }
    }



    private class LinkLoader extends AsyncTask<Void, Void, ArrayList> {
        @Override
        protected ArrayList doInBackground(Void... voids) {
            // Both names point at the same new list, so sendlinks reads this page's links through
            // the links field.
            ArrayList<Object> musicLinks = links = new ArrayList<>();
            links.clear();
            try {
                // Runs on the background thread; only anchors with class group are taken, and each
                // href is kept unchanged.
                AbstractCollection<Element> linkElements = Jsoup.connect("https://bastakmusic.ir/cat/musics/page/" + page + "/").get().select("a.group");
                Log.d("linkCount", "تعداد لینک: " + linkElements.size()); // چک کردن تعداد لینک‌ها

                // استخراج لینک‌های آهنگ
                for (Element linkElement : linkElements) {
                    String musicLink = linkElement.attr("href");
                    musicLinks.add(musicLink);
                    Log.d("musicLink", musicLink); // چک کردن هر لینک استخراج شده
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("errorlink",String.valueOf(e));
                // Page 0, loaded once page 1 is done, has no listing: its failure ends the run in
                // sendlinks. A failure on a listing page stops the run.
                if (page >= 1) {
                    return null;
                }
            }
            return musicLinks;
        }

        @Override
        protected void onPostExecute(ArrayList musicLinks) {
            if (musicLinks == null) {
                htmlTextView.setText("خطا در دریافت صفحه " + page + "\n" + htmlTextView.getText().toString());
                return;
            }
            counterlink = musicLinks.size();
            htmlTextView.setText("لینک های صفحه " + page + " استخراج شد("+counterlink +")" + "\n" + htmlTextView.getText().toString());
            // sendlink is 0 here, so sending starts at the first link; an empty page goes straight
            // to the previous page.
            sendlinks();
        }
    }

    private void sendtoserver(String link) {
        // Every send takes the queue from the app-wide VolleySingleton.
        requestQueue = VolleySingleton.getInstance(HackBastaki.this).getRequestQueue();
        String url = "https://admin-api.example/Android/AdminMedia/admin_send_link_1.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("errorlink", response);
                // Only the exact body ok counts as accepted; any other body is logged as a
                // duplicate and just re-saves the unchanged counter.
                if (response.equals("ok")) {
                    adminidmusic++;
                    textid.setText(adminidmusic + "");
                    editor.putString("adminidmusic", String.valueOf(adminidmusic));
                    editor.commit();
                    htmlTextView.setText("لینک " + link + "  در سرور ذخیره شد " + "  " + "\n" + htmlTextView.getText().toString());
                    // Advancing the index before calling sendlinks moves the chain forward;
                    // without it the same link would be sent again.
                    sendlink++;
                    sendlinks();
                } else {
                    textid.setText(adminidmusic + "");
                    editor.putString("adminidmusic", String.valueOf(adminidmusic));
                    editor.commit();
                    htmlTextView.setText("لینک تکراری بود" + "\n" + htmlTextView.getText().toString());
                    sendlink++;
                    sendlinks();
                }
            }
        }, new Response.ErrorListener() {
            // A network error skips the link, like a rejected one, so the run goes on.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("errorlink", String.valueOf(error));
                sendlink++;
                sendlinks();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Form fields: the stored username and token, the link, and today's date from
                // PersianDate.
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("token", token_user);
                params.put("link", link);
                params.put("date", persianDate.todayShamsi());
                return params;
            }
        };
        requestQueue.add(request);
    }

}
