/*
 * Sends form POSTs through its own Volley queue, which is separate from the VolleySingleton queue.
 * Each request adds file=music to its own keys. Volley delivers the reply text or the error as a
 * string to the ApiCallback.
 */
package com.galnora.mediaskadeh.Service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galnora.mediaskadeh.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The older music service's two calls, the music twins of the post screens' sendrecord (activity
 * score) and viewpost (a view) requests.
 */
public class ApiClient {

    public interface ApiCallback {
        void onSuccess(String result);

        void onError(String error);
    }

    private static ApiClient instance;
    /**
     * The context is the application context, so keeping it in a static instance does not keep a
     * screen alive.
     */
    private final Context context;
    private final RequestQueue queue;

    private ApiClient(Context context) {
        this.context = context.getApplicationContext();
        this.queue = Volley.newRequestQueue(this.context);
    }

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public void fetchStart(String username, String token, ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("token", token);
        params.put("file", "music");
        // The URL comes from the string resource sendrecord, and the user's name and token go in
        // the POST body.
        post(context.getString(R.string.sendrecord), params, callback);
    }

    /**
     * ctx is used only to read the viewpost URL from resources.
     */
    public void fetchViewPost(Context ctx, String id, ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("idpost", id);
        params.put("file", "music");
        post(ctx.getString(R.string.viewpost), params, callback);
    }

    /**
     * getParams returns the caller's map as it is, and Volley form-encodes it as the POST body.
     */
    private void post(String url, final Map<String, String> params, final ApiCallback callback) {
        queue.add(new StringRequest(Request.Method.POST, url, callback::onSuccess,
                error -> callback.onError(String.valueOf(error))) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        });
    }
}
