/*
 * Holds one track as eleven strings, each set once by the constructor and returned unchanged by
 * its getter. Nothing is validated, so any field may be null.
 */
package com.galnora.mediaskadeh.OnlinMusic;

public class MusicItem {

    /**
     * All fields are final, so an instance never changes after construction and can be held by
     * several lists at once.
     */
    private final String id;
    private final String name;
    private final String album;
    private final String image;
    private final String link128;
    private final String link320;
    private final String shear;
    private final String likers;
    private final String view;
    private final String downloads;
    private final String type;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile; callers
     * must keep this exact order, from id through type.
     */
    public MusicItem(
            String id,
            String name,
            String album,
            String image,
            String link128,
            String link320,
            String shear,
            String likers,
            String view,
            String downloads,
            String type
    ) {
        this.id = id;
        this.name = name;
        this.album = album;
        this.image = image;
        this.link128 = link128;
        this.link320 = link320;
        this.shear = shear;
        this.likers = likers;
        this.view = view;
        this.downloads = downloads;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlbum() {
        return album;
    }

    public String getImage() {
        return image;
    }

    public String getLink128() {
        return link128;
    }

    public String getLink320() {
        return link320;
    }

    public String getShear() {
        return shear;
    }

    public String getLikers() {
        return likers;
    }

    public String getView() {
        return view;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getType() {
        return type;
    }
}
