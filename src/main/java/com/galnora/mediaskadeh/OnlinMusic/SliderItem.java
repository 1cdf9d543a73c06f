/*
 * Three strings filled by Gson through reflection, with no constructor or setters.
 */
package com.galnora.mediaskadeh.OnlinMusic;

/**
 * One page of the top slider, read with Gson from the cached "newlist" array; the field names are
 * the JSON keys (name = singer, album = song title, image = cover URL). Other keys are ignored.
 */
public class SliderItem {

    /**
     * A key missing from the cached JSON leaves the matching field null.
     */
    private String name;
    private String album;
    private String image;

    public String getName() {
        return name;
    }

    public String getAlbum() {
        return album;
    }

    public String getImage() {
        return image;
    }
}
