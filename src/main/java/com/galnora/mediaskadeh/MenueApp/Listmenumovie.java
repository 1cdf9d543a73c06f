/*
 * Shows a screen of nine horizontal movie rows, each filled from one named array inside a single
 * JSON string cached in shared preferences, with a shimmer placeholder shown until that row has
 * been parsed. onCreateView inflates the layout and calls findview, which reads the cached string
 * and pairs each RecyclerView with its list and adapter. Only after that does analizallresponse
 * parse the string and pass one array to each per-section parser. Every parser clears its list,
 * rebuilds it from the array, then hides its placeholder and reveals its row. A failure in one
 * section is caught there and leaves the other sections untouched.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.Movise.Adapter_MoveNew;
import com.galnora.mediaskadeh.Movise.Adapter_Moveaction;
import com.galnora.mediaskadeh.Movise.Adapter_Moveanim;
import com.galnora.mediaskadeh.Movise.Adapter_Moveanimation;
import com.galnora.mediaskadeh.Movise.Adapter_Movederam;
import com.galnora.mediaskadeh.Movise.Adapter_Movehendi;
import com.galnora.mediaskadeh.Movise.Adapter_Moveserial;
import com.galnora.mediaskadeh.Movise.Adapter_Movetarsnak;
import com.galnora.mediaskadeh.Movise.Adapter_Moveyear;
import com.galnora.mediaskadeh.Movise.AllMove;
import com.galnora.mediaskadeh.Movise.VedioOfflin;
import com.galnora.mediaskadeh.R;

import com.galnora.mediaskadeh.FilmSerial.Model_MoveNew;
import ir.tapsell.plus.Model_Moveaction;
import ir.tapsell.plus.Model_Moveanimation;
import ir.tapsell.plus.Model_Moveanime;
import ir.tapsell.plus.Model_Movedram;
import ir.tapsell.plus.Model_Movehendi;
import ir.tapsell.plus.Model_Moveserial;
import ir.tapsell.plus.Model_Movetarsnak;
import ir.tapsell.plus.Model_Moveyear;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds nine parallel sets of list, adapter, RecyclerView and placeholder, one per category,
 * matched only by the pairings in findview and analizallresponse. Adding a category means touching
 * each field group, findview, analizallresponse, both lifecycle callbacks and a click listener.
 */
public class Listmenumovie extends Fragment {
    /**
     * Root of the inflated layout, assigned in onCreateView before findview runs, because every
     * child lookup in findview goes through it.
     */
    View view;
    private SharedPreferences sh;
    private SharedPreferences.Editor ed;
    /**
     * Created once with the fragment instance, so these lists outlive a recreated view; that is
     * why each section parser clears its list before refilling, otherwise rows would double when
     * onCreateView runs again.
     */
    private List<Model_MoveNew> model_move = new ArrayList<>();
    private List<Model_Moveserial> model_moveserials = new ArrayList<>();
    private List<Model_Moveanimation> model_moveanimations = new ArrayList<>();
    private List<Model_Moveanime> model_moveanimes = new ArrayList<>();
    private List<Model_Moveyear> model_moveyears = new ArrayList<>();
    private List<Model_Moveaction> model_moveactions = new ArrayList<>();
    private List<Model_Movehendi> model_movehendis = new ArrayList<>();
    private List<Model_Movetarsnak> model_movetarsnaks = new ArrayList<>();
    private List<Model_Movedram> model_movedrams = new ArrayList<>();

    /**
     * Built in findview and required before any section parser runs, since each parser starts by
     * calling notifyDataSetChanged on its adapter.
     */
    private Adapter_MoveNew adapter_MoveNew;
    private Adapter_Moveserial adapter_moveserial;
    private Adapter_Moveanimation adapter_moveanimation;
    private Adapter_Moveanim adapter_moveanim;
    private Adapter_Moveyear adapter_moveyear;
    private Adapter_Moveaction adapter_moveaction;
    private Adapter_Movehendi adapter_movehendi;
    private Adapter_Movetarsnak adapter_movetarsnak;
    private Adapter_Movederam adapter_movederam;

    private RecyclerView recyclermove, recyclerserial, recycleranimation, recycleranime, recycleryear, recyclerhendi, recycleraction, recyclertarsnak, recyclerdram;

    /**
     * Loading placeholders, one per row; onPause and onResume call all nine, so they rely on
     * findview having assigned them during onCreateView.
     */
    private ShimmerFrameLayout shimmernew, shimmerserial, shimmeranimation, shimmeranime, shimmeryear, shimmerhendi, shimmeraction, shimmertarsnak, shimmerdram;

/**
 * Nine of these links open the per-category listing, viewvedio and bookmark open the same listing
 * with other keys, and mydownload opens the offline screen.
 */
TextView allnew,allserial,allanimation,allanime,allyear,allaction,allhendi,alltarsnak,alldram,viewvedio,bookmark,mydownload;
/**
 * Raw cached JSON read from preferences in findview and parsed once per onCreateView; it stays
 * empty when nothing has been cached.
 */
String allmovies;
    /**
     * Shared by every click listener; each click builds a fresh Intent into it before starting the
     * activity, so no extras carry over between clicks.
     */
    private Intent inte;

    @Override
    public void onPause() {
        // Stops every placeholder animation while the fragment is not in the foreground, before
        // handing off to the superclass.
        shimmernew.stopShimmer();
        shimmerserial.stopShimmer();
        shimmeranimation.stopShimmer();
        shimmeranime.stopShimmer();
        shimmeryear.stopShimmer();
        shimmerhendi.stopShimmer();
        shimmeraction.stopShimmer();
        shimmerdram.stopShimmer();
        shimmertarsnak.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts all nine animations, including those whose placeholder was already set to GONE
        // after parsing; such an animation simply runs on a hidden view.
        super.onResume();
        shimmernew.startShimmer();
        shimmerserial.startShimmer();
        shimmeranimation.startShimmer();
        shimmeranime.startShimmer();
        shimmeryear.startShimmer();
        shimmeraction.startShimmer();
        shimmertarsnak.startShimmer();
        shimmerhendi.startShimmer();
        shimmerdram.startShimmer();
    }

    // Each "query" key of the cached response holds the list for one category
    private void analizallresponse(String response) {
        // Logs the whole cached string, which holds every section at once and can be long.
        Log.d("jassonresult1",response);
        try {
            // The full string is parsed once here; an empty or malformed string throws at this
            // point, the catch prints the trace, no section parser runs, and all nine placeholders
            // stay on screen.
            JSONObject jsonObject=new JSONObject(response);

            // Mapping is query to new, query1 to serial, query2 to animation, query3 to anime,
            // query4 to year, query5 to hendi, query6 to action, query7 to tarsnak and query8 to
            // dram; each parser catches its own JSON errors, so a missing key only affects its own
            // row.
            analizmovenew(jsonObject,"query");
            analizserial(jsonObject,"query1");
            analizanimation(jsonObject,"query2");
            analizanime(jsonObject,"query3");
            analizyear(jsonObject,"query4");
            analizhendi(jsonObject,"query5");
            analizaction(jsonObject,"query6");
            analizdtarsnak(jsonObject,"query7");
            analizdram(jsonObject,"query8");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the first row from one array of objects, each carrying id, image, namefa, idvedio,
     * count, nameeng and dir. Every other section parser below repeats these steps with its own
     * list, adapter, placeholder and model type.
     */
    private void analizmovenew(JSONObject response, String nametable) {
        // Only logs whether the key exists; getJSONArray below throws when it is absent or not an
        // array, which sends control to the catch with the placeholder still showing.
        Log.d("jassonresult3",String.valueOf(response.has(nametable)));
        // Clearing and notifying before parsing makes the row show nothing stale while it is
        // rebuilt, and keeps repeated onCreateView calls from appending duplicates.
        model_move.clear();
        adapter_MoveNew.notifyDataSetChanged();
        try {
            JSONArray jsonArray = response.getJSONArray(nametable);




            // Rows are added in array order; for an array of three complete objects the list ends
            // with three items, index 0 first.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                // Each getString throws if the key is missing, so if the second of three objects
                // lacks dir, the loop stops with one row added, the catch logs, and the
                // placeholder stays visible.
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                // The constructor takes id, title, image, video, count, English name and directory
                // in that order, so title and image are swapped relative to the order they are
                // read in.
                model_move.add(new Model_MoveNew(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Reached only when every object parsed; the placeholder is hidden, the row shown, and
            // the adapter notified once for all additions rather than once per item.
            shimmernew.setVisibility(View.GONE);
            recyclermove.setVisibility(View.VISIBLE);
            adapter_MoveNew.notifyDataSetChanged();
        } catch (JSONException e) {
            // Logs and returns; the list keeps whatever was added before the failure, but the row
            // stays hidden behind its placeholder.
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, reading the series key into Model_Moveserial rows.
     */
    private void analizserial(JSONObject response, String nametable) {
        model_moveserials.clear();
        adapter_moveserial.notifyDataSetChanged();
        try {
            // Reads the array passed in as nametable, which analizallresponse sets to query1 for
            // this section.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
// Logs each parsed title.
Log.d("jassonresult1",txttitr);

                model_moveserials.add(new Model_Moveserial(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));
                // Logs the string form of the whole list after every addition, so the output grows
                // with each row.
                Log.d("jassonresult2",String.valueOf(model_moveserials));
            }
            // Like the first section, this row is revealed only after its whole array parses
            // without error.
            shimmerserial.setVisibility(View.GONE);
            recyclerserial.setVisibility(View.VISIBLE);
            adapter_moveserial.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the animation section with Model_Moveanimation rows.
     */
    private void analizanimation(JSONObject response, String nametable) {
        model_moveanimations.clear();
        adapter_moveanimation.notifyDataSetChanged();
        try {
            // Reads query2 from analizallresponse; a missing key throws here and leaves this row
            // on its placeholder.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                // Argument order matches the first section, with title before image.
                model_moveanimations.add(new Model_Moveanimation(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            shimmeranimation.setVisibility(View.GONE);
            recycleranimation.setVisibility(View.VISIBLE);
            adapter_moveanimation.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the anime section with Model_Moveanime rows through
     * Adapter_Moveanim.
     */
    private void analizanime(JSONObject response, String nametable) {
        model_moveanimes.clear();
        adapter_moveanim.notifyDataSetChanged();
        try {
            // Reads query3; the anime row has its own list and placeholder, separate from the
            // animation row above.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                model_moveanimes.add(new Model_Moveanime(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Reveals the anime row only when all of its entries parsed.
            shimmeranime.setVisibility(View.GONE);
            recycleranime.setVisibility(View.VISIBLE);
            adapter_moveanim.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the year section with Model_Moveyear rows.
     */
    private void analizyear(JSONObject response, String nametable) {
        model_moveyears.clear();
        adapter_moveyear.notifyDataSetChanged();
        try {
            // Reads query4; the array is taken as sent, with no check of entry values.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                model_moveyears.add(new Model_Moveyear(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Hides the year placeholder and reveals its row once parsing completes.
            shimmeryear.setVisibility(View.GONE);
            recycleryear.setVisibility(View.VISIBLE);
            adapter_moveyear.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the hendi section with Model_Movehendi rows.
     */
    private void analizhendi(JSONObject response, String nametable) {
        model_movehendis.clear();
        adapter_movehendi.notifyDataSetChanged();
        try {
            // Reads query5, which analizallresponse handles before query6 for action, unlike the
            // field order where action comes first.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                model_movehendis.add(new Model_Movehendi(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Reveals the hendi row only after a complete parse.
            shimmerhendi.setVisibility(View.GONE);
            recyclerhendi.setVisibility(View.VISIBLE);
            adapter_movehendi.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the action section with Model_Moveaction rows.
     */
    private void analizaction(JSONObject response, String nametable) {
        model_moveactions.clear();
        adapter_moveaction.notifyDataSetChanged();
        try {
            // Reads query6 for the action row.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                model_moveactions.add(new Model_Moveaction(txtid, txttitr, txtimage,txtvediourl360 ,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Reveals the action row only after a complete parse.
            shimmeraction.setVisibility(View.GONE);
            recycleraction.setVisibility(View.VISIBLE);
            adapter_moveaction.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the tarsnak section with Model_Movetarsnak rows.
     */
    private void analizdtarsnak(JSONObject response, String nametable) {
        model_movetarsnaks.clear();
        adapter_movetarsnak.notifyDataSetChanged();
        try {
            // Reads query7 for the tarsnak row.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                model_movetarsnaks.add(new Model_Movetarsnak(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Reveals the tarsnak row only after a complete parse.
            shimmertarsnak.setVisibility(View.GONE);
            recyclertarsnak.setVisibility(View.VISIBLE);
            adapter_movetarsnak.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    /**
     * Same flow as analizmovenew, filling the dram section with Model_Movedram rows.
     */
    private void analizdram(JSONObject response, String nametable) {
        model_movedrams.clear();
        adapter_movederam.notifyDataSetChanged();
        try {
            // Reads query8, the last key analizallresponse passes on.
            JSONArray jsonArray = response.getJSONArray(nametable);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String txtid = jsonObject1.getString("id");
                String txtimage = jsonObject1.getString("image");
                String txttitr = jsonObject1.getString("namefa");
                String txtvediourl360 = jsonObject1.getString("idvedio");

                String txtfilm_count = jsonObject1.getString("count");
                String txtname_english = jsonObject1.getString("nameeng");
                String txtfilm_dir = jsonObject1.getString("dir");
                Log.d("arreymove",txtvediourl360);

                model_movedrams.add(new Model_Movedram(txtid, txttitr, txtimage,txtvediourl360,txtfilm_count,txtname_english,txtfilm_dir));

            }
            // Reveals the last row only after a complete parse.
            shimmerdram.setVisibility(View.GONE);
            recyclerdram.setVisibility(View.VISIBLE);
            adapter_movederam.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("JSONError", e.toString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment framework attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_listmenumovie, container, false);

        // Must run before the parse: it loads allmovies from preferences and creates the adapters
        // each section parser notifies, so reversing these two calls would parse an empty string
        // and call into null adapters.
        findview();
        analizallresponse(allmovies);

// Each category link opens the same listing activity, and only the sub extra tells it which
// category to show, so the string must match what that activity expects.
allnew.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","new");
        startActivity(inte);
    }
});

// The serial row's link sends series as its key.
allserial.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","series");
        startActivity(inte);
    }
});
        // Bookmarks use the same listing activity with the bookmark key rather than a separate
        // screen.
        bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inte=new Intent(getContext(), AllMove.class);
                inte.putExtra("sub","bookmark");
                startActivity(inte);
            }
        });
// The animation row's link sends animation as its key.
allanimation.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","animation");
        startActivity(inte);
    }
});
        // Unlike the other links, this one opens the offline video screen and passes no extra.
        mydownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inte=new Intent(getContext(), VedioOfflin.class);
             startActivity(inte);
            }
        });
// The anime row's link sends anime as its key.
allanime.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","anime");
        startActivity(inte);
    }
});
// The year row's link passes a fixed year string, so changing that row's content needs this
// literal changed to match.
allyear.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","2025");
        startActivity(inte);
    }
});
// The hendi row's link sends hendi as its key.
allhendi.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","hendi");
        startActivity(inte);
    }
});
// The action row's link sends action as its key.
allaction.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","action");
        startActivity(inte);
    }
});
// The dram row's link sends dram as its key.
alldram.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","dram");
        startActivity(inte);
    }
});
// The tarsnak row's link sends tarsnak as its key.
alltarsnak.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        inte=new Intent(getContext(), AllMove.class);
        inte.putExtra("sub","tarsnak");
        startActivity(inte);
    }
});
        // Opens the listing activity with the myvedio key, shown next to the category links.
        viewvedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inte=new Intent(getContext(), AllMove.class);
                inte.putExtra("sub","myvedio");
                startActivity(inte);
            }
        });

        return view;
    }


    private void findview() {
        // getActivity is used to reach preferences, which works here because findview runs from
        // onCreateView while the fragment is attached.
        sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        // Defaults to an empty string when nothing has been cached, which the parse in
        // analizallresponse rejects, leaving all nine placeholders in place.
        allmovies = sh.getString("allmovies", "");
        Log.d("allmoveapp",allmovies);

        // Every lookup depends on the ids existing in fragment_listmenumovie; a missing id gives
        // null and fails on first use.
        recyclermove = view.findViewById(R.id.recyclermove);
        recyclerserial = view.findViewById(R.id.recyclerserial);
        recycleranimation = view.findViewById(R.id.recycleranimation);
        recycleranime = view.findViewById(R.id.recycleranime);
        recycleryear = view.findViewById(R.id.recycleryear);
        recyclerhendi = view.findViewById(R.id.recyclerhendi);
        recycleraction = view.findViewById(R.id.recycleraction);
        recyclertarsnak = view.findViewById(R.id.recyclertarsnak);
        recyclerdram = view.findViewById(R.id.recyclerdram);

        shimmernew = view.findViewById(R.id.shimmernew);
        shimmerserial = view.findViewById(R.id.shimmerserial);
        shimmeranimation = view.findViewById(R.id.shimmeranimation);
        shimmeranime = view.findViewById(R.id.shimmeranime);
        shimmeryear = view.findViewById(R.id.shimmeryear);
        shimmerhendi = view.findViewById(R.id.shimmerhendi);
        shimmeraction = view.findViewById(R.id.shimmeraction);
        shimmertarsnak = view.findViewById(R.id.shimmertarsnak);
        shimmerdram = view.findViewById(R.id.shimmerdram);

        allnew = view.findViewById(R.id.allnew);
        allserial = view.findViewById(R.id.allserial);
        allanimation = view.findViewById(R.id.allanimation);
        allanime = view.findViewById(R.id.allanime);
        allyear = view.findViewById(R.id.allyear);
        allaction = view.findViewById(R.id.allaction);
        allhendi = view.findViewById(R.id.allhendi);
        alltarsnak = view.findViewById(R.id.alltarsnak);
        alldram = view.findViewById(R.id.alldram);
        viewvedio = view.findViewById(R.id.viewvedio);
        bookmark = view.findViewById(R.id.bookmark);
        mydownload = view.findViewById(R.id.mydownload);



        // Each adapter is built with its list and context before any parsing, so the section
        // parsers can notify it from their first line.
        adapter_MoveNew = new Adapter_MoveNew(model_move, getContext());
        // The third argument reverses the layout, so item 0 is placed at the end edge of the row
        // and later items run back toward the start.
        recyclermove.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclermove.setAdapter(adapter_MoveNew);

        adapter_moveserial = new Adapter_Moveserial(model_moveserials, getContext());
        recyclerserial.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclerserial.setAdapter(adapter_moveserial);

        adapter_moveanimation = new Adapter_Moveanimation(model_moveanimations, getContext());
        recycleranimation.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recycleranimation.setAdapter(adapter_moveanimation);

        adapter_moveanim = new Adapter_Moveanim(model_moveanimes, getContext());
        recycleranime.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recycleranime.setAdapter(adapter_moveanim);

        adapter_moveyear = new Adapter_Moveyear(model_moveyears, getContext());
        recycleryear.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recycleryear.setAdapter(adapter_moveyear);

        adapter_movehendi = new Adapter_Movehendi(model_movehendis, getContext());
        recyclerhendi.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclerhendi.setAdapter(adapter_movehendi);

        adapter_moveaction = new Adapter_Moveaction(model_moveactions, getContext());
        recycleraction.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recycleraction.setAdapter(adapter_moveaction);

        adapter_movetarsnak = new Adapter_Movetarsnak(model_movetarsnaks, getContext());
        recyclertarsnak.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclertarsnak.setAdapter(adapter_movetarsnak);

        // Last of the nine pairings; each section needs its own adapter and layout manager, since
        // a layout manager cannot be shared between RecyclerViews.
        adapter_movederam = new Adapter_Movederam(model_movedrams, getContext());
        recyclerdram.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, true));
        recyclerdram.setAdapter(adapter_movederam);
    }
}
