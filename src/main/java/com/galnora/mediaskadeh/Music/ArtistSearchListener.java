/*
 * Runs the artist search inside the artist picker dialog. A submitted query becomes a POST to the
 * all_music URL on the shared Volley queue, and the JSON array that comes back replaces the
 * fragment's artist list. ArtistSearchRequest carries the query, ArtistResponseListener sends the
 * reply back into parseArtists, and ArtistErrorListener only logs. The list and adapter belong to
 * the fragment and are reached through its static accessors.
 */
package com.galnora.mediaskadeh.Music;

import com.android.volley.Request;
import android.util.Log;
import android.widget.SearchView;

import com.galnora.mediaskadeh.R;

import com.galnora.mediaskadeh.Artist.Model_Artist;
import com.galnora.mediaskadeh.Server.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArtistSearchListener implements SearchView.OnQueryTextListener {
    final Fragment_ListMusic fragment;

    ArtistSearchListener(Fragment_ListMusic fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Only queries of four or more characters are sent, so "abc" does nothing. Returning true
        // marks the submit as handled in both cases.
        if (query.length() > 3) requestArtists(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    private void requestArtists(String query) {
        VolleySingleton.getInstance(fragment.getContext()).getRequestQueue().add(new ArtistSearchRequest(
                this,
                Request.Method.POST,
                fragment.getResources().getString(R.string.all_music),
                new ArtistResponseListener(this),
                new ArtistErrorListener(this),
                query
        ));
    }

    private void parseArtists(String response) {
        Log.d("responseartist2", response);
        // The old results are cleared and the grid is refreshed before parsing, so a null reply
        // leaves the grid empty.
        Fragment_ListMusic.getModelArtists(fragment).clear();
        Fragment_ListMusic.getAdapterArtist(fragment).notifyDataSetChanged();
        if (response != null) {
            try {
                // Each element needs the keys id, Artist and image. A missing key throws
                // JSONException, which ends the loop, and the artists added before it stay in the
                // list.
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String id = object.getString("id");
                    String artist = object.getString("Artist");
                    String image = object.getString("image");
                    Fragment_ListMusic.getModelArtists(fragment).add(new Model_Artist(id, artist, image));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Fragment_ListMusic.getAdapterArtist(fragment).notifyDataSetChanged();
        }
    }

    /**
     * A static bridge that lets ArtistResponseListener reach the private parse method.
     */
    static void parseArtistsFor(ArtistSearchListener listener, String response) {
        listener.parseArtists(response);
    }
}
