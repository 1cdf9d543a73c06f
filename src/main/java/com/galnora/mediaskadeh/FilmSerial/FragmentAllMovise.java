/*
 * Shows a bottom sheet that lists films in a three-column grid and refills it from a server whose
 * reply depends on a request kind. The kind starts as the newInstance argument and later becomes a
 * genre lookup or a title search, set from the spinner and the search box. getAllFilm posts the
 * kind with the user id and the current value, and getanaliz parses the returned JSON array for
 * that kind into Model_AllMove rows. A shimmer placeholder covers the list until a parsed reply
 * swaps it for the grid, and tapping a row opens FragmentDataViewFilm as a child dialog.
 */
package com.galnora.mediaskadeh.FilmSerial;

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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.databinding.FragmentAllMoviseBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAllMovise extends BottomSheetDialogFragment {
    /**
     * Request kind; it also picks which parsing branch getanaliz runs, because the reply handler
     * reads this field only when the reply arrives.
     */
    private String subreq;
    /**
     * Starts empty, so the first request, made with the newInstance argument, sends an empty val.
     */
    private String valserch = "";
    private String userdc;
    private FragmentAllMoviseBinding binding;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    String username,usernametow,token_user;
    Decrypt dc;
    /**
     * Rows shown in the grid; handed to the adapter in findview, then cleared and refilled by
     * getanaliz, which notifies the adapter afterwards.
     */
    private List<Model_AllMove> model_allMoves=new ArrayList<>();
    private Adapter_AllMove adapter_allMove;
    /**
     * The argument is stored under KEY_PARAM and read back into subreq in onCreateView.
     */
    public static FragmentAllMovise newInstance(String param1) {
        FragmentAllMovise fragment = new FragmentAllMovise();
        Bundle args = new Bundle();
        args.putString("KEY_PARAM", param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=FragmentAllMoviseBinding.inflate(inflater,container,false);

        // findview must run after the binding is inflated, since it sets up binding.recyclermove,
        // and before getAllFilm, which sends the userdc value set there.
        findview();
        if (getArguments() != null) {
            subreq = getArguments().getString("KEY_PARAM");

        }
        Log.d("allmove",subreq);
        // Requests run here, on a genre pick (subreq "getganer") and on a search submit
        // ("searchmove"); the picked genre or the query goes with them as "val".
        getAllFilm();
        ArrayAdapter<CharSequence> adapters=ArrayAdapter.createFromResource(getContext(),R.array.genres,android.R.layout.simple_spinner_item);
        adapters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerGenres.setAdapter(adapters);
        binding.spinnerGenres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the entry equal to this fixed label sends no request; any other entry's
                // text becomes the genre value.
                if (!parent.getItemAtPosition(position).toString().equals("انتخاب ژانر"))
                {
                    // The shimmer is shown and the grid hidden until getanaliz parses the reply.
                    binding.shimmernew.setVisibility(View.VISIBLE);
                    binding.recyclermove.setVisibility(View.GONE);
                    subreq = "getganer";
                    valserch = parent.getItemAtPosition(position).toString();
                    getAllFilm();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.editserch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Only queries of three or more characters are sent; for example "ab" is ignored
                // and the current list stays.
                if (query.length()>2)
                {
                    binding.shimmernew.setVisibility(View.VISIBLE);
                    binding.recyclermove.setVisibility(View.GONE);
                    subreq = "searchmove";
                    valserch = query;
                    getAllFilm();
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        return binding.getRoot();
    }

    /**
     * Posts subreq, user and val to the configured URL. getanaliz handles the reply on the main
     * thread, where Volley delivers it.
     */
    private void getAllFilm() {
        Log.d("idsender",subreq);
        Log.d("idsender",userdc);
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        Context context = requireContext();

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        String url=context.getString(R.string.getselectmove);
        StringRequest stringRequest = new StringRequest(Request.Method.POST,url,
                response -> {
                    Log.e("getviewpost", response);
                    // Passes the field subreq as it is at delivery, not as it was at sending; if a
                    // genre request and a search overlap, both replies are parsed under the later
                    // kind.
                    getanaliz(subreq,response);

                    // پردازش پاسخ
                },
                error -> {
                    // On failure only a toast appears; the shimmer and the grid keep whatever
                    // visibility they had.
                    Log.e("getviewpost", "Volley error", error);
                    // خطای شبکه یا سرور
                    Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the body, so the values sent are those of the
                // fields at that moment.
                HashMap<String, String> params = new HashMap<>();
                params.put("subreq",subreq);
                params.put("user",userdc);
                params.put("val",valserch);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Caching is off so every POST reaches the server instead of reusing an earlier reply.
        stringRequest.setShouldCache(false);

        // 5000 ms timeout, one retry, multiplier 1.0: Volley adds timeout times multiplier on
        // retry, so the second try waits 10000 ms, about 15 s in all before the error handler
        // runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(stringRequest);

    }

    private void findview() {
        // Reads the saved login values; a missing key gives an empty string.
        sh=getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed=sh.edit();
        username=sh.getString("username", "");
        usernametow=sh.getString("usernametow", "");
        token_user=sh.getString("token_user", "");
        dc=new Decrypt();
        // A stored username longer than four characters is decrypted and sent as user; otherwise,
        // for example an empty one, usernametow is sent unchanged.
        if (username.length()>4)
        {
            userdc=dc.decryettext(username);
        }
        else
        {
            userdc=usernametow;
        }
        adapter_allMove=new Adapter_AllMove(model_allMoves,getContext(),listener);
        binding.recyclermove.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        // The three-column grid is the layout manager in effect, since it is the one set last.
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        binding.recyclermove.setLayoutManager(layoutManager);
        binding.recyclermove.setAdapter(adapter_allMove);
    }

    public void getanaliz(String subreq, String responseData) {
        Log.d("allmove",subreq);
        // Category kinds whose reply items carry movie_id and type instead of idvedio and dir;
        // getganer and searchmove use those other keys, and any kind not named in these branches
        // leaves the list untouched.
        if (subreq.equals("new")||subreq.equals("series")||subreq.equals("hendi")||subreq.equals("action")||subreq.equals("dram")||subreq.equals("tarsnak")||subreq.equals("anime")||subreq.equals("2026")||subreq.equals("animation")||subreq.equals("myvedio")||subreq.equals("bookmark")) {
            // Clearing and notifying before parsing empties the grid even when the parse then
            // fails.
            model_allMoves.clear();
            adapter_allMove.notifyDataSetChanged();
            try {
                // A JSONException, such as a missing key, ends the loop: rows added before it stay
                // in the list without a further notify, and the shimmer stays visible.
                JSONArray jsonArray = new JSONArray(responseData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String image=jsonObject.getString("image");
                    String namefa = jsonObject.getString("namefa");
                    String idvedio = jsonObject.getString("movie_id");
                    String count = jsonObject.getString("count");
                    String nameeng=jsonObject.getString("nameeng");
                    String dir=jsonObject.getString("type");
                    Log.d("arreymove",idvedio);
                    // ذخیره در لیست برای استفاده در RecyclerView
                    model_allMoves.add(new Model_AllMove(id,namefa,image,idvedio,count,nameeng,dir));

                }
                binding.shimmernew.setVisibility(View.GONE);
                binding.recyclermove.setVisibility(View.VISIBLE);
                adapter_allMove.notifyDataSetChanged();

            } catch (JSONException e) {
                Log.e("JSONError", e.toString());
            }

        } else if (subreq.equals("getganer")) {
            model_allMoves.clear();
            adapter_allMove.notifyDataSetChanged();
            try {
                JSONArray jsonArray = new JSONArray(responseData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String image=jsonObject.getString("image");
                    String namefa = jsonObject.getString("namefa");
                    // Here the video id and kind come from the keys idvedio and dir.
                    String idvedio = jsonObject.getString("idvedio");
                    String count = jsonObject.getString("count");
                    String nameeng=jsonObject.getString("nameeng");
                    String dir=jsonObject.getString("dir");
                    Log.d("arreymove",idvedio);
                    // ذخیره در لیست برای استفاده در RecyclerView
                    model_allMoves.add(new Model_AllMove(id,namefa,image,idvedio,count,nameeng,dir));

                }

                binding.shimmernew.setVisibility(View.GONE);
                binding.recyclermove.setVisibility(View.VISIBLE);
                adapter_allMove.notifyDataSetChanged();

            } catch (JSONException e) {
                Log.e("JSONError", e.toString());
            }
        }
        else if (subreq.equals("searchmove"))
        {
            model_allMoves.clear();
            adapter_allMove.notifyDataSetChanged();
            // The literal reply "no" means nothing matched; the shimmer is restarted and the grid
            // stays hidden as the submit handler left it.
            if (responseData.equals("no"))
            {
                // The view's context still holds once the sheet is dismissed before the reply.
                Toast.makeText(binding.getRoot().getContext(), "فیلمی با این عنوان یافت نشد", Toast.LENGTH_SHORT).show();
                binding.shimmernew.startShimmer();
            }
            else {
                try {
                    JSONArray jsonArray = new JSONArray(responseData);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String image=jsonObject.getString("image");
                        String namefa = jsonObject.getString("namefa");
                        String idvedio = jsonObject.getString("idvedio");
                        String count = jsonObject.getString("count");
                        String nameeng=jsonObject.getString("nameeng");
                        String dir=jsonObject.getString("dir");

                        Log.d("arreymove",idvedio);
                        // ذخیره در لیست برای استفاده در RecyclerView
                        model_allMoves.add(new Model_AllMove(id,namefa,image,idvedio,count,nameeng,dir));

                    }

                    binding.shimmernew.setVisibility(View.GONE);
                    binding.recyclermove.setVisibility(View.VISIBLE);
                    adapter_allMove.notifyDataSetChanged();

                } catch (JSONException e) {
                    Log.e("JSONError", e.toString());
                }

            }

        }
    }
    /**
     * Initialised when the fragment is constructed, so it already exists when findview passes it
     * to the adapter. Opens the detail sheet for the row's idvedio through the child fragment
     * manager, nesting it in this sheet.
     */
    private final Adapter_AllMove.OnItemClickListener listener = move ->{

        FragmentDataViewFilm fragmentDataViewFilm = FragmentDataViewFilm.newInstance(move.getIdvedio());
        fragmentDataViewFilm.show(getChildFragmentManager(), "SleepTimerDialog");

    };

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer animates only while the fragment is resumed; onPause stops it before calling
        // super.
        binding.shimmernew.startShimmer();
    }
    @Override
    public void onPause() {
        binding.shimmernew.stopShimmer();
        super.onPause();
    }
}
