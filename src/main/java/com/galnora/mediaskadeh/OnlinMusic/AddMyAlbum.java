/*
 * A bottom sheet that adds a track to one of the user's server-side albums or, when opened with
 * isalbum true, removes it from its album. onCreateView reads the arguments written by newInstance
 * and the stored usernames, seeds the spinner and asks the server for the user's album names. The
 * button handlers then call sendalbum with an action in "sub". sendalbum posts a form and reads
 * the plain-text reply: the keywords "insert", "delete" and "deleteitem" close the sheet, and any
 * other reply is parsed as a JSON array of album names for the spinner.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentAddMyAlbumBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddMyAlbum extends BottomSheetDialogFragment {
    Dialog dl;
    private String selected; // آلبوم انتخابی
    private List<String> spinnerItems; // آیتم‌های اسپینر
    /**
     * idmusic is the track id from "key3", posted as "id" with every request.
     */
    private String idmusic, username = "", usernametow = "";
    /**
     * The username posted with every request: the decrypted stored username, or "usernametow"
     * as-is.
     */
    String userdc;
    private boolean isalbum = false;

    SharedPreferences sh;
    SharedPreferences.Editor ed;

    // اینترفیس برای ارسال نتیجه
    public interface OnAlbumAction {
        /**
         * Called with "insert" after a track is added and "delete" after it is removed from an
         * album. Deleting a whole album does not call it, and setListener must run before either
         * reply arrives because the callback uses listener without a check.
         */
        void onAlbumAdded(String action);
    }

    private OnAlbumAction listener;

    public void setListener(OnAlbumAction listener) {
        this.listener = listener;
    }

    private FragmentAddMyAlbumBinding binding;

    /**
     * "key1" and "key2" only feed the label text, "key3" is the track id sent to the server and
     * "key4" selects removal mode.
     */
    public static AddMyAlbum newInstance(String oduserh, String name, String num, boolean isalbum) {
        AddMyAlbum dialog = new AddMyAlbum();
        Bundle args = new Bundle();
        args.putString("key1", oduserh);
        args.putString("key2", name);
        args.putString("key3", num);
        args.putBoolean("key4", isalbum);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentAddMyAlbumBinding.inflate(inflater, container, false);

        String title = getArguments().getString("key1");
        String voice = getArguments().getString("key2");
        idmusic = getArguments().getString("key3");
        isalbum = getArguments().getBoolean("key4");

        // Only a stored username longer than 3 characters is decrypted and offered the new-album
        // entry. For example, "abc" (3 characters) takes the else branch, which hides the custom
        // name input and shows the alarm text.
        sh = requireContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        usernametow = sh.getString("usernametow", "");

        Decrypt decrypt = new Decrypt();
        // Removal mode hides the spinner, title and album-delete button, so confirm can only send
        // "deleteitem".
        if (isalbum) {
            binding.albumChoiceLabel.setText("آیا قصد دارید موسیقی " + voice + " با صدای " + title + " را از البوم خود حذف کنید؟");
            binding.btnConfirm.setText("حذف");
            binding.btndeletalbum.setVisibility(View.GONE);
            binding.albumSpinner.setVisibility(View.GONE);
            binding.title.setVisibility(View.GONE);
        } else {
            binding.albumChoiceLabel.setText("موسیقی " + voice + " با صدای " + title + " برای اضافه شدن به البوم شما آماده است.");
        }
        // spinnerItems is the adapter's backing list, so names added later in sendalbum appear
        // after notifyDataSetChanged; index 0 is always the default album entry.
        spinnerItems = new ArrayList<>();
        spinnerItems.add("آلبوم پیش فرض");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(),
                android.R.layout.simple_spinner_item,
                spinnerItems
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.albumSpinner.setAdapter(adapter);

        if (username.length() > 3) {
            userdc = decrypt.decryettext(username);
            Log.d("getviewpost", userdc);
            spinnerItems.add("ثبت آلبوم جدید");

        } else {
            userdc = usernametow;
            binding.customAlbumInputLayout.setVisibility(View.GONE);
            binding.alarmtext.setVisibility(View.VISIBLE);
        }

        // The fetch sends sub "getdata" with an empty album name. Its reply matches no keyword, so
        // it goes to the JSON branch. Volley delivers responses on the main thread after this
        // method returns, so dl is already set by dialogserver.
        sendalbum("", "getdata");
        dialogserver();


// Spinner Listener
        binding.albumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Picking the new-album entry reveals the name input; picking another entry
                // afterwards does not hide it again.
                selected = adapter.getItem(position);

                if (selected.equals("ثبت آلبوم جدید")) {
                    binding.lineradd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btndeletalbum.setOnClickListener(view -> {
            // The two fixed entries cannot be deleted; any other selected album name is posted
            // with sub "delete".
            if (selected.equals("آلبوم پیش فرض") || selected.equals("ثبت آلبوم جدید")) {
                Toast.makeText(getContext(), "امکان حذف این آلبوم وجود ندارد", Toast.LENGTH_SHORT).show();
            } else {
                dialogserver();
                sendalbum(selected, "delete");
            }
        });


        // The first branch posts "deleteitem" as both album name and action. A typed name is used
        // only when longer than 1 character; a one-character name reaches the last branch, which
        // posts the selected spinner label unchanged.
        binding.btnConfirm.setOnClickListener(view -> {
            if (isalbum) {
                sendalbum("deleteitem", "deleteitem");
            } else if (selected.equals("ثبت آلبوم جدید") && binding.customAlbumEditText.getText().toString().equals("")) {
                Toast.makeText(getContext(), "نام البوم جدید را وارد کنید", Toast.LENGTH_SHORT).show();
                return;
            } else if (selected.equals("ثبت آلبوم جدید") && binding.customAlbumEditText.getText().toString().length() > 1) {
                selected = binding.customAlbumEditText.getText().toString();
                sendalbum(selected, "insert");
                dialogserver();
            } else {
                sendalbum(selected, "insert");
                dialogserver();
            }
        });
        binding.btnCancel.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    /**
     * Each call builds a new loading Dialog and replaces dl, which the success callback dismisses.
     */
    private void dialogserver() {
        dl = new Dialog(getContext());
        dl.setContentView(R.layout.loading);
        dl.show();
    }

    /**
     * albumname goes out as "select" and sub names the server action. The reply is compared as
     * exact text before any JSON parsing is tried.
     */
    private void sendalbum(String albumname, String sub) {
        Log.d("getviewpost0", userdc);

        Context context = requireContext();
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        String serverURL = context.getString(R.string.myalbum);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, serverURL,
                response -> {
                    Log.d("getviewpost1", response);
                    dl.dismiss();
                    if (response.equals("insert")) {
                        Toast.makeText(context, "آهنگ با موفقیت در البوم شما ثبت شد", Toast.LENGTH_SHORT).show();
                        dismiss();
                        listener.onAlbumAdded("insert");

                    } else if (response.equals("delete")) {
                        Toast.makeText(context, "دسته انتخابی حذف شد", Toast.LENGTH_SHORT).show();
                        dismiss();
                    } else if (response.equals("deleteitem")) {
                        Toast.makeText(context, "موسیقی از البوم حذف شد", Toast.LENGTH_SHORT).show();
                        dismiss();
                        listener.onAlbumAdded("delete");

                    } else try {
                        // Each object's "myalbum" field is read. Titles of 0 or 1 characters are
                        // skipped, so "" is dropped and "ab" is added.
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            String title = jsonObj.getString("myalbum");
                            if (title.length() > 1) {
                                // Rows are added to the adapter's backing list directly; the
                                // adapter is notified once after the loop.
                                spinnerItems.add(title); // فقط عنوان ذخیره می‌شود
                            }

                        }
                        ((ArrayAdapter<?>) binding.albumSpinner.getAdapter()).notifyDataSetChanged();
                    } catch (Exception e) {
                        // A reply that is neither a keyword nor a valid JSON array ends here, with
                        // the loading dialog dismissed and the sheet left open.
                        e.printStackTrace();
                    }

                },
                error -> {
                    // On a network or server error only a toast is shown, and the sheet stays
                    // open.
                    Log.e("getviewpost2", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
        ) {

            // Sent as a URL-encoded form matching getBodyContentType, with the track id and user
            // on every action.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc);
                params.put("id", idmusic);
                params.put("select", albumname);
                params.put("sub", sub);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Caching is off and the timeout is 5000 ms with one retry. With a backoff multiplier of
        // 1.0, Volley grows the timeout by 5000 × 1.0, so the retry waits 10000 ms.
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        requestQueue.add(stringRequest);
    }
}
