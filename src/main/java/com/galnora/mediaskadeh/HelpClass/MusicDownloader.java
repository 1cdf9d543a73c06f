/*
 * Runs one download per downloadMedia call on OkHttp's background threads. The request is enqueued
 * and the body is streamed in 16 KB chunks into a new file, whose name is cleaned by safeName and
 * made unique by uniqueFile. The file is then handed to the media scanner and reported. Every
 * outcome is posted through mainHandler, and one shared client serves all downloads until shutdown
 * ends it.
 */
package com.galnora.mediaskadeh.HelpClass;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file with OkHttp into the public Download/Media Kade/&lt;dir&gt;/ folder
 * ("music", "musicvideo", "video"). Progress is reported in percent (0..100), as
 * MusicDownloadBottomSheet.updateProgress expects. Every callback comes on the main thread and each
 * download ends with exactly one of onSuccess, onError or onCancelled. Cancelling the returned Call
 * stops the transfer and deletes the partial file.
 */
public class MusicDownloader {

    private static final String TAG = "MusicDownloader";
    private static final String ROOT_FOLDER = "Media Kade";

    public interface DownloadCallback {
        void onProgress(float progress);
        void onSuccess(Uri uri, String filePath);
        void onError(Exception e);
        void onCancelled();
    }

    /**
     * Shared by all downloads of this instance. The 60-second read timeout applies to each read,
     * so a long file may take longer overall as long as bytes keep arriving.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .build();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts the download and returns its Call, or null when the request can't even be built
     * (bad URL); onError then reports why.
     */
    public Call downloadMedia(Context context, String url, String title, String dir,
                              String mimeType, DownloadCallback callback) {
        // Only the application context is captured by the background callback, so an activity that
        // started the download is not kept alive by it.
        final Context appContext = context.getApplicationContext();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            Log.e(TAG, "Bad download url: " + url, e);
            // Posted rather than called directly, so onError still arrives through the main
            // thread's queue even though downloadMedia returns null at once.
            mainHandler.post(() -> callback.onError(new IOException("لینک دانلود نامعتبر است")));
            return null;
        }

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A Call cancelled before any response arrives lands here and is reported as
                // onCancelled, not as an error.
                if (call.isCanceled()) {
                    mainHandler.post(callback::onCancelled);
                } else {
                    Log.e(TAG, "Download failed: " + url, e);
                    mainHandler.post(() -> callback.onError(e));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Stays null until the target file is named, so failures before that point have
                // nothing to delete.
                File file = null;
                try {
                    // A status outside 200..299, such as 404, becomes an exception carrying the
                    // code and goes to the same catch as stream errors.
                    if (!response.isSuccessful()) {
                        throw new IOException("خطا در دانلود (کد " + response.code() + ")");
                    }
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new IOException("پاسخ خالی از سرور");
                    }

                    File folder = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS), ROOT_FOLDER + "/" + dir);
                    // mkdirs is tried only when the folder is missing; a false result means it
                    // could not be created.
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("ساخت پوشه ممکن نیست: " + folder.getAbsolutePath());
                    }
                    file = uniqueFile(folder, safeName(title));

                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[16 * 1024];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            // Checked between chunks so that cancelling the Call ends the loop
                            // promptly. The thrown exception reaches the catch, which sees
                            // isCanceled and reports onCancelled.
                            if (call.isCanceled()) {
                                throw new IOException("Canceled");
                            }
                            out.write(buffer, 0, n);
                            done += n;
                            // Without a Content-Length there is no percent; the sheet then jumps
                            // to 100 on success.
                            if (total > 0) {
                                // Computed in long arithmetic so large files cannot overflow; for
                                // example, done = 5 MB of total = 20 MB gives 25.
                                int percent = (int) (done * 100 / total);
                                // Posting only when the whole percent changes limits progress
                                // messages to about 101 per download instead of one per chunk.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    final float progress = percent;
                                    mainHandler.post(() -> callback.onProgress(progress));
                                }
                            }
                        }
                        out.flush();
                    } finally {
                        // Both streams are closed even when writing fails, before the catch
                        // deletes the file.
                        out.close();
                        in.close();
                    }

                    // The file also shows up in MediaStore, so downloaded music is listed in the
                    // offline tab.
                    MediaScannerConnection.scanFile(appContext,
                            new String[]{file.getAbsolutePath()}, new String[]{mimeType}, null);

                    final Uri uri = Uri.fromFile(file);
                    final String path = file.getAbsolutePath();
                    Log.d(TAG, "Downloaded " + url + " -> " + path);
                    mainHandler.post(() -> callback.onSuccess(uri, path));
                } catch (Exception e) {
                    // فایل نیمه کاره پاک می شود
                    if (file != null && file.exists() && !file.delete()) {
                        Log.w(TAG, "Could not delete partial file " + file);
                    }
                    // The same check as in onFailure decides between onCancelled and onError, so a
                    // cancel that breaks the read also counts as cancelled.
                    if (call.isCanceled()) {
                        mainHandler.post(callback::onCancelled);
                    } else {
                        Log.e(TAG, "Download failed: " + url, e);
                        mainHandler.post(() -> callback.onError(e));
                    }
                } finally {
                    // Closing the response releases the connection on every path, success or
                    // failure.
                    response.close();
                }
            }
        });
        return call;
    }

    /**
     * Cancels whatever is still running and lets the client's threads and connections go.
     */
    public void shutdown() {
        // Running calls are cancelled and report onCancelled. Because the executor is then shut
        // down, this instance should not start further downloads afterwards.
        client.dispatcher().cancelAll();
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    // حذف کاراکترهایی که در نام فایل مجاز نیستند
    private static String safeName(String title) {
        String name = title == null ? "" : title.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        // A null or empty title still yields a name: "Media Kade " followed by the current time in
        // milliseconds.
        return name.isEmpty() ? "Media Kade " + System.currentTimeMillis() : name;
    }

    // اگر فایلی با همین نام هست: "name (1).mp3", "name (2).mp3", ...
    private static File uniqueFile(File folder, String name) {
        File file = new File(folder, name);
        if (!file.exists()) {
            return file;
        }
        int dot = name.lastIndexOf('.');
        // A dot at position 0 counts as no extension, so ".mp3" becomes ".mp3 (1)", while "song"
        // becomes "song (1)".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        int i = 1;
        while (file.exists()) {
            file = new File(folder, base + " (" + i + ")" + ext);
            i++;
        }
        return file;
    }
}
