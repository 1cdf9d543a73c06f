/*
 * Lists the signed-in user's video posts in a three-column grid through Adapter_Vedio_Admin.
 * onCreate reads username and token_user from the "Prefs" preferences, binds the adapter to
 * modelMyPosts and then calls allvedio, which posts both values to the URL in the admin_edit_vedio
 * string resource. analiz_myposts turns the reply, a JSON array, into Model_My_Posts records. It
 * appends them to the list the adapter reads and then refreshes the adapter.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminPost;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.Response;
import ir.tapsell.plus.Model_My_Posts;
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

public class Admin_edit_Vedio extends AppCompatActivity {
    /**
     * Shared by reference with the adapter; analiz_myposts only ever appends to it.
     */
    private  List<Model_My_Posts> modelMyPosts = new ArrayList<>();
    String username, pass , token_user;
    private Adapter_Vedio_Admin adapterMyPosts;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    RecyclerView recy;

    /**
     * The parameters shadow the fields of the same names, and getParams below reads these
     * parameters, which onCreate fills from preferences. When nothing is stored they are empty
     * strings, and the request is still sent.
     */
    private void allvedio(String username,String token_user) {
        Volley.newRequestQueue(Admin_edit_Vedio.this).add(new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_edit_vedio), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("responseurlvedio1", response);
                analiz_myposts(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> map = new HashMap<>();

                map.put("username", username);
                map.put("token", token_user);
                return map;
            }
        });

    }
    /**
     * Unlike the music list parser, this clears nothing first, so each call adds to the entries
     * already held; onCreate triggers it once.
     */
    private void analiz_myposts(String response) {
        adapterMyPosts.notifyDataSetChanged();
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                // Every object must carry all fourteen keys read below; a missing one throws,
                // keeps the earlier entries and skips the rest.
                for (int i = 0; i < jsonArray.length(); i++) {
                    // كل اطلاعات هر جى سون توى متغير جى سون تعريف شده
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // ذخيره سازى اطلاعات در متغير ها مربوطه
                    String id = jsonObject.getString("id");
                    String Username = jsonObject.getString("Username");
                    String Sub = jsonObject.getString("Sub");
                    String Date = jsonObject.getString("Date");
                    String LinkPost = jsonObject.getString("LinkPost");
                    String LinkPost2 = jsonObject.getString("LinkPost2");
                    String LinkFu = jsonObject.getString("likers");
                    String LinkTu = jsonObject.getString("users");
                    String View = jsonObject.getString("View");
                    String Filestu = jsonObject.getString("FileStu");
                    String Downloads = jsonObject.getString("downloads");
                    String Birruy = jsonObject.getString("bookmark");
                    String Categore = jsonObject.getString("Emtyaz");
                    String Tiket = jsonObject.getString("Tiket");
                    Log.d("allmyposts",Tiket+" ");

                    // ذخيره سازى متغير ها در كلاس ديتا موديل
                    modelMyPosts.add(new Model_My_Posts(id, Username, Sub, Date, LinkPost,LinkFu, Tiket, View,Filestu, username, token_user,Downloads,"mypost",LinkPost2));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // وقتي اطلاعات ميرسه منوي زير رو اجرا كن
            recy.setVisibility(View.VISIBLE);
            adapterMyPosts.notifyDataSetChanged();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_edit_vedio);
        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        token_user = sh.getString("token_user", "");
        recy = findViewById(R.id.recy);

        adapterMyPosts = new Adapter_Vedio_Admin(modelMyPosts, this);
        recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //  برای قرار گرفتن در شبک
        int numberOfColumns = 3;
        // Set last, so the three-column grid replaces the linear manager assigned just above.
        recy.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        recy.setAdapter(adapterMyPosts);
        // Called only after the adapter is attached, because the parser notifies it.
        allvedio(username,token_user);
    }
}
