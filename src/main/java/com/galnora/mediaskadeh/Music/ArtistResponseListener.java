package com.galnora.mediaskadeh.Music;

import android.util.Log;
import android.view.View;

import ir.tapsell.plus.AI;

/**
 * On success hides the fragment's "liner" view, then fills the artist list from the response.
 */
class ArtistResponseListener implements AI.b {
    final ArtistSearchListener searchListener;

    ArtistResponseListener(ArtistSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void a(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        Log.d("responseartist1", response);
        searchListener.fragment.binding.liner.setVisibility(View.GONE);
        ArtistSearchListener.parseArtistsFor(searchListener, response);
    }
}
