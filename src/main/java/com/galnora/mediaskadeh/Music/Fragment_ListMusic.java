/*
 * Shows a bottom sheet of music tracks and picks which server list to load from its arguments, a
 * row of category buttons, a spinner, an artist picker dialog and a search box. Each loader posts
 * to a URL from string resources through the shared Volley queue, saves the raw reply under
 * overallmusic in the Prefs store and passes it to analiz_music, which rebuilds model_mainList and
 * refreshes adapter_list. findviews must run before any loader or handler, because it creates the
 * adapter, prefs and editor they use. Static helpers give the package's artist search classes
 * access to private state.
 */
package com.galnora.mediaskadeh.Music;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.Artist.Adapter_Artist;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.FragmentListMusicBinding;

import com.galnora.mediaskadeh.Artist.Model_Artist;
import com.android.volley.Request;
import com.android.volley.Response;
import ir.tapsell.plus.Model_Main;
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.OnArtistClickListener;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_ListMusic extends BottomSheetDialogFragment {

    /**
     * Backs recyclermusic. adapter_list is built over this same list instance, so clearing or
     * adding here and then calling notifyDataSetChanged updates the screen.
     */
    private List<Model_Main> model_mainList = new ArrayList<>();
    private Adapter_List adapter_list;
    /**
     * Holds the id of the first track in the last parsed list. analiz_music also writes it to
     * prefs under alarmid.
     */
    String alarmid;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Inflated in onCreateView. Every method that touches views needs onCreateView to have run
     * first.
     */
    FragmentListMusicBinding binding;

    /**
     * Sent as the sub parameter by getmusic. It holds a spinner position from 1 to 4 once the user
     * has chosen one, and starts at 0 when prefs hold nothing.
     */
    String submusic = "0";
    /**
     * Backs the artist grid in the dialog. ArtistSearchListener clears and refills it through
     * getModelArtists.
     */
    private List<Model_Artist> model_artists = new ArrayList<>();
    /**
     * Built again on every call to dialog_artist. itemClickListener dismisses it, and that
     * listener is only attached to the grid inside the dialog, so the dialog always exists by the
     * time a click arrives.
     */
    private Dialog dialog;
    private Adapter_Artist adapter_artist;
    private String resultartist;
    private boolean bolspinner = false;
    /**
     * Makes analiz_music save only the first track's id. It is reset to false at the start of each
     * parse.
     */
    boolean boolid = false;
    /**
     * Records whether the search box is showing. btnserch flips it on every tap.
     */
    boolean serchbol = false;
    private String artistselect;
    private String imageselect;
    /**
     * Holds the raw JSON of the last loaded list. findviews seeds it from the overallmusic pref,
     * and most loaders replace it with their reply.
     */
    private String allmusicprefs;
    private String idmusic;
    private String username;
    private String overallmusic;

    /**
     * A tap on an artist in the grid closes the dialog and loads that artist's tracks through
     * serchmusic, with the id sent as the artist parameter.
     */
    OnArtistClickListener itemClickListener = new OnArtistClickListener() {
        @Override
        public void onItemClick(String idartist, String nameartist) {
            dialog.dismiss();
            searchMusicFor(Fragment_ListMusic.this, idartist);
        }
    };
    /**
     * Sent as the type parameter by getmusic. It comes from prefs in findviews, from a category
     * argument in onCreateView, or from a category button, and only the buttons save it back to
     * prefs.
     */
    private String typemusic;

    /**
     * Replaces the track list with the tracks in a JSON array reply and hides the progress bar.
     * The list is cleared and the adapter notified before parsing, so a null reply leaves an empty
     * list. A reply that is not a JSON array throws at the constructor, the catch absorbs it, and
     * the list stays empty.
     */
    private void analiz_music(String pref) {
        binding.progress.setVisibility(View.GONE);
        boolid = false;
        model_mainList.clear();
        adapter_list.notifyDataSetChanged();
        if (pref != null) {
            try {
                JSONArray myarray = new JSONArray(pref);
                // Each element must have all thirteen keys read below. getString throws on a
                // missing key, which stops the loop, but the tracks already added are kept.
                for (int i = 0; i < myarray.length(); i++) {
                    JSONObject object = myarray.getJSONObject(i);
                    String id = object.getString("id");
                    String name = object.getString("name");
                    String album = object.getString("album");
                    String image = object.getString("image");
                    String link128 = object.getString("link128");
                    String link320 = object.getString("link320");
                    String users = object.getString("users");
                    String shear = object.getString("shear");
                    String likers = object.getString("likers");
                    String view = object.getString("view");
                    String downloads = object.getString("downloads");
                    String comments = object.getString("comments");
                    String type = object.getString("type");
                    // The first track's id is stored as "alarmid"
                    if (!boolid) {
                        alarmid = id;
                        boolid = true;
                        // commit writes synchronously, so alarmid is stored before parsing
                        // continues.
                        editor.putString("alarmid", id);
                        editor.commit();
                    }
                    model_mainList.add(new Model_Main(id, name, album, image, link128, link320, users, shear, likers, view, downloads, comments, type));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even after a JSON error, so the tracks parsed before the bad element are
            // still shown.
            bolspinner = true;
            adapter_list.notifyDataSetChanged();
        }
    }

    /**
     * Loads the best_music list with con set to 50. The reply is saved to allmusicprefs and to the
     * overallmusic pref, then parsed like the reply of every other loader. The error listener does
     * nothing.
     */
    private void bestmusic() {
        StringRequest bestMusicRequest = new StringRequest(
                Request.Method.POST,
                getResources().getString(R.string.best_music),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The cast holds because a StringRequest delivers its body as a String.
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        Log.d("responseurlartist", response);
                        // The reply is kept in the field and in prefs, so a later open of the
                        // fragment without arguments can parse it again with no request.
                        allmusicprefs = response;
                        editor.putString("overallmusic", allmusicprefs);
                        editor.commit();
                        analiz_music(allmusicprefs);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map getParams() {
                Map<String, String> myparam = new HashMap<>();
                myparam.put("con", "50");
                return myparam;
            }
        };

        VolleySingleton.getInstance(getContext()).getRequestQueue().add(bestMusicRequest);
    }

    /**
     * Follows the same flow as bestmusic, but against day_music, and posts an empty parameter map.
     */
    private void daymusic() {
        StringRequest dayMusicRequest = new StringRequest(
                Request.Method.POST,
                getResources().getString(R.string.day_music),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        Log.d("bestdaymusic", response);
                        allmusicprefs = response;
                        editor.putString("overallmusic", allmusicprefs);
                        editor.commit();
                        analiz_music(allmusicprefs);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map getParams() {
                return new HashMap<String, String>();
            }
        };

        VolleySingleton.getInstance(getContext()).getRequestQueue().add(dayMusicRequest);
    }

    /**
     * Builds and shows the artist picker: a full-width dialog with a grid over model_artists and a
     * search view wired to ArtistSearchListener. The grid starts with whatever model_artists
     * already holds, so a newly opened dialog shows the results of the last search.
     */
    private void dialog_artist() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_artist);
        Window window = dialog.getWindow();
        if (window != null) {
            // Copying the current window attributes first means only the width and height change.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        final RecyclerView recyclerimage = dialog.findViewById(R.id.recyclerimage);
        SearchView serchers = dialog.findViewById(R.id.serchers);
        adapter_artist = new Adapter_Artist(model_artists, getContext(), itemClickListener);
        recyclerimage.setLayoutManager(new LinearLayoutManager(getContext()));
        // This later call replaces the linear manager set just above, so artists appear three to a
        // row.
        recyclerimage.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerimage.setAdapter(adapter_artist);
        serchers.setOnQueryTextListener(new ArtistSearchListener(this));
        dialog.show();
    }

    /**
     * Creates the track adapter, opens the Prefs store and its editor, reads the saved choices,
     * highlights the saved category and fills the spinner. The loaders, parsers and click handlers
     * all use adapter_list, prefs and editor, so this must run first.
     */
    private void findviews() {
        adapter_list = new Adapter_List(model_mainList, getContext());
        binding.recyclermusic.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclermusic.setAdapter(adapter_list);
        // getActivity is called here while onCreateView runs, when the fragment is attached to its
        // activity.
        prefs = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        username = prefs.getString("username", "");
        typemusic = prefs.getString("typemusic", "");
        submusic = prefs.getString("submusic", "");
        idmusic = prefs.getString("idmusic", "");
        artistselect = prefs.getString("artistselect", "");
        imageselect = prefs.getString("imageselect", "");
        // Both fields start from the same saved reply. The else branch of onCreateView parses
        // allmusicprefs.
        allmusicprefs = prefs.getString("overallmusic", "");
        overallmusic = prefs.getString("overallmusic", "");
        // When no type is saved, typemusic falls back to the same value that the popmusic button
        // sets, so that button is the one highlighted.
        if (typemusic.equals("")) {
            typemusic = "\u067e\u0627\u067e";
        }
        // Only the button whose value equals typemusic gets the border colour. A saved value that
        // matches none of the twelve leaves all of them plain.
        int color = getResources().getColor(R.color.new_border_color);
        if (typemusic.equals("\u0647\u0645\u0647")) {
            binding.allmusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u067e\u0627\u067e")) {
            binding.popmusic.setBackgroundColor(color);

        } else if (typemusic.equals("\u0633\u0646\u062a\u06cc")) {
            binding.sonatimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u0645\u0630\u0647\u0628\u06cc")) {
            binding.mazhabimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u0631\u0627\u06a9")) {
            binding.rokmusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u062a\u0644\u0641\u06cc\u0642\u06cc")) {
            binding.talfighimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u0622\u0630\u0631\u06cc")) {
            binding.azarimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u0628\u06cc \u06a9\u0644\u0627\u0645")) {
            binding.bikalammusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u0644\u0631\u06cc")) {
            binding.lorimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u062e\u0627\u0631\u062c\u06cc")) {
            binding.kharejimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u0645\u0627\u0632\u0646\u062f\u0631\u0627\u0646\u06cc")) {
            binding.mazandranimusic.setBackgroundColor(color);
        } else if (typemusic.equals("\u06a9\u0648\u062f\u06a9")) {
            binding.kodakmusic.setBackgroundColor(color);
        }

        if(submusic.equals("")){
            submusic = "0";
        }
        // Holds five labels. Position 0 is a prompt that onItemSelected skips, so only positions 1
        // to 4 ever become the sub value.
        List<String> spinneritems = new ArrayList<>();
        spinneritems.add("          \u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc");
        spinneritems.add("          \u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646 \u0647\u0627 \u0645\u0648\u0633\u06cc\u0642\u06cc");
        spinneritems.add("          \u0628\u0647\u062a\u0631\u06cc\u0646 \u0647\u0627 \u0645\u0648\u0633\u06cc\u0642\u06cc");
        spinneritems.add("          \u0645\u0648\u0633\u06cc\u0642\u06cc \u062a\u0635\u0627\u062f\u0641\u06cc");
        spinneritems.add("          \u06a9\u0645\u062a\u0631 \u0634\u0646\u06cc\u062f\u0647 \u0634\u062f\u0647");
        ArrayAdapter<String> dataadapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinneritems);
        dataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(dataadapter);
    }

    /**
     * Posts con 150 together with the current typemusic, submusic and artistselect to all_music,
     * then parses the reply. Volley calls getParams when it builds the body, so the parameters
     * reflect the fields at that moment, not at the moment of this call.
     */
    private void getmusic() {
        Log.d("sendserver", typemusic);
        Log.d("sendserver", submusic);

        // Reads artistselect from prefs again on every call. The artistselect in onCreateView is a
        // local variable and never sets this field.
        prefs = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
        artistselect = prefs.getString("artistselect", "");
        StringRequest getMusicRequest = new StringRequest(
                Request.Method.POST,
                getResources().getString(R.string.all_music),
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        handleResponse((String) response);
                    }

                    public void handleResponse(String response) {
                        Log.d("sendserver", response);
                        allmusicprefs = response;
                        editor.putString("overallmusic", allmusicprefs);
                        editor.commit();
                        analiz_music(allmusicprefs);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged. The list and the progress bar are left as they
                        // were.
                        Log.d("sendserver", String.valueOf(error));
                    }
                }) {
            @Override
            public Map getParams() {
                Map<String, String> myparams = new HashMap<>();
                myparams.put("con", "150");
                myparams.put("type", typemusic);
                myparams.put("sub", submusic);
                myparams.put("artist", artistselect);
                Log.d("gotosite", typemusic);
                Log.d("gotosite", submusic);
                return myparams;
            }
        };
        VolleySingleton.getInstance(getContext()).getRequestQueue().add(getMusicRequest);
    }

    @SuppressLint("ResourceAsColor")
    private void typemusicstart(String typemusic) {

    }

    /**
     * Loads all_bookmark_music for the username read in findviews and parses it. Unlike most
     * loaders, it saves the reply only to the overallmusic pref and leaves allmusicprefs
     * unchanged.
     */
    private void myalbummusic() {
        StringRequest requestartist = new StringRequest(Request.Method.POST, getResources().getString(R.string.all_bookmark_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("responseurlartist", response);
                editor.putString("overallmusic", response);
                editor.commit();
                analiz_music(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.d("responseurlartist1", username);
                params.put("username", username);
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).getRequestQueue().add(requestartist);
    }

    /**
     * Loads the mylike list for the current user and parses it. Like myalbummusic, it saves the
     * reply to prefs but not to allmusicprefs.
     */
    private void mylikemusic() {
        // Only this request sends the username through Decrypt; myalbummusic sends it unchanged.
        Decrypt usernameEncoder = new Decrypt();
        // The transformed value is computed once, before the request exists. getParams only reads
        // the captured result.
        String encodedUsername = usernameEncoder.decryettext(username);
        StringRequest requestartist = new StringRequest(Request.Method.POST, getResources().getString(R.string.mylike), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("responseurlartist", response);
                editor.putString("overallmusic", response);
                editor.commit();
                analiz_music(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The log shows the raw username, while the parameter below carries the
                // transformed value.
                Log.d("responseurlartist1", username);
                params.put("username", encodedUsername);
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).getRequestQueue().add(requestartist);
    }

    /**
     * Called with the text submitted in the search box, not an id. It sends the text as the artist
     * parameter with con 150, sub 7 and an empty type, then parses the reply like getmusic.
     */
    private void serchalbum(String idartist) {
        StringRequest requestartist = new StringRequest(Request.Method.POST, getResources().getString(R.string.all_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("responseurlartist", response);
                allmusicprefs = response;
                editor.putString("overallmusic", allmusicprefs);
                editor.commit();
                analiz_music(allmusicprefs);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> params = new HashMap<String, String>();
                Log.d("responseurlartist1", idartist);
                params.put("con", "150");
                params.put("type", "");
                params.put("sub", "7");
                params.put("artist", idartist);
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).getRequestQueue().add(requestartist);
    }

    /**
     * Loads one artist's tracks with con 150, sub 6 and the same type literal that the allmusic
     * button sets. The current typemusic does not affect this request. idartist comes from a grid
     * tap or from a short onCreateView argument that matched no keyword.
     */
    private void serchmusic(String idartist) {
        StringRequest requestartist = new StringRequest(Request.Method.POST, getResources().getString(R.string.all_music), new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((String) response);
            }

            public void handleResponse(String response) {
                Log.d("responseurlartist", response);
                allmusicprefs = response;
                editor.putString("overallmusic", allmusicprefs);
                editor.commit();
                analiz_music(allmusicprefs);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("con", "150");
                params.put("artist",idartist);
                params.put("sub","6");
                params.put("type","\u0647\u0645\u0647");
                // The logged typemusic is not the type this request sends.
                Log.d("type", typemusic);
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).getRequestQueue().add(requestartist);
    }

    /**
     * Returns a fragment with no arguments, so onCreateView shows the saved overallmusic reply
     * again instead of starting a request.
     */
    public static Fragment_ListMusic newInstance() {
        Fragment_ListMusic fragment = new Fragment_ListMusic();
        return fragment;
    }

    /**
     * Inflates the binding and runs findviews, then chooses the first load from the artistselect
     * argument and wires every control. Arguments decide the first load; without them the last
     * saved reply is shown again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentListMusicBinding.inflate(inflater, container, false);
        findviews();

        if (getArguments() != null) {
            // When arguments are present they must hold artistselect, because every branch below
            // calls equals or length on it.
            String artistselect = getArguments().getString("artistselect");
            // The argument is saved as overallmusic right away. A loader's reply overwrites it
            // when the reply arrives.
            editor.putString("overallmusic", artistselect);
            editor.commit();
            // The keywords best and day hide liner and fetch ranked lists. myalbom and mylike load
            // lists for the current user.
            if (artistselect.equals("best")) {
                binding.progress.setVisibility(View.VISIBLE);
                binding.liner.setVisibility(View.GONE);
                bestmusic();
            } else if (artistselect.equals("day")) {
                binding.progress.setVisibility(View.VISIBLE);
                binding.liner.setVisibility(View.GONE);
                daymusic();
            } else if (artistselect.equals("myalbom")) {
                binding.progress.setVisibility(View.VISIBLE);
                myalbummusic();
            } else if (artistselect.equals("mylike")) {
                binding.progress.setVisibility(View.VISIBLE);
                mylikemusic();
            } else if (artistselect.equals("\u067e\u0627\u067e")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0633\u0646\u062a\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0645\u0630\u0647\u0628\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0631\u0627\u06a9")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u062a\u0644\u0641\u06cc\u0642\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0622\u0630\u0631\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0628\u06cc \u06a9\u0644\u0627\u0645")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0644\u0631\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u062e\u0627\u0631\u062c\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.equals("\u0645\u0627\u0632\u0646\u062f\u0631\u0627\u0646\u06cc")) {
                typemusic = artistselect;
                getmusic();
                binding.progress.setVisibility(View.VISIBLE);
            } else if (artistselect.length()>100){
                // Long arguments are parsed directly as a music list
                Log.d("koshttam",artistselect);
                analiz_music(artistselect);

            }else {
                // Any value of 100 characters or fewer that matched no keyword is treated as an
                // artist id. For example, a six-character id hides liner and goes to serchmusic.
                binding.liner.setVisibility(View.GONE);
                serchmusic(artistselect);

            }
        } else {
            // Without arguments, the reply saved by the last loader is parsed again and no request
            // is made.
            analiz_music(allmusicprefs);
        }

        // Position 0 is the prompt and is skipped, which also covers the position the spinner
        // reports when it is first laid out. Choosing item 2, for example, sets sub to 2, saves it
        // and reloads with the current typemusic and artistselect.
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    submusic = String.valueOf(position);
                    editor.putString("submusic", submusic);
                    editor.commit();
                    getmusic();
                    binding.progress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every tap builds a new dialog and a new adapter over the same model_artists list.
        binding.btnartist.setOnClickListener(v -> dialog_artist());

        // Shows or hides the search box and swaps the icon to match. serchbol records which state
        // is showing.
        binding.btnserch.setOnClickListener(v -> {
            if (serchbol) {
                binding.editserch.setVisibility(View.GONE);
                binding.btnserch.setImageResource(R.mipmap.serchicon);
                serchbol = false;
            } else {
                binding.editserch.setVisibility(View.VISIBLE);
                binding.btnserch.setImageResource(R.mipmap.okserch);
                serchbol = true;
            }
        });
        binding.editserch.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Uses the same four-character minimum as the artist search. Returning false
                // leaves the submit to the SearchView's default handling.
                if (query.length() > 3) searchAlbumFor(Fragment_ListMusic.this, query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        // Every category button follows this pattern. It sets typemusic before fetchMusicFor,
        // because getmusic's parameters read that field. It then reloads, shows progress, saves
        // the type, colours itself and clears the other eleven buttons. submusic and artistselect
        // are left as they are, so the spinner choice carries over to the new category.
        binding.allmusic.setOnClickListener(view -> {
            setTypeMusic(this, "\u0647\u0645\u0647");
            fetchMusicFor(this);
            binding.progress.setVisibility(View.VISIBLE);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.allmusic.setBackgroundColor(color);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.popmusic.setOnClickListener(view -> {
            setTypeMusic(this, "\u067e\u0627\u067e");
            fetchMusicFor(this);
            binding.progress.setVisibility(View.VISIBLE);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.popmusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.sonatimusic.setOnClickListener(view -> {
            setTypeMusic(this, "\u0633\u0646\u062a\u06cc");
            fetchMusicFor(this);
            binding.progress.setVisibility(View.VISIBLE);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.sonatimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        // This is the same pattern with progress shown first. All of these steps run on the main
        // thread before any reply arrives, so the order has no visible effect.
        binding.mazhabimusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u0645\u0630\u0647\u0628\u06cc");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.mazhabimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.rokmusic.setOnClickListener(view -> {
            setTypeMusic(this, "\u0631\u0627\u06a9");
            binding.progress.setVisibility(View.VISIBLE);
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.rokmusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.talfighimusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u062a\u0644\u0641\u06cc\u0642\u06cc");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.talfighimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.azarimusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u0622\u0630\u0631\u06cc");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.azarimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.bikalammusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u0628\u06cc \u06a9\u0644\u0627\u0645");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.bikalammusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.lorimusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u0644\u0631\u06cc");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.lorimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.kharejimusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u062e\u0627\u0631\u062c\u06cc");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.kharejimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        binding.mazandranimusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u0645\u0627\u0632\u0646\u062f\u0631\u0627\u0646\u06cc");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.mazandranimusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
            binding.kodakmusic.setBackgroundResource(android.R.color.transparent);
        });
        // This type value is reached only through this button or the saved pref. onCreateView has
        // no matching argument branch for it.
        binding.kodakmusic.setOnClickListener(view -> {
            binding.progress.setVisibility(View.VISIBLE);
            setTypeMusic(this, "\u06a9\u0648\u062f\u06a9");
            fetchMusicFor(this);
            editor.putString("typemusic", getTypeMusic(this));
            editor.commit();
            int color = getResources().getColor(R.color.new_border_color);
            binding.kodakmusic.setBackgroundColor(color);
            binding.allmusic.setBackgroundResource(android.R.color.transparent);
            binding.sonatimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazhabimusic.setBackgroundResource(android.R.color.transparent);
            binding.rokmusic.setBackgroundResource(android.R.color.transparent);
            binding.talfighimusic.setBackgroundResource(android.R.color.transparent);
            binding.azarimusic.setBackgroundResource(android.R.color.transparent);
            binding.bikalammusic.setBackgroundResource(android.R.color.transparent);
            binding.lorimusic.setBackgroundResource(android.R.color.transparent);
            binding.kharejimusic.setBackgroundResource(android.R.color.transparent);
            binding.mazandranimusic.setBackgroundResource(android.R.color.transparent);
            binding.popmusic.setBackgroundResource(android.R.color.transparent);
        });

        return binding.getRoot();
    }

    /**
     * These static helpers forward to private fields and methods so that package classes such as
     * ArtistSearchListener and ArtistErrorListener can read and drive the fragment.
     */
    static Dialog getDialog(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.dialog;
    }

    static void searchMusicFor(Fragment_ListMusic fragment_listMusic, String idartist) {
        fragment_listMusic.serchmusic(idartist);
    }

    static Adapter_Artist getAdapterArtist(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.adapter_artist;
    }

    /**
     * Returns the live list as a raw List. ArtistSearchListener adds Model_Artist items to it
     * directly.
     */
    static List getModelArtists(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.model_artists;
    }

    /**
     * ArtistErrorListener reads this for its log line.
     */
    static String getResultArtist(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.resultartist;
    }

    static String getArtistSelect(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.artistselect;
    }

    /**
     * The request it starts uses the typemusic, submusic and artistselect values current when
     * Volley builds the body.
     */
    static void fetchMusicFor(Fragment_ListMusic fragment_listMusic) {
        fragment_listMusic.getmusic();
    }

    static void setTypeMusic(Fragment_ListMusic fragment_listMusic, String mo) {
        fragment_listMusic.typemusic = mo;
    }

    static String getTypeMusic(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.typemusic;
    }

    /**
     * The query is sent as the artist parameter with sub 7, as in serchalbum.
     */
    static void searchAlbumFor(Fragment_ListMusic fragment_listMusic, String query) {
        fragment_listMusic.serchalbum(query);
    }

    static void showArtistDialog(Fragment_ListMusic fragment_listMusic) {
        fragment_listMusic.dialog_artist();
    }

    static void analyzeMusicFor(Fragment_ListMusic fragment_listMusic, String response) {
        fragment_listMusic.analiz_music(response);
    }

    static String getUsername(Fragment_ListMusic fragment_listMusic) {
        return fragment_listMusic.username;
    }

    /**
     * This changes only the field, not the overallmusic pref, so a fragment later opened without
     * arguments will not see the new value.
     */
    static void setAllMusicPrefs(Fragment_ListMusic fragment_listMusic, String response) {
        fragment_listMusic.allmusicprefs = response;
    }
}
