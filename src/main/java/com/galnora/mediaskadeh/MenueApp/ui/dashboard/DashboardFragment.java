/*
 * Shows the signed-in user's profile page. It reads saved credentials and profile fields from the
 * "Prefs" shared preferences, then shows the avatar, name, bio and a three-column grid of the
 * user's posts, and fills the like, post and score counters from server replies. Each server call
 * is a Volley POST form with its endpoint taken from string resources; the reply arrives on a
 * callback, after which the parsers check binding for null because the view may be gone by then.
 * The bio, password and phone dialogs share one dialog field, so later callbacks dismiss whichever
 * dialog was opened last. New profile pictures come back through onActivityResult and are uploaded
 * as Base64 JPEG text.
 */
package com.galnora.mediaskadeh.MenueApp.ui.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.galnora.mediaskadeh.AdminMedia.Admin_Menu;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.Profile.Adapter_My_Posts;
import com.galnora.mediaskadeh.Profile.Login;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentDashboardBinding;
import com.squareup.picasso.Picasso;

import com.android.volley.Response;
import ir.tapsell.plus.Model_My_Posts;
import com.android.volley.toolbox.StringRequest;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.android.volley.DefaultRetryPolicy;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;
import com.galnora.mediaskadeh.Cryptography.CodeSms;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment {

    /**
     * View binding, set in onCreateView and cleared in onDestroyView; the response parsers and
     * some reply handlers test it for null before touching views.
     */
    private FragmentDashboardBinding binding;
    /**
     * username holds the stored preference value as is, while user (declared below) holds the
     * result of passing it through Decrypt; the decoded form is what gets shown and used in image
     * paths.
     */
    String username, pass,
            token_user;
    private String password, bio;
    /**
     * codstring is filled in openPhoneDialog from the random code; user is set only when the
     * stored username is longer than two characters.
     */
    private String codstring,user,phone;
    /**
     * bitmap holds the last picked or captured picture; bitmapRotate is assigned only on the
     * camera path.
     */
    private Bitmap bitmap, bitmapRotate;
    private Uri selectedImage = null;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place
     * rather than replaced, otherwise the adapter would keep showing the old list.
     */
    private List<Model_My_Posts> modelMyPosts;
    private Encrypt cipher;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private Adapter_My_Posts adapterMyPosts;
    Decrypt usernameEncoder;
    /**
     * Running totals rebuilt from zero on every posts reply and written into the like and post
     * counters.
     */
    int conlike = 0, conpost = 0;
    /**
     * Shared by all three dialogs and read by the countdown and the password and phone reply
     * handlers, so those dismiss the most recently opened dialog.
     */
    private Dialog dialog;
    /**
     * Becomes true once a code request is sent and false when the countdown ends; as a field it
     * outlives a single phone dialog and decides which step that dialog's button performs.
     */
    boolean boolsendcod = false;

    /**
     * The list exists before onCreateView builds the adapter, so the adapter never receives null.
     */
    public DashboardFragment() {
        // Required empty public constructor
        modelMyPosts = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        LinearLayout root = binding.getRoot();

        // getContext() is only non-null while the fragment is attached, which holds during
        // onCreateView.
        prefs = getContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        usernameEncoder = new Decrypt();
        cipher = new Encrypt();
        // Every key defaults to an empty string, so the length and prefix checks below never meet
        // null.
        username = prefs.getString("username", "");
        token_user = prefs.getString("token_user", "");
        password = prefs.getString("password", "");
        phone= prefs.getString("phone", "");
        bio = prefs.getString("bio", "");

        binding.biotext.setText(bio);
        adapterMyPosts = new Adapter_My_Posts(modelMyPosts, getContext());
        // This linear manager is replaced two lines later by the three-column grid, so only the
        // grid takes effect.
        binding.recy.setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        binding.recy.setLayoutManager(gridLayoutManager);
        binding.recy.setAdapter(adapterMyPosts);

        // A saved phone shorter than 10 characters counts as missing: the warning icon is shown
        // and shaken with Tada, 1000 ms per run, repeated 20 times.
        if (phone.length()<10){
            binding.btnphone.setImageResource(R.mipmap.nophone);
            YoYo.with(Techniques.Tada).duration(1000).repeat(20).playOn(binding.btnphone);
        }else {
            binding.btnphone.setImageResource(R.mipmap.okphone);
        }
        // A stored password that starts with "m" and ends with "k" gets the warning icon; for
        // example "m12345k" shows it, while "m12345" shows the ok icon.
        if (password.startsWith("m")&&password.endsWith("k")){
            binding.btnppassword.setImageResource(R.mipmap.nosecority);
            YoYo.with(Techniques.Tada).duration(1000).repeat(20).playOn(binding.btnppassword);
        }else {
            binding.btnppassword.setImageResource(R.mipmap.oksecority);
        }



        // A stored username longer than two characters counts as signed in; after logout the value
        // is empty, so the Login activity is started instead and the fragment stays in place.
        if (username.length() > 2) {
            user = usernameEncoder.decryettext(username);
            Picasso.with(getContext())
                    .load("http://dl.mediahub.example/Android/imageuser/" + user + ".jpg")
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(binding.imguser);
            binding.usernametxt.setText(user + "");
            // Both requests run asynchronously and fill different views. The posts request gets
            // the decoded name, while the score request gets the stored value.
            fetchMyPosts(user, token_user);
            fetchEmtiyaz(username, token_user);
        } else {
            Intent intent = new Intent(getContext(), Login.class);
            getContext().startActivity(intent);

        }

        binding.imguser.setOnClickListener(v -> {
            // These tap handlers require more than ten characters, a stricter test than the one
            // above. A stored username of 3 to 10 characters therefore shows the profile but
            // ignores taps on the avatar, phone and bio.
            if (username.length() > 10) {
                showImageChooserDialog();
            }
        });

        binding.btnphone.setOnClickListener(v -> {
            // The phone dialog only opens while no valid phone is saved; once one is saved the
            // button does nothing.
            if (phone.length()<10&&username.length() > 10) {
                openPhoneDialog();
            }
        });
        // Unlike the other handlers, this one opens the password dialog without any username
        // length test.
        binding.btnppassword.setOnClickListener(v -> {
            openPasswordDialog();
        });
        binding.biotext.setOnClickListener(v -> {
            if (username.length() > 10) {
                openBioDialog();
            }
        });

        binding.btnexit.setOnClickListener(v -> {
            askExit();
        });
         // Tapping the name asks the server whether this account is an admin.
         binding.usernametxt.setOnClickListener(v -> {
           checkAdmin();
        });

        return root;
    }

    /**
     * Posts the stored username under "user" with the token, and opens Admin_Menu only when the
     * reply text is exactly "ok". Any other reply and any network error are ignored.
     */
    private void checkAdmin() {
        // Each network method here builds its own new RequestQueue per call instead of sharing
        // one.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.admin_chek_user), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("biomy", response);
                if (response.equals("ok")) {
                    startActivity(new Intent(getContext(), Admin_Menu.class));

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("user", username);
                params.put("token", token_user);
                return params;
            }
        };
        requestQueue.add(request);

    }

    /**
     * Validates the bio by length: over 100 characters or 2 or fewer shows an error toast, and 3
     * to 100 is accepted. For example, "hi" (length 2) is rejected and "hey" (length 3) is sent.
     * The dialog closes before sending, so sendBio's toast reports the outcome.
     */
    private void openBioDialog() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_bio);
        dialog.setCancelable(true);
        EditText editTextbio = dialog.findViewById(R.id.editTextbio);
        Button again = dialog.findViewById(R.id.buttonagin);
        Button back = dialog.findViewById(R.id.buttoncancel);
        editTextbio.setText("" + bio);
        ImageView gif =  dialog.findViewById(R.id.gif);
        // Loads a picture for the dialog's image view from a path built from the decoded user
        // name, with the launcher icon as placeholder and fallback.
        Picasso.with(getContext())
                .load("http://mediahub.example/Android/users/ImageProfil/" + user + ".png")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(gif);
        back.setOnClickListener(v -> {
            dialog.dismiss();
        });
        again.setOnClickListener(v -> {

            if (editTextbio.getText().toString().length() > 100) {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "شما کجاز به استفاده از 100 کاراکتر می باشید", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();


            } else if (editTextbio.getText().toString().length() > 2) {
                dialog.dismiss();
                sendBio(username, token_user, editTextbio.getText().toString());

            } else {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "متنی وارد نشده است؟!", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();

            }
        });

        dialog.show();
    }

    /**
     * Checks run in a fixed order: old password, new password and repeat must each be at least 6
     * characters, and then new must equal repeat. The first failing check shows its toast and the
     * rest are skipped. The dialog stays open here; sendPasswordChange dismisses it when the reply
     * arrives.
     */
    private void openPasswordDialog() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_password);
        dialog.setCancelable(true);
        // Stretches the dialog window to fill the screen; getWindow() is checked because it can be
        // null.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        }
        EditText oldpass = dialog.findViewById(R.id.passwordold);
        // Despite its name, this field is the new password input.
        EditText editTextbio = dialog.findViewById(R.id.password);
        EditText repass = dialog.findViewById(R.id.repassword);
        Button again = dialog.findViewById(R.id.buttonload);

        again.setOnClickListener(v -> {
            if (oldpass.getText().toString().length()<6) {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "رمز ورود کنونی خود را وارد کنید" , com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            } else if (editTextbio.getText().toString().length()<6) {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "رمز ورود جدید خود را وارد کنید", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();

            }else if (repass.getText().toString().length()<6) {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "تکرار رمز ورود جدید خود را وارد کنید", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            }else if (!editTextbio.getText().toString().equals(repass.getText().toString())) {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "رمز ورود جدید یکسان نیست", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            } else {
                sendPasswordChange(username, token_user, oldpass.getText().toString(), editTextbio.getText().toString());

            }
        });

        dialog.show();
    }

    /**
     * Builds a non-cancelable dialog that first asks for a number and then for a four-digit code.
     * A new random code is made each time the dialog opens, and CodeSms turns it into codstring.
     */
    private void openPhoneDialog() {
        cipher = new Encrypt();
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_phone);
        dialog.setCancelable(false);
        EditText editphone = dialog.findViewById(R.id.editphone);
        TextView textView = dialog.findViewById(R.id.textViewphone);
        Button again = dialog.findViewById(R.id.buttonagin);
        Button back = dialog.findViewById(R.id.buttoncancel);
        LinearLayout layoutcode = dialog.findViewById(R.id.layoutcode);
        TextView timertv = dialog.findViewById(R.id.timertv);
        ImageView gif =  dialog.findViewById(R.id.gif);

        EditText otpEditText1 = dialog.findViewById(R.id.otp_edit_text_1);
        EditText otpEditText2 = dialog.findViewById(R.id.otp_edit_text_2);
        EditText otpEditText3 = dialog.findViewById(R.id.otp_edit_text_3);
        EditText otpEditText4 = dialog.findViewById(R.id.otp_edit_text_4);
        // Chains focus 1→2→3→4 so typing one digit moves to the next box; the fourth box has no
        // successor.
        setupOtpEditText(otpEditText1, otpEditText2 );
        setupOtpEditText(otpEditText2, otpEditText3);
        setupOtpEditText(otpEditText3, otpEditText4);

        // نمایش کیبورد در EditText اول
        otpEditText1.requestFocus();

        Picasso.with(getContext())
                .load("http://dl.mediahub.example/Android/imaheuser/" + user + ".png")
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(gif);
        Random random = new Random();
        // nextInt(9000) yields 0..8999, so adding 1000 gives a four-digit value from 1000 to 9999.
        int randomNumber = random.nextInt(9000) + 1000;
        Log.d("smscode1",String.valueOf(randomNumber));
        CodeSms newEncryption = new CodeSms();
        codstring= newEncryption.coders(String.valueOf(randomNumber));
        Log.d("smscode2",String.valueOf(randomNumber));
        back.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // The button runs a three-way step. With exactly 11 digits and no code sent yet, it hides
        // the number field, shows the code boxes, sends the request, relabels the button and
        // starts the countdown. Once a code has been sent, it submits the entered digits.
        // Otherwise it shows a format error; for example, a 10-digit number lands there.
        again.setOnClickListener(v -> {

            if (editphone.getText().toString().length()==11&&!boolsendcod) {
                textView .setText("کد تایید برای شماره "+editphone.getText().toString()+" ارسال شد");
                editphone .setVisibility(View.GONE);
                layoutcode .setVisibility(View.VISIBLE);
                sendCode(editphone.getText().toString(),codstring);
                boolsendcod = true;
                again.setText("تایید کد");
                startCountdown(timertv);
            } else if (boolsendcod) {
                Log.d("smscode",String.valueOf(randomNumber)+":"+otpEditText1.getText().toString()+otpEditText2.getText().toString()+otpEditText3.getText().toString()+otpEditText4.getText().toString());
                // The four boxes are joined in order, so entries 4, 7, 1 and 9 give "4719". The
                // number is passed through Encrypt before it is sent.
                sendPhoneNumber(username, token_user, cipher.encrypttext(editphone.getText().toString()),otpEditText1.getText().toString()+otpEditText2.getText().toString()+otpEditText3.getText().toString()+otpEditText4.getText().toString());

            } else {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "فرمت شماره تماس وارد شده اشتباه است", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            }
        });

        dialog.show();
    }

    /**
     * Ticks every second for 80 seconds and shows the whole seconds left; integer division turns
     * 79500 ms into 79. When it finishes, it dismisses the current dialog and clears boolsendcod,
     * so the next phone dialog starts again at number entry.
     */
    private void startCountdown(TextView timertv) {
        timertv .setVisibility(View.VISIBLE);
        new CountDownTimer(80000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timertv.setText("     " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                boolsendcod= false;
            }
        }.start();
    }


    /**
     * Gallery sends an ACTION_GET_CONTENT chooser for images with request code 101, and camera
     * sends ACTION_IMAGE_CAPTURE with 102; onActivityResult tells the two apart by these codes.
     */
    private void showImageChooserDialog() {
        new iOSDialogBuilder(getContext())
                .setTitle("تصویر خود را انتخاب کنید")
                .setSubtitle("")
                .setBoldPositiveLabel(true)
                .setCancelable(true)
                .setPositiveListener("گالری", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog iosDialogBuilder) {
                        Intent gallery = new Intent();
                        gallery.setType("image/*");
                        gallery.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(gallery, "Select Picture"), 101);
                        iosDialogBuilder.dismiss();
                    }
                })
                .setNegativeListener("دوربین", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog iosDialogBuilder) {
                        iosDialogBuilder.dismiss();
                        Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(cam_intent, 102);

                    }
                })
                .build().show();
    }

    /**
     * On confirmation, it blanks the username, token, phone and bio keys and leaves the password
     * key as is. commit() writes synchronously, so MainActivity starts with the cleared values.
     * The negative button only closes the dialog.
     */
    private void askExit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("آیا قصد خروج از حساب کاربری خود را دارید؟؟!!");
        builder.setPositiveButton("بله", (dialog, which) -> {
            editor.putString("username", "");
            editor.putString("token_user", "");
            editor.putString("phone", "");
            editor.putString("bio", "");
            editor.commit();
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
        });
        builder.setNegativeButton("خیر", (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * For 101, it decodes the full image from the returned Uri. For 102, it prefers the camera's
     * "data" extra. String.valueOf of a null Bitmap is the text "null", which sends it to the Uri
     * fallback. Either way, the bitmap is shown at once and uploaded; any exception, such as
     * missing extras, is caught by the outer try before super runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri path = data.getData();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), path);
                    binding.imguser.setImageBitmap(bitmap);
                    String imagestring = getStringImage(bitmap);

                    sendImage(username, token_user, imagestring);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
                selectedImage = data.getData();

                if (String.valueOf((Bitmap) data.getExtras().get("data")).equals("null")) {

                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), selectedImage);

                } else {
                    bitmap = (Bitmap) data.getExtras().get("data");
                }
                bitmapRotate = bitmap;
                binding.imguser.setImageBitmap(bitmap);
                String imagestring = getStringImage(bitmap);

                sendImage(username, token_user, imagestring);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encodes at JPEG quality 100 and then to Base64 with DEFAULT flags, which wraps lines; the
     * result is sent as a form field.
     */
    public String getStringImage(Bitmap bmp) {
        Log.i("MyBitmap", "" + bmp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Posts the stored username and token, then passes the reply text to analyzeEmtiyazResponse.
     * Errors are only logged.
     */
    private void fetchEmtiyaz(String username, String token_user) {
        Log.d("responseurlemtyaz", username);
        Log.d("responseurlemtyaz", token_user);
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.get_emtiyaz), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("responseurlemtyaz", response);
                analyzeEmtiyazResponse(response);

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("responseurlemtyaz", String.valueOf(error));

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("username", username);
                params.put("token", token_user);
                return params;
            }
        };
        requestQueue.add(request);

    }

    /**
     * A reply of "no" leaves the score view untouched. Otherwise the reply is parsed as a JSON
     * array, and for each element the "music" and "vedio" strings are parsed as ints and summed;
     * for example, "12" and "3" show 15. Each element overwrites the text, so with several
     * elements the last one wins.
     */
    private void analyzeEmtiyazResponse(String response) {

        if (binding == null) {
            return;
        }
        if (!response.equals("no")) {
            try {
                JSONArray jsonResponse = new JSONArray(response);

                for (int i = 0; i < jsonResponse.length(); i++) {

                    JSONObject jo = jsonResponse.getJSONObject(i);
                    String uid = jo.getString("id");
                    String username = jo.getString("Username");
                    String token2 = jo.getString("token");
                    String music = jo.getString("music");
                    String vedio = jo.getString("vedio");
                    int music1 = Integer.parseInt(music);
                    int vedio1 = Integer.parseInt(vedio);
                    int sum = music1 + vedio1;
                    binding.textemtyaz.setText("امتیاز\n" + sum);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the given name and token and hands the reply to analyzeMyPostsResponse; network errors
     * are ignored, which leaves the shimmer showing.
     */
    private void fetchMyPosts(String username, String token) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.my_all_post), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);
            }

            public void handleResponse(String response) {
                Log.d("responseurlvedio1", response);
                analyzeMyPostsResponse(response);
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("username", username);
                params.put("token", token);
                return params;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Clears the list and notifies the adapter first, so no old posts remain even if parsing
     * fails. It then rebuilds the list and the totals from the JSON array; for example, two posts
     * with likers "4" and "6" give likes 10 and posts 2.
     */
    private void analyzeMyPostsResponse(String response) {
        if (binding == null) {
            return;
        }
        conlike = 0;
        conpost = 0;
        modelMyPosts.clear();
        adapterMyPosts.notifyDataSetChanged();
        if (response != null) {

            try {
                JSONArray jsonResponse = new JSONArray(response);

                for (int i = 0; i < jsonResponse.length(); i++) {

                    JSONObject jo = jsonResponse.getJSONObject(i);
                    String uid = jo.getString("id");
                    String hometitle = jo.getString("Username");
                    String homesub = jo.getString("Sub");
                    String homepic = jo.getString("Date");
                    String homelink = jo.getString("LinkPost");
                    String homelink2 = jo.getString("LinkPost2");
                    String like = jo.getString("likers");
                    String users = jo.getString("users");
                    String view = jo.getString("View");
                    String stuff = jo.getString("FileStu");
                    String download = jo.getString("downloads");
                    String bookmark = jo.getString("bookmark");
                    String emtyaz = jo.getString("Emtyaz");
                    String tiket = jo.getString("Tiket");
                    // "likers" must parse as an int; it is summed into the like total, while the
                    // same string is also kept on the model.
                    conlike = conlike + Integer.parseInt(like);
                    conpost++;
                    Log.d("allmyposts", tiket + " ");
                    // Each model is tagged "mypost" and carries the stored username and token
                    // fields rather than the name from the reply.
                    modelMyPosts.add(new Model_My_Posts(uid, hometitle, homesub, homepic, homelink, like, tiket, view, stuff, username, token_user, download, "mypost", homelink2));

                }
                binding.textlike.setText("پسندیدن\n" + conlike);
                binding.textpost.setText("پست ها\n" + conpost);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after the catch, so the shimmer is hidden and the grid shown even when the JSON
            // was malformed, in which case the grid is empty or partly filled.
            binding.shimmer.setVisibility(View.GONE);
            binding.recy.setVisibility(View.VISIBLE);
            adapterMyPosts.notifyDataSetChanged();
        }
    }

    /**
     * The bio parameter shadows the field, so the callbacks and getParams use the submitted text.
     * Only an "ok" reply updates the on-screen text and the saved "bio" key; any other reply gives
     * an error toast, and network errors stay silent.
     */
    private void sendBio(String usern, String token, String bio) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.my_bio), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("biomy", response);
                if (response.equals("ok")) {

                    com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "اطلاعات با موفقیت ذخیره شد", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_SUCCESS).show();
                    if (binding != null) {
                        binding.biotext.setText("" + bio);
                    }
                    editor.putString("bio", bio);
                    editor.commit();

                } else {
                    com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "خطا در سرور...", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("username", usern);
                params.put("token", token);
                params.put("bio", bio);
                return params;
            }
        };
        requestQueue.add(request);

    }
    /**
     * Both passwords pass through Encrypt before the request. On "ok", the raw new password, not
     * its encrypted form, is saved under "password", which onCreateView later reads for its icon
     * check.
     */
    private void sendPasswordChange(String usern, String token, String passold,String passnew) {
        String newpassoldlow = cipher.encrypttext(passold);
        String newpassnewlow = cipher.encrypttext(passnew);

        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.chengpass), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("responseurlemtyaz", response);
                if (response.equals("ok")) {

                    com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "پسورد با موفقیت تغییر کرد", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_SUCCESS).show();
                    editor.putString("password", passnew);
                    editor.commit();
                    // Dismisses through the shared field, which here still points to the password
                    // dialog opened by this flow.
                    dialog.dismiss();

                } else {
                    com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "خطا در سرور", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
                    dialog.dismiss();

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("responseurlemtyaz", String.valueOf(error));

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("username", usern);
                params.put("token", token);
                params.put("oldpass", newpassoldlow);
                params.put("newpass", newpassnewlow);
                return params;
            }
        };
        requestQueue.add(request);

    }

    /**
     * Sends the phone number with the stored username and token; the code argument is not placed
     * in the form. The reply is only logged.
     */
    private void sendCode(String phone,String code) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.sendcode), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("smscode", response);

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("smscode", String.valueOf(error));

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("phone", phone);
                params.put("username", username);
                params.put("token", token_user);

                return params;
            }
        };
        requestQueue.add(request);

    }

    /**
     * Uploads the Base64 image with a 60-second timeout, no retries and backoff 1.0, because the
     * body can be large; the reply is only logged.
     */
    private void sendImage(String usern, String token, String image) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.image_profil), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("responseurlvedio1", response);

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("responseurlvedio", String.valueOf(error));

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("username", usern);
                params.put("token", token);
                params.put("image", image);
                return params;
            }
        };
        // Zero retries means a timed-out upload is not sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0f));
        requestQueue.add(request);

    }
    /**
     * The phone argument arrives already encrypted. On "ok" it dismisses the dialog and saves that
     * encrypted value under "phone", which onCreateView later checks by length. It also switches
     * the icon to the ok picture if the view still exists.
     */
    private void sendPhoneNumber(String usern, String token, String phone,String code) {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        Request<?> request = new StringRequest(Request.Method.POST, getResources().getString(R.string.sendphone), new Response.Listener() {
            @Override
            public void onResponse(Object obj) {
                handleResponse((String) obj);

            }

            public void handleResponse(String response) {
                Log.d("smscode", response);
                if (response.equals("ok")) {

                    com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "شماره تماس ثبت شد", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_SUCCESS).show();
                    dialog .dismiss();
                    editor.putString("phone", phone);
                    editor.commit();
                    if (binding != null) {
                        binding.btnphone.setImageResource(R.mipmap.okphone);
                    }

                } else {
                    com.valdesekamdem.library.mdtoast.MDToast.makeText(getContext(), "خطا در سرور...", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();

                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map params = new HashMap();
                params.put("username", usern);
                params.put("token", token);
                params.put("phone", phone);
                params.put("code", code);
                return params;
            }
        };
        requestQueue.add(request);

    }


    /**
     * Moves focus forward once the box holds exactly one character; deleting back to empty does
     * not move focus back.
     */
    private void setupOtpEditText(EditText currentEditText, EditText nextEditText) {
        currentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    nextEditText.requestFocus();
                }
            }
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding lets late network callbacks see that the view is gone and skip their
        // UI updates.
        binding = null;
    }

    @Override
    public void onPause() {
        // Stops the shimmer while paused and restarts it in onResume; both read binding without a
        // null check.
        binding.shimmer.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        binding.shimmer.startShimmer();
    }
}
