/*
 * Holds a single video file path, set once at construction and read back through getPath.
 */
package com.galnora.mediaskadeh.FilmSerial;

public class VideoModel {
    private String path;

    public VideoModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
