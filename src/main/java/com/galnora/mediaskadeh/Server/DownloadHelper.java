/*
 * Downloads a file through the system DownloadManager into Downloads/MediaKadeh/music and reports
 * its progress. downloadFile queues the request, then a background thread keeps querying that
 * download's row and calls the listener for progress, completion or failure.
 */
package com.galnora.mediaskadeh.Server;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class DownloadHelper {

    /**
     * All three callbacks are called on the polling thread, so listeners must post any UI work to
     * the main thread themselves.
     */
    public interface DownloadListener {
        void onDownloadComplete();
        void onDownloadFailed();
        void onDownloadProgress(int percent);
    }

    private Context context;
    private DownloadListener listener;

    public DownloadHelper(Context context, DownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void downloadFile(String url ,String files,String titel) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The file name is whatever follows the last slash. For example, ".../a/song.mp3" gives
        // "song.mp3"; a URL with no slash is used whole, because -1 + 1 is 0.
        String filename = url.substring(url.lastIndexOf('/') + 1);
        request.setTitle( filename );
        request.setDescription( titel );
        // Creates the target folder before the request is queued.
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/MediaKadeh/music";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        request.setDestinationInExternalPublicDir(  Environment.DIRECTORY_DOWNLOADS, "MediaKadeh/music"+"/"+filename);
        long downloadId = downloadManager.enqueue(request);

        // Poll the download status until it succeeds or fails
        new Thread(() -> {
            boolean isDownloadFinished = false;
            while (!isDownloadFinished) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                // An empty cursor means the download row no longer exists, and polling stops
                // without calling any listener method.
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // The completion toast goes through runOnUiThread, so the context
                            // passed in must be an Activity or this cast fails.
                            listener.onDownloadComplete();
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context.getApplicationContext(), "دانلود تکمیل شد",Toast.LENGTH_SHORT).show();
                                }
                            });
                            isDownloadFinished = true;
                            break;
                        case DownloadManager.STATUS_FAILED:
                            listener.onDownloadFailed();
                            isDownloadFinished = true;
                            break;
                        default:
                            int bytesDownloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int bytesTotal = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // Multiplying by 100L before dividing keeps the product in long, so
                            // large sizes do not overflow int. Example: 512 of 2048 bytes gives
                            // 25.
                            int progress = (int) ((bytesDownloaded * 100L) / bytesTotal);
                            listener.onDownloadProgress(progress);
                            break;
                    }
                } else {
                    isDownloadFinished = true;
                }
                cursor.close();
            }
        }).start();
    }
}
