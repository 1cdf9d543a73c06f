/*
 * Lets the user build or edit a musical postcard and send it to a server. The screen first fetches
 * a JSON category list through BackgroundWorker, and onTaskComplete stores it in jsonArraycat.
 * Each picker dialog reads that list. Picks, typed texts and the chosen music URL are kept in the
 * over* fields, shown in the preview views, and posted together when the card is saved. The
 * buttons set btnjob before opening a picker, and the shared item listener reads it to decide
 * which field a picked image fills. The same MediaPlayer is reused across music choices and
 * released in onDestroy.
 */
package com.galnora.mediaskadeh.CartPostall;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galnora.mediaskadeh.R;

import ir.tapsell.plus.Model_Cart;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import ir.tapsell.plus.OnTextSendListener;
import com.galnora.mediaskadeh.HelpClass.TokenClass;
import ir.tapsell.plus.BackgroundWorker;
import ir.tapsell.plus.OnItemPickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewCart extends AppCompatActivity implements OnTextSendListener, TaskCompleted {
    /**
     * Each button's background is replaced by R.drawable.btnerrorinternet once its value has been
     * set.
     */
    private Button btnback,btnsub,btnbaresh,btngif,btnmusic,btnsave;
    private TextView textlink,txtsub,txtmsg;
    LinearLayout liner, linerall;
    private List<Model_Cart> model_cart = new ArrayList<>();
    private Adapter_Cart adapter_cart;
    /**
     * The over* fields hold the card's current content and are what btnsave sends. An empty string
     * means not chosen yet, and code stays empty until an edited card supplies one or save creates
     * one.
     */
    private String btnjob,overimage="",overbaresh="",oversub="",overmsg="",overmusic,overgif="",code="",idname;
    private Dialog dl;
    private TokenClass tn;
    String username,token_user;
    String[] spinnerItems ;

    private ImageView imagegif,imageplay;
    SharedPreferences.Editor ed;
    SharedPreferences sh;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;

    /**
     * Created while the activity is built on the main thread, so the seek bar runnables it posts
     * run on the UI thread.
     */
    private Handler handler = new Handler();
    private boolean isPlaying = false;

    ProgressBar progress;
    private String saleapp = "";
    String catValue = "";
    private OnTextSendListener listener;
    private JSONArray jsonArraycat;
    /**
     * Shared by every picker dialog's adapter. Which branch runs depends on btnjob, so the button
     * handler must set btnjob before opening the dialog.
     */
    OnItemPickListener itemClickListener = new OnItemPickListener() {

        @Override
        public void onItemClick(String image) {
            // The dialog is closed before the pick is applied, so the preview change is seen at
            // once.
            dl.dismiss();

            if(btnjob.equals("back")) {

                overimage = image;
                // The URL is loaded as a plain bitmap into a custom target because the image
                // becomes the layout's background, not the content of an ImageView.
                Glide.with(NewCart.this).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
                    private void setLinerBackground(Bitmap resource, Transition<? super Bitmap> transition) {
                        // ایجاد BitmapDrawable از Bitmap
                        Drawable drawable = new BitmapDrawable(getResources(), resource);
                        // اعمال تصویر Drawable به عنوان پس‌زمینه LinearLayout
                        liner.setBackground(drawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        setLinerBackground(resource, transition);
                    }
                });

                btnback.setBackgroundResource(R.drawable.btnerrorinternet);
            }
            else if (btnjob.equals("gif")) {

                overgif = image ;
                // Forced to 150 by 150 pixels and played as an animation in the preview ImageView,
                // with a cross-fade when it appears.
                Glide.with(NewCart.this)
                        .asGif()
                        .load(image)
                        .apply(new RequestOptions().override(150, 150))
                        .transition(DrawableTransitionOptions.withCrossFade()) // انیمیشن fade
                        .into(imagegif);

                btngif.setBackgroundResource(R.drawable.btnerrorinternet);
            }
            else if (btnjob.equals("baresh")) {

                // Only the URL is stored here, and the preview does not change.
                overbaresh = image;
                btnbaresh.setBackgroundResource(R.drawable.btnerrorinternet);
            }

        }
    };


    /**
     * Builds a fresh dialog on every call and puts it in dl, which the item listener later
     * dismisses. The job value chooses the titles and which categories appear in the spinner. It
     * relies on jsonArraycat having been filled by the getcart reply.
     */
    private void dialogCart(String job) {
        dl = new Dialog(this);
        dl.setContentView(R.layout.dialog_cart);
        Window window = dl.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            // Full width and only as tall as the content, so the grid of images spans the screen.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // عرض دیالوگ
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // ارتفاع دیالوگ
            window.setAttributes(layoutParams);
        }

        RecyclerView recyclerView = dl.findViewById(R.id.recyclerimage);
        Spinner spinner = dl.findViewById(R.id.spinner);

        // These locals hide the activity's txtsub and txtmsg fields and refer to the dialog's own
        // title views.
        TextView txtsub = dl.findViewById(R.id.textsub);
        TextView txtmsg = dl.findViewById(R.id.textViewmsg);
        if (job.equals("back")) {
            txtsub.setText("انتخاب پس زمینه");
            txtmsg.setText("نوع کارت پستال موزیکال خود را از لیست زیر انتخاب کرده و سپس تصویر پس زمینه را انتخاب کنید");
            // لیست موقت برای نگهداری دسته‌ها دارند 'back'
            List<String> filteredCategories = new ArrayList<>();

            try {
                for (int i = 0; i < jsonArraycat.length(); i++) {
                    JSONObject category = jsonArraycat.getJSONObject(i);

                    // چک کردن مقدار 'back'
                    String back = category.getString("back");
                    // Only categories whose "back" value equals the job are kept. For example,
                    // with job "gif", an entry {"name":"Birthday","back":"gif"} is listed and one
                    // with "back":"back" is not.
                    if (back.equals(job)) {
                        String name = category.getString("name");
                        filteredCategories.add(name);
                    }
                }
                // اگر نیاز به یک Array<String> باشد
                spinnerItems = filteredCategories.toArray(new String[0]);
            } catch (JSONException e) {
                // A malformed entry is rethrown unchecked here instead of being handled.
                throw new RuntimeException(e);
            }
        } else if (job.equals("gif")) {
            txtsub.setText("انتخاب تصویر متحرک");
            txtmsg.setText("نوع تصویر خود را از لیست زیر انتخاب کرده و سپس تصویر متحرک را انتخاب کنید");
            List<String> filteredCategories = new ArrayList<>();

            try {
                for (int i = 0; i < jsonArraycat.length(); i++) {
                    JSONObject category = jsonArraycat.getJSONObject(i);

                    // چک کردن مقدار 'back'
                    String back = category.getString("back");
                    if (back.equals(job)) {
                        String name = category.getString("name");
                        filteredCategories.add(name);
                    }
                }
                // اگر نیاز به یک Array<String> باشد
                spinnerItems = filteredCategories.toArray(new String[0]);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else if (job.equals("baresh")) {

            txtsub.setText("انتخاب ایکون");
            txtmsg.setText("نوع ایکون خود را از لیست زیر انتخاب کرده و سپس تصویر متحرک را انتخاب کنید تصویر انتخابی به صورت بارشی حرکت میکند");
            List<String> filteredCategories = new ArrayList<>();

            try {
                for (int i = 0; i < jsonArraycat.length(); i++) {
                    JSONObject category = jsonArraycat.getJSONObject(i);

                    // چک کردن مقدار 'back'
                    String back = category.getString("back");
                    if (back.equals(job)) {
                        String name = category.getString("name");
                        filteredCategories.add(name);
                    }
                }
                // اگر نیاز به یک Array<String> باشد
                spinnerItems = filteredCategories.toArray(new String[0]);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        // تنظیم RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // A new adapter is made per dialog but shares the model_cart list, so loadCartData can
        // refill the list and notify whichever adapter is current.
        adapter_cart = new Adapter_Cart(model_cart, this, itemClickListener);
        recyclerView.setAdapter(adapter_cart);

        //  ArrayAdapter برای Spinner
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A Spinner also reports its initial selection, so the first category's images load as
        // soon as the dialog is shown.
        spinner.setAdapter(spinnerAdapter);

        //  Listener برای انتخاب آیتم Spinner
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCategory = spinnerAdapter.getItem(position);

                // The job is passed along so a name that exists under several "back" values still
                // resolves to the right entry.
                loadCartData(String.valueOf(selectedCategory),job);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // در صورتی که هیچ آیتمی انتخاب نشود
            }
        });

        // بستن دیالوگ
        dl.setOnDismissListener(dialog -> {

        });


        dl.show();
    }


    /**
     * Collects the card's heading and message text in a separate dialog that also reuses dl.
     */
    private void dialogmsg() {
        dl=new Dialog(this);
        dl.setContentView(R.layout.dialog_msg);

        Window window = dl.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; // عرض دیالوگ
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // ارتفاع دیالوگ
            window.setAttributes(layoutParams);
        }

        EditText edi_sub = dl.findViewById(R.id.editsub);
        EditText edi_msg= dl.findViewById(R.id.edimsg);

        Button agin =dl.findViewById(R.id.buttonagin);
        Button cancel =dl.findViewById(R.id.buttoncancel);

        agin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The message is checked before the heading, so with both fields empty only the
                // message toast appears.
                if(edi_msg.getText().toString().equals("")) {
                    Toast.makeText(NewCart.this, "متن توضیح را وارد کنید", Toast.LENGTH_SHORT).show();
                }else {

                    if(edi_sub.getText().toString().equals("")) {
                        Toast.makeText(NewCart.this, "سربرگ را وارد کنید", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // These are the activity's preview fields, not the dialog views, so the
                        // typed text appears on the card.
                        txtsub.setText(edi_sub.getText().toString());

                        txtmsg.setText(edi_msg.getText().toString());


                        oversub = edi_sub.getText().toString();
                        overmsg = edi_msg.getText().toString();

                        btnsub.setBackgroundResource(R.drawable.btnerrorinternet);

                        dl.dismiss();
                    }
                }


            }

        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dl.dismiss();
            }

        });

        dl.show();

    }

    /**
     * Besides binding views, this reads the saved login values (empty when absent) that are sent
     * with each save. It also creates the player, which stays idle until onTextSend gives it a
     * source.
     */
    private void findview(){
        btnback =findViewById(R.id.btnback);
        btnsub =findViewById(R.id.btnsub);
        btnbaresh=findViewById(R.id.btnbaresh);
        btngif=findViewById(R.id.btngif);
        txtsub=findViewById(R.id.txtsub);
        txtmsg=findViewById(R.id.txtmsg);
        liner=findViewById(R.id.liner);
        imagegif=findViewById(R.id.imagegif);
        btnmusic=findViewById(R.id.btnmusic);
        btnsave=findViewById(R.id.btnsave);
        imageplay=findViewById(R.id.imageplay);
        seekBar=findViewById(R.id.seekBar);
        textlink=findViewById(R.id.textlink);
        progress=findViewById(R.id.progress);
        linerall=findViewById(R.id.linerall);

        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();
        username=sh.getString("username","");
        token_user=sh.getString("token_user","");
        saleapp=sh.getString("saleapp","");

        tn=new TokenClass();
        mediaPlayer = new MediaPlayer();

    }

    /**
     * Turns one category into a list of image file names. A matching entry's "cat" is the image
     * count and "idname" is the name prefix. For example, idname "img/rose" with cat "3" and job
     * "back" yields rose0.png, rose1.png and rose2.png under that prefix, while job "gif" uses
     * .gif.
     */
    private void loadCartData(String loadcat, String itemback) {
        Log.d("responseArtist",itemback);
        // The list is cleared and the adapter told at once, so the previous category's images
        // vanish before the new ones are built.
        model_cart.clear();
        adapter_cart.notifyDataSetChanged();
        try {
            for (int i = 0; i < jsonArraycat.length(); i++) {
                JSONObject category = jsonArraycat.getJSONObject(i);

                // چک کردن مقدار 'back'
                String name = category.getString("name");
                String back = category.getString("back");
                if (name.equals(loadcat)&&back.equals(itemback)) {

                     // catValue and idname are fields, so when no entry matches, the previous
                     // lookup's values are used for the count and prefix.
                     catValue = category.getString("cat");
                     idname = category.getString("idname");
                    break; // در صورتی که دیگر نیازی به حلقه نیست، می‌توانید از break استفاده کنید
                }
            }
            for (int i = 0; i < Integer.parseInt(catValue); i++) {
                if(itemback.equals("gif")){
                    // Only the fourth argument varies, and it is the URL the adapter's click later
                    // hands to onItemClick.
                    model_cart.add(new Model_Cart("id","name","cat",idname+i + ".gif"));
                }else {
                    model_cart.add(new Model_Cart("id", "name", "cat", idname + i + ".png"));
                }
            }
            adapter_cart.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    //player


    private void pauseMusic() {
        // isPlaying is cleared here, which ends the seek bar update loop at its next tick.
        mediaPlayer.pause();
        imageplay.setImageResource(R.mipmap.iconpley);
        isPlaying = false;
    }

    private void playMusic() {
        mediaPlayer.start();
        imageplay.setImageResource(R.mipmap.iconpusse);
        isPlaying = true;
        // The update loop only reschedules itself while isPlaying is true, so each start needs to
        // begin it again.
        updateSeekBar();
    }


    /**
     * Polls every 1000 ms and sets the bar to the current position in milliseconds. This matches
     * the bar's maximum, which onTextSend sets from getDuration.
     */
    private void updateSeekBar() {
        handler.postDelayed(() -> {
            // The null check covers a tick that is still queued after onDestroy has released and
            // cleared the player.
            if (mediaPlayer != null && isPlaying) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                updateSeekBar();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_new_cart);

        findview();

        // The worker takes a fixed set of sixteen strings: a type tag, a URL from resources, then
        // fields. The type tag "getcart" is what onTaskComplete switches on.
        BackgroundWorker ma = new BackgroundWorker(this);
        ma.execute("getcart",getResources().getString(R.string.getcart),"","","","","","","","","","","","","","");

        // Extras are present when an existing card is opened for editing. Its saved values preload
        // the fields and preview, and its code is kept so saving reuses it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String sub = extras.getString("sub");
            String titel = extras.getString("titel");
            String background = extras.getString("background");
            String gif = extras.getString("gif");
            String baresh = extras.getString("baresh");
            String music = extras.getString("music");
            String cod = extras.getString("cod");

            oversub = sub;
            overmsg = titel;
            overimage = background;
            overgif = gif;
            overbaresh = baresh;
            overmusic = music;
            code = cod;

            txtsub.setText(""+oversub);
            txtmsg.setText(""+overmsg);
            // Keeps the text after the last slash, for example "media/song.mp3" becomes
            // "song.mp3". With no slash, lastIndexOf gives -1 and the whole string is kept.
            String fileName = music.substring(music.lastIndexOf('/') + 1);

            textlink.setText(""+fileName);
            Glide.with(this).asBitmap().load(overimage).into(new CustomTarget<Bitmap>() {
                private void setLinerBackground(Bitmap resource, Transition<? super Bitmap> transition) {
                    // ایجاد BitmapDrawable از Bitmap
                    Drawable drawable = new BitmapDrawable(getResources(), resource);
                    // اعمال تصویر Drawable به عنوان پس‌زمینه LinearLayout
                    liner.setBackground(drawable);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    setLinerBackground(resource, transition);
                }
            });

            Glide.with(this)
                    .asGif()
                    .load(gif)
                    .apply(new RequestOptions().override(150, 150))
                    .transition( DrawableTransitionOptions.withCrossFade()) // انیمیشن fade
                    .into(imagegif);
        }


        // The back, gif and baresh buttons share one picker dialog, and only the job string they
        // set differs.
        btnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnjob="back";
                dialogCart(btnjob);

            }
        });

        btnsub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialogmsg();

            }
        });

        btngif.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                btnjob="gif";
                dialogCart(btnjob);

            }
        });
        btnbaresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               btnjob="baresh";
                dialogCart(btnjob);


            }
        });

        btnmusic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The music picker gives its choice back through onTextSend on this activity.
                Fragment_SerchMusic bottomSheet = Fragment_SerchMusic.newInstance();
                Bundle bundle = new Bundle();
                bottomSheet.setArguments(bundle);
                bottomSheet.show(getSupportFragmentManager(), "pleymusic");
            }
        });
        // Toggles between play and pause using isPlaying, which also swaps the icon.
        imageplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (isPlaying) {
                    pauseMusic();
                } else {
                    playMusic();
                }
            }
        });

        btnsave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A new card gets a code made by TokenClass on its first save attempt, and later
                // attempts reuse it.
                if(code.equals("")) {
                    code = tn.creattoken();
                }

              if(overbaresh.equals("")||overimage.equals("")||overbaresh.equals("")||oversub.equals("")||overmsg.equals("")||overgif.equals("")){
                         Toast.makeText(NewCart.this,"همه ایتم ها را انتخاب کنید",Toast.LENGTH_SHORT).show();
                    }else {
                    BackgroundWorker ma = new BackgroundWorker(NewCart.this);
                    // The server reads the fields by position: user name, token, code, background,
                    // heading, message, music, baresh, gif, then saleapp, with the rest empty. The
                    // reply arrives in onTaskComplete under type "cart".
                    ma.execute("cart", getResources().getString(R.string.send_cartpostall), username, token_user, code, overimage, oversub, overmsg, overmusic, overbaresh, overgif, saleapp, "", "", "","");

                }
            }
        });


        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek, so the updates from updateSeekBar do not send the
                // player back to where it already is.
                if (fromUser) {

                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // شروع به‌روزرسانی SeekBar
        updateSeekBar();

    }
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            // Set to null after release so queued seek bar callbacks see no player and stop.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onTaskComplete(String type, String msg) {
        Log.d("sendcartpostal",msg);
        if(type.equals("cart")){
            // Only the exact reply "ok" counts as success, and then the card list screen opens
            // with request code 1234.
            if(msg.equals("ok")){
                Toast.makeText(NewCart.this,"کارت پستال ذخیره شد",Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(NewCart.this, ListCartpostall.class), 1234);
            }else{
                Toast.makeText(NewCart.this,"خطا در سرور...",Toast.LENGTH_SHORT).show();
            }

        }else if(type.equals("getcart")){

            // The spinner is hidden whether or not the reply parses.
            progress.setVisibility(View.GONE);
            Log.d("imagecartpostall",msg);

            try {
                // A reply that is not a JSON array leaves jsonArraycat unset and the layout
                // hidden.
                jsonArraycat = new JSONArray(msg);
                linerall.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(NewCart.this,"خطا در سرور...",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Receives the chosen music URL. It stores the URL as the card's music and readies the shared
     * player for it.
     */
    @Override
    public void onTextSend(String text) {
        overmusic = text;
        // استخراج نام فایل از لینک
        String fileName = text.substring(text.lastIndexOf('/') + 1);
        textlink.setText(fileName);
        btnmusic.setBackgroundResource(R.drawable.btnerrorinternet);
        try {
            // Pausing first resets the icon and flag, so the update loop stops before the source
            // changes.
            if (isPlaying) {
                pauseMusic();
            }
            // reset returns the player to idle, which setDataSource requires even after an earlier
            // track was loaded.
            mediaPlayer.reset();
            // تنظیم منبع صوتی
            mediaPlayer.setDataSource(overmusic);
            // Prepare بصورت غیر همزمان
            mediaPlayer.prepareAsync();
            // The seek bar's maximum becomes the track length in milliseconds once loading
            // finishes, so it matches the positions set in updateSeekBar.
            mediaPlayer.setOnPreparedListener(mp -> {
                // اینجا شما می‌توانید مدت زمان موسیقی را به SeekBar تنظیم کنید

                seekBar.setMax(mediaPlayer.getDuration());

            });

        } catch ( Exception e) {
            // A failure here is only logged, and the player stays without a prepared source.
            e.printStackTrace();
        }


    }
}
