/*
 * A bottom sheet that lists music items and hands the tapped item's string to the host activity.
 * On open, findviews sets up the adapter and reads saved values from the "Prefs" preferences, and
 * then analiz_music renders the last cached server response. Submitting a search posts to the
 * all_music endpoint through serchalbum, whose response is parsed by analiz_music into
 * model_mainList, the list the adapter also holds. findviews must run before any call to
 * analiz_music, because that method uses adapter_list, editor and binding.
 */
package com.galnora.mediaskadeh.CartPostall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Artist.Adapter_Artist;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentSerchMusicBinding;

import com.galnora.mediaskadeh.Artist.Model_Artist;
import com.android.volley.Request;
import com.android.volley.Response;
import ir.tapsell.plus.Model_Main;
import ir.tapsell.plus.OnTextSendListener;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.OnItemPickListener;
import com.android.volley.toolbox.Volley;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet that lists music from the server and, when a row is tapped, hands that row's item
 * to the host activity through OnTextSendListener. The host must implement OnTextSendListener, or
 * onAttach throws.
 */
public class Fragment_SerchMusic extends BottomSheetDialogFragment {
    /**
     * Backs the adapter; analiz_music clears and refills this same list object, so the adapter
     * built in findviews keeps seeing the current rows.
     */
    private List<Model_Main> model_mainList=new ArrayList<>();
    private Adapter_List_serch adapter_list;

    SharedPreferences sharedPrefs;
    SharedPreferences.Editor editor;
    private String username,artistselect,idmusic;
    private String allmusicprefs,imageselect;
    private String resultartist;
    /**
     * Replaced in findviews by the stored value, or reset to "0" when that value is empty.
     */
    String submusic="0";
    private String typemusic;
    private Adapter_Artist adapter_artist;
    private List<Model_Artist> model_artists=new ArrayList<>();
    private boolean bolspinner=false;
    boolean boolid=false;
    String alarmid;
    /**
     * Set in onAttach from the host context and used by itemClickListener to pass the picked item
     * out.
     */
    private OnTextSendListener listeneractivity;
    private Dialog dialog;
    boolean serchbol=false;
    FragmentSerchMusicBinding binding;

    public static Fragment_SerchMusic newInstance() {
        return new Fragment_SerchMusic();
    }

    /**
     * Builds the adapter over model_mainList with itemClickListener, and loads saved strings from
     * "Prefs" with "" as the default for each; it needs binding to be inflated already.
     */
    private void findviews() {
        adapter_list=new Adapter_List_serch(model_mainList,getContext(),itemClickListener);
        binding.recyclermusic.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclermusic.setAdapter(adapter_list);



        sharedPrefs = getActivity().getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();
        username=sharedPrefs.getString("username","");
        typemusic=sharedPrefs.getString("typemusic","");
        submusic=sharedPrefs.getString("submusic","");
        idmusic=sharedPrefs.getString("idmusic","");
        artistselect=sharedPrefs.getString("artistselect","");
        imageselect=sharedPrefs.getString("imageselect","");
        allmusicprefs=sharedPrefs.getString("allmusicprefs","");


        // An empty stored type falls back to a fixed default genre, so getmusic never sends an
        // empty type.
        if (typemusic.equals("")){typemusic="پاپ";}

        getResources().getColor(R.color.new_border_color);
        if (submusic.equals("")){submusic="0";}


    }
    @SuppressLint("ResourceAsColor")
    private void typemusicstart(String valuemusic) {


    }

    /**
     * Posts con, type and sub to the all_music endpoint; a success response is cached in prefs
     * under allmusicprefs and then rendered, while errors are ignored and the current list stays.
     */
    private void getmusic(){
        Log.d("sendserver",typemusic);
        Log.d("sendserver",submusic);
        sharedPrefs = getActivity().getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();
        artistselect=sharedPrefs.getString("artistselect","");
        // A new RequestQueue is created on every call.
        RequestQueue requestqueue = Volley.newRequestQueue(getContext());
        StringRequest jsonrequest=new StringRequest(Request.Method.POST, getResources().getString(R.string.all_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.d("sendserver",(String) response);
                allmusicprefs=(String) response;
                editor.putString("allmusicprefs",allmusicprefs);
                editor.commit();
                analiz_music((String) response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){

            // Volley calls this when it builds the request body, so typemusic and submusic are
            // read at send time rather than when the request object is created.
            @Override
            public Map getParams() {

                Map<String, String> Map = new HashMap<>();
                Map.put("con", "150");
                Map.put("type", typemusic);
                Map.put("sub", submusic);

                return Map;
            }
        };
        requestqueue.add(jsonrequest);
    }

    /**
     * Sends the query as "user" with sub "6"; like getmusic, it caches the raw response before
     * rendering it.
     */
    private void serchmusic(String query){

        RequestQueue requestqueue = Volley.newRequestQueue(getContext());
        StringRequest jsonrequest=new StringRequest(Request.Method.POST, getResources().getString(R.string.all_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.d("responseurlartist",(String) response);
                allmusicprefs=(String) response;
                editor.putString("allmusicprefs",allmusicprefs);
                editor.commit();
                analiz_music((String) response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){

            @Override
            public Map getParams() {

                Map<String, String> Map = new HashMap<>();
                Map.put("con", "150");
                Map.put("user", query);
                Map.put("sub", "6");
                Log.d("type",typemusic);
                return Map;
            }
        };
        requestqueue.add(jsonrequest);
    }

    /**
     * Posts only con "50" to the best_music endpoint, then caches and renders the result the same
     * way.
     */
    private void bestmusic(){

        RequestQueue requestqueue = Volley.newRequestQueue(getContext());
        StringRequest jsonrequest=new StringRequest(Request.Method.POST, getResources().getString(R.string.best_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.d("responseurlartist",(String) response);
                allmusicprefs=(String) response;
                editor.putString("allmusicprefs",allmusicprefs);
                editor.commit();
                analiz_music((String) response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){

            @Override
            public Map getParams() {

                Map<String, String> Map = new HashMap<>();
                Map.put("con", "50");


                return Map;
            }
        };
        requestqueue.add(jsonrequest);
    }
    /**
     * The search path used by the search box: it sends the query as "artist" with sub "7" and an
     * empty type. Its response is not written to prefs, so the next open still shows the previous
     * cached list.
     */
    private void serchalbum(String query){

        RequestQueue requestqueue = Volley.newRequestQueue(getContext());
        StringRequest jsonrequest=new StringRequest(Request.Method.POST, getResources().getString(R.string.all_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.d("responseartist1",(String) response);
                binding.liner.setVisibility(View.GONE);
                analiz_music((String) response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; the view is not changed here.
                Log.d("responseartist",String.valueOf(error));
            }
        }){

            @Override
            public Map getParams() {

                Map<String, String> Map = new HashMap<>();
                Map.put("con", "150");
                Map.put("type", "");
                Map.put("sub","7");
                Map.put("artist", query);

                return Map;
            }
        };
        requestqueue.add(jsonrequest);
    }

    /**
     * Expects a JSON array of objects that each carry all thirteen string keys. A missing key
     * throws JSONException, which stops the loop but keeps the rows parsed so far. For example, in
     * three elements where the second lacks "likers", one row remains. An empty string also
     * throws, which leaves an empty but visible list. On null, the list is only cleared.
     */
    private void analiz_music(String response) {

        binding.progress.setVisibility(View.GONE);
        // Reset so that the first id of this response is the one stored.
        boolid=false;
        model_mainList.clear();

        // This early notify is the only one that runs for a null response, so the cleared list is
        // still shown.
        adapter_list.notifyDataSetChanged();
        if (response != null) {
            try {
                JSONArray jSONArray = new JSONArray(response);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);

                    String id = jSONObject.getString("id");
                    String name = jSONObject.getString("name");
                    String album = jSONObject.getString("album");
                    String image = jSONObject.getString("image");
                    String link128 = jSONObject.getString("link128");
                    String link320 = jSONObject.getString("link320");
                    String users = jSONObject.getString("users");
                    String shear = jSONObject.getString("shear");
                    String likers = jSONObject.getString("likers");
                    String view = jSONObject.getString("view");
                    String downloads = jSONObject.getString("downloads");
                    String comments = jSONObject.getString("comments");
                    String type = jSONObject.getString("type");

                    // Only the first element's id is saved, as alarmid, once per response.
                    if (!boolid){alarmid=id;boolid=true;
                        editor.putString("alarmid",id);
                        editor.commit();
                    }
                    Model_Main models = new Model_Main(id, name,album, image, link128,link320, users,shear,likers,view,downloads,comments,type);
                    model_mainList.add(models);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // These steps run after the catch as well, so partial results from a failed parse are
            // still displayed.
            bolspinner=true;
            adapter_list.notifyDataSetChanged();
            binding.progress.setVisibility(View.GONE);
            binding.recyclermusic.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Field initializers run at construction, before findviews passes this listener to the
     * adapter. The sheet is dismissed before the item is forwarded.
     */
    OnItemPickListener itemClickListener = new OnItemPickListener() {
        @Override
        public void onItemClick(String item) {

            dismiss();
            if (listeneractivity!=null) {
                listeneractivity.onTextSend(item);
            }else {
                Toast.makeText(getContext(), "listeneractivity مقداردهی نشده است", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Fails fast with a message naming the host when it does not implement OnTextSendListener.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listeneractivity = (OnTextSendListener)context;
        } catch (ClassCastException castException) {
           throw new ClassCastException(context.toString() + " must implement OnTextSendListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        // Must come before findviews, which attaches the adapter to binding.recyclermusic.
        binding=FragmentSerchMusicBinding.inflate(inflater,container,false);
        findviews();

        // Shows the cached response from prefs straight away, with no network call. On a first run
        // the default "" leaves the list empty.
        analiz_music(allmusicprefs);






        binding.editserch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Only queries of three or more characters are sent. For example, "ab" does
                // nothing and "abc" searches. The progress bar stays shown and the list hidden
                // until analiz_music swaps them back.
                if (s.length()>2){
                    binding.progress.setVisibility(View.VISIBLE);
                    binding.recyclermusic.setVisibility(View.GONE);
                    serchalbum(s);
                }



                // Returning false leaves the SearchView free to apply its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone triggers no request.
                return false;
            }
        });



        return binding.getRoot();
    }

}
