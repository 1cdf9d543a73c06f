/*
 * An immutable holder filled once through the constructor. Only the name and the image path are
 * exposed, and the image still needs the host prefixed before it is loaded.
 */
package com.galnora.mediaskadeh.Artist;

/**
 * One artist of the all_artist reply: id, the "Artist" name and the image path relative to the
 * server (AdapterArtist prefixes the host).
 */
public class Model_Artist {

    private final String id;
    private final String username;
    private final String image;

    public Model_Artist(String id, String username, String image) {
        this.id = id;
        this.username = username;
        this.image = image;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }
}
