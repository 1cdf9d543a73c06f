/*
 * A bottom sheet that fills a ViewPager2 with posts, taken either from a JSON list cached in
 * shared preferences or from a POST request to the server. findview must run first: it reads the
 * block list and the cache, and it builds the adapter over model_vedio, which analiz_vedio later
 * clears, refills and refreshes. The category spinner and the search box both set the request
 * fields subvedio and txtserch before calling get_vedio. Its response then replaces the whole
 * list. On both paths, posts whose Username is found in the stored block string are dropped.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentVedioBinding;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.Model_Vedio;
import com.android.volley.toolbox.Volley;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentVedio extends BottomSheetDialogFragment {
    FragmentVedioBinding binding;
    private List<Model_Vedio> model_vedio = new ArrayList<>();
    Adapter_VedioImage adaptervedio;
    private String idpost = "0";
    SharedPreferences.Editor ed;
    private String idvedio;
    /**
     * Stays "" when the fragment has no arguments at all, which is not null, so that case queries
     * the server instead of reading the cache. The same value is also sent as the "username"
     * field.
     */
    private String value = "";
    Context context;
    /**
     * Category code sent as "sub": spinner positions 1 to 4 set it to "1" to "4", and a search
     * sets "5". It stays "0" until one of these happens.
     */
    String subvedio = "0";
    private SharedPreferences sh;
    private String username;
    private String block;
    boolean serchbol = false;
    /**
     * Kept after a search, so a later spinner choice still sends the last search text in "txt".
     */
    String txtserch = "";
    private String allvedioprefs;

    public FragmentVedio() {

    }

    public static FragmentVedio newInstance() {
        return new FragmentVedio();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVedioBinding.inflate(inflater, container, false);
        // Must come before the load calls below, because analiz_vedio needs the adapter and the
        // block string that findview sets up.
        findview();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            idvedio = bundle.getString("idvedio");
            value = bundle.getString("value");
        }

        // without a "value" argument, show the cached list instead of querying the server
        if (value == null) {
            // On this path idvedio acts as an upper bound, so only cached posts with an id at or
            // below it are shown.
            analiz_vedio(allvedioprefs, idvedio);
        } else {
            get_vedio(value);
        }

        List<String> list = new ArrayList<>();
        list.add("          انتخاب دسته بندی");
        list.add("          جدیدترین ها پست ها");
        list.add("          بهترین ها پست ها");
        list.add("          پست های تصادفی");
        list.add("          کمتر دیده شده");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, list);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(dataAdapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Index 0 is the header entry, so picking it sends no request. For example,
                // choosing position 2 sets subvedio to "2" and reloads from idpost "0".
                if (position > 0) {
                    subvedio = String.valueOf(position);
                    get_vedio("0");

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.btnserch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips serchbol, either showing the search box with the confirm icon or
                // hiding it with the search icon. Hiding the box does not clear txtserch.
                if (serchbol == true) {

                    binding.editserch.setVisibility(View.GONE);
                    binding.btnserch.setImageResource(R.mipmap.serchicon);
                    serchbol = false;


                } else {
                    binding.editserch.setVisibility(View.VISIBLE);
                    binding.btnserch.setImageResource(R.mipmap.okserch);
                    serchbol = true;

                }

            }
        });

        binding.editserch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String edittext) {
                // Queries of three characters or fewer are ignored, so "abc" sends nothing while
                // "abcd" sets sub to "5" and reloads. Returning false leaves SearchView's default
                // submit handling in place.
                if (edittext.length()>3){
                    subvedio = "5";
                    txtserch = edittext;
                    get_vedio("0");

                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        return binding.getRoot();

    }


    private void findview() {
        sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);

        ed = sh.edit();
        // All three values come from the "Prefs" file, and any missing key comes back as an empty
        // string.
        block = sh.getString("block", "");
        username = sh.getString("username", "");
        allvedioprefs = sh.getString("vedioprefs", "");
        Log.d("blockuser", block);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            idpost = bundle.getString("id");
        }

        // getVideoList hands over the model_vedio field itself, which is the list that
        // analiz_vedio later refills before notifying this adapter.
        adaptervedio = new Adapter_VedioImage(getVideoList());
        binding.viewpager2.setAdapter(adaptervedio);


    }

    private List<Model_Vedio> getVideoList() {

        return model_vedio;
    }

    private void get_vedio(String idposts) {
        Log.d("responseurl", idposts);
        Log.d("responseurl", subvedio);
        // Covers the case where arguments exist without "value" and a spinner choice or search
        // sends a request, so the username field is "0" rather than null.
        if (value == null) value = "0";
        Log.d("responseurl", value);
        // Volley delivers the response on the main thread, where analiz_vedio can safely update
        // the adapter.
        Volley.newRequestQueue(getContext()).add(new StringRequest(Request.Method.POST, getResources().getString(R.string.all_vedio), new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                handleResponse((String) o);
            }

            public void handleResponse(String response) {
                Log.d("responseurl", response);

                // The server has already chosen these posts, so "*" keeps every one of them.
                analiz_vedio(response, "*");

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged, so the pager keeps whatever it showed before the
                // request.
                Log.d("responseurl", String.valueOf(error));

            }
        }) {

            @Override
            public Map getParams() {
                Map param = new HashMap();
                param.put("con", "150");
                param.put("idpost", idposts);
                param.put("sub", subvedio);
                param.put("username", value);
                param.put("txt", txtserch);
                return param;
            }

        });


    }


    private void analiz_vedio(String response, String idpost) {
        // Because the list is cleared and refreshed before parsing, a null response leaves the
        // pager empty. A JSON error partway through leaves only the posts parsed before it, which
        // the notify call after the catch then shows.
        model_vedio.clear();
        adaptervedio.notifyDataSetChanged();

        if (response != null) {
            try {
                // Every element must carry all twelve keys read below. getString throws
                // JSONException for a missing key, which ends parsing at that element.
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String id = object.getString("id");
                    String Username = object.getString("Username");
                    String Sub = object.getString("Sub");
                    String Date = object.getString("Date");
                    String LinkPost = object.getString("LinkPost");
                    String LinkPost2 = object.getString("LinkPost2");
                    String likers = object.getString("likers");
                    String users = object.getString("users");
                    String views = object.getString("View");
                    String FileStu = object.getString("FileStu");
                    String downloads = object.getString("downloads");
                    String bookmark = object.getString("bookmark");

                    // "*" keeps every post; otherwise only posts up to the given id
                    if ("*".equals(idpost)) {

                        // The block test is a substring match on the stored string, so a post is
                        // skipped whenever its Username appears anywhere in that string.
                        if (!block.contains(Username)) {
                            Log.d("linkposts", "http://dl.contenthub.example/Android/foldervedio/" + LinkPost);
                            // "user" and "token_user" are fixed strings passed into every model,
                            // not values taken from the response.
                            model_vedio.add(new Model_Vedio(id, Username, Sub, Date, LinkPost, likers, users, views, FileStu, "user", "token_user",downloads,bookmark,LinkPost2));
                        }

                    } else if (Integer.parseInt(id) <= Integer.parseInt(idpost)) {

                        if (!block.contains(Username)) {
                            Log.d("linkposts", "http://dl.contenthub.example/Android/foldervedio/" + LinkPost);
                            model_vedio.add(new Model_Vedio(id, Username, Sub, Date, LinkPost, likers, users, views, FileStu, "user", "token_user",downloads,bookmark,LinkPost2));
                        }
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adaptervedio.notifyDataSetChanged();
        }

    }
}
