/*
 * Bottom sheet that fetches artists from the server, fills a four-column grid and lets the user
 * narrow the list with a search term. onCreateView builds the adapter in findview before calling
 * getartist, because the reply handler analizartist clears and refills model_artist and notifies
 * adapter_artist. The same list object is shared with the adapter. Choosing an artist posts the
 * username and image path as a fragment result under "artistKey" and then opens
 * FragmentList_Onlin_Music.
 */
package com.galnora.mediaskadeh.Artist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.OnlinMusic.FragmentList_Onlin_Music;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentButtomArtistBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentButtom_Artist extends BottomSheetDialogFragment {
    private FragmentButtomArtistBinding binding;
    /**
     * Shared by reference with AdapterArtist, so it is only cleared and filled in place, never
     * replaced.
     */
    private List<Model_Artist> model_artist = new ArrayList<>();
    private AdapterArtist adapter_artist;

    public static FragmentButtom_Artist newInstance() {
        return new FragmentButtom_Artist();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentButtomArtistBinding.inflate(inflater, container, false);
        findview();
        // The initial load sends an empty search value.
        getartist("");

        // تنظیم OnClickListener روی btnserch
        binding.btnserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // چک کردن EditText برای متن خالی
                if (binding. searchArtist.getText().toString().equals("")) {
                    // نمایش Toast اگر EditText خالی باشه
                    Toast.makeText(getContext(), "متن جستجو را وارد کنید", Toast.LENGTH_SHORT).show();
                } else {
                    // اجرای getartist با متن تو در EditText
                    getartist(binding. searchArtist.getText().toString());
                    binding.linerloding.setVisibility(View.VISIBLE);

                }
            }
        });
        return binding.getRoot();
    }

    private void findview() {
        // تنظیم آداپتور با Lambda
        adapter_artist = new AdapterArtist(model_artist, requireContext(), (username, imageUrl) -> {
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            bundle.putString("imageUrl", imageUrl);

            // The result is set before the dialog is shown; the FragmentManager holds it under
            // "artistKey" until a started listener for that key receives it.
            getParentFragmentManager().setFragmentResult("artistKey", bundle);
            FragmentList_Onlin_Music dialog = new FragmentList_Onlin_Music();
            dialog.show(getParentFragmentManager(), "music_list");
        });

        // تنظیم GridLayoutManager با 4 ستون
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false);
        binding.artistmusic.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so item updates need
        // not relayout the whole sheet.
        binding.artistmusic.setHasFixedSize(true);
        binding.artistmusic.setAdapter(adapter_artist);
    }
    private void getartist(String val) {
        binding. linerloding.setVisibility(View.VISIBLE);

        Context context = requireContext();
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        String url = context.getString(R.string.all_artist);
        // POST sending the search term as the form field "val", matching the content type declared
        // below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.e("getviewpost", response);
                    analizartist(response);
                },
                error -> {
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
                params.put("val",val);
                return params;
            }
            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Caching is off so every search reaches the server instead of reusing an earlier reply.
        stringRequest.setShouldCache(false);
        // 5000 ms initial timeout with one retry; Volley grows the timeout by timeout × 1.0, so
        // the retry waits 10000 ms, about 15 s in the worst case before the error callback.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(stringRequest);

    }

    private void analizartist(String response) {
        Log.d("getresultartist",response);
        // Clearing and notifying first means a "no" reply or broken JSON leaves the grid empty
        // instead of showing the previous search's results.
        model_artist. clear();// اطمینان از خالی بودن لیست
        adapter_artist.notifyDataSetChanged(); // رفرش اولیه
        // The literal reply "no" means no matches: the loader is hidden and textView2 is shown
        // instead.
        if (! response.equals("no")) {
            binding.textView2.setVisibility(View.GONE);
            try {
                JSONArray ja = new JSONArray(response);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    String id = jo.getString("id");
                    String username = jo.getString("Artist");
                    String imagename = jo.getString("image");

                    // ساخت مدل و اضافه کردن به لیست
                    Model_Artist model = new Model_Artist(id, username, imagename);
                    model_artist. add(model);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // مخفی کردن لودینگ و رفرش آداپتور در نخ اصلی
            binding. linerloding.setVisibility(View.GONE);
            adapter_artist.notifyDataSetChanged();
        } else {
            binding. linerloding.setVisibility(View.GONE);
            binding.textView2.setVisibility(View.VISIBLE);
        }
    }
}
