/*
 * Lists comments for an admin to publish or delete. onCreate builds the list and adapter through
 * findview, then get_all_comment posts the stored username and token to the admin_all_comment URL.
 * Any reply other than "no" goes to analiz_comment, which rebuilds the shared list from a JSON
 * array and tells the adapter to redraw.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminComment;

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
import com.galnora.mediaskadeh.Comment.Model_Comment;
import com.android.volley.toolbox.StringRequest;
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

public class ViewComment extends AppCompatActivity {

    PersianDate date;
    private Animation animation;
    private List<Model_Comment> model;
    private RecyclerView recy;
    private Admin_Adapter_Comment adapter;
    private Decrypt textConverter ;
    private String token_user,file,username,idcomment;
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor prefsEditor;
    private Encrypt helper;
    private Dialog dialog;

    /**
     * The list exists before onCreate, so findview can hand this same instance to the adapter.
     */
    public ViewComment() {
        model = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_view_comment);

        // findview must run first because it reads the credentials the request sends and creates
        // the adapter that analiz_comment notifies.
        findview();
        get_all_comment();
    }
    private void analiz_comment(String haha) {
        // Clearing and notifying first removes the old rows even if the new body then fails to
        // parse.
        model.clear();
        adapter.notifyDataSetChanged();
        if (haha != null) {
            try {
                // Expects an array of objects, each with id, idpost, username, comment, stu and
                // file keys. A missing key throws and ends the loop, keeping the items already
                // added.
                JSONArray jsonarray = new JSONArray(haha);

                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject js = jsonarray.getJSONObject(i);
                    String id = js.getString("id");
                    String idpost = js.getString("idpost");
                    String username = js.getString("username");
                    String comment = js.getString("comment");
                    String stu = js.getString("stu");
                    String file = js.getString("file");
                    // Each item also receives the admin's own username from preferences as its
                    // last argument.
                    model.add(new Model_Comment(id, idpost, username, comment, stu, file, this.username));

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs after a parse error too, so a partly built list is still shown.
            adapter.notifyDataSetChanged();

        }


    }


    /**
     * Reads the stored credentials with empty strings as defaults, then attaches the adapter to
     * the RecyclerView with a vertical linear layout.
     */
    private void findview(){
        date=new PersianDate();
        sharedPrefs = getSharedPreferences(
                "Prefs", MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        username = sharedPrefs.getString("username", "");
        token_user = sharedPrefs.getString("token_user", "");
        recy=findViewById(R.id.recy);
        adapter = new Admin_Adapter_Comment(model,this);
        recy.setLayoutManager(new LinearLayoutManager(this));

        recy.setAdapter(adapter);

        helper=new Encrypt();
        textConverter = new Decrypt();

    }

    private void get_all_comment() {
        StringRequest request = new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_all_comment), new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                onResponse((String) result);
            }
            public void onResponse(String response) {
                Log.d("responseurl", response);
                // A reply of "no" skips parsing and leaves the list as it was, which is empty on
                // the first load.
                if (!response.equals("no")) {
                    analiz_comment(response);
                }
            }
        }, new Response.ErrorListener()  {
            // On failure nothing is shown, and the list keeps whatever it held.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> header = new HashMap<>();
                header.put("username", username);
                header.put("token",token_user);
                return header;
            }
        };

        // Creates a new request queue for each call, unlike the adapter, which uses the shared
        // singleton queue.
        Volley.newRequestQueue(this).add(request);
    }
}
