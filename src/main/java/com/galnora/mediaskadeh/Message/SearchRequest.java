/*
 * A Volley POST that sends the already-encrypted search query as the form field "user"; the reply
 * and any error go to the listeners passed to the constructor.
 */
package com.galnora.mediaskadeh.Message;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SearchRequest extends StringRequest {
     final SearchQueryListener listener;
     final String query;

     SearchRequest
            (SearchQueryListener listener, int method, String url,
                    Response.Listener<String> listener2, Response.ErrorListener errorListener, String query) {
        super(method, url, listener2, errorListener);
        // The listener is kept but only the query is read in getParams().
        this.listener = listener;
        this.query = query;
    }

    /**
     * Volley reads this when building the body, so the query fixed at construction is what gets
     * sent.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user", query);
        return params;
    }
}
