/*
 * Handles a failed artist search by logging the fragment's resultartist string under the
 * responseartist tag. It changes no list and no view.
 */
package com.galnora.mediaskadeh.Music;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ArtistErrorListener implements Response.ErrorListener {
    final ArtistSearchListener searchListener;

    ArtistErrorListener(ArtistSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("responseartist", Fragment_ListMusic.getResultArtist(searchListener.fragment));
    }
}
