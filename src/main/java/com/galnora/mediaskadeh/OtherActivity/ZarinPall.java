/*
 * Opens the subscription payment page for a registered user. It checks the decrypted name and that
 * "mon" is exactly "1", "6" or "12", then builds the sale URL from the string resource with mon,
 * username and token as query parameters and loads it in a WebView with JavaScript and DOM
 * storage. Web links stay in the page, while other schemes are handed to the system as intents.
 * Back steps through the page history before closing, and onDestroy stops and destroys the
 * WebView.
 */
package com.galnora.mediaskadeh.OtherActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.ActivityZarinPallBinding;

/**
 * Subscription payment page (layout activity_zarin_pall). Started by FragmentSalZarinpall with
 * "mon" = "1", "6" or "12" (plan length in months); loads R.string.send_sale with the plan, the
 * decrypted username and the session token as query parameters (mon, username, token) in the
 * WebView. The payment itself happens on the server's page; this screen grants nothing and writes
 * no subscription state: the status is read again from cheak_user on the next start.
 */
public class ZarinPall extends AppCompatActivity {

    private static final String TAG = "ZarinPall";
    private ActivityZarinPallBinding binding;
    SharedPreferences sh;
    String username, token_user, userdc, mon;
    Decrypt dc;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityZarinPallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        username = sh.getString("username", "");
        token_user = sh.getString("token_user", "");
        dc = new Decrypt();
        // The decrypted name stays null when the stored name has 3 characters or fewer, and the
        // next check then turns the user away.
        userdc = username.length() > 3 ? dc.decryettext(username) : null;

        // Only registered users reach the purchase sheet (MenuApp checks username.length() > 3).
        if (userdc == null || userdc.length() < 3) {
            Toast.makeText(this, "لطفا ابتدا ثبت نام کنید", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        mon = getIntent().getStringExtra("mon");
        // The comparison is exact, so "3", " 6" or a null extra closes the screen.
        if (!"1".equals(mon) && !"6".equals(mon) && !"12".equals(mon)) {
            Toast.makeText(this, "طرح اشتراک نامعتبر است", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String saleUrl = getResources().getString(R.string.send_sale);
        Uri base = Uri.parse(saleUrl);
        // The resource must parse to an http or https URI. Anything else closes the screen before
        // any page is loaded.
        if (base.getScheme() == null || !(base.getScheme().equals("https") || base.getScheme().equals("http"))) {
            Toast.makeText(this, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // appendQueryParameter encodes each value and adds it after any query already in the
        // resource, so the result ends ...?mon=6&username=...&token=....
        String url = base.buildUpon()
                .appendQueryParameter("mon", mon)
                .appendQueryParameter("username", userdc)
                .appendQueryParameter("token", token_user)
                .build()
                .toString();

        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load the link itself. Returning true means this
                // screen has already handled it.
                return open_outside(request.getUrl());
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back first walks the WebView history, for example from a bank page back to the
                // gateway, and closes the screen only when there is no page to return to.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });

        // Only the plan is logged. The URL, which carries the token, is not.
        Log.d(TAG, "mon=" + mon);
        binding.webview.loadUrl(url);
    }

    /**
     * Web pages (the gateway and its bank pages) stay in the WebView; other schemes (a bank app,
     * intent:, tel:) go to whatever app handles them.
     */
    private boolean open_outside(Uri uri) {
        String scheme = uri.getScheme();
        // A link without a scheme is also left to the WebView.
        if (scheme == null || scheme.equals("http") || scheme.equals("https")) {
            return false;
        }
        try {
            Intent intent;
            if (scheme.equals("intent")) {
                intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The component and selector are cleared and the BROWSABLE category is added, so
                // the page's intent resolves by its action and data among browsable activities,
                // not to a class the page names.
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            Log.e(TAG, "open: " + e.getMessage());
        }
        // The link is reported as handled even when no app opened it, so the WebView never tries
        // to load a non-web scheme.
        return true;
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            // The WebView is stopped and destroyed before super.onDestroy; binding is null only if
            // onCreate ended before inflating.
            binding.webview.stopLoading();
            binding.webview.destroy();
        }
        super.onDestroy();
    }
}
