package ir.tapsell.plus;

import android.graphics.Bitmap;

import java.io.File;

/**
 * An offline track of the older music list: id, file, file name and album art.
 */
public class GB {
    private String id;
    private File file;
    private String fileName;
    private Bitmap albumArt;

    public GB(String id, File file, String fileName, Bitmap albumArt) {
        this.id = id;
        this.file = file;
        this.fileName = fileName;
        this.albumArt = albumArt;
    }

    public Bitmap a() {
        return albumArt;
    }

    public File b() {
        return file;
    }

    public String c() {
        return id;
    }

    public String d() {
        return fileName;
    }
}
