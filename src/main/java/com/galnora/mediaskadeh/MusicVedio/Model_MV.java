/*
 * Immutable value object for one music video entry. All seven values are strings that are stored
 * as given and read back through getters, with no parsing or checks.
 */
package com.galnora.mediaskadeh.MusicVedio;

/**
 * One music video of the all_musicvedio_start reply; link is the video URL that is played and
 * downloaded. Counts stay as the text the server sent.
 */
public class Model_MV {

    private final String id;
    private final String artist;
    private final String album;
    private final String image;
    private final String link;
    /**
     * view and likers are kept as the server's text, so a value such as "1.2k" or an empty string
     * passes through without a number conversion.
     */
    private final String view;
    private final String likers;

    public Model_MV(String id, String artist, String album, String image, String link,
                    String view, String likers) {
        this.id = id;
        this.artist = artist;
        this.album = album;
        this.image = image;
        this.link = link;
        this.view = view;
        this.likers = likers;
    }

    public String getId() {
        return id;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getView() {
        return view;
    }

    public String getLikers() {
        return likers;
    }
}
