/*
 * Shares one lazily built Volley queue. The first call to getInstance builds the queue, and every
 * later call returns the same object.
 */
package com.galnora.mediaskadeh.Server;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley RequestQueue for the whole process. The queue is built on the application context,
 * so passing a fragment's or activity's context does not keep that screen alive.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * getInstance is synchronized, so two threads calling it at once still build only one
     * instance. Only the first caller's context is used.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
