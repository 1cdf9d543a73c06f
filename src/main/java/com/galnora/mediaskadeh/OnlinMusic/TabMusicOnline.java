/*
 * Builds the online music tab from cached JSON strings stored in SharedPreferences. onCreateView
 * inflates the binding, and startactivity reads the cached lists, loads one cover per category
 * tile and fills two pager sliders; then the ad listeners and tile click handlers are wired. Each
 * category tile opens a FragmentList_Onlin_Music bottom sheet with a category label in its
 * arguments, and the artist image opens an artist sheet. Two main-thread handlers advance the
 * sliders on a timer, started in onResume and stopped in onPause, and the global ad listener is
 * registered per view and removed in onDestroyView.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryAdListener;
import com.adivery.sdk.AdiveryListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnora.mediaskadeh.Artist.FragmentButtom_Artist;
import com.galnora.mediaskadeh.HelpClass.ParserExample;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentTabMusicBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TabMusicOnline extends Fragment {

    /**
     * Set in onCreateView; startactivity and both runnables reach the views through it, so none of
     * them may run before inflation.
     */
    private FragmentTabMusicBinding binding;
    private String responseId;
    /**
     * Raw JSON strings read from preferences, one per category. Only newlist and bestlist feed the
     * pagers; each of the others supplies the first image of one tile.
     */
    private String newlist , bastakilist ,oldlist ,bestlist ,lorilist ,azarilist ,shadlist ,ghamginlist ,artistlist ,raplist;
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    /**
     * A reused holder: startactivity overwrites it with each category's first parsed entry before
     * loading that entry's image.
     */
    private ParserExample.Item item;
    private SliderAdapter sliderAdapter;
    private BestAdapter bestAdapter;
    private AdiveryListener adiveryListener;

    /**
     * Bound to the main looper because the runnable changes views.
     */
    private final Handler sliderHandler = new Handler(Looper.getMainLooper());
    private final Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            int count = sliderAdapter.getItemCount();
            if (count > 0) {
                int current = binding.viewPager.getCurrentItem();
                // Wraps around with modulo; for example, with 5 pages and index 4, (4+1)%5 = 0,
                // back to the first page. With zero pages nothing is rescheduled, so auto-scroll
                // stays stopped until the next onResume posts it again.
                int next = (current + 1) % count;
                binding.viewPager.setCurrentItem(next, true);
                // Re-posting itself keeps the loop running every 3000 ms; onPause breaks the chain
                // by removing the pending callback.
                sliderHandler.postDelayed(this, 3000); // auto scroll
            }
        }
    };
    private final Handler BestHandler = new Handler(Looper.getMainLooper());
    private final Runnable BestRunnable = new Runnable() {
        @Override
        public void run() {
            // Same scheme as the slider runnable, but on the best pager every 3500 ms; with 3
            // pages, index 2 advances to 0. It also stops rescheduling when the adapter is empty.
            int count = bestAdapter.getItemCount();
            if (count > 0) {
                int current = binding.bestviewpager.getCurrentItem();
                int next = (current + 1) % count;
                binding.bestviewpager.setCurrentItem(next, true);
                BestHandler.postDelayed(this, 3500); // auto scroll
            }
        }
    };


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentTabMusicBinding.inflate(inflater, container, false);
        // Must follow inflate: startactivity writes into binding views and creates the two
        // adapters that the runnables later read.
        startactivity();

        // The banner callbacks only log load, error and click events.
        binding.bannerad.setBannerAdListener(new AdiveryAdListener() { // بنر defenition!!!!
            @Override
            public void onAdLoaded() {
                Log.d("Adivery", "Banner Loaded");
            }

            @Override
            public void onError(String s) {
                Log.e("Adivery", "Banner Error: " + s);
            }

            @Override
            public void onAdClicked() {
                Log.d("Adivery", "Banner Clicked");
            }
        });
        binding.bannerad.loadAd();

        // Kept in a field so onDestroyView can unregister this exact instance; each onCreateView
        // adds a new global listener, so without that removal they would pile up.
        adiveryListener = new AdiveryListener() {
            @Override
            public void onAppOpenAdLoaded(String s) {
                Log.d("Adivery", "AppOpen Loaded: " + s);
            }

            @Override
            public void onInterstitialAdLoaded(String s) {
                Log.d("Adivery", "Interstitial Loaded: " + s);
            }

            @Override
            public void onRewardedAdLoaded(String s) {
                Log.d("Adivery", "Rewarded Loaded: " + s);
            }

            @Override
            public void onRewardedAdClosed(String s, boolean b) {
                Log.d("Adivery", "Reward Closed: " + s + " Reward=" + b);
            }

            @Override
            public void log(String s, String s1) {
                Log.d("Adivery", s+" : "+s1);
            }
        };
        Adivery.addGlobalListener(adiveryListener);


    // Every tile handler opens the same list sheet. Only type_server differs, carrying the
    // category label, while stu_server and proms_server are fixed at "all" and "selecte", and all
    // use the tag "music_sheet" on the parent fragment manager.
    binding.fmnewlist.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "جدیدترین ها");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmbastaki.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "بستکی");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmlori.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "لری");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmazari.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "آذری");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmrap.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "رپ");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmshad.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "شاد");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmghamgin.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "غمگین");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    binding.fmnostoljec.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "نوستالژیک");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    // The best-of-week tile reuses the same sheet with its own label.
    binding.fmbest.setOnClickListener(view -> {
        FragmentList_Onlin_Music bottomSheet = new FragmentList_Onlin_Music();

        Bundle bundle = new Bundle();
        bundle.putString("type_server", "بهترین های هفته");
        bundle.putString("stu_server", "all");
        bundle.putString("proms_server", "selecte");
        bottomSheet.setArguments(bundle);

        bottomSheet.show(getParentFragmentManager(), "music_sheet");
    });
    // Unlike the category tiles, the artist sheet is shown through the activity's fragment
    // manager, under the tag "artistshow".
    binding.imageartist.setOnClickListener(view -> {
        FragmentButtom_Artist myButtomSheetDialog =
                FragmentButtom_Artist.newInstance();

        myButtomSheetDialog.show(
                requireActivity()
                        .getSupportFragmentManager(),
                "artistshow"
        );

    });
        return binding.getRoot();

    }
    /**
     * Runs from onCreateView each time the view is created and reads every cached list from the
     * private "Prefs" file. The editor ed is obtained, but this method writes nothing.
     */
    private void startactivity(){
        sh = requireContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        newlist = sh.getString("newlist","");
        bastakilist = sh.getString("bastakilist","");
        oldlist = sh.getString("oldlist","");
        bestlist = sh.getString("bestlist","");
        lorilist = sh.getString("lorilist","");
        azarilist = sh.getString("azarilist","");
        shadlist = sh.getString("shadlist","");
        ghamginlist = sh.getString("ghamginlist","");
        artistlist = sh.getString("artistlist","");
        raplist = sh.getString("raplist","");
        Log.d("artistlist",artistlist);


        // Each tile shows the image of the first entry parsed from its cached list, with the
        // launcher icon as placeholder while loading.
        item = ParserExample.getFirstItem(bastakilist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imagebastak);

        item = ParserExample.getFirstItem(oldlist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imageold);


        item = ParserExample.getFirstItem(lorilist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imagelori);

        item = ParserExample.getFirstItem(azarilist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imageazari);

        item = ParserExample.getFirstItem(shadlist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imageshad);

        item = ParserExample.getFirstItem(ghamginlist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imageghamgin);

        // Artist entries are loaded by appending item.image to a fixed base URL; the other
        // categories load item.image as given.
        item = ParserExample.getFirstItem(artistlist);
        Glide.with(this)
                .load("https://content-server.example/"+item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imageartist);

        item = ParserExample.getFirstItem(raplist);
        Glide.with(this)
                .load(item.image)
                .placeholder(R.mipmap.ic_launcher)
                .into(binding.imagerap);

        List<SliderItem> sliderItems = parseSliderJson(newlist);

        sliderAdapter = new SliderAdapter(sliderItems);
        binding.viewPager.setAdapter(sliderAdapter);
        // Swiping is disabled, so pages change only through sliderRunnable.
        binding.viewPager.setUserInputEnabled(false);



        // Parsed into BedtItem objects for BestAdapter; user input is likewise disabled, so
        // BestRunnable alone moves this pager.
        List<BedtItem> BestItems = parseBestJson(bestlist);

        bestAdapter = new BestAdapter(BestItems);
        binding.bestviewpager.setAdapter(bestAdapter);
        binding.bestviewpager.setUserInputEnabled(false);

    }
    @Override
    public void onDestroyView() {
        // Removes the listener added in onCreateView and clears the field, so a repeated call does
        // nothing.
        if (adiveryListener != null) {
            Adivery.removeGlobalListener(adiveryListener);
            adiveryListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending callbacks stops both loops while the fragment is not resumed;
        // onResume restarts them with a fresh delay.
        sliderHandler.removeCallbacks(sliderRunnable);
        BestHandler.removeCallbacks(BestRunnable);

    }

    /**
     * Starts automatic sliding; onPause stops it, so each runnable is queued once.
     */
    @Override
    public void onResume() {
        super.onResume();
        sliderHandler.postDelayed(sliderRunnable, 3000);
        BestHandler.postDelayed(BestRunnable, 3500);
    }
    // متد برای پارس کردن JSON
    private List<SliderItem> parseSliderJson(String json) {
        // The TypeToken keeps the generic element type, so Gson builds SliderItem objects rather
        // than untyped maps.
        Type listType = new TypeToken<List<SliderItem>>() {}.getType();
        List<SliderItem> items = new Gson().fromJson(json, listType);
        // Gson returns null for an empty cache entry; the adapter gets an empty list instead.
        return items != null ? items : new ArrayList<>();
    }
    /**
     * Same parsing as parseSliderJson, for the best-of-week list; a null result also becomes an
     * empty list.
     */
    private List<BedtItem> parseBestJson(String json) {
        Type listType = new TypeToken<List<BedtItem>>() {}.getType();
        List<BedtItem> items = new Gson().fromJson(json, listType);
        return items != null ? items : new ArrayList<>();
    }

}
