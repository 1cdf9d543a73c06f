/*
 * Fragment that shows a grid of music videos, first from a JSON list cached in shared preferences,
 * then from server replies chosen by a filter spinner or a search box. startmenu builds the list
 * and adapter and fills them from the cache before the grid is wired up. Each filter choice, or
 * each search text that grew longer, posts a form request through getselectmv. The reply goes to
 * analiz_musicvedio, which refills the shared list, refreshes the adapter and copies the items
 * into the static VideoDataHolder list. Tapping an item opens a player for that video's id.
 */
package com.galnora.mediaskadeh.MusicVedio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryAdListener;
import com.adivery.sdk.AdiveryListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentTabMVBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabMV extends Fragment {

    private FragmentTabMVBinding binding; // ViewBinding
    /**
     * This single list object is handed to videoAdapter, so analiz_musicvedio refills it in place
     * and the adapter sees the new items.
     */
    private List<Model_MV> videoList;
    /**
     * Trimmed length of the previous search text; a search is sent only when the new trimmed text
     * is longer than this.
     */
    private int lastWordCount = 0;
    private String username;
    private String usernametow;
    /**
     * User value sent as type_server by the like, bookmark and random filters, chosen in startmenu
     * from the stored names.
     */
    private String userdc;
    private VideoAdapter videoAdapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // استفاده از Binding به جای findViewById
        binding = FragmentTabMVBinding.inflate(inflater, container, false);
        // binding must be inflated before this call, because startmenu ends in analiz_musicvedio,
        // which does nothing while binding is null; startmenu also creates videoAdapter, which the
        // span lookup and setAdapter below rely on.
        startmenu();

        // آگهی بنری (Adivery)
        binding.bannerad.setBannerAdListener(new AdiveryAdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Adivery", "Banner Loaded");
            }
            @Override
            public void onError(String message) {
                Log.e("Adivery", "Banner Error: " + message);
            }
            @Override
            public void onAdClicked() {
                Log.d("Adivery", "Banner Clicked");
            }
        });
        binding.bannerad.loadAd();

        // آگهی‌های بینابینی/جایزه‌دار
        Adivery.addGlobalListener(new AdiveryListener() {
            // These callbacks only log; a new global listener is registered every time
            // onCreateView runs.
            @Override public void onAppOpenAdLoaded(String s) { Log.d("Adivery", "AppOpen Loaded: " + s); }
            @Override public void onInterstitialAdLoaded(String s) { Log.d("Adivery", "Interstitial Loaded: " + s); }
            @Override public void onRewardedAdLoaded(String s) { Log.d("Adivery", "Rewarded Loaded: " + s); }
            @Override public void onRewardedAdClosed(String s, boolean b) { Log.d("Adivery", "Reward Closed: " + s + " Reward=" + b); }
            @Override public void log(String tag, String message) { Log.d("Adivery", tag + " : " + message); }
        });

        // Six spans let the three card sizes tile evenly: BIG takes 6 (one per row), MEDIUM 3 (two
        // per row) and SMALL 2 (three per row), matching the runs of one, two or three that the
        // adapter's pattern produces.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = videoAdapter.getItemViewType(position);

                if (type == VideoAdapter.BIG) {
                    return 6;
                } else if (type == VideoAdapter.MEDIUM) {
                    return 3;
                } else {
                    return 2;
                }

            }
        });

        binding.recyclerVideoMenu.setLayoutManager(manager);
        binding.recyclerVideoMenu.setAdapter(videoAdapter);

        // فیلترهای نمایش پست‌ها
        String[] items = {"انتخاب نمایش پست ها", "پیش‌فرض", "پسندیده‌ها", "نشان‌شده‌ها", "پخش تصادفی"};

        // Position 0 is a prompt entry, not a filter, so the spinner's initial selection of it
        // sends no request.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_spinner_item,
                items
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerFilter.setAdapter(adapter);

        binding.spinnerFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selected = items[position];

                // Every real filter hides the list and shows the loading view; analiz_musicvedio
                // reverses this when a reply arrives. Default sends the fixed value splash with
                // all, while the other three send userdc with like, bookmark or roundom; all of
                // them pass selecte as the third value.
                switch (position) {
                    case 0:
                        break;
                    case 1: // پیش فرض
                        binding.recyclerVideoMenu.setVisibility(View.GONE);// لیست پنهان بشه
                        binding.linerloding.setVisibility(View.VISIBLE);// لودینگ نمایش داده بشه
                        getselectmv("splash", "all", "selecte");
                        break;
                    case 2: //  پسندیده‌ها
                        binding.recyclerVideoMenu.setVisibility(View.GONE);// لیست پنهان بشه
                        binding.linerloding.setVisibility(View.VISIBLE);// لودینگ نمایش داده بشه
                        getselectmv(userdc, "like", "selecte");
                        break;
                    case 3: //  نشان‌شده‌ها
                        binding.recyclerVideoMenu.setVisibility(View.GONE);// لیست پنهان بشه
                        binding.linerloding.setVisibility(View.VISIBLE);// لودینگ نمایش داده بشه
                        getselectmv(userdc, "bookmark", "selecte");
                        break;
                    case 4: //  پخش تصادفی
                        binding.recyclerVideoMenu.setVisibility(View.GONE);// لیست پنهان بشه
                        binding.linerloding.setVisibility(View.VISIBLE);// لودینگ نمایش داده بشه
                        getselectmv(userdc, "roundom", "selecte");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {
                String currentText = newText.trim();

                // Queries shorter than 3 characters after trimming do not search, but still
                // update lastWordCount.
                if (currentText.length() < 3) {
                    lastWordCount = currentText.length();
                    return false; // هیچ بررسی انجام نشه
                }

                // Example with lastWordCount at 3: typing abcd (length 4) searches for abcd;
                // deleting back to abc (3) sends nothing, and replacing the text with another of
                // the same length also sends nothing.
                if (currentText.length() > lastWordCount) {
                    // فقط وقتی متن بلندتر شده جستجو میشه
                    String newChar = currentText.substring(currentText.length() - 1);

                    // Only the loading view is shown here; unlike the spinner filters, the list
                    // stays visible while the search runs.
                    binding.linerloding.setVisibility(View.VISIBLE);
                    getselectmv(currentText, "serch", "selecte");
                }

                // Updated after the check so that the next change is compared against this text's
                // length.
                lastWordCount = currentText.length();

                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Pressing submit does nothing extra, because searches are sent only from text
                // changes.
                return false;
            }
        });

        return binding.getRoot();
    }


    //---------------------------------------------------------------------------------------------------------------------
    private void getselectmv(String use,String stu,String paramsst) {

        // Posts the three values as the form fields type_server, stu_server and proms_server to
        // the URL in the all_musicvedio_start string resource. Volley delivers the reply string on
        // the main thread, where it goes to analiz_musicvedio.
        Log.d("getmusicvedio", use);
        Log.d("getmusicvedio", stu);
        Log.d("getmusicvedio", paramsst);

        // requireContext throws if the fragment is not attached, so this method must only run
        // while it is.
        Context context = requireContext();
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();

        String URL_GETMENU = context.getString(R.string.all_musicvedio_start);

        StringRequest request = new StringRequest(Request.Method.POST, URL_GETMENU,
                response -> {
                    Log.e("getviewpost", response);
                    analiz_musicvedio(response);
                },
                error -> {
                    // On failure the method only logs and shows a toast; the current list and view
                    // visibility are left as they are.
                    Log.e("getviewpost", "Volley error", error);
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type_server", use);
                params.put("stu_server", stu);
                params.put("proms_server", paramsst);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };

        request.setShouldCache(false);// جلوگیری از ذخیره شدن همون پاسخ های قدیمی توی کش
        // The first try waits 5000 ms. On a timeout, the single retry grows the wait by 5000 × 1.0
        // to 10000 ms, so the error callback can come about 15 seconds after sending.
        request.setRetryPolicy(new DefaultRetryPolicy(
                5000,// زمان تلاش ( میلی‌ثانیه)
                1, // تعداد تلاش ها
                1.0f));// گام‌های عقب‌کشیدنی

        queue.add(request);
    }

    //---------------------------------------------------------------------------------------------------------------------
    private void startmenu() {

        // Runs on every onCreateView. It reads the cached list JSON stored under allmusicvedio (an
        // empty string if it is absent), chooses userdc, creates a fresh list and adapter, and
        // shows the cached items at once.
        Decrypt decrypt = new Decrypt();

        Context context = requireContext();

        prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();// باز کردن رو حافظه

        String musivedio = prefs.getString("allmusicvedio", "");

        username = prefs.getString("username", "");
        usernametow = prefs.getString("usernametow", "");
        // A stored username longer than 4 characters is passed through the decrypter; otherwise
        // usernametow is used as it is, and it is empty if it was never stored.
        if (username.length() > 4) {
            userdc = decrypt.decryettext(username);
        } else {
            userdc = usernametow;
        }

        // A new list for each view; the adapter built below keeps a reference to this same object.
        videoList = new ArrayList<>();

        // On a tap the adapter passes the item's id, and this callback shows VideoPlayerFragment
        // for that id through the child fragment manager under the tag player.
        videoAdapter = new VideoAdapter(getContext(), videoList, id -> {
            Log.d("video_id", id);
            VideoPlayerFragment player = VideoPlayerFragment.newInstance(id);
            player.show(getChildFragmentManager(), "player");
        });

        // Fills the grid from the cache before any request is sent; an empty cache gives an empty
        // list.
        analiz_musicvedio(musivedio);
    }
    //---------------------------------------------------------------------------------------------------------------------
    private void analiz_musicvedio(String response) {
        // A reply arriving after onDestroyView sets binding to null is ignored.
        if (binding == null) {
            return;
        }
        // The loading view is hidden and the list shown on every reply, even an empty or
        // unparsable one.
        binding.linerloding.setVisibility(View.GONE);
        binding.recyclerVideoMenu.setVisibility(View.VISIBLE);

        Log.d("listmusicvedio", String.valueOf(response));

        if (videoList == null) {
            videoList = new ArrayList<>();
        }

        videoList.clear();// پاک کردن قبلی‌ها

        // Expects a JSON array of objects; optString turns missing keys into empty strings. If
        // parsing fails partway, items read before the failure stay in the list.
        if (response != null && !response.isEmpty()) {
            try {
                JSONArray arr = new JSONArray(response);// ایجاد آرایه json با استفاده از رشته دریافتی
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);

                    String id = obj.optString("id");
                    String artist = obj.optString("artist");
                    String album = obj.optString("album");
                    String image = obj.optString("image");
                    String link = obj.optString("link");
                    String view = obj.optString("view");
                    String likers = obj.optString("likers");

                    Model_MV mv = new Model_MV(id, artist, album, image, link, view, likers);
                    videoList.add(mv);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // After this call the adapter reads the new size, and its getItemViewType rebuilds the
        // card pattern when the item count changed.
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

        // The holder gets the items copied into its own list, so a later clear of videoList does
        // not empty it.
        VideoDataHolder.videoList.clear();
        VideoDataHolder.videoList.addAll(videoList);
    }

    @Override
    public void onDestroyView() {
        // binding is cleared so the destroyed view tree is not held; the list and adapter remain
        // until the next onCreateView rebuilds them.
        super.onDestroyView();
        binding = null;
    }

}
