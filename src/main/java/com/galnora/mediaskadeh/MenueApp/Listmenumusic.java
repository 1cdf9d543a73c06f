/*
 * Builds a music menu screen that shows several horizontal rows of tracks and one row of artists,
 * all parsed from JSON text cached in SharedPreferences, and opens a track-list dialog or an
 * offline activity when a row header, genre label or artist is tapped. onCreateView first calls
 * startmusic, which binds views, reads the cached strings and attaches an adapter to each
 * RecyclerView. It then runs one analiz_ method per row, and these fill the lists the adapters
 * were given. Most rows are parsed on the main thread and capped at eleven items; the artist row
 * is parsed on a worker thread and posted back to the UI thread. onResume and onPause start and
 * stop the placeholder shimmer animations.
 */
package com.galnora.mediaskadeh.MenueApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.Artist.Adapter_Artist;
import com.galnora.mediaskadeh.Music.Adapter_Main;
import com.galnora.mediaskadeh.Music.Adapter_bastaki;
import com.galnora.mediaskadeh.Music.Adapter_cate;
import com.galnora.mediaskadeh.Music.Adapter_qadimi;
import com.galnora.mediaskadeh.Music.Adapter_roundartist;
import com.galnora.mediaskadeh.Music.Adapter_shad;
import com.galnora.mediaskadeh.Music.Adapter_type;
import com.galnora.mediaskadeh.Music.Fragment_ListMusic;
import com.galnora.mediaskadeh.Music.OfflineMusic;
import com.galnora.mediaskadeh.R;
import com.valdesekamdem.library.mdtoast.MDToast;

import com.galnora.mediaskadeh.Artist.Model_Artist;
import ir.tapsell.plus.Model_Main;
import ir.tapsell.plus.Model_Track;
import ir.tapsell.plus.OnArtistClickListener;
import ir.tapsell.plus.Model_cate;
import ir.tapsell.plus.Model_qadimi;
import ir.tapsell.plus.Model_roundartist;
import ir.tapsell.plus.Model_shad;
import ir.tapsell.plus.Model_type;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Listmenumusic extends Fragment {

    /**
     * Root view inflated in onCreateView; startmusic looks up every child view through it, so it
     * must be assigned before startmusic runs.
     */
    View view;
    /**
     * Written only inside the analiz_musiccate loop, so after parsing it holds the "Cate" value of
     * the last item read.
     */
    String Cate;
    private TextView allmusic, musicqadimi, musicartist, myalboum, mylike, mydownload,musicoflin,musicpleyer, musiccate,musictype,musicshad,musicbastaki;
    /**
     * The cached JSON strings are filled in startmusic with "" as the default, so after that call
     * they are never null.
     */
    private String responseId, username, allartistprefs, allcateprefs, alltypeprefs, allshadprefs, allbastakiprefs, allmusicprefs, allmusicprefsqadimi, allmusicprefsroundartist, typemusic;
    /**
     * Opened in startmusic; the editor is kept for the artist click listener, which writes the
     * selected artist through it.
     */
    SharedPreferences sh;
    SharedPreferences.Editor ed;
    // mainadapter

    private RecyclerView recyclermusictype,recyclermusicshad,recyclerbastaki;
    /**
     * Each adapter is created once in startmusic around one of the list fields below; the analiz_
     * methods change that list and then call notifyDataSetChanged on the matching adapter.
     */
    private com.galnora.mediaskadeh.Music.Adapter_Main adapter_main;


    // cateadapter
    private com.galnora.mediaskadeh.Music.Adapter_cate adapter_cate;
    private RecyclerView recyclercate;
    private com.galnora.mediaskadeh.Music.Adapter_type adapter_type;
    private com.galnora.mediaskadeh.Music.Adapter_shad adapter_shad;
    private com.galnora.mediaskadeh.Music.Adapter_bastaki adapter_bastaki;
    private ShimmerFrameLayout shimmercate,shimmertype,shimmershad,shimmerbastaki;
    //roundadapter
    private com.galnora.mediaskadeh.Music.Adapter_roundartist adapter_roundartist;
    private RecyclerView recyclermusicartist;
    private ShimmerFrameLayout shimmerroundartist, shimmer, shimmerqadimi;
    //qadimiadapter
    private RecyclerView recyclermusicqadimi;
    private com.galnora.mediaskadeh.Music.Adapter_qadimi adapter_qadimi;
    //recyclerView
    private RecyclerView recyclermusic, recyclerartist;
    //arrayList
    private List<Model_roundartist> model_roundartists = new ArrayList<>();
    private List<Model_Track> model_bastakis = new ArrayList<>();
    private List<Model_shad> model_shad = new ArrayList<>();
    private List<Model_qadimi> model_qadimi = new ArrayList<>();
    private List<Model_cate> model_cate = new ArrayList<>();
    private List<Model_type> model_type = new ArrayList<>();
    /**
     * Holds the "type" of the last item parsed by analiz_musictype; it starts as "", so an empty
     * array leaves the row header with nothing after the label.
     */
    private String typermusic = "";
    private List<Model_Main> model_mainList = new ArrayList<>();
    private List<Model_Artist> model_artists = new ArrayList<>();
    private com.galnora.mediaskadeh.Artist.Adapter_Artist adapter_artist;
    private ProgressBar progressartist;
    private static final String TAG = "NativeBannerActivity";
    FrameLayout adContainer;


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_listmenumusic, container, false);


        // Must run before anything below, since the click listeners and the analiz_ calls use the
        // views, adapters and cached strings that startmusic sets.
        startmusic();

        TextView popmusic = view.findViewById(R.id.popmusic);
        TextView sonatimusic = view.findViewById(R.id.sonatimusic);
        TextView mazhabimusic = view.findViewById(R.id.mazhabimusic);
        TextView rokmusic = view.findViewById(R.id.rokmusic);
        TextView talfighimusic = view.findViewById(R.id.talfighimusic);
        TextView azarimusic = view.findViewById(R.id.azarimusic);
        TextView bikalammusic = view.findViewById(R.id.bikalammusic);
        TextView lorimusic = view.findViewById(R.id.lorimusic);
        TextView kharejimusic = view.findViewById(R.id.kharejimusic);
        TextView mazandranimusic = view.findViewById(R.id.mazandranimusic);


        // The text shown on each genre label is sent as the "artistselect" argument, so changing a
        // label's text in the layout changes what the dialog receives.
        popmusic.setOnClickListener(clicked -> sendToFragment(popmusic.getText().toString()));
        sonatimusic.setOnClickListener(clicked -> sendToFragment(sonatimusic.getText().toString()));
        mazhabimusic.setOnClickListener(clicked -> sendToFragment(mazhabimusic.getText().toString()));
        rokmusic.setOnClickListener(clicked -> sendToFragment(rokmusic.getText().toString()));
        talfighimusic.setOnClickListener(clicked -> sendToFragment(talfighimusic.getText().toString()));
        azarimusic.setOnClickListener(clicked -> sendToFragment(azarimusic.getText().toString()));
        bikalammusic.setOnClickListener(clicked -> sendToFragment(bikalammusic.getText().toString()));
        lorimusic.setOnClickListener(clicked -> sendToFragment(lorimusic.getText().toString()));
        kharejimusic.setOnClickListener(clicked -> sendToFragment(kharejimusic.getText().toString()));
        mazandranimusic.setOnClickListener(clicked -> sendToFragment(mazandranimusic.getText().toString()));


        // These seven parses run on the main thread during onCreateView; analiz_artist starts a
        // worker thread instead, so its row may appear after the view is returned.
        analiz_music(allmusicprefs);
        analiz_musicqadimi(allmusicprefsqadimi);
        analiz_musicroundartist(allmusicprefsroundartist);
        analiz_musiccate(allcateprefs);
        analiz_musictype(alltypeprefs);
        analiz_artist(allartistprefs);
        analiz_shad(allshadprefs);
        analiz_bastaki(allbastakiprefs);

        // Unlike the genre labels, this header sends the whole cached JSON text of its row as
        // "artistselect", not a name; the other row headers below do the same with their own
        // caches.
        allmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", allmusicprefs);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }
        });

        myalboum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // username defaults to "" in startmusic, so a user with no stored name, or a name
                // of four characters or fewer, gets the error toast instead of the dialog.
                if (username.length() > 4) {
                    Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                    Bundle args = new Bundle();
                    args.putString("artistselect", "myalbom");
                    fragment_listMusic.setArguments(args);
                    fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
                } else
                    MDToast.makeText(getContext(), "لطفا ابتدا ثبت نام کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
            }
        });

        mylike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (username.length() > 4) {
                    Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                    Bundle args = new Bundle();
                    args.putString("artistselect", "mylike");
                    fragment_listMusic.setArguments(args);
                    fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
                } else {
                    MDToast.makeText(getContext(), "لطفا ابتدا ثبت نام کنید", MDToast.LENGTH_SHORT, MDToast.TYPE_ERROR).show();
                }
            }
        });


        mydownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both offline buttons open the same activity and differ only in the value put
                // under the "benyamin" extra, "1" here and "2" for the player button.
                Intent intent=new Intent(getContext(), OfflineMusic.class);
                intent.putExtra("benyamin","1");
                startActivity(intent);

            }
        });

        musicpleyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(), OfflineMusic.class);
                intent.putExtra("benyamin","2");
                startActivity(intent);
            }
        });

        musicqadimi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", allmusicprefsqadimi);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }

        });

        musicshad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", allshadprefs);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }

        });

        musicbastaki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", allbastakiprefs);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }

        });

        // Sends the round-artist cache; the header's own text is rewritten by
        // analiz_musicroundartist to show the last parsed name.
        musicartist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", allmusicprefsroundartist);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }
        });
        musiccate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", allcateprefs);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }
        });
        musictype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
                Bundle args = new Bundle();
                args.putString("artistselect", alltypeprefs);
                fragment_listMusic.setArguments(args);
                fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
            }
        });

        return view;
    }

    /**
     * Shows the list dialog through the child fragment manager, so the dialog belongs to this
     * fragment rather than the host activity.
     */
    private void sendToFragment(String text) {
        Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
        Bundle args = new Bundle();
        args.putString("artistselect", text);
        fragment_listMusic.setArguments(args);
        fragment_listMusic.show(getChildFragmentManager(), "pleymusic");
    }

    /**
     * Binds the views, reads all cached strings and the user name, and attaches a reversed
     * horizontal LinearLayoutManager and an adapter to each row; the analiz_ methods depend on
     * every adapter being set here.
     */
    private void startmusic() {
        //textview
        allmusic = view.findViewById(R.id.allmusic);
        musicshad = view.findViewById(R.id.musicshad);
        musicbastaki = view.findViewById(R.id.musicbastaki);
        shimmer = view.findViewById(R.id.shimmer);
        recyclermusic = view.findViewById(R.id.recyclermusic);
        recyclerbastaki = view.findViewById(R.id.recyclerbastaki);
        recyclermusicshad = view.findViewById(R.id.recyclermusicshad);
        musicqadimi = view.findViewById(R.id.musicqadimi);
        musicartist = view.findViewById(R.id.musicartist);
        recyclermusicartist = view.findViewById(R.id.recyclermusicartist);
        recyclermusicqadimi = view.findViewById(R.id.recyclermusicqadimi);
        shimmerroundartist = view.findViewById(R.id.shimmerroundartist);
        shimmerqadimi = view.findViewById(R.id.shimmerqadimi);
        shimmerbastaki = view.findViewById(R.id.shimmerbastaki);
        shimmershad = view.findViewById(R.id.shimmershad);
        musiccate = view.findViewById(R.id.musiccate);
        musictype = view.findViewById(R.id.musictype);
        shimmertype = view.findViewById(R.id.shimmertype);
        shimmercate = view.findViewById(R.id.shimmercate);
        recyclercate = view.findViewById(R.id.recyclercate);
        recyclermusictype = view.findViewById(R.id.recyclermusictype);
        //recyclerview
        recyclerartist = view.findViewById(R.id.recyclerartist);
        progressartist = view.findViewById(R.id.progressartist);
        myalboum = view.findViewById(R.id.myalboum);
        mylike = view.findViewById(R.id.mylike);
        mydownload = view.findViewById(R.id.mydownload);
        musicpleyer= view.findViewById(R.id.musicpleyer);


        // Called from onCreateView, while the fragment is attached, so getActivity() returns the
        // host here.
        sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        typemusic = sh.getString("typemusic", "");

        // The rows MainActivity's splash caches read under the names it stores them by.
        allmusicprefsqadimi = sh.getString("oldlist", "");
        allmusicprefsroundartist = sh.getString("allmusicprefsroundartist", "");
        allmusicprefs = sh.getString("newlist", "");
        allartistprefs = sh.getString("artistlist", "");
        allcateprefs = sh.getString("allcateprefs", "");
        alltypeprefs = sh.getString("alltypeprefs", "");
        allshadprefs = sh.getString("shadlist", "");
        allbastakiprefs = sh.getString("bastakilist", "");

        // The "more" header shows the cached music type in parentheses; with nothing cached the
        // parentheses are empty.
        allmusic.setText("بیشتر("+typemusic+")");

        adapter_main = new com.galnora.mediaskadeh.Music.Adapter_Main(model_mainList, getContext());
        // The third argument sets reverseLayout, so item 0 is laid out at the opposite end from a
        // default horizontal list; every row here uses the same setting.
        recyclermusic.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclermusic.setAdapter(adapter_main);


        adapter_qadimi = new com.galnora.mediaskadeh.Music.Adapter_qadimi(model_qadimi, getContext());
        recyclermusicqadimi.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclermusicqadimi.setAdapter(adapter_qadimi);

        adapter_roundartist = new com.galnora.mediaskadeh.Music.Adapter_roundartist(model_roundartists, getContext());
        recyclermusicartist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclermusicartist.setAdapter(adapter_roundartist);

        adapter_cate = new Adapter_cate(model_cate, getContext());
        recyclercate.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclercate.setAdapter(adapter_cate);

        adapter_type = new Adapter_type(model_type, getContext());
        recyclermusictype.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclermusictype.setAdapter(adapter_type);

        // itemClickListener is a field initializer, which runs when the fragment is constructed,
        // so it is already set when this line runs.
        adapter_artist = new Adapter_Artist(model_artists, getContext(), itemClickListener);
        recyclerartist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclerartist.setAdapter(adapter_artist);

        adapter_bastaki = new Adapter_bastaki(model_bastakis, getContext());
        recyclerbastaki.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclerbastaki.setAdapter(adapter_bastaki);

        adapter_shad = new Adapter_shad(model_shad, getContext());
        recyclermusicshad.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclermusicshad.setAdapter(adapter_shad);

    }


    /**
     * Fills the main row with up to eleven tracks from the cached JSON array, then swaps the
     * shimmer placeholder for the list.
     */
    private void analiz_music(String response) {
        // The argument is never null when it comes from startmusic, because getString there
        // defaults to "".
        Log.d("resaltmusic", response);
        Log.d("dataserver3", response);

        // Clearing and notifying before parsing means a failed parse leaves the row empty rather
        // than showing stale items.
        model_mainList.clear();
        adapter_main.notifyDataSetChanged();

        if (response != null) {
            try {
                // Text that is not a JSON array, such as the empty default when nothing is cached,
                // throws JSONException here and goes to the catch below.
                JSONArray jsonArray = new JSONArray(response);

                int kMax = 11;

                // Takes at most eleven entries, indices 0 to 10: a cache of 25 tracks shows 11, a
                // cache of 4 shows all 4.
                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // getString throws JSONException when a key is missing, so one item without
                    // any of these thirteen keys ends the whole loop; items added before it stay
                    // in the list.
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");

                    //az andexa 0 ta 10 arayesh midahad
                    model_mainList.add(new Model_Main(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                // Reached only if every item parsed; on an exception the shimmer stays visible and
                // the recycler keeps its layout visibility.
                shimmer.setVisibility(View.GONE);
                recyclermusic.setVisibility(View.VISIBLE);
                adapter_main.notifyDataSetChanged();

            } catch (JSONException e) {

                // The error is only printed; the row keeps its shimmer and no message is shown to
                // the user.
                e.printStackTrace();
            }
        }

    }

    /**
     * Same parsing and eleven-item cap as analiz_music, filling the qadimi row from the "oldlist"
     * cache.
     */
    private void analiz_musicqadimi(String response) {
        Log.d("resaltmusic", response);

        model_qadimi.clear();
        adapter_qadimi.notifyDataSetChanged();

        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);

                int kMax = 11;

                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");


                    //az andexa 0 ta 10 arayesh midahad
                    model_qadimi.add(new Model_qadimi(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                shimmerqadimi.setVisibility(View.GONE);
                recyclermusicqadimi.setVisibility(View.VISIBLE);
                adapter_qadimi.notifyDataSetChanged();

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }


    }

    /**
     * Same parsing and cap as analiz_music for the round-artist row, and also rewrites the row
     * header with a track name.
     */
    private void analiz_musicroundartist(String response) {
        Log.d("resaltmusicround", response);

        model_roundartists.clear();
        adapter_roundartist.notifyDataSetChanged();

        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                int kMax = 11;

                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");
                    // Runs once per item, so the header ends up with the last parsed name: with
                    // three items it shows the third item's name.
                    musicartist.setText("بیشتر :" + name);


                    //az andexa 0 ta 10 arayesh midahad
                    model_roundartists.add(new Model_roundartist(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                shimmerroundartist.setVisibility(View.GONE);
                recyclermusicartist.setVisibility(View.VISIBLE);
                adapter_roundartist.notifyDataSetChanged();

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }


    }

    /**
     * Fills the category row. The header text comes from the "Cate" field, which has no place in
     * the Model_cate model.
     */
    private void analiz_musiccate(String response) {
        Log.d("resaltmusic", response);

        model_cate.clear();
        adapter_cate.notifyDataSetChanged();

        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);

                int kMax = 11;

                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    // Read from every item and overwritten each time, so only the last item's
                    // category reaches the header; an item without "Cate" throws and stops the
                    // parse.
                    Cate = jsonObject.getString("Cate");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");
                    //az andexa 0 ta 10 arayesh midahad
                    model_cate.add(new Model_cate(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                shimmercate.setVisibility(View.GONE);
                recyclercate.setVisibility(View.VISIBLE);
                adapter_cate.notifyDataSetChanged();
                // Set after the loop from the field; with two items in categories A then B, the
                // header ends with B.
                musiccate.setText("بیشتر: " + Cate);

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same parsing and cap as analiz_music for the type row, and also sets the row header from the
     * items' "type" values.
     */
    private void analiz_musictype(String response) {
        Log.d("resaltmusic", response);

        model_type.clear();
        adapter_type.notifyDataSetChanged();

        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);

                int kMax = 11;

                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");
                    // Overwritten per item, so the header set after the loop uses the type of the
                    // last item read.
                    typermusic = type;


                    //az andexa 0 ta 10 arayesh midahad
                    model_type.add(new Model_type(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                shimmertype.setVisibility(View.GONE);
                recyclermusictype.setVisibility(View.VISIBLE);
                adapter_type.notifyDataSetChanged();
                // With an empty array the loop never runs and typermusic keeps its earlier value,
                // "" on first load.
                musictype.setText("بیشتر: " + typermusic);


            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same parsing and eleven-item cap as analiz_music, filling the shad row from the "shadlist"
     * cache.
     */
    private void analiz_shad(String response) {
        Log.d("resaltmusic", response);
        Log.d("dataserver3", response);

        model_shad.clear();
        adapter_shad.notifyDataSetChanged();

        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);

                int kMax = 11;

                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");


                    //az andexa 0 ta 10 arayesh midahad
                    model_shad.add(new Model_shad(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                shimmershad.setVisibility(View.GONE);
                recyclermusicshad.setVisibility(View.VISIBLE);
                adapter_shad.notifyDataSetChanged();

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Same parsing and cap for the bastaki row, but each item becomes a Model_Track, the type this
     * row's list holds.
     */
    private void analiz_bastaki(String response) {
        Log.d("testmusicb", response);
        Log.d("dataserver3", response);

        model_bastakis.clear();
        adapter_bastaki.notifyDataSetChanged();

        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);

                int kMax = 11;

                final int k = Math.min(kMax, jsonArray.length());

                for (int i = 0; i < k; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link = jsonObject.getString("link128");
                    String link2 = jsonObject.getString("link320");
                    String users = jsonObject.getString("users");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String comments = jsonObject.getString("comments");
                    String type = jsonObject.getString("type");

                    // Logs each album name under the same tag as the raw input, so a parse can be
                    // followed item by item.
                    Log.d("testmusicb", album);

                    //az andexa 0 ta 10 arayesh midahad
                    model_bastakis.add(new Model_Track(id, name, album, image, link, link2, users, shear, likers, view, downloads, comments, type));

                }
                shimmerbastaki.setVisibility(View.GONE);
                recyclerbastaki.setVisibility(View.VISIBLE);
                adapter_bastaki.notifyDataSetChanged();

            } catch (JSONException e) {

                e.printStackTrace();

                // Logs the exception text under the row's tag in addition to the stack trace.
                Log.d("testmusicb", String.valueOf(e));
            }
        }
    }

 /*
        ARTIST
 */


    private void analiz_artist(final String response) {

        // Clearing on the calling thread empties the row at once, before the worker thread starts.
        model_artists.clear();
        adapter_artist.notifyDataSetChanged();

        if (response != null) {

            // Parsing runs off the main thread into a local list, so model_artists is only touched
            // on the UI thread.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final List<Model_Artist> parsed = new ArrayList<>();
                        JSONArray jsonArray = new JSONArray(response);
                        // Unlike the track rows, this loop has no eleven-item cap and keeps every
                        // artist in the array.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String Artist = jsonObject.getString("Artist");
                            String image = jsonObject.getString("image");

                            //add to model
                            parsed.add(new Model_Artist(id, Artist, image));
                        }

                        // Nothing is shown if the fragment has left its activity by the time the
                        // parse finishes. The progress bar is hidden here only on success; on a
                        // JSONException it keeps spinning.
                        final FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared again before adding, so a repeated call whose results
                                // arrive later still leaves one copy of the parsed artists.
                                model_artists.clear();
                                model_artists.addAll(parsed);
                                progressartist.setVisibility(View.GONE);
                                recyclerartist.setVisibility(View.VISIBLE);
                                adapter_artist.notifyDataSetChanged();

                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
            thread.start();


        }
    }



    /**
     * Saves the tapped artist and image to preferences and opens the list dialog for that artist.
     */
    OnArtistClickListener itemClickListener = new OnArtistClickListener() {
        @Override
        public void onItemClick(String artist, String image) {

            // commit writes synchronously, so both values are stored before the dialog is created
            // below.
            ed.putString("artistselect", artist);
            ed.putString("imageselect", image);
            ed.commit();
            Fragment_ListMusic fragment_listMusic = Fragment_ListMusic.newInstance();
            Bundle args = new Bundle();
            args.putString("artistselect", artist);
            fragment_listMusic.setArguments(args);
            // Uses the tag "listmusic", while the header and genre dialogs use "pleymusic".
            fragment_listMusic.show(getChildFragmentManager(), "listmusic");

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
       // Stops all seven shimmer placeholders while the fragment is not in the foreground,
       // including ones already hidden after loading.
       shimmer.stopShimmer();
        shimmerqadimi.stopShimmer();
        shimmerroundartist.stopShimmer();
        shimmertype.stopShimmer();
        shimmercate.stopShimmer();
        shimmerbastaki.stopShimmer();
        shimmershad.stopShimmer();


        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the seven shimmer animations each time the fragment returns to the foreground;
        // onPause stops the same seven.
        shimmer.startShimmer();
        shimmerqadimi.startShimmer();
        shimmerroundartist.startShimmer();
        shimmertype.startShimmer();
        shimmercate.startShimmer();
        shimmerbastaki.startShimmer();
        shimmershad.startShimmer();
    }


}
