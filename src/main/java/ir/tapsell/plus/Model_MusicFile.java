/*
 * Bundles four values for one offline track exactly as passed in. With no setters they stay fixed
 * after construction, and nothing checks for null.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;

import java.io.File;

/**
 * An offline track of the older music list: id, file, file name and album art.
 */
public class Model_MusicFile {
    private String id;
    private File file;
    private String fileName;
    /**
     * Kept as a Bitmap reference, so the art stays in memory while the row is held.
     */
    private Bitmap albumArt;

    public Model_MusicFile(String id, File file, String fileName, Bitmap albumArt) {
        this.id = id;
        this.file = file;
        this.fileName = fileName;
        this.albumArt = albumArt;
    }

    public Bitmap getAlbumArt() {
        return albumArt;
    }

    public File getFile() {
        return file;
    }

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
