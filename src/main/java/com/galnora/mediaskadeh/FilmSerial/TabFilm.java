/*
 * Shows a home screen of nine horizontal film rows built from a JSON string cached in the "Prefs"
 * shared preferences under "allmovies". onCreateView reads that string and creates one adapter per
 * row. It then parses the sections "query" through "query8" into their lists, replacing each row's
 * shimmer placeholder with its list once that section parses. Tapping a row item opens a detail
 * dialog by video id, and the "all" buttons open a list dialog with a type string. The view also
 * loads a banner ad and registers a global Adivery listener, and both only log.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryAdListener;
import com.adivery.sdk.AdiveryListener;
import com.galnora.mediaskadeh.databinding.FragmentTabFilmBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabFilm extends Fragment {
    private SharedPreferences.Editor ed;
    private SharedPreferences sh;
    private String allmovies;

    private  FragmentTabFilmBinding binding;
    private Adapter_MoveNew adapterNew,adapterSerial,adapterAnimation,adapterAnime,adapterYear;
    private Adapter_MoveNew adapterHendi,adapterAction,adapterTarsnak,adapterDram;

    /**
     * Each adapter is constructed with one of these lists, and parseSection refills that same list
     * in place before notifying the adapter, so the lists stay final.
     */
    private  final List<Model_AllMove>
            listNew = new ArrayList<>(),
            listSerial = new ArrayList<>(),
            listAnimation = new ArrayList<>(),
            listAnime = new ArrayList<>(),
            listYear = new ArrayList<>(),
            listHendi = new ArrayList<>(),
            listAction = new ArrayList<>(),
            listTarsnak = new ArrayList<>(),
            listDram = new ArrayList<>();

    public static TabFilm newInstance(String param1, String param2) {
        TabFilm fragment = new TabFilm();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTabFilmBinding.inflate(inflater, container, false);
        android.util.Log.d("FRAG_DEBUG", "TabFilm onCreate " + hashCode());

        // Order matters: findViewAndInit loads allmovies and creates the adapters that
        // analyzeAllResponse then fills; called the other way round, the string would still be
        // null, parsing would return early, and no row would show.
        findViewAndInit();
        analyzeAllResponse(allmovies);
        initButtons();

        binding.bannerad.setBannerAdListener(new AdiveryAdListener() {
            @Override
            public void onAdLoaded() {
                android.util.Log.d("Adivery", "Banner Loaded");
            }

            @Override
            public void onError(String reason) {
                android.util.Log.e("Adivery", "Banner Error: " + reason);
            }

            @Override
            public void onAdClicked() {
                android.util.Log.d("Adivery", "Banner Clicked");
            }
        });
        // loadAd is called after the listener is set so that load and error results reach it.
        binding.bannerad.loadAd();

        // Rewarded / Interstitial / AppOpen Listener (Log only)
        Adivery.addGlobalListener(new AdiveryListener() {
            @Override
            public void onAppOpenAdLoaded(String placementId) {
                android.util.Log.d("Adivery", "AppOpen Loaded: " + placementId);
            }

            @Override
            public void onInterstitialAdLoaded(String placementId) {
                android.util.Log.d("Adivery", "Interstitial Loaded: " + placementId);
            }

            @Override
            public void onRewardedAdLoaded(String placementId) {
                android.util.Log.d("Adivery", "Rewarded Loaded: " + placementId);
            }

            @Override
            public void onRewardedAdClosed(String placementId, boolean reward) {
                android.util.Log.d("Adivery", "Reward Closed: " + placementId + " Reward=" + reward);
            }

            @Override
            public void log(String tag, String message) {
                android.util.Log.d("Adivery", tag + " : " + message);
            }
        });


        return binding.getRoot();
    }

    private void findViewAndInit() {
        sh = requireActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();

        // A missing key gives "", which analyzeAllResponse treats as no data, leaving every row on
        // its shimmer.
        allmovies = sh.getString("allmovies", "");
        Log.d("allmoveapp", String.valueOf(allmovies));

        adapterNew = createAndAttachAdapter(binding.recyclermove, listNew);
        adapterSerial = createAndAttachAdapter(binding.recyclerserial, listSerial);
        adapterAnimation = createAndAttachAdapter(binding.recycleranimation, listAnimation);
        adapterAnime = createAndAttachAdapter(binding.recycleranime, listAnime);
        adapterYear = createAndAttachAdapter(binding.recycleryear, listYear);
        adapterHendi = createAndAttachAdapter(binding.recyclerhendi, listHendi);
        adapterAction = createAndAttachAdapter(binding.recycleraction, listAction);
        adapterTarsnak = createAndAttachAdapter(binding.recyclertarsnak, listTarsnak);
        adapterDram = createAndAttachAdapter(binding.recyclerdram, listDram);
    }

    private Adapter_MoveNew createAndAttachAdapter(RecyclerView recyclerView, List<Model_AllMove> list) {
        // Tapping an item opens FragmentDataViewFilm for the model's getIdvedio value as a child
        // dialog; every dialog in this class uses the tag "SleepTimerDialog".
        Adapter_MoveNew adapter = new Adapter_MoveNew(list, requireContext(),
                model -> FragmentDataViewFilm
                        .newInstance(model.getIdvedio())
                        .show(getChildFragmentManager(), "SleepTimerDialog"));

        // reverseLayout true starts items from the end edge, so the first list item sits at the
        // right in a left-to-right layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void initButtons() {

        // Each type string is passed unchanged to FragmentAllMovise; mydownload alone opens the
        // offline video dialog instead.
        binding.allnew.setOnClickListener(v -> openAllMovies("new"));
        binding.allserial.setOnClickListener(v -> openAllMovies("series"));
        binding.bookmark.setOnClickListener(v -> openAllMovies("bookmark"));
        binding.allanimation.setOnClickListener(v -> openAllMovies("animation"));
        binding.mydownload.setOnClickListener(v -> openform());
        binding.allanime.setOnClickListener(v -> openAllMovies("anime"));
        binding.allyear.setOnClickListener(v -> openAllMovies("2026"));
        binding.allhendi.setOnClickListener(v -> openAllMovies("hendi"));
        binding.allaction.setOnClickListener(v -> openAllMovies("action"));
        binding.alldram.setOnClickListener(v -> openAllMovies("dram"));
        binding.alltarsnak.setOnClickListener(v -> openAllMovies("tarsnak"));
        binding.viewvedio.setOnClickListener(v -> openAllMovies("myvedio"));

           }

    private void openform() {
        FragmentVideoOfflin.newInstance().show(getChildFragmentManager(), "SleepTimerDialog");
    }



    private void openAllMovies(String type) {
        FragmentAllMovise.newInstance(type).show(getChildFragmentManager(), "SleepTimerDialog");
    }

    private void analyzeAllResponse(String response) {
        // Null, empty or whitespace-only input returns before parsing, so all rows keep their
        // shimmer.
        if (response == null || response.trim().isEmpty()) return;
        try {
            // A malformed top-level object throws here and is logged, leaving every section
            // unparsed; an error inside one section is caught in parseSection and does not stop
            // the other sections.
            JSONObject json = new JSONObject(response);
            parseSection(json, "query", listNew, adapterNew, binding.shimmernew, binding.recyclermove);
            parseSection(json, "query1", listSerial, adapterSerial, binding.shimmerserial, binding.recyclerserial);
            parseSection(json, "query2", listAnimation, adapterAnimation, binding.shimmeranimation, binding.recycleranimation);
            parseSection(json, "query3", listAnime, adapterAnime, binding.shimmeranime, binding.recycleranime);
            parseSection(json, "query4", listYear, adapterYear, binding.shimmeryear, binding.recycleryear);
            parseSection(json, "query5", listHendi, adapterHendi, binding.shimmerhendi, binding.recyclerhendi);
            parseSection(json, "query6", listAction, adapterAction, binding.shimmeraction, binding.recycleraction);
            parseSection(json, "query7", listTarsnak, adapterTarsnak, binding.shimmertarsnak, binding.recyclertarsnak);
            parseSection(json, "query8", listDram, adapterDram, binding.shimmerdram, binding.recyclerdram);
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }
    }

    private void parseSection(JSONObject json, String key, List<Model_AllMove> list, Adapter_MoveNew adapter, View shimmer, View recycler) {
        // Cleared first so that parsing again does not duplicate items; if the section then fails,
        // the list stays empty.
        list.clear();
        try {
            // A missing key or a value that is not an array throws here, which skips the shimmer
            // swap and the notify, so that row keeps its placeholder.
            JSONArray arr = json.getJSONArray(key);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // optString yields "" for absent fields, so an entry like {"id":"7"} becomes a
                // model with id "7" and six empty strings; an element that is not an object throws
                // at getJSONObject, which leaves earlier items in the list while the row stays on
                // its shimmer.
                list.add(new Model_AllMove(
                        obj.optString("id"),
                        obj.optString("namefa"),
                        obj.optString("image"),
                        obj.optString("movie_id"),
                        obj.optString("count"),
                        obj.optString("nameeng"),
                        obj.optString("type")
                ));
            }
            shimmer.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            // The adapter is notified only after the whole array has been read, with one refresh
            // per section.
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError_" + key, e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("FRAG_DEBUG", "TabFilm RESUMED " + hashCode());
        // Shimmers restart on every resume, including those that parseSection has already hidden.
        binding.shimmernew.startShimmer();
        binding.shimmerserial.startShimmer();
        binding.shimmeranimation.startShimmer();
        binding.shimmeranime.startShimmer();
        binding.shimmeryear.startShimmer();
        binding.shimmeraction.startShimmer();
        binding.shimmertarsnak.startShimmer();
        binding.shimmerhendi.startShimmer();
        binding.shimmerdram.startShimmer();
    }

    @Override public void onPause() {
        // Stopped before super.onPause, mirroring onResume, so no shimmer animates while the
        // fragment is paused.
        binding.shimmernew.stopShimmer();
        binding.shimmerserial.stopShimmer();
        binding.shimmeranimation.stopShimmer();
        binding.shimmeranime.stopShimmer();
        binding.shimmeryear.stopShimmer();
        binding.shimmerhendi.stopShimmer();
        binding.shimmeraction.stopShimmer();
        binding.shimmerdram.stopShimmer();
        binding.shimmertarsnak.stopShimmer();
        super.onPause();
    }

}
