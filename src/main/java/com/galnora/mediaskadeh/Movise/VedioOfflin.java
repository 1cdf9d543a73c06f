/*
 * Lists the plain files in Download/MediaKadeh/video under public external storage and shows them
 * through FileAdapter. Tapping a file opens ViewVideo with the file's file URI in "linkmove".
 */
package com.galnora.mediaskadeh.Movise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galnora.mediaskadeh.VedioImage.FileAdapter;
import com.galnora.mediaskadeh.databinding.ActivityVedioOfflinBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The older movie menu's downloads: the files the movie page saved under
 * Download/MediaKadeh/video; a tap plays the file in ViewVideo.
 */
public class VedioOfflin extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVedioOfflinBinding binding = ActivityVedioOfflinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MediaKadeh/video");
        List<File> files = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty instead of failing.
        File[] found = folder.listFiles();
        if (found != null) {
            for (File file : found) {
                // Subfolders are skipped. Files keep the order listFiles returns, with no sorting.
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new FileAdapter(files, file -> {
            Intent intent = new Intent(this, ViewVideo.class);
            // The file path is passed as a file URI string, the same extra ViewVideo reads for
            // online links.
            intent.putExtra("linkmove", Uri.fromFile(file).toString());
            startActivity(intent);
        }));
    }
}
