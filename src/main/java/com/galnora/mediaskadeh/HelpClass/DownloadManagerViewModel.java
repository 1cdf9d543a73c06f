/*
 * Starts one media download at a time through MusicDownloader and relays its progress and outcome
 * to optional UI callbacks. Each download call first cancels any earlier one and picks a file
 * extension and MIME type from the link. It keeps the returned OkHttp Call so that download can be
 * cancelled later. Every outcome callback clears the stored call, and onCleared shuts the
 * downloader down and cancels what remains when the ViewModel is discarded.
 */
package com.galnora.mediaskadeh.HelpClass;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import okhttp3.Call;

public class DownloadManagerViewModel extends ViewModel {

    /**
     * Receives MusicDownloader's events unchanged; the caller may pass null to receive none of
     * them.
     */
    public interface UiCallbacks {
        void onProgress(float progress);
        void onSuccess(Uri uri, String filePath);
        void onError(Exception e);
        void onCancelled();
    }

    private final MusicDownloader musicDownloader = new MusicDownloader();
    /**
     * The call for the download in flight, or null when none has started or the last one has
     * reported its outcome.
     */
    @Nullable private Call currentDownloadCall;

    public void download(@NonNull Context context,
                         @NonNull String link,
                         @NonNull String title,
                         @NonNull String artist,
                         @Nullable UiCallbacks uiCallbacks) {

        // Starting a new download cancels the one still running, so at most one stored call is
        // tracked.
        cancelOngoingDownload();

        String lowerUrl = link.toLowerCase();
        String finalTitle;
        String mimeType;

        if (lowerUrl.contains(".mp4") || lowerUrl.contains(".mkv") || lowerUrl.contains(".mov") || lowerUrl.contains(".avi")) {
            finalTitle = title.endsWith(".mp4") ? title : title + ".mp4";
            mimeType = "video/mp4";
        } else if (lowerUrl.contains(".mp3") || lowerUrl.contains(".wav") || lowerUrl.contains(".ogg") || lowerUrl.contains(".m4a")) {
            finalTitle = title.endsWith(".mp3") ? title : title + ".mp3";
            mimeType = "audio/mpeg";
        } else {
            // Links with none of these extensions keep the title unchanged and use a generic
            // binary type.
            finalTitle = title;
            mimeType = "application/octet-stream";
        }

        // The application context is passed so the running download does not hold the caller's
        // activity.
        currentDownloadCall = musicDownloader.downloadMedia(
                context.getApplicationContext(),
                link,
                finalTitle,
                artist,
                mimeType,
                new MusicDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(float progress) {
                        if (uiCallbacks != null) uiCallbacks.onProgress(progress);
                    }

                    @Override
                    public void onSuccess(Uri uri, String filePath) {
                        if (uiCallbacks != null) uiCallbacks.onSuccess(uri, filePath);
                        currentDownloadCall = null; // ⚡ دانلود تموم شد
                    }

                    @Override
                    public void onError(Exception e) {
                        if (uiCallbacks != null) uiCallbacks.onError(e);
                        currentDownloadCall = null; // ⚡ دانلود با خطا تموم شد
                    }

                    @Override
                    public void onCancelled() {
                        if (uiCallbacks != null) uiCallbacks.onCancelled();
                        currentDownloadCall = null; // ⚡ دانلود لغو شد
                    }
                }
        );
    }

    public void cancelOngoingDownload() {
        // A call that is already cancelled is left as it is.
        if (currentDownloadCall != null && !currentDownloadCall.isCanceled()) {
            currentDownloadCall.cancel();
            currentDownloadCall = null; // ⚡ جلوگیری از نگه داشتن رفرنس
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The downloader is shut down before the stored call is cancelled.
        musicDownloader.shutdown();
        cancelOngoingDownload();
    }
}
