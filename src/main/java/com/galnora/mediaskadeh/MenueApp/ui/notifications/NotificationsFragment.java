/*
 * Shows a list of the signed-in user's records. onCreateView reads username and token from the
 * "Prefs" preferences, attaches the shared model_records list to an Adapter_Record on a vertical
 * RecyclerView, and then calls getAllRecord. The Volley reply is parsed by analiz_record, which
 * refills that same list and swaps the progress bar for the list. onDestroyView nulls binding, and
 * the callbacks check it, so a reply that arrives after the view is gone is dropped.
 */
package com.galnora.mediaskadeh.MenueApp.ui.notifications;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Recorder.Adapter_Record;
import com.galnora.mediaskadeh.databinding.FragmentNotificationsBinding;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.Model_Record;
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

public class NotificationsFragment extends Fragment {
    private Adapter_Record adapter_record;
    /**
     * Created once and passed to the adapter by reference; analiz_record clears and refills it in
     * place, so the adapter never has to be replaced.
     */
    private List<Model_Record> model_records = new ArrayList<>();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private FragmentNotificationsBinding binding;
    /**
     * Both values start empty and are read from preferences in onCreateView before the request is
     * sent; a missing key leaves an empty string to be posted.
     */
    String username="";
    String token_user="";

    /**
     * Fetches this user's records and hands the reply text to analiz_record; the error callback
     * hides the progress bar and shows the list.
     */
    private void getAllRecord(){
        // A new request queue is built on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, getResources().getString(R.string.all_record),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responseurlvedio1",response);
                        // The view may already be destroyed when the reply arrives; analiz_record
                        // touches binding, so it must not run then.
                        if (binding == null) return;
                        analiz_record(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is not reloaded; the progress bar is simply replaced by
                // whatever the list already holds.
                if (binding != null) {
                    binding.progressBar4.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }) {
            // Volley calls this when it builds the form body, so the field values at send time are
            // what get posted.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", username);
                params.put("token", token_user);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Rebuilds model_records from a JSON array reply, one Model_Record per element, built from its
     * "id", "Username", "vedio" and "music" fields in that order.
     */
    private void analiz_record(String response){
        Log.d("responsvedio",response);
        // Clearing and notifying before parsing means a reply that fails to parse leaves an empty
        // list rather than stale rows.
        model_records.clear();
        adapter_record.notifyDataSetChanged();
        if (response != null) {
            try {
                JSONArray tags = new JSONArray(response);
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject photo = tags.getJSONObject(i);
                    String id = photo.getString("id");
                    String codartist = photo.getString("Username");
                    String CommentsReagent = photo.getString("music");
                    String Comments = photo.getString("vedio");
                    model_records.add(new Model_Record(id, codartist, Comments, CommentsReagent));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs after the catch as well, so the progress bar is hidden even when the reply
            // was not valid JSON.
            adapter_record.notifyDataSetChanged();
            binding.progressBar4.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container here; the root is returned instead and the fragment adds it.
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        prefs = getActivity().getSharedPreferences("Prefs", getContext().MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        token_user=prefs.getString("token_user","");


        adapter_record = new Adapter_Record(model_records, getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter_record);
        // The request is started only after the adapter is attached, because analiz_record
        // notifies it.
        getAllRecord();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding is what lets the Volley callbacks detect a destroyed view.
        binding = null;
    }
}
