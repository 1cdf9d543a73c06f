/*
 * Runs the sign-up screen: it checks the typed username and password, encrypts both, and sends
 * them with a per-screen token, today's Shamsi date and a device name to the register endpoint
 * through GetAllData. The answer comes back through onTaskComplete. On "ok" the encrypted
 * credentials and the token are saved in the "Prefs" preferences and MainActivity opens; any other
 * answer shows a toast saying the username is already taken. The fields useren, passen and token
 * are shared between the click handler and the callback, so the callback saves exactly what was
 * sent.
 */
package com.galnora.mediaskadeh.Profile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputLayout;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.HelpClass.PersianDate;
import com.galnora.mediaskadeh.HelpClass.TokenClass;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.GetAllData;
import com.galnora.mediaskadeh.Server.TaskCompleted;

/**
 * Implements TaskCompleted because GetAllData casts the context it is given to that interface to
 * deliver its result.
 */
public class Register extends AppCompatActivity implements TaskCompleted {

    private ImageView gopage;
    private TextInputLayout mErroruser;
    private EditText mEdituser;
    private TextInputLayout mErrorpassword;
    private EditText mPassword;
    private TextInputLayout mErrorrepassword;
    private EditText mRepassword;
    private AppCompatButton mButtonload;

    private ProgressBar mProgressBarload;

    private TextView mSeyasat;

    /**
     * Opened in findViewById; the editor is committed only after a successful registration.
     */
    SharedPreferences sh ;
    SharedPreferences.Editor ed;
    /**
     * Made once per screen instance, so every retry from this screen sends and stores the same
     * token.
     */
    String token;
    /**
     * Encrypted username and password, set just before the request and read again in
     * onTaskComplete when saving.
     */
    String useren;
    String passen;
    Decrypt dc;
    Encrypt en;
    private PersianDate date;
    private String device_model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // findViewById must run before the listeners are set because it assigns mButtonload and
        // mSeyasat; set them first and the calls fail on null fields.
        changeStatusBarColor();
        findViewById();
        mButtonload.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chekdata();

            }
        });
        mSeyasat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent i = new Intent( Register.this,PrivacyApp.class);
                startActivity(i);
            }
        });
    }
    /**
     * Besides binding the views, it creates the preferences editor, the crypto helpers, the token,
     * the device name and the date helper that chekdata and onTaskComplete rely on.
     */
    private void findViewById() {
        mErroruser = findViewById(R.id.erroruser);
        mEdituser = findViewById(R.id.edituser);
        mErrorpassword = findViewById(R.id.errorpassword);
        mPassword = findViewById(R.id.password);
        mErrorrepassword = findViewById(R.id.errorrepassword);
        mRepassword = findViewById(R.id.repassword);
        mButtonload = findViewById(R.id.buttonload);
        mProgressBarload = findViewById(R.id.progressBarload);
        mSeyasat = findViewById(R.id.seyasat);
        gopage = findViewById(R.id.gopage);
        // The spinner starts hidden and appears only while a request is running.
        mProgressBarload.setVisibility( View.GONE );
        sh  = getSharedPreferences("Prefs",MODE_PRIVATE);
        ed = sh.edit();
         TokenClass tc = new TokenClass();
        dc = new Decrypt();
        en = new Encrypt();
        token = tc.creattoken();
        device_model = getDeviceName();
        date = new PersianDate();


    }
    /**
     * The second setStatusBarColor call replaces the first, so the bar ends up black.
     */
    private void changeStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor( Color.TRANSPARENT );
        window.setStatusBarColor(getResources().getColor(R.color.black));
    }
    /**
     * Opens Login with the new screen sliding in from the left.
     */
    public void onLoginClick(View view) {
        startActivity(new Intent(this, Login.class));
        overridePendingTransition(R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
    /**
     * Each check sets an error on its own field and returns at the first failure, so at most one
     * error is added per tap. Example: "ab" fails the length check at once, while "abc" passes it
     * and goes on to the character checks.
     */
    private void chekdata() {
        // Any of # , . @ $ & anywhere in the username rejects it.
        boolean tags = mEdituser.getText().toString().contains("#");
        boolean tags1 = mEdituser.getText().toString().contains(",");
        boolean tags2 = mEdituser.getText().toString().contains(".");
        boolean tags3 = mEdituser.getText().toString().contains("@");
        boolean tags4 = mEdituser.getText().toString().contains("$");
        boolean tags5 = mEdituser.getText().toString().contains("&");
        if (mEdituser.getText().toString().length()<3){
            mErroruser.setError("نام کاربری  بیشتر از 4 حرف باشد");
            return;
        }else if (mEdituser.getText().toString().length()>15){
            mErroruser.setError("نام کاربری شما نباید بیشتر از 15 کاراکتر باشد");
            return;
        }
        else if  (tags || tags1 || tags2 || tags3 || tags4 || tags5) {
            mErroruser.setError("نمی توانید از کاراکتر های # , . @ & $ استفاده کنید");
            return;
        }
        else if (mPassword.getText().toString().isEmpty()){
            mErrorpassword.setError("رمز ورود را وارد کنید");
            return;
        }else if (mPassword.getText().toString().length()<6){
            mErrorpassword.setError("رمز ورود باید بیشتر از 6 کاراکتر باشد");
            return;
        }else if (mRepassword.getText().toString().isEmpty()){
            mErrorrepassword.setError("تکرار رمز ورود را وارد کنید");
            return;
        }else if (!mRepassword.getText().toString().equals( mPassword.getText().toString() )){
            mErrorrepassword.setError("رمز عبور یکسان نیست");
            return;
        }else
        {

            // The button is hidden while the request runs so it cannot be tapped again;
            // onTaskComplete shows it again.
            mButtonload.setVisibility(View.GONE);
            mProgressBarload.setVisibility(View.VISIBLE);
            useren = en.encrypttext( mEdituser.getText().toString());
            passen = en.encrypttext(mPassword.getText().toString());
            Log.d("noproblemapp1", String.valueOf( useren) );

            // Arguments by position: task type, URL, then username, password, token, date and
            // model become values1 to values5 in GetAllData. The trailing empty strings fill the
            // other slots that doInBackground reads.
            new GetAllData( this).execute( "Rejister" ,getResources().getString(R.string.Rejister), useren , passen  ,token , date.todayShamsi(),device_model,"","","","","","","","","");

        }
    }

    @Override
    public void onTaskComplete(String taskType, String result) {
        Log.d("testvalus", "" + result);
        // The button and spinner are reset on every reply, so the user can try again after a
        // failure.
        if (taskType.equals("Rejister")) {
            mButtonload.setVisibility( View.VISIBLE );
            mProgressBarload.setVisibility( View.GONE );
            if (result.equals("ok")) {
                Toast.makeText(this,"ثبت نام با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                // The stored credentials are the encrypted strings, not the typed text.
                ed.putString("username", useren );
                ed.putString("password" ,  passen );
                ed.putString("token_user" , token );
                ed.commit();
                startActivity(new Intent(this, MainActivity.class));

                // finish removes the sign-up screen, so Back from MainActivity does not return to
                // it.
                finish();
            }else {
                // Any reply other than "ok", including an empty one, is reported as a duplicate
                // username.
                Toast.makeText(this,"نام کاربری تکراری می باشد", Toast.LENGTH_SHORT).show();

            }

       }

    }
    /**
     * Avoids repeating the maker's name. Example: maker "acme" and model "X1" give "Acme X1";
     * model "acme X1" already starts with "acme" and becomes "Acme X1".
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Null or empty input gives ""; otherwise only the first character is changed, and only when
     * it is not already uppercase.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

}
