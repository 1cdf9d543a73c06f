/*
 * Scans a storage folder chosen by the "benyamin" intent extra for .mp3 and .wav files and lists
 * them in a RecyclerView. It plays the selected file through a single MediaPlayer, with next,
 * back, play/pause, share and delete controls. Control flows from onCreate through the storage
 * permission check, setupRecyclerView and loadMusicFiles into musicItems. A list click, a button
 * or track completion then calls pleymusicanaliz with a string index, which calls pleymusic and
 * starts a 100 ms timer that moves the seek bar. The fields idpleymusic, name and currentMusicFile
 * hold the current track and are read by every control.
 */
package com.galnora.mediaskadeh.Music;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galnora.mediaskadeh.R;

import ir.tapsell.plus.Model_MusicFile;
import ir.tapsell.plus.TrackFileName;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OfflineMusic extends AppCompatActivity {
    private ImageView nextmusic, imagepley, back, imagedelet, imageshare;
    private MediaPlayer mediaPlayer;
    private TextView textalbum, textgo, texttotal, textView4;
    private Animation animation1;
    /**
     * Filled by processMusicFiles in scan order, so each item's id string equals its position
     * here; pleymusicanaliz relies on that to turn an id back into an index.
     */
    private List<Model_MusicFile> musicItems = new ArrayList<>();
    private MusicAdapter adapter;
    /**
     * Running counter that gives each scanned file its id; loadMusicFiles resets it to zero before
     * every scan.
     */
    private int idmusic;
    private Context mContext;
    /**
     * Tracked separately from mediaPlayer.isPlaying() so the play button knows whether its next
     * press should pause or start.
     */
    private boolean isPlaying = false;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * File of the selected track, read by both sendMusicFile and the delete dialog; it stays null
     * until pleymusicanaliz first runs.
     */
    private File currentMusicFile;
    /**
     * idpleymusic is the string index of the current track, and an empty name means nothing has
     * been selected yet, which every button checks first.
     */
    private String idpleymusic, name = "", benyamin, namemusic = "";
    ImageView imagealbum;
    TextView textartist;
    SeekBar seekBar;
    Dialog dl;

    @SuppressLint({"WrongViewCast", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_music);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            benyamin = extras.getString("benyamin");
        }
        // From API 30 on, broad file access needs the all-files permission, which only the
        // settings screen can grant, so a dialog is shown instead of a runtime request.
        if (Build.VERSION.SDK_INT >= 30) {
            if (!Environment.isExternalStorageManager()) {
                dialogpermistion();
            }

        } else {
            cheackpermition();
        }

        animation1 = AnimationUtils.loadAnimation(OfflineMusic.this, R.anim.animmusic1);
        textartist = findViewById(R.id.textartist);
        textalbum = findViewById(R.id.textalbum);
        imagealbum = findViewById(R.id.imagealbum);
        seekBar = findViewById(R.id.seekBar);
        nextmusic = findViewById(R.id.nextmusic);
        back = findViewById(R.id.back);
        textgo = findViewById(R.id.textgo);
        texttotal = findViewById(R.id.texttotal);
        imagedelet = findViewById(R.id.imagedelet);
        imageshare = findViewById(R.id.imageshare);
        imagepley = findViewById(R.id.imagepley);
        textView4 = findViewById(R.id.textView4);


        mediaPlayer = new MediaPlayer();

        // setupRecyclerView must run before loadMusicFiles, because loadMusicFiles calls
        // adapter.notifyDataSetChanged() as its first step and would fail on a null adapter.
        setupRecyclerView();
        loadMusicFiles(benyamin);
        // The adapter hands back the clicked item's id string, which pleymusicanaliz parses as a
        // list index.
        adapter.setOnItemClickListener(i -> {
            pleymusicanaliz(i);
        });


        // Next adds one to the current index, so "3" becomes "4"; on the last track
        // pleymusicanaliz rejects the index and nothing happens.
        nextmusic.setOnClickListener(view -> {
            nextmusic.startAnimation(animation1);
            if (name.equals(""))
                Toast.makeText(OfflineMusic.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            else
                pleymusicanaliz(String.valueOf(Integer.parseInt(idpleymusic) + 1));
        });
        // Back subtracts one, so from track "0" the request becomes "-1" and is ignored by the
        // bounds check.
        back.setOnClickListener(view -> {
            back.startAnimation(animation1);
            if (name.equals(""))
                Toast.makeText(OfflineMusic.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            else
                pleymusicanaliz(String.valueOf(Integer.parseInt(idpleymusic) - 1));
        });
        imagedelet.setOnClickListener(view -> {
            imagedelet.startAnimation(animation1);
            if (name.equals(""))
                Toast.makeText(OfflineMusic.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            else
                dialogdaelet();
        });
        imageshare.setOnClickListener(view -> {
            imageshare.startAnimation(animation1);
            if (name.equals(""))
                Toast.makeText(OfflineMusic.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            else
                sendMusicFile();
        });
        imagepley.setOnClickListener(view -> {
            imagepley.startAnimation(animation1);
            if (name.equals(""))
                Toast.makeText(OfflineMusic.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            else if (name.equals(""))
                Toast.makeText(OfflineMusic.this, "موسیقی انتخاب نشده است", Toast.LENGTH_SHORT).show();
            else {
                // The icon is switched along with the flag so that it reflects the new playback
                // state after each press.
                if (isPlaying) {
                    mediaPlayer.pause();
                    isPlaying = false;
                    imagepley.setImageResource(R.mipmap.iconpusse);
                } else {
                    mediaPlayer.start();
                    isPlaying = true;
                    imagepley.setImageResource(R.mipmap.iconpley);
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no further ticks are scheduled against the player that
        // is released next.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Rescans the folder chosen by channel into musicItems, so it is called again after permission
     * is granted and after a delete.
     */
    private void loadMusicFiles(String channel) {
        adapter.notifyDataSetChanged();
        musicItems.clear();
        // Resetting the counter makes ids start at "0" again, keeping each id equal to its list
        // position after a rescan.
        idmusic = 0;

        File directory;
        // Only "1" and "2" select a folder; any other value, including a missing extra, shows a
        // toast and leaves the list empty.
        if ("1".equals(channel)) {
            // Path for channel 1 //
            directory = new File(Environment.getExternalStorageDirectory(), "Download/Mediakadeh/music");
        } else if ("2".equals(channel)) {
            // Path for channel 2//
            directory = new File(Environment.getExternalStorageDirectory(), "Music");
        } else {
            Toast.makeText(this, "مسیر نامعتبر است!", Toast.LENGTH_SHORT).show();
            return;
        }

        processMusicFiles(directory);

        if (musicItems.isEmpty()) {
            textView4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks the tree depth-first, so files in subfolders are appended in the order listFiles
     * returns them, which the File API leaves unspecified; a null from listFiles, meaning the
     * directory could not be read, is skipped.
     */
    private void processMusicFiles(File directory) {
        if (directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // endsWith is case-sensitive, so "song.MP3" is neither listed nor counted.
                    if (file.isFile() && (file.getName().endsWith(".mp3") || file.getName().endsWith(".wav"))) {
                        String albumName = file.getName();
                        Bitmap albumArt = getAlbumArtwork(file);
                        // Album art is decoded for every file during the scan, so large folders
                        // cost one metadata read and one bitmap per track before the list appears.
                        musicItems.add(new Model_MusicFile(String.valueOf(idmusic), file, albumName, albumArt));
                        idmusic++;
                    } else if (file.isDirectory()) {

                        processMusicFiles(file);
                    }
                }
            }
        }
    }


    /**
     * Runs on the UI thread from the timer; while paused it leaves the bar and time label where
     * they were.
     */
    private void updateSeekBar() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            seekBar.setProgress(currentPosition);
            textgo.setText(formatTime(currentPosition));
        }
    }

    private void pleymusic(File musicFile) {
        try {
            // reset() returns the player to its idle state, which setDataSource requires even when
            // a track was already loaded.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(musicFile.getAbsolutePath());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Duration is in milliseconds, so the seek bar range and the timer's progress values share
        // the same unit.
        int duration = mediaPlayer.getDuration();
        seekBar.setMax(duration);
        texttotal.setText(formatTime(duration));

        // A new listener replaces the old one for each track; only drags by the user seek, so the
        // timer's own setProgress calls do not loop back into seekTo.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    textgo.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // When a track ends, playback advances to the next index, and after the last track the
        // bounds check in pleymusicanaliz stops the chain.
        mediaPlayer.setOnCompletionListener(mp -> {
            pleymusicanaliz(String.valueOf(Integer.parseInt(idpleymusic) + 1));

        });
    }

    private void pleymusicanaliz(String pleymusic) {
        // Ignore requests past either end of the list
        int index = Integer.parseInt(pleymusic);
        // With five items the valid indexes are 0 to 4, so a request for "5" or "-1" returns
        // before any state changes.
        if (index < 0 || index >= musicItems.size()) {
            return;
        }
        // Stopping here is only needed while playing; pleymusic resets the player again in any
        // case.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
        // Stored only after the bounds check, so idpleymusic always names a valid position when
        // next, back or completion use it.
        idpleymusic = pleymusic;
        Model_MusicFile musicItem = musicItems.get(index);

        name = musicItem.getFileName();
        namemusic = musicItem.getFileName();
        Bitmap albumArt = musicItem.getAlbumArt();
        File musicFile = musicItem.getFile();
        currentMusicFile = musicFile;


        Log.d("nammusic", name);
        // Element 0 of the array is shown as the artist and element 1 as the album text.
        String[] artistAndTrackName = TrackFileName.split(name);
        String nameartist = artistAndTrackName[0];
        String nameaalbem = artistAndTrackName[1];

        textartist.setText(nameartist);
        textalbum.setText(nameaalbem);

        imagealbum.setImageBitmap(albumArt);

        pleymusic(musicFile);
        mediaPlayer.start();
        isPlaying = true;

        // The previous timer is cancelled so that only one task at a time updates the seek bar.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, and views may only be touched on the
                // UI thread, hence runOnUiThread.
                runOnUiThread(() -> updateSeekBar());
            }
        };
        // Ticks every 100 ms with no initial delay, so the time label refreshes about ten times a
        // second.
        timer.scheduleAtFixedRate(timerTask, 0, 100);
    }

    /**
     * Returns the embedded cover picture of the file, or the launcher icon when the file has none
     * or its metadata cannot be read.
     */
    private Bitmap getAlbumArtwork(File mediaFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        byte[] albumArt = null;
        try {
            retriever.setDataSource(mediaFile.getAbsolutePath());
            albumArt = retriever.getEmbeddedPicture();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // The retriever is released in finally so its native resources are freed even when
            // setDataSource throws.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (albumArt != null) {
            return BitmapFactory.decodeByteArray(albumArt, 0, albumArt.length);
        } else {
            return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
    }

    /**
     * Integer division drops partial seconds: 125000 ms gives 125 s, which is 2 minutes and 5
     * seconds, "02:05"; minutes are not capped at 59, so 3725000 ms gives "62:05".
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /**
     * Shares the file stored in the list item of the selected track.
     */
    private void sendMusicFile() {
        // Use the file of the selected track
        File musicFile = currentMusicFile;
        // currentMusicFile is set before name becomes non-empty, so the click guard ensures it is
        // not null here; the check catches files removed from outside the app.
        if (musicFile.exists()) {
            // FileProvider.getUriForFile requires a provider declared with this exact authority
            // whose paths cover the file; otherwise it throws IllegalArgumentException.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");

            // Use FileProvider to get a content URI
            Uri musicUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", musicFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, musicUri);

            // Grant read permission to the receiving app
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // The chooser lets the user pick the receiving app, and the read grant flag lets that
            // app open the content URI.
            startActivity(Intent.createChooser(shareIntent, "Share Music"));
        } else {
            Toast.makeText(this, "Music file not found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation and, on the positive button, deletes currentMusicFile from storage.
     */
    private void dialogdaelet() {
        new iOSDialogBuilder(OfflineMusic.this).setTitle("آیا مطمین هستید قصد حذف موسیقی را دارید؟")
                .setSubtitle("").setBoldPositiveLabel(true).setCancelable(true)
                .setPositiveListener("بله", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog iOSDialog) {

                        // The file to delete is the one stored in the selected list item, the
                        // same file that sendMusicFile uses.
                        File file = OfflineMusic.this.currentMusicFile;
                        if (file.exists()) {
                            if (file.delete()) {
                                Toast.makeText(OfflineMusic.this, "موسیقی با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
                                // Rescanning reassigns ids from "0", so positions after the
                                // deleted file shift down by one.
                                loadMusicFiles(benyamin);
                                // setupRecyclerView creates a new adapter, which starts with no
                                // click listener, so the listener must be attached again on the
                                // next line.
                                setupRecyclerView();
                                adapter.setOnItemClickListener(i -> {
                                    pleymusicanaliz(i);
                                });
                            } else {
                                Toast.makeText(OfflineMusic.this, "خطا در حذف موسیقی", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(OfflineMusic.this, "موسیقی یافت نشد!!", Toast.LENGTH_SHORT).show();
                        }


                        // Dismissed in every branch, whether the delete succeeded, failed or found
                        // no file.
                        iOSDialog.dismiss();
                    }
                })
                .setNegativeListener("خیر", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog iOSDialog) {
                        iOSDialog.dismiss();
                    }
                }).build().show();
    }

    /**
     * The adapter is built on the musicItems list that loadMusicFiles clears and refills.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.music_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MusicAdapter(musicItems);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Reuses the dialog_error_internet layout with its own button labels and message; the positive
     * button opens the settings screen through stan.
     */
    private void dialogpermistion() {
        dl = new Dialog(this);
        dl.setContentView(R.layout.dialog_error_internet);

        ImageView gif = dl.findViewById(R.id.gif);
        Button buttoncancel = dl.findViewById(R.id.buttoncancel);
        Button buttonagin = dl.findViewById(R.id.buttonagin);
        TextView textViewmsg = dl.findViewById(R.id.textViewmsg);

        buttoncancel.setText("بعدا");
        buttonagin.setText("دسترسی");

        textViewmsg.setText("برای دانلود و ذخیره پست ها و همچنین ایجاد پست توسط شما نیاز به دسترسی به فایل ها می باشد");

        buttoncancel.setOnClickListener(view -> dl.dismiss());

        // Settings is opened before dismissing, and the list is not reloaded here, so new access
        // takes effect on a later loadMusicFiles call.
        buttonagin.setOnClickListener(view -> {
            stan();
            dl.dismiss();
        });

        dl.show();
    }

    /**
     * Requests the listed permissions through Dexter for devices below API 30, where runtime
     * storage permissions still apply.
     */
    private void cheackpermition() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The list is reloaded only when every requested permission is granted; a
                        // partial grant leaves the earlier scan result in place.
                        if (report.areAllPermissionsGranted()) {
                            loadMusicFiles(benyamin);
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request lets the system permission prompt appear without
                        // showing a custom rationale first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Opens the system page where the user can grant this package all-files access, identified by
     * a "package:" URI built from the package name.
     */
    private void stan() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


}
