/*
 * Lists the device's music library grouped by album in a RecyclerView, with a banner ad below it.
 * onCreateView sets up the list and calls checkMusicPermission, which loads at once or asks for
 * the audio-read permission. onRequestPermissionsResult loads on a grant. On a denial it shows a
 * toast or a dialog that leads to the app's settings page. loadMusic queries MediaStore, buckets
 * each track under its album name, then flattens the buckets into finalList as an album row
 * followed by its song rows, and hands that list to a new MusicAdapter.
 */
package com.galnora.mediaskadeh.OfflinMusic;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryAdListener;
import com.adivery.sdk.AdiveryListener;
import com.galnora.mediaskadeh.databinding.FragmentTabMusicOfflinBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TabMusicOfflin extends Fragment {

    /**
     * Request code that links the permission callback to checkMusicPermission; results arriving
     * with any other code are ignored.
     */
    private static final int REQUEST_MUSIC_PERMISSION = 2001;
    private FragmentTabMusicOfflinBinding binding;
    /**
     * Flattened rows for the adapter; loadMusic clears and refills it, so repeated loads do not
     * stack duplicates.
     */
    private ArrayList<Model_ListMuic> finalList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTabMusicOfflinBinding.inflate(inflater, container, false);
        binding.recyclerMusic.setLayoutManager(new LinearLayoutManager(getContext()));

        // Runs after binding and the layout manager are set, so loadMusic can use them when
        // permission is already granted; otherwise loading waits for the permission callback.
        checkMusicPermission();

        // ================== بنر ======================
        binding.bannerad.setBannerAdListener(new AdiveryAdListener() {
            @Override public void onAdLoaded() { Log.d("Adivery", "Banner Loaded"); }
            @Override public void onError(String message) { Log.e("Adivery", "Banner Error: " + message); }
            @Override public void onAdClicked() { Log.d("Adivery", "Banner Clicked"); }
        });
        binding.bannerad.loadAd();

        // ================= Adivery Listener =================
        Adivery.addGlobalListener(new AdiveryListener() {
            @Override public void onAppOpenAdLoaded(String s) { Log.d("Adivery", "AppOpen Loaded: " + s); }
            @Override public void onInterstitialAdLoaded(String s) { Log.d("Adivery", "Interstitial Loaded: " + s); }
            @Override public void onRewardedAdLoaded(String s) { Log.d("Adivery", "Rewarded Loaded: " + s); }
            @Override public void onRewardedAdClosed(String s, boolean b) { Log.d("Adivery", "Reward Closed: " + s + " Reward=" + b); }
            @Override public void log(String tag, String message) { Log.d("Adivery", tag + " : " + message); }
        });

        return binding.getRoot();
    }

    // ================= بررسی مجوز =================
    private void checkMusicPermission() {
        // On API 33 and up, audio is read under READ_MEDIA_AUDIO rather than the broad storage
        // permission, so the permission checked depends on the platform level.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_AUDIO)
                    == PackageManager.PERMISSION_GRANTED) {
                loadMusic();
            } else {
                requestPermissions(
                        new String[]{android.Manifest.permission.READ_MEDIA_AUDIO},
                        REQUEST_MUSIC_PERMISSION
                );
            }
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                loadMusic();
            } else {
                requestPermissions(
                        new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_MUSIC_PERMISSION
                );
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_MUSIC_PERMISSION) {
            // An empty grantResults array means the request was cancelled, which is handled like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMusic(); // 🔹 اینجا موسیقی لود میشه
            } else {
                boolean shouldShow;
                // Must ask about the same permission that checkMusicPermission requested on this
                // platform level.
                if (Build.VERSION.SDK_INT >= 33) {
                    shouldShow = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_AUDIO);
                } else {
                    shouldShow = shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                // After a denial, false means the system will not prompt again (for example after
                // the user blocked further requests), so only the settings screen can grant it;
                // true means asking again is still possible, so a toast is enough.
                if (!shouldShow) {
                    showPermissionSettingsDialog();
                } else {
                    Toast.makeText(getContext(), "برای نمایش موسیقی‌ها باید دسترسی را فعال کنید", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
    private void showPermissionSettingsDialog() {
        new android.app.AlertDialog.Builder(requireContext())
                .setTitle("دسترسی مورد نیاز")
                .setMessage("برای مشاهده موسیقی‌های داخل گوشی باید دسترسی فایل‌ها فعال شود.")
                .setPositiveButton("رفتن به تنظیمات", (dialog, which) -> {
                    // Opens this app's details page in system settings, addressed by a package URI
                    // built from the app's own package name.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                })
                .setNegativeButton("انصراف", null)
                .show();
    }

    // ================== بارگذاری آهنگ‌ها ========================
    private void loadMusic() {
        finalList.clear();
        // Maps album name to its tracks; tracks join their album's list in cursor order, so each
        // album's songs stay sorted by title.
        Map<String, ArrayList<Model_Music>> albumMap = new HashMap<>();

        // From API 29 the collection is looked up by volume name; older levels use the fixed
        // external content URI.
        Uri collection = Build.VERSION.SDK_INT >= 29
                ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID
        };

        // Keeps only rows that MediaStore flags as music, leaving out ringtones, notifications and
        // similar audio.
        String selection = MediaStore.Audio.Media.IS_MUSIC + "!= 0";
        Cursor cursor = requireContext().getContentResolver().query(
                collection, projection, selection, null,
                MediaStore.Audio.Media.TITLE + " ASC"
        );

        // A null cursor means the query could not run; the list stays cleared and no adapter is
        // set.
        if (cursor == null) return;

        // Indices are looked up once before the loop, since every row has the same projected
        // columns.
        int idCol = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
        int titleCol = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int artistCol = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int albumCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
        int albumIdCol = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);

        while (cursor.moveToNext()) {
            long id = cursor.getLong(idCol);
            String title = cursor.getString(titleCol);
            String artist = cursor.getString(artistCol);
            String album = cursor.getString(albumCol);
            long albumId = cursor.getLong(albumIdCol);

            // Playable URI for the track, made by appending the row id, so id 57 gives a URI
            // ending in /57.
            Uri musicUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
            Uri albumArtUri = Uri.parse("content://media/external/audio/albumart/" + albumId);

            // Null and empty album names merge into one Unknown group, and a null title or artist
            // also falls back to Unknown.
            String albumKey = (album != null && !album.isEmpty()) ? album : "Unknown";
            Model_Music m = new Model_Music(
                    title != null ? title : "Unknown",
                    artist != null ? artist : "Unknown",
                    musicUri.toString(),
                    albumKey,
                    albumArtUri.toString()
            );

            if (!albumMap.containsKey(albumKey)) {
                albumMap.put(albumKey, new ArrayList<>());
            }
            albumMap.get(albumKey).add(m);
        }
        cursor.close();


        // HashMap key order is unspecified, so albums appear in no set order even though the songs
        // within each album are sorted.
        for (String albumName : albumMap.keySet()) {
            // The String constructor makes the album header row, and the Model_Music constructor
            // below makes a song row under it.
            finalList.add(new Model_ListMuic(albumName));

            ArrayList<Model_Music> songs = albumMap.get(albumName);
            if (songs != null) {
                for (Model_Music song : songs) {
                    finalList.add(new Model_ListMuic(song));
                }
            }
        }
        // Each load builds a new adapter instead of updating an existing one.
        MusicAdapter adapter = new MusicAdapter(finalList);
        binding.recyclerMusic.setAdapter(adapter);


    }


}
