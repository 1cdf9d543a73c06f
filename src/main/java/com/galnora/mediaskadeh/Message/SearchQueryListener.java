/*
 * Drives the search box in MassegeApp's user picker. A submitted query is encrypted with the
 * activity's encryptor and posted to the search URL through a SearchRequest.
 * SearchResponseListener hands the reply back to performSearch here, which refills the activity's
 * modeluser list in place and notifies adapteruser. That adapter exists only after dialogshowuser
 * has run.
 */
package com.galnora.mediaskadeh.Message;

import android.util.Log;

import androidx.appcompat.widget.SearchView;

import com.galnora.mediaskadeh.R;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galnora.mediaskadeh.Message.Modeluser;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchQueryListener implements SearchView.OnQueryTextListener {
      final MassegeApp activity;

     SearchQueryListener(MassegeApp activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Queries of four or more characters are sent, so "abcd" searches and "abc" is ignored.
        if (query.length() > 3) {
            sendSearchRequest(activity.encryptor.encrypttext(query));
        }
        // Returning true marks the submit as handled, so the SearchView takes no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone never searches; only a submit does.
        return true;
    }

    private void sendSearchRequest(String query) {
        Log.d("responseartist1", query);
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new SearchRequest(this, Request.Method.POST,
                activity.getResources().getString(R.string.serchuser),
                new SearchResponseListener(this),
                new SearchErrorListener(this), query);
        requestQueue.add(stringRequest);
    }

    /**
     * Unlike the activity's own performSearch, every returned name is decrypted and listed, not
     * only names containing "==".
     */
    void performSearch(String response) {
        Log.d("responseartist2", response);
        activity.modeluser.clear();
        activity.adapteruser.notifyDataSetChanged();
        if (response != null) {
            try {
                JSONArray tags = new JSONArray(response);
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject photo = tags.getJSONObject(i);
                    String id = photo.getString("id");
                    String codartist = photo.getString("Username");
                    String decnameserch = activity.decryptor.decryettext(codartist);
                    activity.modeluser.add(new Modeluser(id, decnameserch, codartist));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            activity.adapteruser.notifyDataSetChanged();
        }
    }
}
