/*
 * A Volley string POST that carries one artist search query as form parameters.
 * ArtistSearchListener builds it with its own response and error listeners.
 */
package com.galnora.mediaskadeh.Music;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class ArtistSearchRequest extends StringRequest {
    final ArtistSearchListener searchListener;
    final String query;

    ArtistSearchRequest(
            ArtistSearchListener searchListener,
            int method,
            String url,
            Response.Listener responseListener,
            Response.ErrorListener errorListener,
            String query
    ) {
        super(method, url, responseListener, errorListener);
        this.searchListener = searchListener;
        this.query = query;
    }

    @Override
    public Map getParams() {
        // Volley sends this map as the form-encoded POST body. It uses con 100 and sub 5, and type
        // is the same literal that the fragment's allmusic button sets.
        Map<String, String> params = new HashMap<>();
        params.put("con", "100");
        params.put("artist", query);
        params.put("type", "\u0647\u0645\u0647");
        params.put("sub", "5");
        return params;
    }
}
