/*
 * Opens one HttpURLConnection per call, sends a form-encoded POST or a plain GET, reads the body
 * through readBody and disconnects in finally. sendData first turns the map into a UTF-8 form body
 * with getPostDataString. Both calls wait up to 15 seconds to connect and 15 seconds to read. The
 * helpers keep no state between calls.
 */
package com.galnora.mediaskadeh.Server;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Blocking HTTP helpers for GetAllData, which calls them from doInBackground. Both return the
 * reply body as text, and "" on any failure (no network, bad URL, a non-2xx status), because
 * GetAllData hands the result straight to onTaskComplete, whose callers split and parse it
 * without a null check.
 */
public class Utilsh {

    private static final String TAG = "Utilsh";
    /**
     * The value is in milliseconds and is used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 15000;

    // ارسال اطلاعات به سرور با متد POST
    public static String sendData(String url, HashMap<String, String> map) {
        HttpURLConnection conn = null;
        try {
            // The body is encoded before the connection opens, so an encoding error never leaves a
            // half-built request.
            byte[] body = getPostDataString(map).getBytes(StandardCharsets.UTF_8);
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Giving the exact byte length lets the connection stream the body instead of
            // buffering it. This length must match the bytes written below.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream os = conn.getOutputStream();
            try {
                os.write(body);
                os.flush();
            } finally {
                os.close();
            }
            // readBody returns its result before the finally block disconnects, so the whole body
            // has been read first.
            return readBody(conn);
        } catch (Exception e) {
            // Any failure, a null url included, gives "" so the caller still gets its callback.
            Log.e(TAG, "sendData failed: " + url, e);
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // دریافت اطلاعات از سرور با متد GET
    public static String getData(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setReadTimeout(TIMEOUT);
            conn.setConnectTimeout(TIMEOUT);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // A GET sends no body, so there is no output step here.
            return readBody(conn);
        } catch (Exception e) {
            Log.e(TAG, "getData failed: " + url, e);
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Reads the whole body as UTF-8 (the server's charset) and keeps it as sent, line breaks
     * included, like the Volley requests elsewhere. A non-2xx status gives "".
     */
    private static String readBody(HttpURLConnection conn) throws IOException {
        // getResponseCode makes the request if it has not been made yet. A network error throws
        // IOException, which the caller turns into "".
        int responseCode = conn.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            Log.e(TAG, "HTTP " + responseCode + " for " + conn.getURL());
            return "";
        }
        InputStream in = conn.getInputStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once over all the bytes, so a multi-byte character split across two
            // reads is not broken.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    // ساخت بدنه فرم (key=value&key=value) با کدگذاری UTF-8؛ مقدار null به صورت رشته خالی ارسال می شود
    private static String getPostDataString(HashMap<String, String> params) throws IOException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        // HashMap has no fixed order, so the pairs may come out in any order. For example, {bio="a
        // b"} gives "bio=a+b", because URLEncoder writes a space as a plus.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            String value = entry.getValue() == null ? "" : entry.getValue();
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value, "UTF-8"));
        }
        return result.toString();
    }
}
