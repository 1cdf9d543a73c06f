package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A picked picture or video of the older post page: type, text, bitmap (pictures) and uri (videos).
 */
public class RA {
    private String type;
    private String text;
    private Bitmap bitmap;
    private Uri uri;

    public RA(String type, String text, Bitmap bitmap, Uri uri) {
        this.type = type;
        this.text = text;
        this.bitmap = bitmap;
        this.uri = uri;
    }

    public Bitmap a() {
        return bitmap;
    }

    public Uri b() {
        return uri;
    }

    public String c() {
        return type;
    }
}
