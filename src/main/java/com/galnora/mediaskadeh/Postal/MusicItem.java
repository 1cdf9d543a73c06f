/*
 * Holds one search result as four final strings that are set once in the constructor and never
 * changed. Nothing here checks for null, so any field may be null if the caller passes null.
 */
package com.galnora.mediaskadeh.Postal;

/**
 * One track of the postal music search (searchmusic.php: id, name, album, image, link128).
 * As elsewhere in the app, name is the singer and album the song title, so title takes album and
 * artist takes name. audioUrl (link128) is played in the dialog and saved as the card's music.
 * The id is not kept: nothing reads it.
 */
public class MusicItem {

    public final String title;
    public final String artist;
    public final String imageUrl;
    public final String audioUrl;

    public MusicItem(String id, String name, String album, String imageUrl, String audioUrl) {
        this.title = album;
        this.artist = name;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
    }
}
