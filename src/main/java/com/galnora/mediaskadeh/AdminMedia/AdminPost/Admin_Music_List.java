/*
 * Shows the admin music list: onCreate binds an Admin_Adapter_List_music to model_mainList, then
 * getmusic posts one request to the URL in the admin_link_music string resource. The reply is
 * expected to be a JSON array. analiz_music rebuilds model_mainList from it and notifies the
 * adapter, which reads the same list object. The adapter has to exist before the request is sent,
 * because the parser calls it on every response. A "value" extra on the starting intent is only
 * shown as a toast.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminPost;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.Response;
import ir.tapsell.plus.Model_Main;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Admin_Music_List extends AppCompatActivity {
    private SharedPreferences sh;
    private SharedPreferences.Editor ed;
    private RecyclerView recyclermusic;
    private String receivedValue;
    private Admin_Adapter_List_music adapter_list;

    /**
     * Shared with the adapter by reference; only analiz_music changes its contents.
     */
    private List<Model_Main> model_mainList = new ArrayList<>();
    String username,token_user;

    /**
     * Replaces the list contents with one Model_Main per array entry, in array order. The list is
     * cleared and the adapter told first, so the old rows disappear even when the response is null
     * or cannot be parsed.
     */
    private void analiz_music(String response) {
        model_mainList.clear();
        adapter_list.notifyDataSetChanged();
        if (response != null) {
            try {
                // A reply that is not a JSON array throws here and leaves the list empty.
                JSONArray jsonArray = new JSONArray(response);
                // Reads every entry in the array.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // كل اطلاعات هر جى سون توى متغير جى سون تعريف شده
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // ذخيره سازى اطلاعات در متغير ها مربوطه
                    String id = jsonObject.getString("id");
                    // getString throws when a key is absent, and that ends the loop: entries added
                    // before the bad one stay and later ones are dropped. For example, if the
                    // third of five objects lacks "type", two rows are shown.
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link128 = jsonObject.getString("link128");
                    String link320 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    // The JSON key is "likers", but its value goes into the model's like slot.
                    String like = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");

                    // ذخيره سازى متغير ها در كلاس ديتا موديل
                    model_mainList.add(new Model_Main(id,name,album,image,link128,link320,users,shear,like,view,downloads,comments,type));
                }
            } catch (JSONException e) {
                // Parse errors are only printed; control falls through to the notify below, so
                // whatever was parsed is still shown.
                e.printStackTrace();
            }
            // وقتي اطلاعات ميرسه منوي زير رو اجرا كن
            adapter_list.notifyDataSetChanged();
        }
    }

    /**
     * Posts the request to the admin music URL; the string response is handed to the
     * parser. Errors are dropped, so the list stays empty on failure.
     */
    private void getmusic() {
        // A new request queue is built on each call; the listener is the raw Response.Listener
        // type, so the response arrives typed as Object.
        Volley.newRequestQueue(Admin_Music_List.this).add(new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_link_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // StringRequest delivers a String, so this cast holds.
                handleResponse((String) response);
            }



            public void handleResponse(String response1) {
                Log.d("responseurlmusic", response1);
                analiz_music(response1);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> map = new HashMap<>();

                // The only POST field is con, with a fixed value.
                map.put("con", "150");
                return map;
            }
        });


    }

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_music_list);
        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();
        recyclermusic = findViewById(R.id.recyclermusic);
        username = sh.getString("username", "");
        token_user = sh.getString("token_user", "");

        // Must be set before getmusic runs, because analiz_music calls notifyDataSetChanged on
        // this adapter.
        adapter_list = new Admin_Adapter_List_music(model_mainList,this);
        recyclermusic.setLayoutManager(new LinearLayoutManager(this));
        recyclermusic.setAdapter(adapter_list);


        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("value")) {
             receivedValue = intent.getStringExtra("value");
            // Concatenating with an empty string turns a null extra into the text "null" instead
            // of passing null to the toast.
            Toast.makeText(Admin_Music_List.this, ""+receivedValue, Toast.LENGTH_SHORT).show();
        }
        getmusic();
    }
}
