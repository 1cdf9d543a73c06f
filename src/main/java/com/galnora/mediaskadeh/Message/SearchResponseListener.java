package com.galnora.mediaskadeh.Message;

import android.util.Log;

import ir.tapsell.plus.AI;

/**
 * Forwards a search reply to the owning SearchQueryListener.
 */
class SearchResponseListener implements AI.b<String> {
      final SearchQueryListener listener;

     SearchResponseListener(SearchQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        Log.d("responseartist1", response);
        listener.performSearch(response);
    }
}
