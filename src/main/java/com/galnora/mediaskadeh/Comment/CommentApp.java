/*
 * Bottom sheet that lists and posts comments for one item, identified by the "id", "file" and
 * "username" arguments. onCreateView reads the arguments first, since both request bodies use
 * idcomment and file. findview must then create the adapter and dc before any reply reaches
 * analiz_comment. get_all_comment POSTs the id and file, and analiz_comment rebuilds the list
 * shared with Adapter_Comment from the JSON array. The send button POSTs the typed text with
 * today's date from PersianDate; on an "ok" reply it clears the field and reloads the list.
 */
package com.galnora.mediaskadeh.Comment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentCommentAppBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentApp extends BottomSheetDialogFragment{
    FragmentCommentAppBinding binding;
    /**
     * Shared by reference with Adapter_Comment; analiz_comment clears and refills it in place.
     */
    private List<Model_Comment> model=new ArrayList<>();
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    Adapter_Comment adapter ;
    PersianDate date;
    private String token_user;
/**
 * Target id from the "id" argument; both requests send it as "id".
 */
private String idcomment;
    private String file;
    /**
     * Username from the arguments; it is sent as "name" with a new comment and stored in every
     * Model_Comment built from the reply.
     */
    private String username;
    private Animation animation;
    private Encrypt en;
    private Decrypt dc;
    private Dialog dl;

    public static CommentApp newInstance() {
        return new CommentApp();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCommentAppBinding.inflate(inflater, container,false);
        Bundle bundle = getArguments();
        if (bundle != null) {
idcomment=bundle.getString("id");
file=bundle.getString("file");
username=bundle.getString("username");Log.d("responsecomment",file);
        }
        // Loaded once and restarted on each tap of the send button.
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.animmusic);
        findview();
        get_all_comment();
        binding.sendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.sendcomment.startAnimation(animation);
// Only an exactly empty field is rejected; text made only of spaces is still sent.
if (binding.editText.getText().toString().equals("")){
    Toast.makeText(getContext(), "نظر خود را برای این پست بنویسید", Toast.LENGTH_SHORT).show();

}else {
    sendcomment();
}
            }
        });
        return binding.getRoot();
    }
    private void findview() {
        date=new PersianDate();
        sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        // Read with an empty default when no token has been stored.
        token_user=sh.getString("token_user","");
        adapter=new Adapter_Comment(model,getContext());
        binding.recy.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.recy.setAdapter(adapter);
        en=new Encrypt();
        dc=new Decrypt();
}

    private void sendcomment(){
   Log.d("responseurl","ok");
        // Each call builds a new request queue rather than sharing one.
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url = getResources().getString(R.string.send_comment);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responsecomment",response);
                        // A sheet dismissed before the reply has no context left to show it in.
                        if (!isAdded()) return;
                        // Only the exact reply "ok" counts as success; any other reply shows the
                        // server error toast and keeps the typed text.
                        if (response.equals("ok")){
                            binding.editText.setText("");
                            Toast.makeText(getContext(), "نظر شما ارسال شد", Toast.LENGTH_SHORT).show();
                            get_all_comment();

                        }else{Toast.makeText(getContext(), "خطا در سرور...", Toast.LENGTH_SHORT).show();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged; the text stays in the field so it can be
                        // sent again.
                        Log.d("responsecomment",String.valueOf(error));

                    }
                }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("id",idcomment);
                params.put("name",username);
                params.put("comment",binding.editText.getText().toString());
                params.put("date",date.todayShamsi());
                params.put("file",file);
                return params;
            }
        };
        queue.add(stringRequest);
    }

private void get_all_comment() {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        String url =  getResources().getString(R.string.get_all_comment);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                  Log.d("responseurl",response);
                        // Replies under ten characters, such as "[]" or "no", are taken as no
                        // comments: the spinner is hidden and textmsg is shown, and the list is
                        // left untouched.
                        if (response.length()<10){
                            binding.progress.setVisibility(View.GONE);
                            binding.textmsg.setVisibility(View.VISIBLE);
                        }else {
                            analiz_comment(response);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Failures are ignored here, so the progress view keeps its current state.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("id", idcomment);
                params.put("file", file);
                return params;
            }
        };

        queue.add(stringRequest);
    }
    private void analiz_comment(String response) {

        // Clearing and notifying first keeps a failed parse from showing stale comments.
        model.clear();

        adapter.notifyDataSetChanged();

        if (response!= null) {

            try {
                JSONArray Jarray = new JSONArray(response);


                for (int i = 0; i < Jarray.length(); i++) {

                    JSONObject pro = Jarray.getJSONObject(i);
                    // These locals shadow the idcomment, file and username fields, which is why
                    // the fragment's own username is passed as this.username below.
                    String idcomment = pro.getString("id");
                    String date = pro.getString("date");
                    String username = pro.getString("username");
                    String comment = pro.getString("comment");
                    String stu = pro.getString("stu");
                    String file = pro.getString("file");
                     // The displayed name is the username field run through decryettext; the raw
                     // value is not kept.
                     String name=dc.decryettext(username);
                    model.add(new Model_Comment(idcomment,date,name,comment,stu,file,this.username));
                }



            } catch (JSONException e) {
                e.printStackTrace();
            }
            binding.recy.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // The spinner is hidden after every call, including when the response is null.
        binding.progress.setVisibility(View.GONE);
    }

}
