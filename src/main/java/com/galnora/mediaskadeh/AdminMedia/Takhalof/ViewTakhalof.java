/*
 * Admin screen that loads every takhalof entry from the server and lists them with
 * Admin_Adapter_takhalof. onCreate sets the layout, then findview reads the stored username and
 * token and binds the adapter to the shared model list. get_all_takhalof then posts those
 * credentials to the server. Any reply other than "no" goes to analiz_comment, which rebuilds the
 * list from the reply's "posts" and "music" arrays and refreshes the adapter. findview must run
 * before the request, because analiz_comment uses the adapter.
 */
package com.galnora.mediaskadeh.AdminMedia.Takhalof;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.Model_takhalof;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewTakhalof extends AppCompatActivity {

    private String username, token_user,file;
    private Dialog dialog;
    PersianDate date;
    private Animation animation;

    private RecyclerView recy;
    /**
     * The adapter holds this same list instance, and it is only changed in place, never replaced,
     * so the adapter keeps seeing it.
     */
    private List<Model_takhalof> model = new ArrayList<>();

    Admin_Adapter_takhalof adapter;
    private Encrypt engine;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private Decrypt dataHelper;
    private String idcomment;

    /**
     * Clears the list and refreshes first, so a null reply or a parse failure on the first array
     * leaves an empty list. Entries are added posts first, then music. If a JSONException is
     * thrown partway, rows already added stay: a reply with two posts and no "music" key shows
     * those two rows.
     */
    private void analiz_comment(String json) {
        model.clear();
        adapter.notifyDataSetChanged();
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("posts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String id = obj.getString("id");
                    String name = obj.getString("takhalof");
                    // The placeholder strings fill Model_takhalof's fields. The last argument tags
                    // the source as "Posts" or "music", and the adapter's getId() value is sent
                    // back as the id.
                    model.add(new Model_takhalof(id, "idpost", "username", "comment", name, "Posts"));
                }


                JSONArray jsonArraymusic = jsonObject.getJSONArray("music");

                for (int i = 0; i < jsonArraymusic.length(); i++) {

                    JSONObject obj = jsonArraymusic.getJSONObject(i);
                    String id = obj.getString("id");
                    String name = obj.getString("takhalof");
                    model.add(new Model_takhalof(id, "idmusic", "username", "comment", name, "music"));

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs after the catch as well, so partly parsed rows are still shown.
            adapter.notifyDataSetChanged();

        }
    }

    private void findview() {
        date = new PersianDate();
        prefs = getSharedPreferences("Prefs", MODE_PRIVATE) ;
        editor = prefs.edit() ;
        username = prefs.getString("username", "") ;
        token_user = prefs.getString("token_user", "");
        recy = findViewById(R.id.recy);
        // The adapter gets model by reference, which is how analiz_comment's changes reach the
        // screen.
        adapter = new Admin_Adapter_takhalof(model, this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        engine = new Encrypt();
        dataHelper = new Decrypt();
    }
    private void get_all_takhalof() {
        // Creates a new request queue for this call rather than using VolleySingleton as the
        // adapter does.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.POST,
                getResources().getString(R.string.admin_all_takhalof), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                handleResponse(response);
            }
            public void handleResponse(String response) {
                Log.d("responseurl", response);
                // A "no" reply leaves the current list unchanged, which is empty on first load.
                if (!response.equals("no")) {
                    analiz_comment(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            // POST parameters
            @Override
            public Map getParams() {
                Map params = new HashMap<>();
                params.put("username", username);
                params.put("token", token_user);
                return params;
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_takhalof);
        findview();

        get_all_takhalof();
    }


}
