/*
 * Receives the body of a successful artist search and logs it. It hides the fragment's liner view,
 * then passes the text to the owning ArtistSearchListener, which rebuilds the artist grid.
 */
package com.galnora.mediaskadeh.Music;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

class ArtistResponseListener implements Response.Listener {
    final ArtistSearchListener searchListener;

    ArtistResponseListener(ArtistSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands the body over as Object. The cast holds because ArtistSearchRequest is a
        // StringRequest.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        Log.d("responseartist1", response);
        searchListener.fragment.binding.liner.setVisibility(View.GONE);
        ArtistSearchListener.parseArtistsFor(searchListener, response);
    }
}
