/*
 * Stand-in for MDToast (com.valdesekamdem.library:md-toast), which can't be had here: no registry
 * serves it. It shows a plain Android Toast with the message and duration, without MDToast's
 * coloured background and icon (the type is kept only). Only the members the app calls are here.
 */
package com.valdesekamdem.library.mdtoast;

import android.content.Context;
import android.widget.Toast;

public class MDToast {

    public static final int TYPE_INFO = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;
    public static int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static int LENGTH_LONG = Toast.LENGTH_LONG;

    private final Toast toast;
    private final int type;

    private MDToast(Toast toast, int type) {
        this.toast = toast;
        this.type = type;
    }

    public static MDToast makeText(Context context, String message, int duration, int type) {
        return new MDToast(Toast.makeText(context, message, duration), type);
    }

    public int getType() {
        return type;
    }

    public void show() {
        toast.show();
    }
}
