/*
 * Runs the main screen: a five-tab pager, a user header filled from the "Prefs" shared
 * preferences, and a mini player bar driven by local broadcasts. onCreate calls initViews and then
 * setupViewPagerAndTabs before it registers musicReceiver for four actions. initViews reads
 * preferences, finds the views, and handles the version notice and the rewarded ad. The receiver
 * sends each intent to updateMusicInfo, updateProgressInfo or updateSleepTimerInfo, and each of
 * these writes to the bar's views on the UI thread. The serviceType and isPlaying fields, set by
 * MUSIC_UPDATE, choose which bottom sheet the bar opens and which service and action the
 * play/pause button sends. onDestroy removes the receiver and the ad listener added here.
 */
package com.galnora.mediaskadeh;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryListener;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.OfflinMusic.Fragment_Play_Music_Offline;
import com.galnora.mediaskadeh.OnlinMusic.Fragment_Play_Music_Onlin;
import com.galnora.mediaskadeh.OtherActivity.FragmentSalZarinpall;
import com.galnora.mediaskadeh.OtherActivity.Fragment_Info;
import com.galnora.mediaskadeh.Profile.MyPanel;
import com.galnora.mediaskadeh.Profile.Register;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;
import com.galnora.mediaskadeh.ServicOnlin.MusicServiceOfflin;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuApp extends AppCompatActivity {

    private static final String TAG = "MenuApp";
    /**
     * Both are created in initViews; ed is used only to store the raised version value.
     */
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    /**
     * username is the stored value that is passed to Decrypt; every gated click handler treats a
     * length above 3 as a registered account, and otherwise usernametow is shown and registration
     * is offered.
     */
    String username, token_user, usernametow;
    private String userdc;
    CircleImageView imguser;
    private TextView textuser;
    private ImageView info, newmssage, sellapp, shareapp, iconbale;
    private RelativeLayout musicInfoBar;
    private ImageView imgAlbumArt, imgPlayPause;
    private TextView txtSongTitle, txtArtistName, txtElapsedTime, txtDuration, txtRemaining, txtSleepTimer;
    private ProgressBar progressBar;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * A value of 0 hides the new-message icon; any other value shows it with the new-message
     * drawable.
     */
    private int cont_newchat;
    /**
     * version and oldversion are kept as strings but compared as doubles in initViews; msg, sub,
     * imagealarm and linkapp fill the dialogalarm notice, and a saleapp of "1" swaps in the gold
     * sale icon.
     */
    private String version, oldversion, msg, sub, stu, imagealarm, linkapp, saleapp;
    /**
     * Read from preferences with a default of 1; an ad is tried only when its decimal form ends in
     * 0, so 10 or 20 qualify but 1 or 15 do not.
     */
    private int cont_open;
    /**
     * Copied from the service_type extra of MUSIC_UPDATE; it stays null until the first such
     * broadcast arrives.
     */
    private String serviceType;
    String placementId = "YOUR_ADIVERY_PLACEMENT_ID";
    private String responseId = "";
    private AdiveryListener adiveryListener;
    /**
     * Updated by each MUSIC_UPDATE and flipped locally by togglePlayback for the online service;
     * it decides whether the next tap sends pause or play.
     */
    private boolean isPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up views with
        // findViewById; the listeners below also depend on the fields it assigns.
        setContentView(R.layout.activity_menu_app);
        initViews();
        setupViewPagerAndTabs();


        localBroadcastManager = LocalBroadcastManager.getInstance(this);


        // The receiver is registered through LocalBroadcastManager, so only broadcasts sent inside
        // this process reach it; the two sleep-timer action names are handled the same way.
        IntentFilter filter = new IntentFilter();
        filter.addAction("MUSIC_UPDATE");
        filter.addAction("PROGRESS_UPDATE");
        filter.addAction("SLEEP_TIMER_UPDATE");
        filter.addAction("sleep_remaining_update");
        localBroadcastManager.registerReceiver(musicReceiver, filter);

        musicInfoBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // serviceType is set only by a MUSIC_UPDATE broadcast; before the first one
                // there is no player to open.
                if (serviceType == null) return;
                // Any non-null value other than "online" opens the offline player sheet; both
                // sheets use the tag "music_sheet".
                if (serviceType.equals("online")) {
                    Fragment_Play_Music_Onlin bottomSheet = new Fragment_Play_Music_Onlin();
                    bottomSheet.show(getSupportFragmentManager(), "music_sheet");
                } else {
                    Fragment_Play_Music_Offline bottomSheet = new Fragment_Play_Music_Offline();
                    bottomSheet.show(getSupportFragmentManager(), "music_sheet");
                }
            }
        });


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment_Info bottomSheet = Fragment_Info.newInstance();
                bottomSheet.show(getSupportFragmentManager(), "info");

            }
        });

        sellapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same registered-account test guards the sale sheet, the user name and the
                // new-message icon; accounts with a shorter name get the registration prompt
                // instead.
                if (username.length() > 3) {

                    FragmentSalZarinpall bottomSheet = FragmentSalZarinpall.newInstance();
                    bottomSheet.show(getSupportFragmentManager(), "sale");

                } else {
                    showQualityDialog();
                }
            }
        });

        textuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the user name and tapping the new-message icon both open MyPanel.
                if (username.length() > 3) {
                    MyPanel bottomSheet = MyPanel.newInstance();
                    bottomSheet.show(getSupportFragmentManager(), "MyPanel");
                } else {
                    showQualityDialog();
                }


            }
        });

        newmssage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (username.length() > 3) {
                    MyPanel bottomSheet = MyPanel.newInstance();
                    bottomSheet.show(getSupportFragmentManager(), "MyPanel");
                } else {
                    showQualityDialog();
                }

            }
        });


        iconbale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogbale();
            }
        });

    }

    /**
     * Fills the shared R.layout.dialog with channel text and an icon; confirm opens the link with
     * an ACTION_VIEW intent and then dismisses, and cancel only dismisses.
     */
    private void dialogbale() {

        final Dialog dialog = new Dialog(MenuApp.this);
        dialog.setContentView(R.layout.dialog);

        // اتصال به ویوهای فایل XML
        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        // تنظیم محتوای دیالوگ
        title.setText("کانال بله مدیا کده");
        icon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.iconbale));
        message.setText("در کانال مدیا کده می‌تونی به جدیدترین فیلم‌ها، سریال‌ها و موزیک‌های محبوب دسترسی پیدا کنی و همیشه به‌روز باشی.\n\nهمین حالا عضو شو و از دنیای سرگرمی لذت ببر! 🎧🍿");
        btnConfirm.setText("ورود");
        btnCancel.setText("انصراف");

        // عملکرد دکمه تایید و انصراف
        btnConfirm.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse("https://ble.ir/examplechannel");
            intent.setData(data);
            startActivity(intent);
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }


    /**
     * Reuses R.layout.dialog as a registration prompt; confirm dismisses the dialog before it
     * starts Register, so the dialog does not stay attached to this activity.
     */
    private void showQualityDialog() {

        final Dialog dialog = new Dialog(MenuApp.this);
        dialog.setContentView(R.layout.dialog);

        // اتصال به ویوهای فایل XML
        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);

        // تنظیم محتوای دیالوگ
        title.setText("اکانت پیش فرض");
        icon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), android.R.drawable.ic_dialog_info));
        message.setText("شما در حال استفاده از اکانت پیش فرض هستید و این اکانت امکان بسیار محدودی دارد برای استفاده از همه امکانات لطفاً ثبت نام کنید");
        btnConfirm.setText("ثبت نام");
        btnCancel.setText("انصراف");

        // عملکرد دکمه تایید و انصراف
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            startActivity(new Intent(MenuApp.this, Register.class));
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

    }

    /**
     * Preferences are read before any view logic, because the header, the icons, the version check
     * and the ad check all depend on them; missing strings default to "", cont_newchat defaults to
     * 0 and cont_open defaults to 1.
     */
    private void initViews() {

        Decrypt dexpt = new Decrypt();
        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();

        username = sh.getString("username", "");
        usernametow = sh.getString("usernametow", "");
        cont_newchat = sh.getInt("cont_newchat", 0);
        version = sh.getString("version", "");
        msg = sh.getString("msg", "");
        sub = sh.getString("sub", "");
        stu = sh.getString("stu", "");
        linkapp = sh.getString("linkapp", "");
        imagealarm = sh.getString("image", "");
        oldversion = sh.getString("oldversion", "");
        cont_open = sh.getInt("cont_open", 1);
        saleapp = sh.getString("saleapp", "");

        musicInfoBar = findViewById(R.id.musicInfoBar);
        imgAlbumArt = findViewById(R.id.imgAlbumArt);
        txtSongTitle = findViewById(R.id.txtSongTitle);
        txtArtistName = findViewById(R.id.txtArtistName);
        progressBar = findViewById(R.id.progressBar);
        imgPlayPause = findViewById(R.id.imgPlayPause);
        txtElapsedTime = findViewById(R.id.txtElapsedTime);
        txtDuration = findViewById(R.id.txtDuration);
        txtRemaining = findViewById(R.id.txtRemaining);
        txtSleepTimer = findViewById(R.id.txtSleepTimer);

        textuser = findViewById(R.id.textuser);
        info = findViewById(R.id.info);
        newmssage = findViewById(R.id.newmssage);
        sellapp = findViewById(R.id.sellapp);
        imguser = findViewById(R.id.imguser);
        iconbale = findViewById(R.id.iconbale);


        // Progress values throughout are percentages, so the bar's maximum is fixed at 100.
        progressBar.setMax(100);


        imgPlayPause.setOnClickListener(v -> {
            togglePlayback();
        });


        // The avatar URL is built from the text now shown, which is the decrypted name, so the
        // image file name equals that name; if the load fails, Glide shows the launcher icon.
        if (username.length() > 3) {

            userdc = dexpt.decryettext(username);
            textuser.setText("" + userdc);

            String imageUrl = "https://downloads.example/Android/imageuser/" + textuser.getText().toString() + ".jpg";
            Glide.with(getApplicationContext())
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(imguser); // imguser باید یک CircleImageView باشه

        } else {
            textuser.setText("" + usernametow);
        }


        if (cont_newchat == 0) {
            newmssage.setVisibility(View.GONE);
        } else {
            newmssage.setImageResource(R.drawable.newmassage);
        }

        // Empty stored versions become "0" so that Double.parseDouble below receives a number.
        if (version.equals("")) {
            version = "0";
        }
        if (oldversion.equals("")) {
            oldversion = "0";
        }


        Log.d("versionapps1", version + ":" + oldversion);

        // Example: with version "2.0" and oldversion "2.1" the notice is shown and "2.1" is
        // committed, so the notice appears once for each higher oldversion; with version "0"
        // (first run) the value is raised silently and no dialog is shown.
        if (Double.parseDouble(version) < Double.parseDouble(oldversion)) {
            if (!version.equals("0")) {
                dialogalarm();
            }
            version = oldversion;

            ed.putString("version", version);
            ed.commit();
        }

        // The rewarded ad is prepared first and the global listener is added next; giveReward is
        // called only when the closed ad reports rewardExceed as true.
        Adivery.prepareRewardedAd(this, placementId);

        adiveryListener = new AdiveryListener() {

            @Override
            public void onRewardedAdClosed(String placementId, boolean rewardExceed) {
                if (rewardExceed) {
                    giveReward();
                }
            }
        };
        Adivery.addGlobalListener(adiveryListener);

        String cont_open_str = String.valueOf(cont_open);
        boolean hasZeroAtEnd = endsWithZero(cont_open_str);

        // The ad is shown only if it is already loaded at this point, right after the prepare
        // call; nothing in this class retries later.
        if (hasZeroAtEnd && Adivery.isLoaded(placementId)) {

            Adivery.showAd(placementId);

        }

        if (saleapp.equals("1")) {
            sellapp.setImageResource(R.drawable.salegold);
        }


    }

    /**
     * Returns true for "10" or "0" and false for null, "" or "15"; for the counter above, this
     * means every tenth value.
     */
    public static boolean endsWithZero(String number) {
        return number != null && !number.isEmpty() && number.charAt(number.length() - 1) == '0';
    }

    /**
     * Swiping is disabled, so pages change only through tab taps; the mediator calls the lambda
     * once per position, and the labels must stay in the same order as TabPagerAdapter's
     * fragments, with the default case covering position 4.
     */
    private void setupViewPagerAndTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager = findViewById(R.id.viewPager);

        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new TabPagerAdapter(this));

        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            int iconRes;
            String text;

            switch (position) {
                case 0:
                    iconRes = R.drawable.iconiconon;
                    text = "آنلاین ";
                    break;

                case 1:
                    iconRes = R.drawable.iconmv;
                    text = "ویدیو";
                    break;

                case 2:
                    iconRes = R.drawable.iconfilm;
                    text = "سینما";
                    break;

                case 3:
                    iconRes = R.drawable.iconclip;
                    text = "پستال";
                    break;

                default:
                    iconRes = R.drawable.iconiconof;
                    text = "آفلاین";
                    break;
            }

            // attachToRoot is false because setCustomView adds the view to the tab; attaching it
            // here as well would place it in the layout twice.
            View customView = LayoutInflater.from(this)
                    .inflate(R.layout.tab_icon_text, tabLayout, false);

            ImageView icon = customView.findViewById(R.id.tabIcon);
            TextView title = customView.findViewById(R.id.tabText);

            icon.setImageResource(iconRes);
            title.setText(text);

            tab.setCustomView(customView);
        }).attach();
    }

    /**
     * Extras are read here on the calling thread; is_playing defaults to true and show_bar to
     * false when absent.
     */
    private void updateMusicInfo(Intent intent) {
        serviceType = intent.getStringExtra("service_type");
        String songTitle = intent.getStringExtra("title");
        String artistName = intent.getStringExtra("artist");
        String albumArtUrl = intent.getStringExtra("album_art");
        int progress = intent.getIntExtra("progress", 0);
        isPlaying = intent.getBooleanExtra("is_playing", true);
        boolean showInfoBar = intent.getBooleanExtra("show_bar", false);


        Log.d(TAG, "Updating music info - Title: " + songTitle + ", Artist: " + artistName);

        // LocalBroadcastManager delivers on the main looper, so runOnUiThread runs this block at
        // once.
        runOnUiThread(() -> {

            // Both branches leave the bar visible; only the show_bar branch refreshes the title,
            // artist, art, progress and play/pause icon, and a null title or artist gets
            // placeholder text.
            if (showInfoBar) {
                musicInfoBar.setVisibility(View.VISIBLE);
                txtSongTitle.setText(songTitle != null ? songTitle : "عنوان موسیقی");
                txtArtistName.setText(artistName != null ? artistName : "نام خواننده");
                if (albumArtUrl != null && !albumArtUrl.isEmpty()) {
                    Picasso.with(getApplicationContext())
                            .load(albumArtUrl)
                            .placeholder(R.mipmap.ic_launcher)
                            .error(R.mipmap.ic_launcher)
                            .into(imgAlbumArt);
                } else {
                    imgAlbumArt.setImageResource(R.mipmap.ic_launcher);
                }
                // The progress extra is used directly as a percentage against the bar's maximum of
                // 100.
                progressBar.setProgress(progress);
                imgPlayPause.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
            } else {
                musicInfoBar.setVisibility(View.VISIBLE);
            }

        });
    }

    private void updateProgressInfo(Intent intent) {
        int currentPosition = intent.getIntExtra("position", 0);
        int totalDuration = intent.getIntExtra("duration", 0);
        int remaining = intent.getIntExtra("remaining", 0);

        String positionText = intent.getStringExtra("position_text");
        String durationText = intent.getStringExtra("duration_text");
        String remainingText = intent.getStringExtra("remaining_text");

        // The product is taken in long so that large positions cannot overflow int before the
        // division; for example, position 90000 and duration 180000 give 50, and a duration of 0
        // gives 0 with no division.
        int progress = (totalDuration > 0) ? (int) (currentPosition * 100L / totalDuration) : 0;

        runOnUiThread(() -> {
            progressBar.setProgress(progress);
            // Missing text extras fall back to dashed or zero placeholders, so the fields are
            // never blank.
            txtElapsedTime.setText(positionText != null ? positionText : "--:--");
            txtDuration.setText(durationText != null ? durationText : "--:--");
            txtRemaining.setText(remainingText != null ? remainingText : "-00:00");
        });
    }

    /**
     * The timer text is shown only while the timer runs with time left; otherwise a dimmed "off"
     * label is shown at half alpha.
     */
    private void updateSleepTimerInfo(Intent intent) {
        boolean isRunning = intent.getBooleanExtra("is_running", false);
        long remainingMillis = intent.getLongExtra("remaining_millis", 0);

        runOnUiThread(() -> {
            if (isRunning && remainingMillis > 0) {
                String formatted = formatMillis(remainingMillis);
                txtSleepTimer.setText(formatted);
                txtSleepTimer.setAlpha(1.0f);
            } else {
                txtSleepTimer.setText("Sleep Timer خاموش");
                txtSleepTimer.setAlpha(0.5f);
            }
        });
    }

    /**
     * Intents without an action are ignored, and actions outside the switch are dropped silently;
     * only the four actions in the filter can reach it.
     */
    private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            Log.d(TAG, "Received broadcast: " + action);

            switch (action) {
                case "MUSIC_UPDATE":
                    updateMusicInfo(intent);
                    break;
                case "PROGRESS_UPDATE":
                    updateProgressInfo(intent);
                    break;
                case "SLEEP_TIMER_UPDATE":
                case "sleep_remaining_update":
                    updateSleepTimerInfo(intent);
                    break;
            }
        }
    };

    private void giveReward() {

    }


    /**
     * For the online service the action is chosen from isPlaying, which is then flipped at once,
     * so a second tap sends the opposite action before any broadcast arrives; the offline branch
     * does not flip it, so its state changes only with the next MUSIC_UPDATE.
     */
    private void togglePlayback() {
        // Does nothing until a MUSIC_UPDATE has set serviceType.
        if ("online".equals(serviceType)) {
            Intent service = new Intent(MenuApp.this, MusicService.class);
            if (isPlaying) {
                service.setAction("com.galnora.mediaskadeh.action.PAUSE");
            } else {
                service.setAction("com.galnora.mediaskadeh.action.PLAY");
            }
            isPlaying = !isPlaying;
            startService(service);

        } else if ("offline".equals(serviceType)) {
            Intent intent = new Intent(MenuApp.this, MusicServiceOfflin.class);
            intent.setAction(isPlaying ? "music_pause" : "music_play");
            startService(intent);
        }
    }

    /**
     * Negative input is clamped to 0; for example, 125500 becomes 125 seconds and "02:05", and
     * minutes are not capped, so 3600000 gives "60:00".
     */
    private String formatMillis(long millis) {
        long totalSeconds = Math.max(0, millis / 1000);
        long mins = totalSeconds / 60;
        long secs = totalSeconds % 60;
        return String.format("%02d:%02d", mins, secs);
    }

    /**
     * This undoes the two registrations made earlier, the broadcast receiver in onCreate and the
     * global ad listener in initViews, so neither keeps a reference to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(musicReceiver);
        }
        if (adiveryListener != null) {
            Adivery.removeGlobalListener(adiveryListener);
        }
    }

    /**
     * Builds the update notice from the msg, sub and imagealarm preferences; cancel only
     * dismisses, and the other button dismisses and then opens linkapp.
     */
    private void dialogalarm() {

        final Dialog dialog = new Dialog(MenuApp.this);
        dialog.setContentView(R.layout.dialog_massage_app);
        Button buttoncancel = dialog.findViewById(R.id.buttoncancel);
        Button buttonagin = dialog.findViewById(R.id.buttonagin);
        TextView textViewmsg = dialog.findViewById(R.id.textViewmsg);
        TextView textsub = dialog.findViewById(R.id.textsub);
        CircleImageView dialog_icon = dialog.findViewById(R.id.gif);

        textViewmsg.setText(msg);
        textsub.setText(sub);

        // An empty imagealarm is passed as null instead of "", because Picasso rejects an empty
        // path, while a null request shows the placeholder.
        Picasso.with(MenuApp.this)
                .load(imagealarm.isEmpty() ? null : imagealarm)
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .into(dialog_icon);


        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buttonagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // linkapp comes from preferences; with an empty value no activity may handle the
                // intent, in which case nothing is opened.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkapp));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "No activity to open link", e);
                }

            }
        });

        dialog.show();


    }


}
