/*
 * Lets a logged-in user pick images and videos into a three-column grid, then uploads them one at
 * a time in list order and records each one as a post. The picked items live in model_selects,
 * which the adapter shares by reference. onActivityResult appends to the list, and sendposts walks
 * it with mypost as the cursor. Images are Base64-encoded and handed to BackgroundWorker, whose
 * reply arrives in onTaskComplete; videos are streamed as a multipart POST by UploadTask. After
 * each successful upload a "senddata" request records the file name, caption and date, the next
 * item is started, and once mypost reaches count the activity shows a toast and opens MenuMedia.
 */
package com.galnora.mediaskadeh.SendPosts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gdacciaro.iOSDialog.iOSDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galnora.mediaskadeh.MenueApp.MenuMedia;
import com.galnora.mediaskadeh.Profile.Login;
import com.galnora.mediaskadeh.R;
import com.valdesekamdem.library.mdtoast.MDToast;

import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.galnora.mediaskadeh.Server.TaskCompleted;
import com.galnora.mediaskadeh.HelpClass.TokenClass;
import ir.tapsell.plus.BackgroundWorker;
import ir.tapsell.plus.Model_Select;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.gdacciaro.iOSDialog.iOSDialogClickListener;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TaskCompleted so that BackgroundWorker can report each finished request back through
 * onTaskComplete, on which the upload chain depends.
 */
public class Add_Post extends AppCompatActivity implements TaskCompleted {
    private TextView btnimage, btnvedio;
    private LinearLayout liner;
    String token_user;
    /**
     * vediofile holds the filesystem path resolved for the video being sent. tokenvedio and
     * tokenimage hold the generated names that later reach senddata with ".mp4" or ".png"
     * appended.
     */
    private String vediofile, tokenvedio, tokenimage;
    private ProgressBar mSimpleprogressbar;
    String username;
    TextView mTextconter;
    /**
     * Holds the last server reply split on '#', where index 0 is the status and index 1 is the
     * value.
     */
    private String[] req;
    private Adapter_Select adapterselect;
    private Dialog dialog;
    private RecyclerView recyclerView;
    /**
     * The same list instance is given to Adapter_Select, so adding to it and calling
     * notifyDataSetChanged is enough to show a new pick.
     */
    private List<Model_Select> model_selects = new ArrayList<>();
    private PersianDate date;
    private EditText mEdittextsub;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Refreshed from the list size on every sendposts call. The callbacks compare it with mypost
     * to decide whether the last item has been handled.
     */
    private int count;
    /**
     * idserver starts as the text "null" and is replaced by the value from an "ok#value" senddata
     * reply. Every later senddata call sends whatever value it holds at that moment.
     */
    private String idpost = "0", idserver = "null";
    /**
     * Index of the next item to send. sendposts increments it right after starting an item, so in
     * a callback mypost == count means the item just finished was the last one.
     */
    private int mypost = 0;
    private Bitmap bitmap;
    private Context mcontext;
    private Button buttonsend;
    private Uri fileaddress2;
    /**
     * Size in bytes of the video being uploaded. It is used both for the fixed Content-Length and
     * as the divisor of the progress percentage.
     */
    long totalSize = 0L;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        // findview can start Login and call finish(), but finish() does not leave onCreate, so the
        // listeners below are still wired up.
        findview();


        // On API 30 and later, all-files access is a settings toggle rather than a runtime prompt.
        // That is why the dialog is shown there, and Dexter's runtime request is used below that
        // level.
        if (Build.VERSION.SDK_INT >= 30){
            if (!Environment.isExternalStorageManager()){
                dialogpermistion();
            }
        } else {
            cheackpermition();
        }




        btnimage = findViewById(R.id.image);
        mEdittextsub = findViewById(R.id.editsub);
        mTextconter = findViewById(R.id.textconter);



        btnimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertdialogshow();

            }
        });


        liner = findViewById(R.id.liner);

        buttonsend = findViewById(R.id.buttonsend);
        // Every tap starts from the current mypost; the button is disabled on the first tap, so
        // only one chain of uploads runs, until an upload fails.
        buttonsend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                liner.setVisibility(View.VISIBLE);
                buttonsend.setEnabled(false);

                sendposts(model_selects);
            }
        });


    }

    private void alertdialogshow() {
        new iOSDialogBuilder(this)
                .setTitle("تصویر خود را انتخاب کنید")
                .setSubtitle("")
                .setBoldPositiveLabel(true)
                .setCancelable(true)
                .setPositiveListener("تصویر", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog iosdialog) {
                        Intent galleryIntent = new Intent();
                        galleryIntent.setType("image/*");
                        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 101);
                        iosdialog.dismiss();
                    }
                }).setNegativeListener("ویدیو", new iOSDialogClickListener() {
                    @Override
                    public void onClick(iOSDialog iosDialog) {
                        Intent galleryIntent = new Intent();
                        galleryIntent.setType("video/*");
                        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), 102);
                        iosDialog.dismiss();
                    }
                }).build().show();
    }

    private void cheackpermition() {
        // Asks for the permissions as a group. onSameThread delivers Dexter's callbacks on the
        // calling thread.
        Dexter.withActivity(this).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.MODIFY_PHONE_STATE,
                Manifest.permission.INTERNET
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {

                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {

                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                           PermissionToken permissionToken) {
                // When a rationale is due, the request simply continues without showing any
                // explanation to the user.
                permissionToken.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Reuses the dialog_error_internet layout and relabels its two buttons. The first button just
     * dismisses the dialog, and the second opens the all-files access settings and then dismisses
     * it.
     */
    private void dialogpermistion() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_error_internet);
        ImageView img = dialog.findViewById(R.id.gif);



        Button btnexit = dialog.findViewById(R.id.buttoncancel);
        Button btnagin = dialog.findViewById(R.id.buttonagin);
        TextView txtmsg = dialog.findViewById(R.id.textViewmsg);

        btnexit.setText("بعدا");
        btnagin.setText("دسترسی");


        txtmsg.setText("برای دانلود و ذخیره پست ها و همچنین ایجاد پست توسط شما نیاز به  دسترسی به فایل ها می باشد ");
        btnexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               openFileAccessSettings();


                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void openFileAccessSettings() {

        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The "package" URI points the settings screen at this app's own entry instead of the
        // general list.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void findview() {
        date = new PersianDate();
        sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        username = sharedPreferences.getString("username", "");
        token_user = sharedPreferences.getString("token_user", "");
        // Any stored username of two characters or fewer, including the "" default, counts as not
        // logged in.
        if (username.length() <= 2) {
            startActivity(new Intent(Add_Post.this, Login.class));
            finish();
        }

        recyclerView = findViewById(R.id.recyclerView);
        mTextconter = findViewById(R.id.textconter);
        mSimpleprogressbar = findViewById(R.id.simpleprogressbar);




        // The grid manager set second replaces the linear one, so the list is laid out as three
        // columns.
        adapterselect = new Adapter_Select(model_selects, mcontext);
        LinearLayoutManager llm = new LinearLayoutManager(mcontext);
        recyclerView.setLayoutManager(llm);
        GridLayoutManager gridLayoutManagerhtztal = new GridLayoutManager(mcontext, 3);
        recyclerView.setLayoutManager(gridLayoutManagerhtztal);
        recyclerView.setAdapter(adapterselect);

    }


    @SuppressLint("SuspiciousIndentation")
    private void sendposts(List<Model_Select> model_selects) {
        count = model_selects.size();
        Log.d("countsize", String.valueOf(count));
        // An empty list gives count 0, so nothing is sent.
        if (mypost < count) {
            // Each item gets a fresh token from TokenClass, which becomes its uploaded file name.
            TokenClass tokenget = new TokenClass();
            String mtoken = tokenget.creattoken();
            tokenimage = mtoken;
            // For images String.valueOf(getBitmap()) is the String form of the Bitmap, not a file
            // path, so the bitmap is read from the item's URI in getUri().
            String fileaddress = String.valueOf(model_selects.get(mypost).getBitmap());
            String filetype = model_selects.get(mypost).getType();
            fileaddress2 = model_selects.get(mypost).getUri();
            Log.d("AdapterData", String.valueOf(fileaddress2));


            Log.d("AdapterData", filetype);
            if (filetype.equals("image")) {
                // The percentages 20, 30, 50 and 80 are fixed steps rather than measured progress.
                // The text reads "( count / mypost ) NN%".
                mTextconter.setText("( " + count + " / " + mypost + " )  " + "20" + "%");
                mSimpleprogressbar.setProgress(20);
                try {
                    mTextconter.setText("( " + count + " / " + mypost + " )  " + "30" + "%");
                    mSimpleprogressbar.setProgress(30);
                    // Decodes the full image from the item's content URI into the shared bitmap
                    // field.
                    bitmap = MediaStore.Images.Media.getBitmap(
                            getContentResolver(),
                            fileaddress2);
                    Log.i("MyHitesh2.75", "" + bitmap);


                    mTextconter.setText("( " + count + " / " + mypost + " )  " + "50" + "%");
                    mSimpleprogressbar.setProgress(50);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // The whole PNG is Base64-encoded into one string in memory before it goes to
                // BackgroundWorker.
                String imageString = getStringImage(bitmap);
                Log.d("AdapterData", fileaddress);
                BackgroundWorker backgroundWorker = new BackgroundWorker(Add_Post.this);

                // The image is sent as the "imagesend" request to the URL stored in the string
                // resource, together with the token and the Base64 text. The trailing empty
                // strings pad out the argument list, and the reply comes back through
                // onTaskComplete with method "imagesend".
                backgroundWorker.execute("imagesend", getResources().getString(R.string.imagesend),
                        tokenimage, imageString, "", "", "", "", "", "", "", "", "", "", "", "");
                mTextconter.setText("( " + count + " / " + mypost + " )  " + "80" + "%");
                mSimpleprogressbar.setProgress(80);
            } else if (filetype.equals("video")) {
                // Resolves a filesystem path from MediaStore for UploadTask. The result is null
                // when the URI has no DATA row.
                vediofile = getVideoPathFromUri(fileaddress2);
                Log.d("AdapterData", String.valueOf(vediofile));
                mSimpleprogressbar.setProgress(0);
                mSimpleprogressbar.setMax(100);
                String mtoken2 = tokenget.creattoken();
                tokenvedio = mtoken2;
                // The upload runs off the main thread; the next item is started from
                // onPostExecute once the server has answered OK.
                new UploadTask().execute();
            }
            // Advances before the upload finishes, so the callbacks already see the index of the
            // next item. An item whose type is neither "image" nor "video" is skipped here without
            // any request, and so no callback continues the chain.
            mypost++;

        }
    }

    /**
     * Reads the MediaStore DATA column for the URI. It returns null when the cursor is null or
     * empty, or when the query throws.
     */
    private String getVideoPathFromUri(Uri videoUri) {
        String filePath = null;
        try {
            String[] projection = {MediaStore.Video.Media.DATA};
            Cursor cursor = getContentResolver().query(videoUri, projection, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                filePath = cursor.getString(columnIndex);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }


    /**
     * bmp must not be null. PNG is lossless, so Android ignores the quality value of 70.
     * Base64.DEFAULT inserts a line break every 76 output characters.
     */
    public String getStringImage(Bitmap bmp) {
        Log.i("MyHitesh3", "" + bmp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 70, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

        return encodedImage;
    }

    /**
     * Request code 101 decodes the picked image straight away and stores both the Bitmap and its
     * URI. Code 102 stores only the video URI. Any exception is caught and logged, so a failed
     * decode adds nothing to the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 101) {
                if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.getData() != null) {
                    Uri filePath = data.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                    String format = String.valueOf(bitmap);
                    Log.d("File Format", format);
                    // The String form of the Bitmap is stored as the item's text, and the
                    // Bitmap itself as the third argument.
                    model_selects.add(new Model_Select("image", format, bitmap, filePath));

                }
                // Runs even when the picker was cancelled; in that case the list is unchanged.
                adapterselect.notifyDataSetChanged();
            } else if (requestCode == 102) {
                if (requestCode == 102 && resultCode == RESULT_OK && data != null && data.getData() != null) {
                        Uri videoUri = data.getData();
                    String format = String.valueOf(videoUri);
                    Log.d("File Format", format);
                    // Videos keep their content URI as getUri(); the path is resolved only at send
                    // time.
                    model_selects.add(new Model_Select("video", format, null,videoUri));

                }
                adapterselect.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Callback from BackgroundWorker; method names which request finished and results come as
     * "ok#value" split on '#'.
     */
    @Override
    public void onTaskComplete(String method, String result) {

        Log.d("datesendvedio", result + ":" + method);
        // An "ok" reply saves the returned id as idpost and moves on to the next item. Once mypost
        // equals count, the activity shows the success toast and opens MenuMedia.
        if (method.equals("sendvedio")) {

            req = result.split("#");
            if (req[0].equals("ok")) {
                idpost = req[1];
                sendposts(model_selects);
                if (mypost == count) {
                    MDToast mdToast = MDToast.makeText(Add_Post.this, "فایل ارسال شد", MDToast.LENGTH_SHORT,
                            MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    startActivity(new Intent(Add_Post.this, MenuMedia.class));
                    finish();
                }
            }

        } else if (method.equals("updatesendvedio")) {
            // Any reply to "updatesendvedio" continues with the next item, whatever its content.
            sendposts(model_selects);
        } else if (method.equals("imagesend")) {
            Log.d("datesendvedio", idpost);
            // The image result must equal "ok" exactly; anything else stops the chain with no
            // message, and send can be tapped again.
            if (result.equals("ok")) {
                mTextconter.setText("( " + count + " / " + mypost + " )  " + "100" + "%");
                mSimpleprogressbar.setProgress(100);
                BackgroundWorker backgroundWorker1 = new BackgroundWorker(Add_Post.this);
                // Records the post with the user name, token_user, the image file name, the
                // caption, today's Shamsi date and idserver. Its reply is handled in the
                // "senddata" branch below, and the upload chain goes on without waiting for it.
                backgroundWorker1.execute("senddata", getResources().getString(R.string.senddata),
                        username, token_user, tokenimage + ".png",
                        mEdittextsub.getText().toString(), date.todayShamsi(), idserver,
                        "", "", "", "", "", "", "");

                if (mypost == count) {
                    MDToast mdToast = MDToast.makeText(Add_Post.this, "فایل ارسال شد", MDToast.LENGTH_SHORT,
                            MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    startActivity(new Intent(Add_Post.this, MenuMedia.class));
                    finish();
                } else {
                    sendposts(model_selects);

                }
            } else {
                buttonsend.setEnabled(true);

            }
        } else if (method.equals("senddata")) {
            // A senddata reply only updates idserver. Replies other than "ok" leave the previous
            // value in place.
            Log.d("idserverapp", result);
            req = result.split("#");
            if (req[0].equals("ok")) {
                idserver = req[1];

            }
        }

    }


    /**
     * doInBackground runs uploadVideo on a worker thread, while onProgressUpdate and onPostExecute
     * run on the main thread. AsyncTask makes the uploaded flag, written in the background,
     * visible in onPostExecute.
     */
    private class UploadTask extends AsyncTask<Void, Integer, String> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * These pieces frame the multipart body: each part starts with "--" plus the boundary, and
         * the body ends with "--" plus the boundary plus "--".
         */
        private static final String LINE_END = "\r\n";
        private static final String TWO_HYPHENS = "--";
        private static final String BOUNDARY = "*****";
        private boolean uploaded;

        /**
         * Builds the multipart body by hand and streams it with a precomputed length. It returns
         * the response text on HTTP 200, null on any other status, or the exception text on
         * failure.
         */
        private String uploadVideo() {
            String responseString = null;

            Log.d("vediofilest", String.valueOf(vediofile));

            try {
                // When vediofile is null, decode throws and the catch below returns the exception
                // text with uploaded still false. For a plain absolute path, Uri.parse and
                // String.valueOf hand the same string back unchanged.
                String decodedPath = URLDecoder.decode(vediofile, "UTF-8");
                Uri fileUri = Uri.parse(decodedPath);
                File sourceFile = new File(String.valueOf(fileUri));

                // اندازه کل فایل را محاسبه کنید
                totalSize = sourceFile.length();

                URL url = new URL("https://dl.upload-host.example/Android/sendvedio.php");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("ENCTYPE", "multipart/form-data");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                // The "vedio" header carries the source file name, while the multipart part is
                // named "vedio" and its filename is the token plus ".mp4".
                conn.setRequestProperty("vedio", sourceFile.getName());
                // The head is the boundary line (9 chars: "--*****\r\n"), then the disposition
                // line, then a 2-char blank line. The tail is 13 chars ("\r\n--*****--\r\n"). Char
                // counts equal byte counts here because writeBytes writes one byte per char. With
                // fixed-length streaming, the bytes written must add up to exactly this total or
                // the request fails.
                long headLength = (TWO_HYPHENS + BOUNDARY + LINE_END).length()
                        + ("Content-Disposition: form-data; name=\"vedio\";filename=\""
                        + tokenvedio + ".mp4\"" + LINE_END).length() + LINE_END.length();
                long tailLength = (LINE_END + TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + LINE_END).length();
                conn.setFixedLengthStreamingMode(headLength + totalSize + tailLength);

                OutputStream outputStream = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputStream);
                dos.writeBytes(TWO_HYPHENS + BOUNDARY + LINE_END);
                dos.writeBytes("Content-Disposition: form-data; name=\"vedio\";filename=\""
                        + tokenvedio + ".mp4\"" + LINE_END);
                dos.writeBytes(LINE_END);

                FileInputStream fileInputStream = new FileInputStream(sourceFile);


                // Reads in chunks of at most 1 MiB, sized by available(). The loop ends once read
                // returns 0 or -1.
                int bytesRead, bufferSize, maxBufferSize = 1024 * 1024;
                bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
                byte[] buffer = new byte[bufferSize];
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);

                long uploadedBytes = 0;
                while (bytesRead > 0) {
                    dos.write(buffer, 0, bytesRead);
                    uploadedBytes += bytesRead;
                    // Computed in long arithmetic before narrowing to int. For a 2.5 MiB file, the
                    // first 1 MiB chunk gives 1048576*100/2621440 = 40%.
                    publishProgress((int) ((uploadedBytes * 100) / totalSize));


                    bufferSize = Math.min(fileInputStream.available(), maxBufferSize);
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize);
                }

                dos.writeBytes(LINE_END);
                dos.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + LINE_END);

                fileInputStream.close();
                dos.flush();
                dos.close();

                // Only HTTP 200 marks the upload as done. The body is read in a single read sized
                // by available().
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    byte[] data = new byte[is.available()];
                    is.read(data);
                    responseString = new String(data);
                    is.close();
                    uploaded = true;
                }

                conn.disconnect();
            } catch (Exception ex) {
                // On failure the exception text is returned and only logged, and the chain of
                // uploads stops until send is tapped again.
                responseString = ex.toString();
            }

            return responseString;
        }


        /**
         * Runs on the main thread with the percentage from publishProgress, and updates both the
         * bar and the counter text.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            // به روز رسانی نوار پیشرفت
            mSimpleprogressbar.setProgress(progress[0]);
            mTextconter.setText("( " + count + " / " + mypost + " )  " + progress[0] + "%");

        }

        protected String doInBackground(Void... path) {
            return uploadVideo();
        }

        protected void onPostExecute(String responseString) {
            Log.d("sendvedio", "" + responseString);
            // The post record and the next upload start only once the server answered OK.
            if(uploaded){
                BackgroundWorker backgroundWorker = new BackgroundWorker(Add_Post.this);

                // Records the video post the same way images are recorded, but with the token plus
                // ".mp4" as the file name.
                backgroundWorker.execute("senddata", getResources().getString(R.string.senddata)
                        ,username, token_user, tokenvedio + ".mp4", mEdittextsub.getText().toString(), date.todayShamsi(), idserver
                        ,"","","","","","","");
                if (mypost == count) {
                    MDToast mdToast = MDToast.makeText(Add_Post.this, "فایل ارسال شد", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    startActivity(new Intent(Add_Post.this, MenuMedia.class));
                    finish();
                }else {
                    sendposts(model_selects);
                }
            } else {
                buttonsend.setEnabled(true);
            }
            super.onPostExecute(responseString);
        }
    }


}
