/*
 * Shows the user's chat list and a dialog for picking someone to chat with. onCreate reads
 * username, token and blockmsg from "Prefs" and sets up the chat list. It then either starts a
 * BackgroundWorker "list_chat" task or sends the user to Register when the name is too short.
 * Results come back through onTaskComplete, keyed by the task tag, which fills listnewsdl with
 * decrypted last messages. The fab opens dialogshowuser, which loads users into modeluser;
 * SearchQueryListener can then replace them with search results, and picking one opens ChatPage.
 * encryptor, decryptor, modeluser and adapteruser are package-visible because SearchQueryListener
 * uses them directly.
 */
package com.galnora.mediaskadeh.Message;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.ActivityMassegeAppBinding;

import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import ir.tapsell.plus.BackgroundWorker;
import com.android.volley.toolbox.StringRequest;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.Message.Modeluser;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MassegeApp extends AppCompatActivity implements TaskCompleted {

    /**
     * Built in dialogshowuser; itemClickListener dismisses it, so clicks only come from a dialog
     * that was already built.
     */
    private Dialog dialog;
    private RecyclerView mRecy;

    /**
     * Filled only by the "AllUser" branch, in step with arreyuser: index i in both lists belongs
     * to the same user.
     */
    ArrayList arreystutos;
    ArrayList arreyuser;
    ArrayList arreynewuser;
    private AppBarConfiguration appBarConfiguration;
    String username;
    String token_user;
    /**
     * Holds the last "get_msg_alarm" reply other than "no".
     */
    String allmsguser="";
    String blockmsg;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Encrypt encryptor;
    Decrypt decryptor;

    /**
     * Rebuilt each time the dialog opens; modeluser is the shared list it shows, cleared and
     * refilled by both performSearch methods.
     */
    Adapter_User adapteruser;
    List<Modeluser> modeluser = new ArrayList<>();
    private ProgressBar progress;
    private RecyclerView mRecydl;
    private AdapterListChat adapterdl;
    /**
     * Backs adapterdl; the "list_chat" reply clears and refills it in place.
     */
    private List<ModelChat> listnewsdl = new ArrayList<>();
    private String decnameserch;
    private ActivityMassegeAppBinding binding;

    /**
     * Only contact is used: it becomes the "contact" extra for ChatPage, and the picker dialog is
     * then dismissed.
     */
    RecyclerViewItemClickListener itemClickListener = new RecyclerViewItemClickListener() {
        @Override
        public void onItemClick(String input, String contact) {
            Intent I = new Intent(MassegeApp.this, ChatPage.class);
            I.putExtra("contact", contact);
            startActivity(I);
            dialog.dismiss();
        }
    };

    private void dialogshowuser() {

        // Each fab tap builds a fresh dialog and replaces the field.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialoglistuser);
        Window window = dialog.getWindow();
        if (window != null) {
            // The current window attributes are copied first so that only width and height change.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        RecyclerView recyproduct = dialog.findViewById(R.id.recy);
        SearchView searchView = dialog.findViewById(R.id.search_view);
        // The new adapter wraps the existing modeluser list, so earlier results show until the new
        // reply arrives.
        adapteruser = new Adapter_User   (modeluser, MassegeApp.this, itemClickListener);
        //param vertical
        recyproduct.setLayoutManager(new LinearLayoutManager(MassegeApp.this));

        // Three users per row; this manager replaces the linear one set just above.
        recyproduct.setLayoutManager(new GridLayoutManager(MassegeApp.this, 3));
        //set adapter
        recyproduct.setAdapter(adapteruser);
        // إعداد مستمع الاستعلام للبحث
        searchView.setOnQueryTextListener(new SearchQueryListener(MassegeApp.this));

        dialog.show();
        // Set after show(), so the dialog fills the screen in both directions, overriding the
        // WRAP_CONTENT height set earlier.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The first load asks the search URL for every user before anything is typed.
        RequestQueue requestQueue = Volley.newRequestQueue(MassegeApp.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MassegeApp.this.getResources().getString(R.string.serchuser),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responseartist1",response);
                        performSearch(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as a plain "*", while typed queries from SearchQueryListener are encrypted
                // first.
                params.put("user", "*");
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    private void invit(){
        // These views come from the activity layout, not the dialog, even though the dialog uses
        // the same recy id.
        mRecydl = findViewById(R.id.recy);
        progress = findViewById(R.id.progress);
        adapterdl = new AdapterListChat(listnewsdl, MassegeApp.this, username);
        mRecydl.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecydl.setAdapter(adapterdl);
    }

    /**
     * Keeps only names containing "==", decrypting each one and storing both the readable and the
     * raw name; an entry without "==" is skipped and never shown.
     */
    private void performSearch(String response) {
        Log.d("responseartist2",response);
        modeluser.clear();
        adapteruser.notifyDataSetChanged();
        if (response != null) {
            try {
                JSONArray tags = new JSONArray(response);
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject photo = tags.getJSONObject(i);
                    String id = photo.getString("id");
                    String codartist = photo.getString("Username");
                    if (codartist.contains("==")) {
                        decnameserch = decryptor.decryettext(codartist);
                        modeluser.add(new Modeluser(id, decnameserch,codartist));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapteruser.notifyDataSetChanged();
        }
    }

    protected void onCreate(Bundle s) {
        super.onCreate(s);

        // The layout must be set before any findViewById call below, including those in invit.
        binding = ActivityMassegeAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setSupportActionBar(binding.toolbar);
        // This placeholder listener is replaced further down, so fab taps open the user dialog.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAnchorView(R.id.fab)
                        .setAction("Action", null).show();
            }
        });

         // Both must exist before any reply is parsed, since performSearch and the "list_chat"
         // branch decrypt with decryptor.
         encryptor = new Encrypt();
         decryptor = new Decrypt();
        prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
         token_user = prefs.getString("token_user", "");
         blockmsg = prefs.getString("blockmsg", "");
        // Called once username is read, which the chat list adapter needs, and before the
        // "list_chat" task is started below.
        invit();
        arreystutos = new ArrayList();
        arreyuser = new ArrayList();
        arreynewuser = new ArrayList();
        mRecy = findViewById(R.id.recy);


        // A stored name of two characters or fewer counts as not signed in: "ab" goes to Register,
        // while "abc" loads the chat list.
        if (username.length() > 2) {

            // The worker takes the task tag, the URL and the username, padded with empty strings;
            // the tag comes back in onTaskComplete to choose the parser.
            new BackgroundWorker( this).execute(
                    "list_chat",
                    getResources().getString(R.string.listchat),
                    username,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
        } else {
            startActivity(new Intent(this, Register.class));
            // Finishing removes this screen from the back stack, so pressing back from Register
            // does not return here.
            finish();
        }

        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogshowuser();
            }
        });
        // This local variable shadows the username field; it is the support row, which always
        // opens ChatPage with the fixed contact "app_support".
        LinearLayout username = findViewById(R.id.liner);
        username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(MassegeApp.this, ChatPage.class);
                I.putExtra("contact", "app_support");
                startActivity(I);
            }
        });
    }

    /**
     * Dispatches on the tag the BackgroundWorker was started with.
     */
    @Override
    public void onTaskComplete(String tagTask, String response) {
        Log.d("testvalus", ""+response);
        if (tagTask.equals( "AllUser")) {
            if (response != null) {
                try {
                    JSONArray tags = new JSONArray(response);
                    for (int i = 0; i < tags.length(); i++) {
                        JSONObject photo = tags.getJSONObject(i);
                        String user = photo.getString("Username");
                        String tstutos = photo.getString("onoff");
                        // The signed-in user is left out of both parallel lists; no adapter is
                        // notified here.
                        if (!user.equals(username)) {
                            arreyuser.add(user);
                            arreystutos.add(tstutos);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

     else if (tagTask.equals("list_chat")) {

            Log.d("benyaminn", ""+response);
            // Cleared before parsing so a failed parse does not leave old chats on screen.
            listnewsdl.clear();
            adapterdl.notifyDataSetChanged();
            if (response != null) {
                try {
                    JSONArray tags = new JSONArray(response);
                    for (int i = 0; i < tags.length(); i++) {
                        JSONObject photo = tags.getJSONObject(i);
                        // getString throws when a key is missing, so every one of these keys must
                        // be present or parsing stops at that element, even for values that are
                        // not used.
                        String id = photo.getString("id");
                        String codchat = photo.getString("codchat");
                        String inviter = photo.getString("name");
                        String invitee = photo.getString("name2");
                        String token = photo.getString("Token");
                        String massage = photo.getString("massage");
                        String date = photo.getString("date");
                        String time = photo.getString("time");
                        String view = photo.getString("view");
                        String partner = photo.getString("partner");
                        // Only the message text is decrypted; the partner and inviter names are
                        // passed on as received.
                        String decmsg = decryptor.decryettext(massage);
                        listnewsdl.add(new ModelChat(codchat, partner, decmsg, inviter, time, 0));



                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even after a parse error, so the progress spinner never stays up once a
                // non-null reply arrives.
                mRecy.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                adapterdl.notifyDataSetChanged();
            }
         else if (tagTask.equals("get_msg_alarm")) {

                Log.d("alarmmessage0", ""+response);
                if (!response.equals("no")) {
                    Log.d("alarmmessage1", "" + response);
                    allmsguser = response;
                    Log.d("alarmmessage2", "" + allmsguser);
                }
            }

        }
    }

}
