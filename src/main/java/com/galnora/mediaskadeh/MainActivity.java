/*
 * Runs a splash screen that configures the Adivery ad SDK, loads the stored user state and, when a
 * network is active, sends eight server requests through GetAllData with this activity as the
 * callback. Each reply reaches onTaskComplete, which stores it in the shared "Prefs" preferences
 * through the single editor ed and adds a fixed share to a progress counter. The initial 11 plus
 * the eight reply shares (9+9+13+11+11+11+13+12) total exactly 100, and reaching 100 opens MenuApp
 * after one second. With no active network, a dialog offers a retry or exit instead.
 */
package com.galnora.mediaskadeh;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.adivery.sdk.Adivery;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.galnora.mediaskadeh.Server.GetAllData;
import com.galnora.mediaskadeh.Server.TaskCompleted;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements TaskCompleted{
    private static final String TAG = "RewardActivity";

    /**
     * One editor is shared by every method here, so puts left pending by one branch are written by
     * whichever apply or commit runs next.
     */
    SharedPreferences.Editor ed;
    private Dialog dialog;
    private ImageView imgBanner;
    private TextView mTextView11;

    Decrypt dc;//كلاسي رمز گشاني
    Encrypt en;//كلاس رمز گذاري

    SharedPreferences sh;
    String username;//يوزرنيم كاربر
    String usernametow;//يوزرنيم كاربر دوم براي چت
    String token_user;//كد شناسنامه كاربر
    private String version = "1";//ورژن اپليكيشن
    private String iduser = "";//کد کاربر برای چت
    private int cont_open = 0;//تعداد دفعات اجراي برنامه
    private PersianDate data;
    /**
     * Running total from updateProgress; it drives the bar, the percentage text, the background
     * saturation and the switch to MenuApp at 100 or more.
     */
    private int currentProgress = 0;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private ImageView imgBackground;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The SDK is configured with the application before any view work.
        Adivery.configure(this.getApplication(), "YOUR_ADIVERY_APP_ID");

        // Must run before cheack_internet, which reads imgBanner, data, username and token_user
        // set up there.
        findViewById();//متد پيدا کردن آي دي ويوها
        cheack_internet();//متد بررسي وجود اينترنت
    }

    //متد بررسي وجود اينترنت
    private void cheack_internet() {
        Animation animation= AnimationUtils.loadAnimation(this,R.anim.text_slide_fade);
        // The banner animation starts one second after loading, whatever the network state.
        animation.setStartOffset(1000);
        imgBanner.startAnimation(animation);

        if (isNetworkConnected()) {//اگر اينترنت وصل است
            // This initial 11 is needed for the total to reach 100 once all eight replies add
            // their shares.
            updateProgress(11);
            // Each request gets its own GetAllData instance; onTaskComplete dispatches on this
            // first argument, the second is an endpoint string resource, and the remaining
            // positional parameters are padded with empty strings.
            new GetAllData(this).execute("viewapp", getResources().getString(R.string.viewapp)
                    , data.todayShamsi(), "android", "", "", "", "", "", "", "", "", "", "", "", "");
            new GetAllData(this).execute("cheak_user", getResources().getString(R.string.cheak_user)
                    , username, token_user, "", "", "", "", "", "", "", "", "", "", "", "");
            new GetAllData(this).execute("all_music_start", getResources().getString(R.string.get_all_music)
                    , "", "", "", "", "", "", "", "", "", "", "", "", "");

            new GetAllData(this).execute("all_musicvedio_start", getResources()
                            .getString(R.string.all_musicvedio_start)
                    , "splash", "all", "selecte", "", "", "", "", "", "", "", "", "", "");
            new GetAllData(this).execute("get_setting"
                    , getResources().getString(R.string.get_setting)
                    , "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            new GetAllData(this).execute("cont_newchat"
                    , getResources().getString(R.string.cont_newchat)
                    , username, token_user, "", "", "", "", "", "", "", "", "", "", "", "");
            new GetAllData(this).execute("all_move", getResources().getString(R.string.getmove)
                    , "", "", "", "", "", "", "", "", "", "", "", "", "", "");
            // The numeric parameters are passed unchanged, and the reply is stored unparsed under
            // "all_clip".
            new GetAllData(this).execute("all_clip", getResources()
                            .getString(R.string.all_clip)
                    , "150", "0", "0", "1", "", "", "", "", "", "", "", "", "", "");
        } else {//اگر اينترنت وصل نيست
            dialog_error_internet();//متد ديالوگ بررسي اينترنت
        }
    }

    //متد ديالوگ بررسي اينترنت
    private void dialog_error_internet() {
        // The field is overwritten on each call, so the retry listener dismisses the dialog from
        // the latest call.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog);
        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView btn_confirm = dialog.findViewById(R.id.btn_confirm);
        TextView btn_cancel = dialog.findViewById(R.id.btn_cancel);

        // The title, message and both button labels are set in code, not from the layout.
        title.setText("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a");
        icon.setImageDrawable(ContextCompat.getDrawable(this, android.R.drawable.ic_dialog_alert));
        message.setText("\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0633\u067e\u0633 \u062f\u0648\u0628\u0627\u0631\u0647 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f");
        btn_confirm.setText("\u0627\u062a\u0635\u0627\u0644 \u062f\u0648\u0628\u0627\u0631\u0647");
        btn_cancel.setText("\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647");

        btn_confirm.setOnClickListener(new View.OnClickListener() {//زماني که روي اتصال دوباره کليک شود
            @Override
            public void onClick(View v) {
                // Retrying goes through the full check again, so a successful retry adds the
                // initial 11 and sends every request once more. This dialog is closed first, as
                // a retry still offline opens the next one.
                dialog.dismiss();//بستم ديالوگ
                cheack_internet();//متد بررسي وجود اينترنت
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {//زماني که روي خروج از برنامه کليک شد
            @Override
            public void onClick(View v) {
                // Only this activity is finished, so no request is sent and MenuApp is not opened.
                finish();//خروج از برنامه
            }
        });
        dialog.show();
    }

    //متد بررسي وجود اينترنت
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null active network only means some network is up; it does not prove the server is
        // reachable.
        return cm.getActiveNetworkInfo() != null;
    }

    //رسپانس سرور
    @Override
    public void onTaskComplete(String comand, String val) {
        // Every branch adds its progress share before parsing, so a reply that fails to parse
        // still counts toward 100.
        Log.d("databasemusic", "" + val);
        if (comand.equals("all_music_start")) {
            updateProgress(13);

            Log.d("getlistmusic", "" + val);
            try {
                // A JSONException from any save stops the remaining saves and skips apply, but
                // puts already made stay pending in ed.
                JSONObject json = new JSONObject(val);

                // ناممداخل JSON هایي که باید ذخیره شوند
                saveQueryToPreferences(json, "newlist", "newlist");
                saveQueryToPreferences(json, "oldlist", "oldlist");
                saveQueryToPreferences(json, "bestlist", "bestlist");
                saveQueryToPreferences(json, "artistlist", "artistlist");

                saveQueryToPreferences(json, "bastakilist", "bastakilist");
                saveQueryToPreferences(json, "lorilist", "lorilist");
                saveQueryToPreferences(json, "azarilist", "azarilist");
                saveQueryToPreferences(json, "shadlist", "shadlist");
                saveQueryToPreferences(json, "ghamginlist", "ghamginlist");
                saveQueryToPreferences(json, "raplist", "raplist");
                saveQueryToPreferences(json, "slidmenu", "slidmenu");
                saveQueryToPreferences(json, "allcateprefs", "allcateprefs");
                saveQueryToPreferences(json, "alltypeprefs", "alltypeprefs");
                saveQueryToPreferences(json, "allmusicprefsroundartist", "allmusicprefsroundartist");

                // apply writes in the background, whereas the other branches use the blocking
                // commit.
                ed.apply();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (comand.equals("cheak_user")) {//اگر نام کاربري کاربر در حال ورود به برنامه
            Log.d("userhecks", val);
            updateProgress(9);
            // The pipe is escaped because split takes a regex. For "ok|x|y|enc|bio|phone|42", ron
            // has seven fields and id becomes "42"; fewer fields leave the missing values as "".
            String[] ron = val.split("\\|");
            String stutos = ron[0];
            if (stutos.equals("ok")) {//اگر کاربر لاگين باشد

                // ron[0] is "ok" in this branch, so "stutos" is always stored as "ok".
                String user_info = (ron.length > 0) ? ron[0] : "";
                String AginLogin = (ron.length > 1) ? ron[1] : "";
                String Push = (ron.length > 2) ? ron[2] : "";
                String saleapp = (ron.length > 3) ? ron[3] : "";
                String bio = (ron.length > 4) ? ron[4] : "";
                String phone = (ron.length > 5) ? ron[5] : "";
                String id = (ron.length > 6) ? ron[6] : "";

                ed.putString("stutos", user_info);
                ed.putString("AginLogin", AginLogin);
                ed.putString("Push", Push);
                ed.putString("bio", bio);
                ed.putString("phone", phone);
                ed.putString("id", id);
                ed.apply();

                Log.d("saleapptext0",saleapp);
                // The sale field is not stored as received; analiz_sale decrypts it and stores
                // only its derived flag and day count.
                analiz_sale(saleapp);

            } else if (stutos.equals("no")) {//اگر کاربر لاگين نباشد

            } else if (stutos.equals("default")) {

            }

        } else if (comand.equals("all_musicvedio_start")) {//موسیقی ویدئویی
            updateProgress(11);
            // The raw reply is stored unparsed for later screens.
            ed.putString("allmusicvedio", val);
            ed.commit();
        } else if (comand.equals("cont_newchat")) {
            updateProgress(11);
            Log.d("newchat", "" + val);
            // The reply is the JSON object {"success", "unseen_messages"}; a bare int is skipped.
            if (!isInteger(val)) {
                try {
                    JSONObject json = new JSONObject(val);
                    boolean success = json.getBoolean("success");
                    if (success) {
                        int unseen_messages = json.getInt("unseen_messages");
                        ed.putInt("cont_newchat", unseen_messages);
                        ed.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (comand.equals("all_move")) {
            Log.d("allmoveapp", val);
            updateProgress(13);
            ed.putString("allmovies", val);
            ed.commit();
        } else if (comand.equals("all_clip")) {
            Log.d("allmoveapp", val);
            updateProgress(12);
            ed.putString("all_clip", val);
            ed.commit();

        } else if (comand.equals("viewapp")) {
            updateProgress(9);
        } else if (comand.equals("get_setting")) {
            updateProgress(11);
            // Without this check, new JSONArray would throw on a null reply, which the catch
            // handles anyway.
            if (val != null) {
                try {
                    JSONArray coin = new JSONArray(val);
                    // Every element writes the same keys, so the last element wins; an empty array
                    // writes nothing.
                    for (int i = 0; i < coin.length(); i++) {
                        JSONObject notification = coin.getJSONObject(i);

                        // This local shadows the version field, so the displayed app version is
                        // unchanged, and the server's value is stored as "oldversion".
                        String version = notification.getString("version");
                        String downloadcount = notification.getString("downloadcount");
                        String sub = notification.getString("sub");
                        String msg = notification.getString("msg");
                        String stu = notification.getString("stu");
                        String linkapp = notification.getString("linkapp");
                        String image = notification.getString("image");

                        ed.putString("counterdownload", downloadcount);
                        ed.putString("sub", sub);
                        ed.putString("msg", msg);
                        ed.putString("stu", stu);
                        ed.putString("linkapp", linkapp);
                        ed.putString("oldversion", version);
                        ed.putString("image", image);
                        ed.commit();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns the encrypted sale field into "saleapp" = "1" with "saleday" = days left while the end
     * date is not past, or "0" on an invalid result, expiry or any exception.
     */
    private void analiz_sale(String text) {

        String decrypted = new Decrypt().decryettext(text);

        try {
            // A trimmed result shorter than 8 characters is rejected; "1403/5/1" is exactly 8 and
            // passes to the date comparison.
            if (decrypted == null || decrypted.trim().length() < 8) {
                // لو الرد مش تاريخ صحيح
                ed.putString("saleapp", "0");
                ed.commit();
                Log.d("saleapp", "invalid result: " + decrypted);
                return;
            }

            decrypted = decrypted.trim();
            Log.d("saleapp_end", "end date = " + decrypted);

            // تاريخ اليوم شمسي يجيلك من الكلاس اللي عندك
            PersianDate pdate = new PersianDate();
            String today = pdate.todayShamsi();
            Log.d("saleapp_today", "today = " + today);

            // نفترض التاريخ بصيغة yyyy/MM/dd
            // Both dates are Solar Hijri, so they are counted in that calendar: an end date one
            // day after today gives 1, and an equal date gives 0, which still counts as active.
            long diffDays = pdate.dayNumber(decrypted) - pdate.dayNumber(today);
            Log.d("saleapp_diff", "days left = " + diffDays);

            // لو النهاية قبل اليوم يبقى انتهت المهلة
            if (diffDays < 0) {
                // "saleday" is not rewritten here, so a value from an earlier active period stays
                // stored.
                ed.putString("saleapp", "0");
                ed.commit();
                Log.d("saleapp", "expired");
            } else {
                ed.putString("saleapp", "1");
                ed.putString("saleday", String.valueOf(diffDays)); // نخزن عدد الأيام المتبقية
                ed.commit();
                Log.d("saleapp", "active");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("saleapp", "error parsing");
            ed.putString("saleapp", "0");
            ed.commit();
        }
    }

    // متد مساعدة لحفظ الجيسون
    private void saveQueryToPreferences(JSONObject json, String key, String pref) throws JSONException {
        // An absent key is skipped and leaves the earlier stored value; a key whose value is not
        // an array throws and ends the caller's saves.
        if (json.has(key)) {
            String jsonStr = json.getJSONArray(key).toString();
            Log.d("QUERY", pref + ": " + jsonStr);
            ed.putString(pref, jsonStr);
        }
    }

    /**
     * Called once per reply plus once at start; the shares are added in any order, so only the
     * count of calls decides when 100 is reached.
     */
    private void updateProgress(int value) {
        currentProgress += value;

        // تحديث التشبع بناءً على currentProgress مباشرة
        updateSaturationFromProgress(currentProgress);

        // تحديث شريط التقدم
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", currentProgress);
        progressAnimator.setDuration(500);
        progressAnimator.start();

        // تحديث TextView
        tvProgress.setText("%" + currentProgress);

        // لو وصلنا للـ 100% ننتقل
        if (currentProgress >= 100) {
            // The timer is used as a one-second delay; every call that finds the total at 100 or
            // more starts its own timer.
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {}

                @Override
                public void onFinish() {
                    startActivity(new Intent(MainActivity.this, MenuApp.class));
                    // Finishing the splash keeps Back in MenuApp from returning here.
                    finish();
                }
            }.start();
        }
    }

    /**
     * A private no-argument overload that sits beside Activity's findViewById(int); the calls
     * inside resolve to the int version.
     */
    private void findViewById() {
        mTextView11 = findViewById(R.id.textView11);
        imgBanner=findViewById(R.id.imgBanner);
        progressBar = findViewById(R.id.progressBar);
        tvProgress = findViewById(R.id.tvProgress);
        imgBackground = findViewById(R.id.imgBackground);

        dc = new Decrypt();//تعريف کلاس رمزگشايي
        en = new Encrypt();//تعريف کلاس رمزگذاري

        // Runs before the version label is set so the label shows the package's versionName.
        getAndroidVersion();//متد گرفتن ورژن اپليکيشن
        mTextView11.setText("\u0646\u0633\u062e\u0647 " + version);//نمايش نسخه برنامه
        sh = getSharedPreferences("Prefs", 0);//اس اچ پرفرنس
        ed = sh.edit();//ويرايش اس اچ پرفرنس
        username = sh.getString("username", "");//يوزرنيم کاربر لاگين شده
        usernametow = sh.getString("usernametow", "");//يوزرنيم کاربر لاگين نشده
        token_user = sh.getString("token_user", "");//کد شناسنامه کاربر
        iduser = sh.getString("id", "");//کدکاربري کاربر لاگين شده
        // The default of 1 is incremented before saving, so the first launch stores 2, the next 3.
        cont_open = sh.getInt("cont_open", 1);//تعداد دفعات لود برنامه
        if (username.length() < 3 && usernametow.length() < 3) {//اگر يوزرنيم کاربر لاگين نشده هنوز تنظيم نشده باشد
            // Only when neither stored name has at least 3 characters is a guest name made, from
            // "user" and a number 0 to 999999999, and saved at once.
            usernametow = "user" + new Random().nextInt(1000000000);//ساختن يوزرنيم و تنظیم آن
            ed.putString("usernametow", usernametow);
            ed.commit();//فلت کردن يوزرنيم جديد در اس اچ پرفرنس براي ذخيره شدن
        }
        cont_open++;//افزودن دفعات ورود به برنامه يک واحد
        ed.putInt("cont_open", cont_open);//فلت کردن دفعات ورود برنامه
        ed.commit();
        // Created last, but before cheack_internet reads today's date from it.
        data = new PersianDate();
    }

    //متد گرفتن ورژن اپليکيشن
    private void getAndroidVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the default "1" stays.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public test used to drop integer replies: "5" and "-3" pass, while " 5", "" and "2147483648"
     * fail because parseInt throws.
     */
    public boolean isInteger(String str) {
        if (str == null) {
            return false;
        }
        try {
            Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
    private void updateSaturationFromProgress(int progress) {
        // progress عند 0 → grayscale كامل
        // progress عند 100 → ألوان كاملة
        float saturation = progress / 100f;
        setSaturation(saturation);
    }

    private void setSaturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // A new filter replaces the previous one on each call, so only the latest saturation
        // applies.
        imgBackground.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

}
