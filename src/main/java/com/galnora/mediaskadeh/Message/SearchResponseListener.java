/*
 * Success callback for the user search: it logs the reply and hands it to the owning
 * SearchQueryListener's performSearch, which refills the dialog's user list.
 */
package com.galnora.mediaskadeh.Message;

import android.util.Log;

import com.android.volley.Response;

class SearchResponseListener implements Response.Listener<String> {
      final SearchQueryListener listener;

     SearchResponseListener(SearchQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        Log.d("responseartist1", response);
        listener.performSearch(response);
    }
}
