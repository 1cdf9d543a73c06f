/*
 * Shows the signed-in user's profile and lets them edit their bio, phone number and avatar, or log
 * out. onCreate binds the views, reads the username and token from the "Prefs" SharedPreferences
 * and, if a user is present, starts three BackgroundWorker requests. Each request passes a task
 * name, a URL from string resources, the username, the token and positional arguments padded with
 * empty strings. BackgroundWorker reports back through onTaskComplete(task, result), which
 * dispatches on the task name to fill the header texts, post grid and counters. The bio, phone,
 * avatar and logout dialogs each start their own request or change the stored preferences.
 */
package com.galnora.mediaskadeh.Profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import com.galnora.mediaskadeh.Server.TaskCompleted;
import ir.tapsell.plus.BackgroundWorker;
import ir.tapsell.plus.Model_My_Posts;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;
import com.galnora.mediaskadeh.Cryptography.Decrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TaskCompleted so that every BackgroundWorker started with this activity delivers its
 * response to onTaskComplete, keyed by the same task string passed as the first execute argument.
 */
public class Profile extends AppCompatActivity implements TaskCompleted {

    private CircleImageView imguser;
    private TextView usernametxt;
    private ImageView btnphone;
    private ShimmerFrameLayout shimmer;
    private ImageView btnexit;
    private RecyclerView recy;
    /**
     * Set from the camera result's Uri and used to decode the full image when no thumbnail extra
     * is present.
     */
    private Uri selectedImage = null;
    private Bitmap bitmap;
    private Bitmap bitmapRotate;
    private TextView biotext;
    private Dialog dialog;
    private Decrypt codeChecker;
    /**
     * Encrypts the five-digit code built in dialogphon before it is sent with the phone number.
     */
    private Encrypt smsCodeBuilder;
    private String codstring;
    private String phone;
    /**
     * conlike and conpost are totals rebuilt from scratch on every my_all_post response, so they
     * always reflect the latest server list.
     */
    int countpost = 0, conlike = 0, conpost = 0;
    private TextView textpost, textlike, textemtyaz;
    private Adapter_My_Posts adapterMyPosts;
    /**
     * The same list instance is handed to Adapter_My_Posts in findview, so adding items here and
     * then calling notifyDataSetChanged is how the grid is updated.
     */
    private List<Model_My_Posts> modelMyPosts = new ArrayList<>();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String username, token_user, pass;
    private ImageView imagerefresh;
    /**
     * Running sum of the Emtyaz values of all the user's posts, shown in textemtyaz.
     */
    private int record = 0;
    /**
     * While false, only the first 60 posts are added to the grid and any further post makes
     * imagerefresh visible instead.
     */
    private boolean allpostbool = false;

    /**
     * Lets the user choose an avatar source; the request codes 101 (gallery) and 102 (camera) are
     * the ones onActivityResult branches on.
     */
    private void alertdialogshow() {

        new iOSDialogBuilder(Profile.this)
                .setTitle("تصویر خود را انتخاب کنید")
                .setSubtitle("")
                .setBoldPositiveLabel(true)
                .setCancelable(true)
                .setPositiveListener("گالری", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog gdDialog) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 101);
                        gdDialog.dismiss();

                    }
                })
                .setNegativeListener("دوربین", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog gdDialog) {
                        gdDialog.dismiss();
                        // Without an EXTRA_OUTPUT target the camera app returns only a small
                        // thumbnail bitmap in the "data" extra, which is what the code 102 branch
                        // reads first.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, 102);

                    }
                })
                .build()
                .show();

    }

    /**
     * Builds a fresh bio dialog on each call and keeps it in the shared dialog field so the button
     * handlers can dismiss it.
     */
    private void dialogbio() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_bio);
        dialog.setCancelable(true);
        final EditText editbio = dialog.findViewById(R.id.editTextbio);
        Button buttonagin = dialog.findViewById(R.id.buttonagin);
        Button buttoncancel = dialog.findViewById(R.id.buttoncancel);
        ImageView gif = dialog.findViewById(R.id.gif);
        // The avatar is fetched by username from the server, with the launcher icon shown while
        // loading and if the image cannot be loaded.
        Picasso.with(Profile.this).load("http://app-server.example/Android/users/ImageProfil/" + username + ".png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(gif);
        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        buttonagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepted bio length is 3 to 100 characters: 2 characters shows the empty-text
                // error, 50 is sent, and 101 shows the over-limit error.
                if (editbio.getText().toString().length() > 100) {
                    com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this,
                            "شما کجاز به استفاده از 100 کاراکتر می باشید", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
                } else if (editbio.getText().toString().length() > 2) {
                    dialog.dismiss();
                    // Arguments are the task name, URL, username, token, the bio text, then ten
                    // empty fillers to make up the fixed argument count; an "ok" reply triggers a
                    // reload of the user data.
                    new BackgroundWorker(Profile.this).execute("my_bio",
                            getResources().getString(R.string.my_bio),
                            username,
                            token_user,
                            editbio.getText().toString(),
                            "", "", "", "",
                            "","","","","","");
                } else {
                    com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "متنی وارد نشده است؟!", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Builds the phone dialog; a new verification code is generated each time the dialog opens,
     * before the user types anything.
     */
    private void dialogphon() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);
        dialog.setCancelable(true);
        final EditText editbio = dialog.findViewById(R.id.editphone);
        Button buttonagin = dialog.findViewById(R.id.buttonagin);
        Button buttoncancel = dialog.findViewById(R.id.buttoncancel);
        ImageView gif = dialog.findViewById(R.id.gif);
        Picasso.with(Profile.this).load("http://app-server.example/Android/users/ImageProfil/" + username + ".png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(gif);

        SecureRandom r = new SecureRandom();
        // nextInt(90000) yields 0 to 89999, so adding 10000 always gives a five-digit code from
        // 10000 to 99999.
        int sms = r.nextInt(90000) + 10000;
        codstring = smsCodeBuilder.encrypttext(String.valueOf(sms));
        Log.d("smscode2", codstring);
        buttoncancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The handler captures this final copy, so a later call that reassigns codstring cannot
        // change the code this dialog sends.
        final String code = codstring;
        buttonagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is tested: exactly 11 characters is sent with the encrypted
                // code, while 10 or 12 shows the format error toast and keeps the dialog open.
                if (editbio.getText().toString().length() == 11) {
                    Log.d("smscode", code);
                    new BackgroundWorker(Profile.this).execute("my_phone",
                            getResources().getString(R.string.my_phone),
                            username,
                            token_user,
                            code,
                            editbio.getText().toString(),
                            "","","","","","","","","");
                    dialog.dismiss();
                } else {
                    com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "فرمت شماره تماس وارد شده اشتباه است", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Must run after setContentView, because it looks up views in the inflated layout and the
     * later onCreate code relies on these fields being set.
     */
    private void findview() {
        imguser = findViewById(R.id.imguser);
        usernametxt = findViewById(R.id.usernametxt);
        recy = findViewById(R.id.recy);
        textlike = findViewById(R.id.textlike);
        textpost = findViewById(R.id.textpost);
        textemtyaz = findViewById(R.id.textemtyaz);
        biotext = findViewById(R.id.biotext);
        btnphone = findViewById(R.id.btnphone);
        btnexit = findViewById(R.id.btnexit);
        imagerefresh = findViewById(R.id.imagerefresh);
        shimmer = findViewById(R.id.shimmer);

        smsCodeBuilder = new Encrypt();
        codeChecker = new Decrypt();
        adapterMyPosts = new Adapter_My_Posts(modelMyPosts, Profile.this);
        recy.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The second setLayoutManager call replaces the linear one, so posts show as a
        // three-column grid.
        GridLayoutManager layoutManager = new GridLayoutManager(Profile.this, 3);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(adapterMyPosts);
    }

    /**
     * On "yes", the stored username and token are blanked, so the next onCreate fails the username
     * length check and sends no requests.
     */
    private void quistionexit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Profile.this);

        builder.setMessage("آیا قصد خروج از حساب کاربری خود را دارید؟؟!!");
        builder.setPositiveButton("بله", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                editor.putString("username", "");
                editor.putString("token_user", "");
                // commit writes synchronously, so the cleared values are already stored when
                // MainActivity starts and reads them.
                editor.commit();
                Intent intent = new Intent(Profile.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the profile from the back stack, so pressing back from
                // MainActivity does not return to it.
                finish();

            }
        });
        builder.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.create().show();

    }

    /**
     * PNG is lossless, so the quality value 70 has no effect; the Base64 DEFAULT flag wraps the
     * text with line breaks, and this is the form sent in the image_profil request.
     */
    public String getStringImage(Bitmap bitmap) {
        Log.i("MyUploader", "" + bitmap);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
        String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return encodedImage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 101) {
                // The gallery result is used only when the pick succeeded and carries a Uri; a
                // cancelled pick leaves the current avatar unchanged.
                if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {

                    Uri uri = data.getData();
                    try {
                        // The full-size image is decoded from the content Uri and shown at once,
                        // before the upload result arrives.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        imguser.setImageBitmap(bitmap);
                        String images = getStringImage(bitmap);
                        new BackgroundWorker(Profile.this).execute("image_profil",
                                getResources().getString(R.string.image_profil),
                                username,
                                token_user,
                                images,
                                "", "", "", "", "", "", "", "", "", "");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            } else if (requestCode == 102) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            selectedImage = data.getData();
                            // String.valueOf on a null reference returns "null", so the comparison
                            // below detects a missing thumbnail and falls back to decoding the
                            // image from the returned Uri.
                            Bitmap imgBitmap = (Bitmap) data.getExtras().get("data");
                            if (String.valueOf(imgBitmap).equals("null")) {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                            } else {
                                bitmap = (Bitmap) data.getExtras().get("data");
                            }
                            bitmapRotate = bitmap;
                            imguser.setImageBitmap(bitmap);
                            String images = getStringImage(bitmap);
                            new BackgroundWorker(Profile.this).execute("image_profil",
                                    getResources().getString(R.string.image_profil),
                                    username,
                                    token_user,
                                    images,
                                    "", "", "", "", "", "", "", "", "", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after local handling so that the base activity and its fragments still receive
        // the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        findview();

        // Credentials are read after findview, so the views already exist when the requests below
        // are started.
        prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        token_user = prefs.getString("token_user", "");
        phone = prefs.getString("phone", "");


        // A blank username, as left by logout, skips the avatar load and all three requests, so
        // the shimmer placeholder stays on screen.
        if (username.length() > 2) {
            Picasso.with(Profile.this).load("http://app-server.example/Android/users/ImageProfil/" + username + ".png").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imguser);
            new BackgroundWorker(Profile.this).execute("my_data_user",
                    getResources().getString(R.string.my_data_user),
                    username,
                    token_user,
                    "", "", "", "", "", "", "", "", "", "", "");
            // The my_all_post response fills the grid and the like, post and Emtyaz counters, and
            // hides the shimmer.
            new BackgroundWorker(Profile.this).execute("my_all_post",
                    getResources().getString(R.string.my_all_post),
                    username,
                    token_user,
                    "",
                    "", "", "", "", "", "", "", "", "", "");

            new BackgroundWorker(Profile.this).execute("getemtyaz",
                    getResources().getString(R.string.get_emtiyaz),
                    username,
                    token_user,
                    "","","","","","","","","","","");
        }



        // Tapping the username sends an admin_chek_user request; the matching branch in
        // onTaskComplete shows nothing for either reply.
        usernametxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BackgroundWorker(Profile.this).execute("admin_chek_user",
                        getResources().getString(R.string.admin_chek_user),
                        username,
                        token_user,
                        "", "", "", "", "", "", "", "", "", "", "");

            }
        });
        biotext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogbio();
            }
        });
        btnphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogphon();
            }
        });

        imguser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertdialogshow();
            }
        });
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quistionexit();
            }
        });
    }

    /**
     * The shimmer animation runs only while the activity is in the foreground, paired with
     * startShimmer in onResume.
     */
    @Override
    public void onPause() {
        shimmer.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmer.startShimmer();
    }

    /**
     * Runs once per finished BackgroundWorker request, so several responses may arrive in any
     * order; each branch only touches the views for its own task name.
     */
    @Override
    public void onTaskComplete(String task, String result) {
        Log.d("testvalus", result + "");
        Log.d("testvalus", task + "");
        if (task.equals("my_data_user")) {
            if (result != null) {

                try {
                    // The response is a JSON array; each object overwrites the username and bio
                    // texts, so with several objects the last one is shown.
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        // This local name shadows the field; the field value is still read
                        // elsewhere through this.username.
                        String username = object.getString("Username");
                        String image = object.getString("Image");
                        Log.d("testvalus", username + "");
                        usernametxt.setText(username + "");
                        // The "Image" field is displayed as the bio text; when it is empty, a
                        // prompt inviting the user to write a bio is shown instead.
                        if (image.equals("")) {
                            biotext.setText("درباره خود به دیگران بگویید");
                        } else {
                            biotext.setText(image);
                        }


                        if (task.equals("admin")) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (task.equals("my_all_post")) {
            // The totals are reset before parsing so that a repeated response does not add to the
            // previous counts.
            conlike = 0;
            conpost = 0;
            record = 0;
            adapterMyPosts.notifyDataSetChanged();
            if (result != null) {

                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String id = object.getString("id");
                        String username = object.getString("Username");
                        String sub = object.getString("Sub");
                        String date = object.getString("Date");
                        String linkpost = object.getString("LinkPost");
                        String linkpost2 = object.getString("LinkPost2");
                        String likers = object.getString("likers");
                        String userslikers = object.getString("users");
                        String view = object.getString("View");
                        String file = object.getString("FileStu");
                        String download = object.getString("download");
                        String ActiveBookmark = object.getString("bookmark");
                        String emtyaz = object.getString("Emtyaz");
                        String tiket = object.getString("Tiket");

                        // Example: two posts with likers 3 and 5 and Emtyaz 10 and 0 give conlike
                        // 8, conpost 2 and record 10.
                        conlike = conlike + Integer.parseInt(likers);
                        conpost = conpost + 1;
                        Log.d("allmyposts", tiket + " ");
                        record = record + Integer.parseInt(emtyaz);
                        Log.d("allmyposts1", record + " ");

                        // conpost is incremented before this test, so posts 1 to 60 pass; the 61st
                        // post sees conpost 61 and instead makes the refresh icon visible.
                        if (!allpostbool && conpost < 61) {
                            modelMyPosts.add(new Model_My_Posts(id, username, sub, date, linkpost, likers, tiket, view, file, this.username, token_user, download, "mypost",linkpost2));
                        } else if (allpostbool) {
                            modelMyPosts.add(new Model_My_Posts(id, username, sub, date, linkpost, likers, tiket, view, file, this.username, token_user, download, "mypost",linkpost2));
                        } else {
                            imagerefresh.setVisibility(View.VISIBLE);
                        }


                    }
                    // The counters are written only after the whole array has been parsed, each
                    // showing its label above its total.
                    textlike.setText("پسندیدن\n" + conlike);
                    textpost.setText("پست ها\n" + conpost);
                    textemtyaz.setText("امتیاز\n" + record);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the catch, so the grid replaces the shimmer even if parsing stopped
                // partway, showing whatever posts were added.
                shimmer.setVisibility(View.GONE);
                recy.setVisibility(View.VISIBLE);
                adapterMyPosts.notifyDataSetChanged();

            }
        } else if (task.equals("my_bio")) {
            // A successful save triggers a new my_data_user request, which refreshes biotext
            // through the branch above.
            if (result.equals("ok")) {
                new BackgroundWorker(Profile.this).execute("my_data_user",
                        getResources().getString(R.string.my_data_user),
                        username,
                        token_user,
                        "", "", "", "", "", "", "", "", "", "", "");
                com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "اطلاعات با موفقیت ذخیره شد", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_SUCCESS).show();

            } else {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "خطا در سرور...", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            }
        } else if (task.equals("my_phone")) {
            // Only the reply text is checked; the phone value and encrypted code are not stored
            // locally.
            if (result.equals("ok")) {

                com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "اطلاعات با موفقیت ذخیره شد", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_SUCCESS).show();

            } else {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "خطا در سرور...", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            }
        } else if (task.equals("admin_chek_user")) {
            if (result.equals("ok")) {

            }
        } else if (task.equals("image_profil")) {
            Log.d("imagesendserver", result);
            // The avatar is already on screen from onActivityResult, so this branch only reports
            // whether the upload succeeded.
            if (result.equals("ok")) {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "تصویر با موفقیت بارگذاری شد", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_SUCCESS).show();

            } else {
                com.valdesekamdem.library.mdtoast.MDToast.makeText(Profile.this, "خطا در سرور...", com.valdesekamdem.library.mdtoast.MDToast.LENGTH_SHORT, com.valdesekamdem.library.mdtoast.MDToast.TYPE_ERROR).show();
            }
        } else if (task.equals("getemtyaz")) {
            Log.d("imagesendserver", result);
            // A reply of "no" is skipped; any other reply is parsed as a JSON array, and the "ok"
            // toast appears only if the whole array parses without a JSONException.
            if (!result.equals("no")) {
                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        String id = object.getString("id");
                        String username = object.getString("Username");
                        String token = object.getString("token");
                        String music = object.getString("music");
                        String vedio = object.getString("vedio");


                    }
                    Toast.makeText(this, "ok", Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
