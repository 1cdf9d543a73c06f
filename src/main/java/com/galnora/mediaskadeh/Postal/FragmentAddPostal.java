/*
 * Builds and saves a "postal" card in a full-screen bottom sheet. The card has a background image,
 * a header image, a subject and a body, each text with its own text and background colour, and an
 * optional music track. onCreateView resolves the user name from preferences and, for a nonzero id
 * argument, loads the existing card through getdata. It then wires the buttons: image picking
 * behind a permission check, the text-and-colour dialog, and the music search dialog. On save, if
 * either stored image URL is missing, both picked images are uploaded as base64 JSON and the
 * returned file names feed sendtoserver; otherwise sendtoserver is called directly with the stored
 * URLs. The colour hex fields, the image fields, selectUrlMusic, idpostal and loadingDialog are
 * shared across these paths, and a successful save posts the "addpostall" fragment result and
 * closes the sheet.
 */
package com.galnora.mediaskadeh.Postal;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentAddPostalBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * View state lives in binding only between onCreateView and onDestroyView, which sets it to null;
 * the getdata response and the Glide background target check binding before touching views.
 */
public class FragmentAddPostal extends BottomSheetDialogFragment {

    /**
     * Created in onCreateView with the play button, seek bar and time labels. Stopped before each
     * save, and released and nulled in onDestroyView.
     */
    private SimpleMusicPlayer musicPlayer;
    private FragmentAddPostalBinding binding;
    /**
     * Replaced by a new Dialog on each dialogloading call, so dismiss calls act on the most
     * recently shown loading dialog.
     */
    private Dialog loadingDialog;
    /**
     * Held in a field rather than a local so the adapter click lambda, which is built before the
     * dialog exists, can dismiss it when a track is chosen.
     */
    private AlertDialog dialog;
    /**
     * Content URIs of the locally picked header and background images; uploadImagesToServer needs
     * both to be non-null.
     */
    private String selectedImageUriString = null;
    private String selectedBackgrounUriString = null;
    private String selectUrlMusic;
    /**
     * 0 routes the next picked image to the background, 1 to the header. It is set by the button
     * before the picker or the permission request, and the picker callback reads it later.
     */
    private int itemimage;
    private RequestQueue requestQueue;
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<String> pickImageLauncher;
    /**
     * All four colours go through Color.parseColor, so each must be a form it accepts; "#00000000"
     * is ARGB with alpha 0, which draws nothing.
     */
    private String subjectTextColorHex = "#FFFFFF"; // سفید
    private String subjectBgColorHex = "#00000000";   // شفاف
    private String bodyTextColorHex = "#FFFFFF";
    private String bodyBgColorHex = "#00000000";
    /**
     * "0" marks a new card. A nonzero constructor id, or the id returned by getdata, replaces it,
     * and it is sent as "id" by both getdata and sendtoserver.
     */
    String idpostal = "0";
    /**
     * Full server URLs of the saved images. null means that image must be uploaded again before
     * the next save.
     */
    private String imgback;
    private String imgheder;
    /**
     * userdc is the name sent to the server: username run through Decrypt when it is longer than 4
     * characters, otherwise usernametow as stored.
     */
    String username,userdc,usernametow;
    SharedPreferences prefs;
    private String token;
    SharedPreferences.Editor editor;
    Decrypt decrypt;
    String token_user;



    /**
     * Puts the id into the arguments bundle so it survives fragment recreation; 0 opens an empty
     * editor and any other value makes onCreateView load that card.
     */
    public static FragmentAddPostal newInstance(int id) {
        FragmentAddPostal fragment = new FragmentAddPostal();

        Bundle args = new Bundle();
        args.putInt("id", id);

        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddPostalBinding.inflate(inflater, container, false);

        prefs = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        usernametow = prefs.getString("usernametow", "");
        decrypt=new Decrypt();
        // With the default empty string, "".length() is 0, so a missing username falls back to
        // usernametow.
        if(username.length()>4) {
            userdc=decrypt.decryettext(username);

        }else {
            userdc=usernametow;
        }
        // The load starts once userdc is set: getParams() reads it on Volley's own thread.
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which takes the same new-card path as an
            // explicit 0.
            int myInt = getArguments().getInt("id");
            if(myInt!=0){
                idpostal = String.valueOf(myInt);
                // The loading dialog must exist before getdata, because both its success and error
                // callbacks call loadingDialog.dismiss().
                dialogloading();
                getdata();
            }
        }

        // ثبت لانچر انتخاب تصویر
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        try {
                            InputStream is = requireContext().getContentResolver().openInputStream(uri);
                            // Decodes the full image from the stream only for display; the URI
                            // string is kept separately so the upload can reopen the file later.
                            Drawable d = Drawable.createFromStream(is, uri.toString());

                            if (itemimage == 0) {
                                // ⭐ تصویر رو توی تمام صفحه ست کن
                                binding.rootContainer.setBackground(d);
                                selectedBackgrounUriString = uri.toString();
                                // Clearing the stored server URL makes the next save take the
                                // upload path, so the new image replaces the saved one.
                                imgback = null;
                                cheakbutton(selectedBackgrounUriString, binding.seletbackgrand);

                            } else {

                                binding.headerimage.setImageDrawable(d);
                                selectedImageUriString = uri.toString();
                                // Same rule for the header: a new header pick forces a re-upload
                                // of both images on save.
                                imgheder = null;
                                cheakbutton(selectedImageUriString, binding.seletimage);
                            }

                            // The stream is closed only after decoding succeeds; an exception
                            // skips this line and lands in the catch.
                            if (is != null) is.close();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
        );

        // ثبت لانچر درخواست مجوز
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        // The picker opens only after the permission result comes back granted;
                        // itemimage still holds the value set by the button that asked.
                        pickImageLauncher.launch("image/*");
                    } else {
                        Toast.makeText(requireContext(), "برای انتخاب تصویر باید مجوز دسترسی داده شود", Toast.LENGTH_LONG).show();
                    }
                }
        );

        // دکمه انتخاب تصویر
        binding.seletbackgrand.setOnClickListener(v -> {
            // Set before the permission check so both the immediate launch and the launch after
            // the permission grant deliver the image to the background.
            itemimage = 0;
            if (hasImagePermission()) {
                pickImageLauncher.launch("image/*");
            } else {
                requestImagePermission();
            }

        });
        // دکمه انتخاب تصویر
        binding.seletimage.setOnClickListener(v -> {
            itemimage = 1;
            if (hasImagePermission()) {
                pickImageLauncher.launch("image/*");
            } else {
                requestImagePermission();
            }

        });
        // Opens the search dialog; the chosen track is stored in selectUrlMusic and played right
        // away.
        binding.seletmusic.setOnClickListener(v -> showServerMusicDialog());

        // دکمه ذخیره
        binding.seletsave.setOnClickListener(v -> {
            try {
                // Stopping playback first keeps the preview from playing while the save requests
                // run and the sheet closes.
                if (musicPlayer != null) {
                    musicPlayer.stopAndRelease();
                }
            } catch (Exception e) {
                Log.e("MUSIC_PAUSE", "خطا در پاز کردن موزیک", e);
            }
            // imgback and imgheder are both non-null only after getdata() loaded an existing
            // postal, or after a successful upload. In that case the images are already on the
            // server and are not uploaded again. Picking a new image clears its stored name, so
            // the images are uploaded again.
            if(imgback==null||imgheder==null){
                 // uploadImagesToServer works only from the two locally picked URIs; if either was
                 // never picked in this session, it dismisses the loading dialog and shows a toast
                 // instead of uploading.
                 dialogloading();
                 uploadImagesToServer();


            }else {
                // The text is trimmed by safeText here; the colour fields hold whatever the note
                // dialog or getdata last set.
                sendtoserver(imgback,imgheder,safeText(binding.textsub.getText()),subjectBgColorHex,subjectTextColorHex,safeText(binding.textmsg.getText()),bodyBgColorHex,bodyTextColorHex,selectUrlMusic);
            }

        });
        // دکمه انتخاب متن
        binding.selettext.setOnClickListener(v -> showNoteDialog(requireContext()));


        // کنترلر پخش موزیک
        musicPlayer = new SimpleMusicPlayer(
                getContext(),



                binding.btnPlayPause,
                binding.seekBar,
                binding.txtCurrent,
                binding.txtTotal
        );

        return binding.getRoot();


    }

    /**
     * Posts a form-encoded username and id, and expects JSON with status "success" and a data
     * object holding the card fields. It fills the shared fields, the text views and colours, both
     * images and the music track.
     */
    private void getdata() {
        Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        String url = context.getString(R.string.getselectpostall);

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Dismissed before the binding check so the loading dialog closes even when
                    // the view is gone by the time the response arrives.
                    loadingDialog.dismiss();
                    if (binding == null) return;
                    Log.e("getviewpostg", response);

                    try {
                        JSONObject obj = new JSONObject(response);
                        // getString throws JSONException for any missing key; that exception, like
                        // one from the data fields below, is caught at the end and shows the
                        // processing toast.
                        String status = obj.getString("status");

                        if (!status.equals("success")) {
                            Toast.makeText(context, "خطا در دریافت اطلاعات", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        JSONObject data = obj.getJSONObject("data");

                        // مقداردهی متغیرها
                        idpostal = String.valueOf(data.getInt("id"));
                        token = data.getString("token");
                        // Setting both image URLs lets the save button skip the upload until the
                        // user picks a new image.
                        imgback = data.getString("imgback");
                        imgheder = data.getString("imgheader");
                        String sub = data.getString("sub");
                         subjectBgColorHex = data.getString("subback");
                         subjectTextColorHex = data.getString("subtxt");
                        String body = data.getString("body");
                         bodyBgColorHex = data.getString("bodyback");
                         bodyTextColorHex = data.getString("bodytext");
                        String music = data.getString("music");
                        // The value is discarded, but a missing "date" key still throws and ends
                        // the load before any view is updated.
                        data.getString("date");

                        binding.textsub.setText(sub);
                        binding.textmsg.setText(body);
                        binding.textsub.setTextColor(Color.parseColor(subjectTextColorHex));
                        binding.textmsg.setTextColor(Color.parseColor(bodyTextColorHex));
                        binding.textsub.setBackgroundColor(Color.parseColor(subjectBgColorHex));
                        binding.textmsg.setBackgroundColor(Color.parseColor(bodyBgColorHex));

                        // لود تصویر پس‌زمینه
                        Glide.with(requireContext()).load(imgback).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (binding != null) binding.rootContainer.setBackground(resource);
                            }
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                if (binding != null) binding.rootContainer.setBackground(placeholder);
                            }
                        });

                        // لود تصویر سربرگ
                        Glide.with(getContext()).load(imgheder).into(binding.headerimage);

                        // A track is stored and played only for a non-empty music value, so an
                        // empty string leaves selectUrlMusic null, and the save then sends it as
                        // "".
                        if (music != null && !music.isEmpty()) {
                            selectUrlMusic=music;
                            musicPlayer.playFromUrl(music);
                            cheakbutton(music,binding.seletmusic);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "خطا در پردازش داده‌ها", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    loadingDialog.dismiss();
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc != null ? userdc : "");
                params.put("id", idpostal);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        // Caching is off so edits are always reloaded. With Volley's defaults of one retry and
        // backoff multiplier 1, the first try waits 5000 ms and the retry 10000 ms.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
    }
    private void dialogloading(){
        loadingDialog = new Dialog(getContext());
        loadingDialog.setContentView(R.layout.loading);
        loadingDialog.show();
    }
    /**
     * Marks a selector button as chosen when the value is longer than 3 characters, for example
     * "abcd" but not "abc". It never resets the background, and input must be non-null because
     * length() is called on it.
     */
    private void cheakbutton(String input,AppCompatButton seletbutton) {
        if (input.length() > 3) {

            seletbutton.setBackgroundResource(R.drawable.selected);
        }
    }

    private boolean hasImagePermission() {
        // Android 13 (API 33) and later use the media-specific READ_MEDIA_IMAGES permission; older
        // versions check READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private void requestImagePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Requests the same permission hasImagePermission checked, and the result goes to
            // permissionLauncher's callback.
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public String getSelectedImageUriString() {
        // Returns the header image URI as last picked, or null if none was picked in this session.
        return selectedImageUriString;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on each start so the sheet always opens at full height. MATCH_PARENT height, the
        // expanded state, skipping the collapsed state and a peek height equal to the screen
        // height together keep it from settling halfway.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog != null) {
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

                // تمام صفحه
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // باز کردن کامل
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);

                // حذف جمع‌شدن
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            }
        }
    }

    /**
     * Compares ignoring case, so "#ffffff" finds index 2. An unknown colour such as "#123456"
     * returns 0, and the first click then moves to index 1, "#FFFF00".
     */
    private int indexOfColor(String[] colors, String color) {
        for (int i = 0; i < colors.length; i++) {
            if (colors[i].equalsIgnoreCase(color)) return i;
        }
        return 0;
    }

    /**
     * Edits happen on copies: the colour changes live in the local arrays and the text in the
     * dialog fields, and the fragment's fields and views change only when done is pressed with
     * both texts filled.
     */
    private void showNoteDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_note, null);

        TextInputEditText subjectEditText = view.findViewById(R.id.etsubject);
        TextInputEditText bodyEditText = view.findViewById(R.id.etbody);

        AppCompatButton btnSubTextColor = view.findViewById(R.id.btnsubjecttextcolor);
        AppCompatButton btnSubBgColor = view.findViewById(R.id.btnsubjectbgcolor);
        AppCompatButton btnBodyTextColor = view.findViewById(R.id.btnbodytextcolor);
        AppCompatButton btnBodyBgColor = view.findViewById(R.id.btnbodybgcolor);

        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btndone = view.findViewById(R.id.btnsubmit);

        // مقداردهی اولیه با مقادیر فعلی
        subjectEditText.setText(binding.textsub.getText().toString());
        subjectEditText.setTextColor(Color.parseColor(subjectTextColorHex));
        subjectEditText.setBackgroundColor(Color.parseColor(subjectBgColorHex));

        bodyEditText.setText(binding.textmsg.getText().toString());
        bodyEditText.setTextColor(Color.parseColor(bodyTextColorHex));
        bodyEditText.setBackgroundColor(Color.parseColor(bodyBgColorHex));

        // One-element arrays let the click lambdas change values captured from this method, which
        // plain local variables would not allow.
        final String[] finalSubjectTextColor = {subjectTextColorHex};
        final String[] finalSubjectBgColor = {subjectBgColorHex};
        final String[] finalBodyTextColor = {bodyTextColorHex};
        final String[] finalBodyBgColor = {bodyBgColorHex};
        // رنگ‌های پیش‌فرض

        String[] colors = {"#00000000", "#FFFF00", "#FFFFFF", "#FF0000", "#00FF00", "#0000FF",
                "#FFA500", "#800080", "#00FFFF", "#FFC0CB", "#A52A2A", "#808080", "#000000"};
        // پیدا کردن index رنگ فعلی
        final int[] subjectTextIndex = {indexOfColor(colors, subjectTextColorHex)};
        final int[] subjectBgIndex = {indexOfColor(colors, subjectBgColorHex)};
        final int[] bodyTextIndex = {indexOfColor(colors, bodyTextColorHex)};
        final int[] bodyBgIndex = {indexOfColor(colors, bodyBgColorHex)};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();

        // تغییر رنگ موضوع، متن، پس‌زمینه

        btnSubTextColor.setOnClickListener(v -> {
            // Cycles through the 13 palette entries: from index 12, "#000000", (12 + 1) % 13 gives
            // 0, the transparent value.
            subjectTextIndex[0] = (subjectTextIndex[0] + 1) % colors.length;
            finalSubjectTextColor[0] = colors[subjectTextIndex[0]];
            subjectEditText.setTextColor(Color.parseColor(finalSubjectTextColor[0]));
        });

        btnSubBgColor.setOnClickListener(v -> {
            subjectBgIndex[0] = (subjectBgIndex[0] + 1) % colors.length;
            finalSubjectBgColor[0] = colors[subjectBgIndex[0]];
            subjectEditText.setBackgroundColor(Color.parseColor(finalSubjectBgColor[0]));

        });

        // تغییر رنگ متن و پس‌زمینه متن
        btnBodyTextColor.setOnClickListener(v -> {
            bodyTextIndex[0] = (bodyTextIndex[0] + 1) % colors.length;
            finalBodyTextColor[0] = colors[bodyTextIndex[0]];
            bodyEditText.setTextColor(Color.parseColor(finalBodyTextColor[0]));
        });

        btnBodyBgColor.setOnClickListener(v -> {
            bodyBgIndex[0] = (bodyBgIndex[0] + 1) % colors.length;
            finalBodyBgColor[0] = colors[bodyBgIndex[0]];
            bodyEditText.setBackgroundColor(Color.parseColor(finalBodyBgColor[0]));
        });


        // انصراف
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // ثبت نهایی
        btndone.setOnClickListener(v -> {
            // The text is trimmed only to check for blanks; a subject of only spaces is rejected
            // with an error on the field and the dialog stays open.
            String subject = subjectEditText.getText() != null ? subjectEditText.getText().toString().trim() : "";
            String body = bodyEditText.getText() != null ? bodyEditText.getText().toString().trim() : "";

            if (subject.isEmpty()) {
                subjectEditText.setError("موضوع وارد نشده");
                return;
            }
            if (body.isEmpty()) {
                bodyEditText.setError("متن وارد نشده");
                return;
            }

            // ثبت نهایی رنگ‌ها
            subjectTextColorHex = finalSubjectTextColor[0];
            subjectBgColorHex = finalSubjectBgColor[0];
            bodyTextColorHex = finalBodyTextColor[0];
            bodyBgColorHex = finalBodyBgColor[0];

            // The view gets the untrimmed text; safeText trims it when the card is saved.
            binding.textsub.setText(subjectEditText.getText().toString());
            binding.textsub.setTextColor(Color.parseColor(subjectTextColorHex));
            binding.textsub.setBackgroundColor(Color.parseColor(subjectBgColorHex));

            binding.textmsg.setText(bodyEditText.getText().toString());
            binding.textmsg.setTextColor(Color.parseColor(bodyTextColorHex));
            binding.textmsg.setBackgroundColor(Color.parseColor(bodyBgColorHex));
            dialog.dismiss();
        });


        dialog.show();
        // Runs as the dialog opens, so it reflects the subject already in the view before this
        // dialog, not what is typed in it.
        cheakbutton(binding.textsub.getText().toString(),binding.selettext);

    }

    /**
     * Lazily creates a queue from the application context for the music search and the image
     * upload; getdata and sendtoserver use the VolleySingleton queue instead.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(requireContext().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Lets fetchMusicFromServer hand either the parsed list or a message string back to the dialog
     * that started the search.
     */
    public interface MusicCallback {
        void onSuccess(List<MusicItem> list);
        void onError(String error);
    }

    // جستجوی موسیقی در سرور و بازگرداندن نتیجه از طریق Callback
    private void fetchMusicFromServer(String query, MusicCallback callback) {
        // appendQueryParameter URL-encodes the search text, so spaces and non-Latin letters reach
        // the server intact.
        Uri uri = Uri.parse("https://postcards.example/Androids/postall/searchmusic.php")
                .buildUpon()
                .appendQueryParameter("search", query)
                .build();

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                uri.toString(),
                null,
                response -> {
                    try {
                        List<MusicItem> items = new ArrayList<>();
                        // Expects a top-level "data" array. Any missing key in any entry throws
                        // and sends the processing-error message instead of a partial list.
                        JSONArray arr = response.getJSONArray("data");

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);

                            items.add(new MusicItem(
                                    obj.getString("id"),
                                    obj.getString("name"),
                                    obj.getString("album"),
                                    obj.getString("image"),
                                    obj.getString("link128")
                            ));
                        }

                        // Volley delivers responses on the main thread, so the callback may update
                        // views directly.
                        callback.onSuccess(items); // ✅ داده‌ها آماده شد

                    } catch (Exception e) {
                        callback.onError("خطا در پردازش داده");
                    }
                },
                error -> callback.onError("خطا در ارتباط با سرور")
        );

        getRequestQueue().add(request);
    }

    /**
     * Builds the search dialog each time it is opened, with an empty list that each search
     * replaces through adapter.updateList.
     */
    private void showServerMusicDialog() {
        Context context = requireContext();

        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_music_search, null);

        EditText etSearch = dialogView.findViewById(R.id.etSearch);
        Button btnSearch = dialogView.findViewById(R.id.btnSearch);
        LinearLayout linerloding=dialogView.findViewById(R.id.linerloding);
        TextView txtEmpty = dialogView.findViewById(R.id.txtEmpty);

        RecyclerView rvMusic = dialogView.findViewById(R.id.rvMusic);
        rvMusic.setLayoutManager(new LinearLayoutManager(context));

        ArrayList<MusicItem> musicList = new ArrayList<>();
        MusicServerAdapter adapter = new MusicServerAdapter(context, musicList, item -> {

            // The stored URL becomes the music value sent on save; choosing again replaces it.
            String audioUrl = item.audioUrl;

            selectUrlMusic = audioUrl;

            musicPlayer.playFromUrl(audioUrl);
            cheakbutton(selectUrlMusic,binding.seletmusic);
            dialog.dismiss();
        });

        rvMusic.setAdapter(adapter);

        // Assigned after the adapter is built; the click lambda reads the field when it runs, by
        // which time it holds this dialog.
        dialog = new AlertDialog.Builder(context)
                .setTitle("جستجوی موسیقی")
                .setView(dialogView)
                .setNegativeButton("بستن", (d, w) -> adapter.release())
                .create();

        dialog.show();

        // ✅ دکمه جستجو
        btnSearch.setOnClickListener(v -> {
            String query = etSearch.getText() != null ? etSearch.getText().toString().trim() : "";
            // Blank queries never reach the server; the field shows an error instead.
            if (query.isEmpty()) {
                etSearch.setError("عبارت جستجو را وارد کنید");
                return;
            }
            linerloding.setVisibility(View.VISIBLE);
            txtEmpty.setVisibility(View.GONE);
            fetchMusicFromServer(query, new MusicCallback() {
                @Override
                public void onSuccess(List<MusicItem> list) {
                    linerloding.setVisibility(View.GONE);
                    // An empty result shows the empty-state text, and updateList still runs so
                    // earlier results are cleared.
                    if (list.isEmpty()) {
                        txtEmpty.setVisibility(View.VISIBLE);
                    } else {
                        txtEmpty.setVisibility(View.GONE);
                    }
                    adapter.updateList(list);
                }

                @Override
                public void onError(String error) {
                    linerloding.setVisibility(View.GONE);
                    // A failure also shows the empty-state text, and the toast carries the message
                    // passed to onError.
                    txtEmpty.setVisibility(View.VISIBLE);
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
    /**
     * Reads both picked images fully into memory, encodes them as base64 and posts them as JSON,
     * with image1 as the header and image2 as the background. On a status of true with a files
     * object, it builds full URLs from the returned names and chains into sendtoserver, which
     * dismisses the loading dialog when it completes.
     */
    private void uploadImagesToServer() {
        Log.i("UPLOAD_IMAGES", "شروع فرآیند آپلود تصاویر...");

        // Both images are required: for a card being edited, picking only one new image leaves the
        // other URI null and stops here.
        if (selectedImageUriString == null || selectedBackgrounUriString == null) {
            Log.e("UPLOAD_IMAGES", "یک یا هر دو URI خالی هستند.");
            loadingDialog.dismiss();
            Toast.makeText(requireContext(), "لطفاً هر دو تصویر را انتخاب کنید", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Uri imgUri1 = Uri.parse(selectedImageUriString);
            Uri imgUri2 = Uri.parse(selectedBackgrounUriString);

            InputStream iStream1 = requireContext().getContentResolver().openInputStream(imgUri1);
            InputStream iStream2 = requireContext().getContentResolver().openInputStream(imgUri2);

            if (iStream1 == null || iStream2 == null) {
                Log.e("UPLOAD_IMAGES", "جریان ورودی تصاویر خالی است (InputStream null)");
                Toast.makeText(requireContext(), "خطا در خواندن تصویر", Toast.LENGTH_SHORT).show();
                return;
            }

            // Each file is held whole in memory and then grows by a third when encoded; for
            // example, 3,000,000 bytes become 4,000,000 base64 characters.
            byte[] imageBytes1 = getBytes(iStream1);
            byte[] imageBytes2 = getBytes(iStream2);

            Log.d("UPLOAD_IMAGES", "حجم تصویر ۱: " + imageBytes1.length + " بایت");
            Log.d("UPLOAD_IMAGES", "حجم تصویر ۲: " + imageBytes2.length + " بایت");

            // NO_WRAP keeps the encoded text on one line so the JSON value carries no line breaks.
            String imageBase64_1 = Base64.encodeToString(imageBytes1, Base64.NO_WRAP);
            String imageBase64_2 = Base64.encodeToString(imageBytes2, Base64.NO_WRAP);

            JSONObject json = new JSONObject();
            json.put("image1", imageBase64_1);
            json.put("image2", imageBase64_2);

            Log.i("UPLOAD_IMAGES", "در حال ارسال تصاویر به سمت https://dl.postcards.example/Android/postal.php");

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    "https://dl.postcards.example/Android/postal.php",
                    json,
                    response -> {
                        Log.i("UPLOAD_IMAGES_RESPONSE", "پاسخ سرور: " + response);
                        try {
                            // optBoolean returns false when "status" is missing or not a boolean,
                            // which takes the failure branch.
                            if (response.optBoolean("status", false)) {
                                JSONObject files = response.optJSONObject("files");
                                if (files != null) {
                                    // The server returns bare file names. The fields keep the full
                                    // URL, so a later save that skips the upload sends the same
                                    // paths.
                                    imgback = "https://dl.postcards.example/Android/postaluploads/" + files.optString("image2", "");
                                    // The key mapping mirrors the request: image2 was the
                                    // background and image1 the header.
                                    imgheder = "https://dl.postcards.example/Android/postaluploads/" + files.optString("image1", "");
                                    Log.i("UPLOAD_IMAGES", "آپلود موفق. imgback=" + imgback + ", imgheder=" + imgheder);

                                    // The loading dialog stays open here; sendtoserver's success,
                                    // parse-error and network-error paths dismiss it.
                                    sendtoserver(imgback,imgheder,safeText(binding.textsub.getText()),subjectBgColorHex,subjectTextColorHex,safeText(binding.textmsg.getText()),bodyBgColorHex,bodyTextColorHex,selectUrlMusic);
                                } else {
                                    Log.e("UPLOAD_IMAGES", "files در پاسخ وجود ندارد!");
                                    Toast.makeText(requireContext(), "پاسخ ناقص از سرور", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("UPLOAD_IMAGES", "status=false از سرور");
                                Toast.makeText(requireContext(), "خطا در آپلود", Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Log.e("UPLOAD_IMAGES", "خطا در پردازش پاسخ سرور", e);
                            loadingDialog.dismiss();
                        }
                    },
                    error -> {
                        Log.e("UPLOAD_IMAGES", "VolleyError در هنگام آپلود", error);
                        Toast.makeText(requireContext(), "خطا در اتصال به سرور آپلود", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    });

            getRequestQueue().add(request);

        } catch (Exception e) {
            Log.e("UPLOAD_IMAGES", "Exception در زمان خواندن یا ارسال تصویر", e);
            Toast.makeText(requireContext(), "خطا در خواندن تصاویر", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
        }
    }

    /**
     * Posts every card field as JSON with null values sent as "" and all strings trimmed; the keys
     * "subbg", "bodybg" and "bodytxt" are the names the server reads. A true status posts the
     * result and closes both the loading dialog and the sheet.
     */
    private void sendtoserver(
            String imgback, String imgheder,
            String sub, String subback, String subtxt,
            String body, String bodyback, String bodytext,
            String music) {

        Log.i("SEND_POSTAL", "شروع ارسال اطلاعات به سرور");

        Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        String url =context.getString(R.string.sendpostal) ;

        try {
            JSONObject json = new JSONObject();

            json.put("username", safeString(userdc));
            json.put("imgback", safeString(imgback));
            json.put("imgheder", safeString(imgheder));
            json.put("sub", safeString(sub));
            json.put("subbg", safeString(subback));
            json.put("subtxt", safeString(subtxt));
            json.put("body", safeString(body));
            json.put("bodybg", safeString(bodyback));
            json.put("bodytxt", safeString(bodytext));
            json.put("music", safeString(music));
            // idpostal is sent as is: "0" for a new card, otherwise the id from the arguments or
            // from getdata.
            json.put("id", idpostal);
            Log.d("SEND_POSTAL_JSON", json.toString());

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    url,
                    json,
                    response -> {
                        Log.i("SEND_POSTAL_RESPONSE", "پاسخ سرور: " + response.toString());

                        try {
                            Log.i("SEND_POSTAL_RESPONSE", "پاسخ سرور: " + response.toString());
                            // Only status decides success; action and id default to "" and 0 when
                            // absent and are used only in the log line.
                            boolean status = response.optBoolean("status", false);
                            String action = response.optString("action", "");
                            int id = response.optInt("id", 0);
                            if (status) {
                                Toast.makeText(context, "عملیات با موفقیت انجام شد ", Toast.LENGTH_SHORT).show();
                                Bundle result = new Bundle();
                                result.putString("postal_result", "saved_successfully");
                                // Delivered through the parent fragment manager under
                                // "addpostall", so a listener registered there receives
                                // postal_result = "saved_successfully".
                                getParentFragmentManager().setFragmentResult("addpostall", result);
                                Log.e("POSTAL_RESULT1", "sent = " + result);
                                loadingDialog.dismiss();
                                // Closes the bottom sheet itself; onDestroyView then releases the
                                // player and clears binding.
                                getDialog().dismiss();
                                Log.i("SEND_POSTAL_DONE", "عملیات "+action+" با id="+id+" با موفقیت انجام شد.");
                            } else {
                                Toast.makeText(context, "عملیات انجام نشد!", Toast.LENGTH_SHORT).show();
                                Log.w("SEND_POSTAL_FAIL", "status=false  → پاسخ: " + response);
                            }

                        } catch (Exception e) {
                            Log.e("SEND_POSTAL_PARSE_ERR", "خطا در پردازش پاسخ سرور", e);
                            Toast.makeText(context, "خطا در پردازش پاسخ!", Toast.LENGTH_SHORT).show();
                            loadingDialog.dismiss();
                        }
                    },
                    error -> {
                        Log.e("SEND_POSTAL_ERROR", "خطا در ارتباط", error);
                        loadingDialog.dismiss();
                    });

            queue.add(request);

        } catch (Exception e) {
            Log.e("SEND_POSTAL_EXCEPTION", "خطا در ساخت JSON", e);
            loadingDialog.dismiss();
        }
    }

    // ----- Helper functions -----

    private String safeText(CharSequence c) {
        // Turns a null CharSequence into "" and trims the rest, so the JSON never carries null
        // text or edge spaces.
        return c == null ? "" : c.toString().trim();
    }

    private String safeString(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1. A 10,000-byte file takes three
     * reads of 4096, 4096 and 1808 bytes, and the result is exactly the bytes read.
     */
    private byte[] getBytes(InputStream is) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }

    @Override
    public void onDestroyView() {
        // Releasing the player here stops playback when the sheet closes or the view is recreated;
        // nulling it makes the save button's null check skip the stop.
        super.onDestroyView();

        // ✅ آزادسازی موزیک
        if (musicPlayer != null) {
            musicPlayer.stopAndRelease();
            musicPlayer = null;
        }

        // Nulling binding lets late callbacks that check it, such as getdata's response and the
        // Glide target, skip view updates after the view is gone.
        binding = null;
    }


}
