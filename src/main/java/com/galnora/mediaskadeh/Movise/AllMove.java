/*
 * Activity that shows catalog entries in a three-column grid, with a shimmer placeholder shown
 * while a request is in flight. On create it asks for the full list, sending the "sub" intent
 * extra and the stored username. After that, choosing a genre in the spinner or submitting a
 * search replaces the contents. Each request goes through BackgroundWorker with a tag, and
 * onTaskComplete switches on that tag. Every branch rebuilds the single list that the adapter was
 * given and then swaps the shimmer back out for the grid.
 */
package com.galnora.mediaskadeh.Movise;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galnora.mediaskadeh.R;

import com.galnora.mediaskadeh.Server.TaskCompleted;
import ir.tapsell.plus.BackgroundWorker;
import com.galnora.mediaskadeh.FilmSerial.Model_AllMove;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllMove extends AppCompatActivity implements TaskCompleted
{
    private Adapter_AllMove adapter_allMove;
    /**
     * This instance is handed to Adapter_AllMove in findview and is only cleared and refilled
     * afterward, never reassigned. Because of that, the adapter keeps showing whatever
     * onTaskComplete puts into it.
     */
    private List<Model_AllMove> model_allMoves = new ArrayList<>();
    RecyclerView recyclermove;
    ShimmerFrameLayout shimmernew;
    Spinner spinnerGenres;
    SearchView editserch;
    private String username,subreq;
    SharedPreferences sh;
    SharedPreferences.Editor ed;

    /**
     * findview must run after setContentView and before any request or listener, because
     * onTaskComplete and the listeners all use the views and adapter it sets up. username becomes
     * an empty string when nothing is stored under "username".
     */
    private void findview() {
        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();
        username=sh.getString("username","");
        recyclermove=findViewById(R.id.recyclermove);
        shimmernew = findViewById(R.id.shimmernew);
        spinnerGenres =findViewById(R.id.spinnerGenres);
        editserch =findViewById(R.id.editserch);

        adapter_allMove = new Adapter_AllMove(model_allMoves,AllMove.this);
       // The grid manager set three lines later replaces this horizontal linear one, so only the
       // three-column grid is in effect.
       RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AllMove.this, RecyclerView.HORIZONTAL, true);
        recyclermove.setLayoutManager(mLayoutManager);
        GridLayoutManager layoutManager=new GridLayoutManager(AllMove.this,3);
        recyclermove.setLayoutManager(layoutManager);
        recyclermove.setAdapter(adapter_allMove);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_move);
        findview();
        Intent intent=getIntent();
        if (intent != null){
           // subreq stays null when the activity is started without intent data.
           subreq=intent.getStringExtra("sub");
            Log.d("allmove", subreq);
        }
        // BackgroundWorker takes a tag, a URL and a fixed run of string slots; unused slots are
        // passed as empty strings, and the tag comes back as result in onTaskComplete.
        new BackgroundWorker(this).execute("allmove","https://catalog-host.example/Android/move/allmove.php",
                subreq,username
                ,"","","","","","","","","","","",""
                );
        // Spinner entries come from R.array.genres.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.genres, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGenres.setAdapter(adapter);
        spinnerGenres.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                String selectedGenre = parent.getItemAtPosition(position).toString();
                // Choosing the entry whose text equals this label sends no request. Spinner also
                // reports its initial selection once the adapter is set, and that report is
                // skipped when the first entry is this label.
                if (!selectedGenre.equals("انتخاب ژانر"))
                {
                    // The shimmer is shown and the grid hidden until onTaskComplete reverses both
                    // after a successful parse.
                    shimmernew.setVisibility(View.VISIBLE);
                    recyclermove.setVisibility(View.GONE);
                    new BackgroundWorker(AllMove.this).execute("getganer","https://catalog-host.example/Android/move/getganer.php",
                            selectedGenre,"","","","","","","","","","","","","","");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        editserch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Queries of two characters or fewer are ignored: "ab" sends nothing, while "abc"
                // starts a search.
                if(query.length()>2) {
                    shimmernew.setVisibility(View.VISIBLE);
                    recyclermove.setVisibility(View.GONE);
                    new BackgroundWorker(AllMove.this).execute("searchmove","https://catalog-host.example/Android/move/searchmove.php",
                            query
                            ,"","","","","","","","","","","","",""
                    );
                }
                // Returning false leaves SearchView to run its default submit action after the
                // request is started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submit does.
                return false;
            }
        });

    }
    @Override
    public void onPause() {
        // The shimmer animation runs only while the activity is in the foreground. It is stopped
        // here and restarted in onResume.
        shimmernew.stopShimmer();
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        shimmernew.startShimmer();
    }

    @Override
    public void onTaskComplete(String result, String res) {
        Log.d("allmove", res);

        if (result.equals("allmove")) {
            // The list is cleared and the adapter notified before parsing, so stale rows disappear
            // even if parsing fails.
            model_allMoves.clear();
            adapter_allMove.notifyDataSetChanged();
            try {
                JSONArray jArray = new JSONArray(res);
                for (int i = 0; i < jArray.length(); i++) {
                    // getString throws JSONException when any of the seven keys is missing. The
                    // catch then ends the loop, keeping the entries already added without
                    // notifying the adapter, and the shimmer stays showing.
                    JSONObject jsonobject = jArray.getJSONObject(i);
                    String id = jsonobject.getString("id");
                    String imga = jsonobject.getString("image");
                    String namefas = jsonobject.getString("namefa");
                    String idvedio = jsonobject.getString("idvedio");
                    String count = jsonobject.getString("count");
                    String nameeng = jsonobject.getString("nameeng");
                    String dir = jsonobject.getString("dir");
                    Log.d("arreymove", idvedio);
                    // The constructor order is id, namefa, image, idvedio, count, nameeng, dir,
                    // which differs from the order the values are read, where image comes before
                    // namefa.
                    model_allMoves.add(new Model_AllMove(id, namefas, imga, idvedio, count, nameeng,dir));
                }
                // This is reached only after every element has parsed, so an array of any length,
                // including an empty one, shows the grid.
                shimmernew.setVisibility(View.GONE);
                recyclermove.setVisibility(View.VISIBLE);
                adapter_allMove.notifyDataSetChanged();
            } catch (JSONException e) {
                Log.e("JSONError", e.toString());
            }

        }else if (result.equals("getganer")){
            model_allMoves.clear();
            adapter_allMove.notifyDataSetChanged();
            try {
                JSONArray jArray = new JSONArray(res);
                for (int i=0; i<jArray.length(); i++)
                {
                    JSONObject jsonobject = jArray.getJSONObject(i);
                    String id=jsonobject.getString("id");
                    String imga=jsonobject.getString("image");
                    String namefas=jsonobject.getString("namefa");
                    String idvedio=jsonobject.getString("idvedio");
                    String count=jsonobject.getString("count");
                    String nameeng=jsonobject.getString("nameeng");
                    String dir=jsonobject.getString("dir");
                    Log.d("arreymove", idvedio);
                    model_allMoves.add(new Model_AllMove(id,namefas,imga,idvedio,count,nameeng,dir));
                }
                shimmernew.setVisibility(View.GONE);
                recyclermove.setVisibility(View.VISIBLE);
                adapter_allMove.notifyDataSetChanged();
            } catch (JSONException e) {
                Log.e("JSONError", e.toString());
            }
        }else if (result.equals("searchmove")) {
            model_allMoves.clear();
            adapter_allMove.notifyDataSetChanged();
            // The literal response "no" means nothing matched. A toast is shown and the shimmer
            // animation stops, but the list stays empty and the shimmer is left visible without
            // moving.
            if (res.equals("no")) {
                Toast.makeText(this, "فیلمی با این عنوان یافت نشد", Toast.LENGTH_SHORT).show();
                shimmernew.stopShimmer();
            } else {
                try {
                    JSONArray jArray = new JSONArray(res);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonobject = jArray.getJSONObject(i);
                        String id = jsonobject.getString("id");
                        String imga = jsonobject.getString("image");
                        String namefas = jsonobject.getString("namefa");
                        String idvedio = jsonobject.getString("idvedio");
                        String count = jsonobject.getString("count");
                        String nameeng = jsonobject.getString("nameeng");
                        String dir = jsonobject.getString("dir");
                        Log.d("arreymove", idvedio);
                        model_allMoves.add(new Model_AllMove(id, namefas, imga, idvedio, count, nameeng,dir));
                    }
                    shimmernew.setVisibility(View.GONE);
                    recyclermove.setVisibility(View.VISIBLE);
                    adapter_allMove.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.e("JSONError", e.toString());
                }

            }
        }
    }

}
