/*
 * Shows the user's postcards in a two-column grid, loaded by a POST to the list endpoint, and
 * handles the delete, edit, preview and share actions of each card. onCreateView reads the account
 * name, subscription flag and fallback name from the "Prefs" preferences, picks the name to send
 * (userdc), shows a loading dialog and starts getlist. onStart and a saved result from the
 * add/edit sheet call getlist again. getlist rebuilds the adapter on every successful reply, and
 * its callback routes each card action; delete passes through a confirmation dialog to deletcart,
 * which reloads the list on success.
 */
package com.galnora.mediaskadeh.Postal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentListPostalBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabPostal extends Fragment {
    /**
     * Loading dialog created in dialogloading; every list response and error path dismisses it.
     */
    Dialog dl;
    private Decrypt dc;
    private FragmentListPostalBinding binding;
    /**
     * userdc is the name actually sent to the server; username and usernametow are the raw
     * preference values it is chosen from.
     */
    String username,usernametow,userdc;
    /**
     * Subscription flag from preferences; a value of "0" or an empty value blocks the share
     * action.
     */
    private String  saleapp;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    /**
     * Returns a new fragment with an empty arguments bundle; neither parameter is stored.
     */
    public static TabPostal newInstance(String param1, String param2) {
        TabPostal fragment = new TabPostal();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentListPostalBinding.inflate(inflater,container,false);
        // Needs an attached activity; the editor ed is created here but nothing is written through
        // it in this class.
        sh = getActivity().getSharedPreferences("Prefs", getContext().MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        usernametow = sh.getString("usernametow", "");
        saleapp = sh.getString("saleapp","");
        Toast.makeText(getContext(), saleapp, Toast.LENGTH_SHORT).show();
        dc = new Decrypt();
        // A stored username longer than four characters is decrypted; otherwise the fallback is
        // used as stored, e.g. an empty username (length 0) makes userdc equal usernametow.
        if (username.length()>4){
            userdc = dc.decryettext(username);
        }else{
            userdc = usernametow;
        }
        // The dialog must exist before getlist runs, because every response path calls
        // dl.dismiss().
        dialogloading();
        getlist();
        // Id 0 opens the sheet for a new card, while the edit action passes the card's own id;
        // both use the same tag on the child fragment manager.
        binding.imgCreateCard.setOnClickListener(v -> FragmentAddPostal.newInstance(0).show(getChildFragmentManager(), "addpostall"));
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listens on the child fragment manager, where both the add and edit sheets are shown, and
        // is tied to the view lifecycle so the listener goes away with the view.
        getChildFragmentManager().setFragmentResultListener(
                "addpostall",
                getViewLifecycleOwner(),
                (requestKey, result) -> {
                    String msg = result.getString("postal_result");
                    Log.e("POSTAL_RESULT", "received = " + msg);

                    // Only this exact message triggers a reload; any other or missing value is
                    // just logged.
                    if ("saved_successfully".equals(msg)) {
                        getlist();
                    }
                });
    }

    private void dialogloading() {
        dl = new Dialog(getContext());
        dl.setContentView(R.layout.loading);
        dl.show();
    }

    /**
     * Posts userdc to the list endpoint. When the reply's boolean status is true, each entry of
     * "data" becomes a PostalModel built from id, sub, imgheader and token, and a new adapter is
     * installed. A false status leaves the previous grid unchanged.
     */
    private void getlist() {
        Context context = requireContext();
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        final String URL = context.getString(R.string.listpostal);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                URL,
                response -> {

                    Log.e("getviewpost", response);
                    dl.dismiss();
                    // A missing key or a body that is not JSON falls into the catch below, which
                    // only logs and leaves the grid as it was.
                    try {
                        JSONObject jsonBody = new JSONObject(response);
                        boolean status = jsonBody.getBoolean("status");
                        if (status) {
                            JSONArray dataPicture = jsonBody.getJSONArray("data");
                            List<PostalModel> listpostitem = new ArrayList<>();
                            for (int i = 0; i < dataPicture.length(); i++) {
                                JSONObject obj = dataPicture.getJSONObject(i);
                                int id = obj.getInt("id");
                                String sub = obj.getString("sub");
                                String img = obj.getString("imgheader");
                                String tokens = obj.getString("token");

                                listpostitem.add(new PostalModel(id, sub, img ,tokens));
                            }
                            // The callback receives the action name together with the card's id
                            // and token; unknown action names do nothing.
                            PostalAdapter adapter = new PostalAdapter(context, listpostitem, (action, id, tokens) -> {
                                if (action.equals("delete")) {
                                    dialogdelet(id, tokens);

                                } else if (action.equals("edit")) {

                                    FragmentAddPostal.newInstance(id).show(getChildFragmentManager(), "addpostall");
                                } else if (action.equals("eye")) {
                                    // Preview opens the card page in a browser, using the raw
                                    // token.
                                    String shareaddress = "https://postcards.example/cartpostal.php?token=" + tokens;
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shareaddress));
                                    startActivity(intent);

                                } else if (action.equals("send")) {

                                    // Checks the raw stored username, not userdc; fewer than three
                                    // characters stops here with a prompt to register or sign in.
                                    if (username.length() < 3) {
                                        Toast.makeText(context,
                                                "لطفاً ابتدا ثبت نام کنید یا وارد شوید",
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // اگر اشتراک ندارد
                                    if (saleapp.equals("0") || saleapp.equals("")) {
                                        Toast.makeText(context,
                                                "لطفاً اشتراک خریداری کنید",
                                                Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // اگر همه شرایط OK بود → ارسال لینک کارت
                                    String textShare =
                                            "🎁 کارت پستال موزیکال شما آماده شد!\n" +
                                                    "ساخته شده توسط مدیا کده\n\n" +

                                                    "🔗 لینک مشاهده کارت پستال:\n" +
                                                    "https://postcards.example/cartpostal.php?token=" + "SaL" + tokens + "\n\n" +

                                                    "📥 دانلود اپلیکیشن مدیا کده:\n" +
                                                    "https://postcards.example/app.html";

                                    // Shares the message as plain text through the system chooser;
                                    // here the token gets a fixed prefix, unlike in the preview
                                    // link.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, textShare);

                                    startActivity(Intent.createChooser(intent, "ارسال لینک از طریق"));
                                }
                            });

                            // Layout manager and adapter are replaced on every successful load, so
                            // each reload redraws the whole grid.
                            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
                            binding.rvPostals.setLayoutManager(layoutManager);
                            binding.rvPostals.setAdapter(adapter);
                        }
                    } catch (Exception e) {
                        dl.dismiss();
                        Log.e("getviewpost", "json error", e);
                    }
                },
                error -> {
                    dl.dismiss();
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sends an empty string if userdc was never set.
                params.put("username", userdc != null ? userdc : "");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Caching is off, so every call reaches the server. The retry policy waits 5000 ms and
        // retries once; with multiplier 1 the retry's timeout grows to 5000 + 5000 = 10000 ms.
        MyStringRequest.setShouldCache(false);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        requestQueue.add(MyStringRequest);
    }

    /**
     * Confirmation dialog built from a shared layout; only the confirm button calls deletcart, and
     * it dismisses the dialog first.
     */
    private void dialogdelet(int idslc,String tokens) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog);
        // ویوی دیالوگ
        TextView title = dialog.findViewById(R.id.dialog_title);
        ImageView icon = dialog.findViewById(R.id.dialog_icon);
        TextView message = dialog.findViewById(R.id.dialog_message);
        TextView btnConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        // تنظیم ظاهری
        title.setText("حذف کارت پستال");
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), android.R.drawable.ic_dialog_info));
        message.setText("آیا از حذف کارت پستال مطمین هستید؟");
        btnConfirm.setText("بله");
        btnCancel.setText("انصراف");
        btnConfirm.setOnClickListener(view -> {
            dialog.dismiss();
            deletcart(idslc,tokens);
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Posts the username, card id and token. A reply whose string status is "success" triggers a
     * full reload through getlist; any other status shows the server's message. Unlike getlist,
     * this request shows no loading dialog.
     */
    private void deletcart(int idslc,String tokens) {
        Context context = requireContext();
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        final String URL = context.getString(R.string.deletpostal);

        StringRequest MyStringRequest = new StringRequest(Request.Method.POST,
                URL,
                response -> {
                    Log.e("getviewpost", response);

                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.getString("status");
                        String message = jsonResponse.getString("message");

                        if (status.equals("success")) {

                            getlist();
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // Malformed replies are only printed, and the list is not refreshed.
                        e.printStackTrace();
                    }
                },
                error -> {
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc != null ? userdc : "");
                params.put("id", String.valueOf(idslc));
                params.put("token",tokens);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        MyStringRequest.setShouldCache(false);
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        requestQueue.add(MyStringRequest);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so coming back from the preview or share screens refreshes the
        // grid; on first display this follows the call already made in onCreateView, so two list
        // requests go out.
        getlist();
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAG_DEBUG", "TabPostal RESUMED " + hashCode());
    }
}
