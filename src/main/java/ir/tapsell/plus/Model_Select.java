/*
 * Holds one picked item as passed to the constructor. Nothing here checks that type agrees with
 * whichever of bitmap or uri was supplied, so readers choose the getter by getType.
 */
package ir.tapsell.plus;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * A picked picture or video of the older post page: type, text, bitmap (pictures) and uri (videos).
 */
public class Model_Select {
    private String type;
    private String text;
    private Bitmap bitmap;
    private Uri uri;

    public Model_Select(String type, String text, Bitmap bitmap, Uri uri) {
        this.type = type;
        this.text = text;
        this.bitmap = bitmap;
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public String getType() {
        return type;
    }
}
