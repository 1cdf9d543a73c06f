/*
 * Scrapes song links from a music site's paged category listing, counting down from a page number
 * the user enters, and posts each link to an admin endpoint. onCreate reads the username, token,
 * accepted-link counter and last page from the "Prefs" preferences, and the start button parses
 * the page and starts WebLinkLoader. WebLinkLoader fills the shared links field and passes control
 * to sendlinks, which posts the link at index sendlink through sendtoserver. Every reply, success,
 * rejection or error, increments sendlink and re-enters sendlinks, so links go out strictly one
 * after another. After a page's last link, page is decremented, saved and loaded.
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

public class HackWeb extends AppCompatActivity {
    /**
     * page counts down toward 0; it is saved under "adminpage" each time a page is finished.
     */
    int id_2 = 0, page;
    /**
     * Running count of links the server accepted, kept in the "adminidmusic" preference.
     */
    int adminidmusic = 0;
    PersianDate persianDate;
    String token_user, username;
    private TextView htmlTextView, textid,textpage;
    private EditText editTextpage;
    private RequestQueue requestQueue;
    /**
     * Current page's links; counterlink is their count and sendlink the position of the next one
     * to post.
     */
    private ArrayList<Object> links;
    private int counterlink;
    private int sendlink=0;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String idmusic,adminpage;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hack_web);
        persianDate = new PersianDate();
        htmlTextView = findViewById(R.id.htmlTextView);
        textid = findViewById(R.id.textid);
        textpage = findViewById(R.id.textpage);
        editTextpage = findViewById(R.id.editTextpage);
        // The loop writes progress to this same preferences file, so the screen opens on the last
        // saved page and counter.
        sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        username = sharedPreferences.getString("username", "");
        token_user = sharedPreferences.getString("token_user", "");
        idmusic = sharedPreferences.getString("adminidmusic", "");
        adminpage = sharedPreferences.getString("adminpage", "");
        textpage.setText(adminpage);
        // No stored value leaves the counter at its default of 0.
        if (!idmusic.equals("")) {
            adminidmusic = Integer.parseInt(idmusic);
            textid.setText(adminidmusic + "");
        }
        Button buttonstart = findViewById(R.id.buttonstart);
        buttonstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the field is empty or not a whole number, the click does nothing.
                try {
                    page = Integer.parseInt(editTextpage.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                htmlTextView.setText("روبات استارت شد ");
                new WebLinkLoader().execute();
            }
        });

    }

    /**
     * Either posts the next link of the current page or, when sendlink has reached counterlink,
     * resets the index and loads the previous page. Example from page 2: pages 2 and 1 are posted;
     * then page becomes 0, WebLinkLoader fetches once more, and its result lands in the else
     * branch, which only prints the end message.
     */
    private void sendlinks() {
        if (page >= 1) {
            if (sendlink < counterlink) {
                sendtoserver(links.get(sendlink).toString());
            } else {
                sendlink=0;
                page=page-1;
                textpage.setText(page+"");
                // Saving before the next fetch lets a later start resume from the page still to be
                // done.
                editor.putString("adminpage", String.valueOf(page));
                editor.commit();
                new WebLinkLoader().execute();
            }
        } else {
            // New status text goes in front of the old, keeping the latest message at the top.
            htmlTextView.setText("پایان جستجو..."+ "\n" + htmlTextView.getText().toString());
        }
    }

    private class WebLinkLoader extends AsyncTask<Void, Void, ArrayList> {

        @Override
        protected ArrayList doInBackground(Void... voids) {
            // The list is assigned to links as well, which is how sendlinks sees the links
            // collected here.
            ArrayList<Object> musicLinks = links = new ArrayList<>();
            links.clear();
            try {
                // The page number is appended with no trailing slash, and the fetch runs off the
                // main thread.
                AbstractCollection<Element> linkElements = Jsoup.connect("https://www.mybia2music.com/category/mp3/page/" + page).get().select("div.latest_holder");
                Log.d("errorlink1", String.valueOf(linkElements));
                // استخراج لینک‌های آهنگ
                for (Element linkElement1 : linkElements) {
                    // Links are taken only from a.singlepost anchors inside article.item elements
                    // inside div.latest_holder blocks; an anchor outside this nesting is ignored.
                    AbstractCollection<Element> linkElements2 = linkElement1.select("article.item");
                    for (Element linkElement2 : linkElements2) {
                        AbstractCollection<Element> linkElements3 = linkElement2.select("a.singlepost");
                        for (Element linkElement3 : linkElements3) {
                            // دریافت لینک آهنگ
                            String musicLink = linkElement3.attr("href");
                            musicLinks.add(musicLink);
                            // نمایش لینک‌ها در لاگ
                            Log.d("errorlink", musicLink);
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.d("errorlink", String.valueOf(e));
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
            // counterlink bounds the sending loop; zero links moves straight on to the previous
            // page.
            counterlink = musicLinks.size();
            htmlTextView.setText("لینک های صفحه " + page + " استخراج شد(" + counterlink + ")" + "\n" + htmlTextView.getText().toString());
            sendlinks();
        }
    }


    private void sendtoserver(String link) {
        // The queue is fetched from the shared VolleySingleton on each send.
        requestQueue = VolleySingleton.getInstance(HackWeb.this).getRequestQueue();
        String url = "https://admin-api.example/Android/AdminMedia/admin_send_link_1.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("errorlink", response);
                // The body must equal ok exactly; anything else is reported as a duplicate and the
                // counter is written back unchanged.
                if (response.equals("ok")) {
                    adminidmusic++;
                    textid.setText(adminidmusic + "");
                    editor.putString("adminidmusic", String.valueOf(adminidmusic));
                    editor.commit();
                    htmlTextView.setText("لینک " + link + "  در سرور ذخیره شد " + "  " + "\n" + htmlTextView.getText().toString());
                    // Incrementing before re-entering sendlinks is what advances to the next link;
                    // skipping it would post the same link again.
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
            // An error skips the link, like a rejected one, so the chain goes on.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("errorlink", String.valueOf(error));
                sendlink++;
                sendlinks();
            }
        }) {
            // Form fields sent with the POST: the stored credentials, the link, and a date string
            // from PersianDate.
            @Override
            protected Map<String, String> getParams() {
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
