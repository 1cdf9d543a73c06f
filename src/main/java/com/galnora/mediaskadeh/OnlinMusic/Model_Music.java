/*
 * Adds a constructor that passes all eleven values to MusicItem in the same order, plus a
 * lowercase getter alias. Because the class adds no fields, Gson writes and reads exactly
 * MusicItem's keys.
 */
package com.galnora.mediaskadeh.OnlinMusic;

/**
 * One online track, built from a row of object_all_music: the same track as MusicItem, under the
 * name and the likers getter its callers use. The whole list is also saved with Gson under the
 * "overallmusic" pref and sent as "extra_queue_json", then read back with Gson, so MusicItem's
 * field names are the JSON keys and must stay as they are.
 */
public class Model_Music extends MusicItem {

    public Model_Music(String id, String name, String album, String image, String link128,
                       String link320, String shear, String likers, String view,
                       String downloads, String type) {
        super(id, name, album, image, link128, link320, shear, likers, view, downloads, type);
    }

    /**
     * Same value as getLikers; only the spelling callers use differs.
     */
    public String getlikers() {
        return getLikers();
    }
}
