package com.galnora.mediaskadeh.Music;

import android.util.Log;

import ir.tapsell.plus.AI;
import ir.tapsell.plus.yX;

/**
 * Errors only log resultartist; the list and dialog are left as they were.
 */
class ArtistErrorListener implements AI.a {
    final ArtistSearchListener searchListener;

    ArtistErrorListener(ArtistSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public void a(yX error) {
        Log.d("responseartist", Fragment_ListMusic.getResultArtist(searchListener.fragment));
    }
}
