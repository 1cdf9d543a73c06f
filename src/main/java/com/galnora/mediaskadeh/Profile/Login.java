/*
 * Signs a user in. onCreate binds the views and loads stored credentials through findViewById.
 * chekdata validates the fields, encrypts them and hands them to GetAllData, and onTaskComplete
 * parses the '#'-separated reply, saves the account fields to the "Prefs" preferences and opens
 * MainActivity. A forgot-password dialog posts the phone number, both encrypted and plain, to its
 * own endpoint. The button and the progress bar swap states around the login request, so
 * onTaskComplete has to restore them whatever the reply is.
 */
package com.galnora.mediaskadeh.Profile;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Cryptography.Encrypt;
import com.galnora.mediaskadeh.MainActivity;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.GetAllData;
import com.galnora.mediaskadeh.Server.TaskCompleted;

import java.util.HashMap;
import java.util.Map;

public class Login extends AppCompatActivity implements TaskCompleted {
    Decrypt dc;
    /**
     * user and pass hold the stored values; useren and passen are the values sent on login.
     */
    String user, pass, useren, passen;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    private AppCompatButton mButtonload;
    private TextView mTextView, mForgetpass;
    private ProgressBar mProgressBarload;
    private EditText mEdituser, mPassword;
    private TextInputLayout mErroruser, mErrorpassword;
    private ImageView gopage;
    //Encrypt
    Encrypt en;
    /**
     * Holds the forgot-password dialog; each opening replaces it.
     */
    private Dialog dl;
    private TextView mSeyasat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests dark status-bar icons for the light login screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_login);
        findViewById();
        mButtonload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chekdata();
            }
        });

        mForgetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogforgetpass();
            }
        });
        mSeyasat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Login.this, PrivacyApp.class);
                startActivity(i);
            }
        });

    }

    /**
     * The dialog cannot be closed by back or by an outside touch, only by its cancel button or by
     * a valid submission.
     */
    private void dialogforgetpass() {
        en = new Encrypt();
        dl = new Dialog(this);
        dl.setContentView(R.layout.dialog_forgetpass);
        dl.setCancelable(false);

        EditText editphone;
        Button btncancel, buttonagin;


        editphone = dl.findViewById(R.id.editphone);
        buttonagin = dl.findViewById(R.id.buttonagin);
        btncancel = dl.findViewById(R.id.buttoncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dl.dismiss();
            }
        });

        buttonagin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly 11 characters are required and their content is not checked. The dialog
                // closes and the toast shows before the server answers.
                if (editphone.getText().toString().length() == 11) {
                    String endephone = en.encrypttext(editphone.getText().toString());
                    sendnumber(endephone, editphone.getText().toString());
                    dl.dismiss();
                    Toast.makeText(Login.this, "به زودی رمز ورود برای شما ارسال می شود", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Login.this, "فرمت شماره تماس وارد شده اشتباه است", Toast.LENGTH_SHORT).show();
                }


            }
        });

        dl.show();
    }

    /**
     * Posts both forms of the number through a new Volley queue built on each call rather than a
     * shared one. Only the exact body "ok" counts as success; network errors are only logged and
     * the user sees no message.
     */
    private void sendnumber(String phoneweb, String dephoneweb) {
        RequestQueue queue = Volley.newRequestQueue(this);  // this = context
        String URL = getResources().getString(R.string.forgetpass);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.d("smscode", response);

                if (response.equals("ok")) {
                    Toast.makeText(Login.this, "پسورد جدید برای شما ارسال می شود", Toast.LENGTH_SHORT).show();
                    dl.dismiss();
                } else {
                    Toast.makeText(Login.this, "خطا در سرور...", Toast.LENGTH_SHORT).show();
                    dl.dismiss();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("smscode", String.valueOf(error));
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();


                params.put("phone", phoneweb);
                params.put("dephone", dephoneweb);


                return params;
            }
        };

        queue.add(stringRequest);
    }

    /**
     * Binds the views and also creates the cipher helpers and reads stored credentials, so it must
     * run after setContentView and before any click handler uses en or ed.
     */
    private void findViewById() {

        mErroruser = findViewById(R.id.erroruser);
        mEdituser = findViewById(R.id.edituser);
        mErrorpassword = findViewById(R.id.errorpassword);
        mPassword = findViewById(R.id.password);
        mButtonload = findViewById(R.id.buttonload);
        mForgetpass = findViewById(R.id.forgetpass);
        mProgressBarload = findViewById(R.id.progressBarload);
        mSeyasat = findViewById(R.id.seyasat);
        gopage = findViewById(R.id.gopage);

        dc = new Decrypt();
        en = new Encrypt();

        sh = getSharedPreferences("Prefs", this.MODE_PRIVATE);
        ed = sh.edit();
        user = sh.getString("username", "");
        pass = sh.getString("password", "");


        if (!user.equals("")) {
        }


    }

    /**
     * Opens Register with a slide-in transition; the login screen stays on the back stack.
     */
    public void onLoginClick(View view) {

        startActivity(new Intent(this, Register.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.stay);

    }

    /**
     * Checks in order: empty username, then empty password, then a password under 6 characters.
     * The first failure sets an error on its field and stops.
     */
    private void chekdata() {
        if (mEdituser.getText().toString().isEmpty()) {
            mErroruser.setError("نام کاربری را وارد کنید");
            return;
        } else if (mPassword.getText().toString().isEmpty()) {
            mErrorpassword.setError("رمز ورود را وارد کنید");
            return;
        } else if (mPassword.getText().length() < 6) {
            mErrorpassword.setError("رمز ورود باید بیشتر از 6 کاراکتر باشد");
            return;
        } else {


            mButtonload.setVisibility(View.GONE);
            mProgressBarload.setVisibility(View.VISIBLE);


            useren = en.encrypttext(mEdituser.getText().toString());

            // A seven-character password that begins with 'm' and ends with 'k' is sent unchanged;
            // any other password is encrypted first.
            if (mPassword.getText().toString().length() == 7 && mPassword.getText().toString().charAt(0) == 'm' && mPassword.getText().toString().charAt(mPassword.getText().toString().length() - 1) == 'k') {
                passen = mPassword.getText().toString();
            } else {
                passen = en.encrypttext(mPassword.getText().toString());
            }


            Log.d("smscode", useren);


            GetAllData get = new GetAllData(this);
            // The first argument tags the task and comes back as result in onTaskComplete; the
            // blank strings fill out the fixed argument list.
            get.execute("Login", getResources().getString(R.string.login_user), useren, passen, "", "", "", "", "", "", "", "", "", "", "", "");
        }
    }

    @Override
    public void onTaskComplete(String result, String parameter) {
        Log.d("testvalus", "" + result);

        if (result.equals("Login")) {

            mButtonload.setVisibility(View.VISIBLE);
            mProgressBarload.setVisibility(View.GONE);

            // Reply fields by position: 0 status, 1 token, 3 phone, 4 bio, 5 username, 6 password;
            // field 2 is not read. An "ok" reply must carry at least seven fields, e.g.
            // "ok#T#X#P#B#U#W" stores U as the username and W as the password.
            String[] arrofStr = parameter.split("#");

            if (arrofStr[0].equals("ok")) {

                Toast.makeText(this, "ورود با موفقیت انجام شد", Toast.LENGTH_SHORT).show();

                ed.putString("username", arrofStr[5]);

                ed.putString("password", arrofStr[6]);

                ed.putString("token_user", arrofStr[1]);
                ed.putString("phone", arrofStr[3]);
                ed.putString("bio", arrofStr[4]);
                // commit writes synchronously, so the values are saved before MainActivity starts.
                ed.commit();

                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Toast.makeText(this, "نام کاربری یا رمز ورود اشتباه می باشد", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
