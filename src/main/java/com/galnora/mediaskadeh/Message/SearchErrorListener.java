/*
 * Error callback for the user search; it ignores failures, so the dialog keeps the list it last
 * showed.
 */
package com.galnora.mediaskadeh.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {
     final SearchQueryListener listener;

     SearchErrorListener(SearchQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
