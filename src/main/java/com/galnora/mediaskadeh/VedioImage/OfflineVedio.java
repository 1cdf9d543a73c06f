/*
 * Lists the images and videos (.jpg, .png, .mp4, .mkv) in the Mediakadeh folder under the public
 * Downloads directory, shows the tapped one, and lets the user delete or share it. onCreate scans
 * the folder once through getMediaFilesFromDownload and gives the list to FileAdapter with
 * onFileClicked as the tap callback. onFileClicked stores the chosen file's name in the shared
 * field name. The delete and share buttons read that field to rebuild a path under
 * Download/Mediakadeh on external storage. An empty name blocks both actions with a toast, and a
 * successful delete recreates the activity so the folder is scanned again.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.galnora.mediaskadeh.R;

import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineVedio extends AppCompatActivity {
    private RecyclerView recyclerView;
    private FileAdapter fileAdapter;
    /**
     * The list built once in onCreate and handed to the adapter; it is not refreshed by itself,
     * only by recreating the activity.
     */
    private List<File> fileList;
    private Animation animation1;

    private VideoView videoView;
    private ImageView imageView;
    private ImageView imagedelet, imageshare;
    private TextView textView6;
    /**
     * File name of the last tapped item, with no folder part; the empty string means nothing is
     * selected yet, and both button handlers test for it.
     */
    private String name = "";

    @SuppressLint({"WrongViewCast", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_vedio);


        videoView = findViewById(R.id.videoView);
        imageView = findViewById(R.id.imageView);
        recyclerView = findViewById(R.id.recyclerView);
        textView6 = findViewById(R.id.textView6);
        imagedelet = findViewById(R.id.imagedelet);
        imageshare = findViewById(R.id.imageshare);

        // Views must be looked up before the folder scan below, because getMediaFilesFromDownload
        // makes textView6 visible when the folder cannot be listed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        animation1 = AnimationUtils.loadAnimation(this, R.anim.animmusic1);

        // لیست فایل‌ها
        fileList = getMediaFilesFromDownload();

        // ساخت آداپتور
        fileAdapter = new FileAdapter(fileList, this::onFileClicked);
        recyclerView.setAdapter(fileAdapter);


        // The tap animation always plays; the confirmation dialog opens only after a file has been
        // tapped in the list.
        imagedelet.setOnClickListener(v -> {
            imagedelet.startAnimation(animation1);
            if (name.equals("")) {
                Toast.makeText(OfflineVedio.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            } else {
                dialogdaelet();
            }

        });

        // Same guard as delete: sharing needs a selected name, otherwise only a toast appears.
        imageshare.setOnClickListener(v -> {
            imageshare.startAnimation(animation1);
            if (name.equals("")) {
                Toast.makeText(OfflineVedio.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            } else {
                sendMusicFile();
            }

        });
    }

    /**
     * Builds a yes/no confirmation dialog; "yes" deletes the selected file and "no" only closes
     * it, and setCancelable(true) also lets the user dismiss it without acting.
     */
    private void dialogdaelet() {
        iOSDialogBuilder builder = new iOSDialogBuilder(this);
        builder.setTitle("آیا مطمین هستید قصد حذف موسیقی را دارید؟")
                .setSubtitle("")
                .setBoldPositiveLabel(true)
                .setCancelable(true)
                .setPositiveListener("بله", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialogInterface) {
                        // Rebuilds the path from the stored name, so a selection of "clip.mp4"
                        // targets Download/Mediakadeh/clip.mp4 on external storage.
                        File folder = new File(Environment.getExternalStorageDirectory(), "Download/Mediakadeh");
                        File file = new File(folder, name);

                        if (file.exists()) {
                            boolean deleted = file.delete();
                            if (deleted) {
                                Toast.makeText(OfflineVedio.this, "موسیقی با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
                                // Recreating builds a new activity instance, so onCreate runs
                                // again, the folder is rescanned without the deleted file, and
                                // name starts empty again.
                                OfflineVedio.this.recreate();
                            } else {
                                Toast.makeText(OfflineVedio.this, "خطا در حذف موسیقی", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OfflineVedio.this, "موسیقی یافت نشد!!", Toast.LENGTH_SHORT).show();
                        }
                        // Reached after success, failure or a missing file, so the dialog closes
                        // in every case.
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeListener("خیر", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog dialogInterface) {
                        dialogInterface.dismiss();

                    }
                })
                .build().show();


    }

    /**
     * Chooses the viewer by extension: .mp4 and .mkv go to the VideoView, and every other name
     * goes to the ImageView, which with the scan's filter means .jpg or .png; the unused view is
     * hidden so only one is shown.
     */
    private void onFileClicked(File file) {
        if (file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv")) {
            name = file.getName();
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            Uri videoUri = Uri.fromFile(file);
            videoView.setVideoURI(videoUri);
            videoView.start();
        } else {
            name = file.getName();
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Uri imageUri = Uri.fromFile(file);
            imageView.setImageURI(imageUri);
        }
    }

    /**
     * listFiles returns null when the folder is missing or cannot be read; then textView6 is shown
     * and an empty list is returned, while an existing empty folder gives an empty list without
     * showing it.
     */
    private List<File> getMediaFilesFromDownload() {
        List<File> mediaFiles = new ArrayList<>();

        File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mediakadeh");
        File[] mediaArray = downloadDir.listFiles();
        if (mediaArray != null) {
            for (File file : mediaArray) {
                // The matches are case-sensitive and exact, so "a.jpg" is kept but "a.JPG" and
                // "a.jpeg" are skipped; entries keep the order listFiles returns.
                if (file.getName().endsWith(".jpg") ||
                        file.getName().endsWith(".png") ||
                        file.getName().endsWith(".mp4") ||
                        file.getName().endsWith(".mkv")) {
                    mediaFiles.add(file);
                }
            }
        } else {
            textView6.setVisibility(View.VISIBLE);
        }

        return mediaFiles;
    }

    /**
     * Shares the selected file through the system chooser, using a content URI from the
     * FileProvider whose authority is the package name plus ".fileprovider".
     */
    private void sendMusicFile() {
        // مسیر فایل موسیقی روی دستگاه کاربر
        File musicFolder = new File(Environment.getExternalStorageDirectory(), "Download/Mediakadeh");
        File musicFile = new File(musicFolder, name);

        if (musicFile.exists()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(name.endsWith(".mp4") || name.endsWith(".mkv") ? "video/*" : "image/*");
            Uri uri = FileProvider.getUriForFile(
                    OfflineVedio.this,
                    getPackageName() + ".fileprovider",
                    musicFile
            );
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this flag the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Music"));
        } else {
            Toast.makeText(OfflineVedio.this, "Music file not found!", Toast.LENGTH_SHORT).show();
        }
    }

}
