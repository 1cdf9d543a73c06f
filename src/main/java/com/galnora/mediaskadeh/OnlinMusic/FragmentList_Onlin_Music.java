/*
 * Shows a bottom sheet that loads a music list from a server and displays it in a RecyclerView.
 * The user can pick a category, search, open bookmarks, choose one of their own albums, or receive
 * an artist chosen in another sheet. Each path ends by setting type_server, stu_server and
 * proms_server and calling get_listmusic, whose POST response analiz_music parses into the shared
 * model_musics list behind the adapter. That list is also replaced when MusicService broadcasts
 * its queue as JSON, and the highlighted row follows MUSIC_UPDATE broadcasts. Receivers are
 * registered in onStart and removed in onStop.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnora.mediaskadeh.Artist.FragmentButtom_Artist;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentList_Onlin_Music extends BottomSheetDialogFragment {
    private RecyclerView recyclercate;
    /**
     * These three fields are the request that get_listmusic posts. proms_server picks the kind of
     * query ("search", "selecte", "bookmark" or "myalbum" in the shown code), type_server carries
     * the category, query, artist or user, and stu_server narrows it ("all", "music" or an album
     * name).
     */
    private String proms_server;
    private String stu_server;
    private String type_server;
    Spinner spinner_type;
    ArrayAdapter<String> adapter_type;
    View view;
    ImageView imageartist;
    private LinearLayout layoutlist;
    SearchView searchView;
    ImageView imagesearch;
    SharedPreferences.Editor ed;
    /**
     * username, usernametow, get_all_category and all_music come from the "Prefs" preferences.
     * userdc is the user value sent to the server and is derived in findviewid.
     */
    private String username, usernametow, get_all_category, all_music, userdc;
    SharedPreferences sh;
    /**
     * Holds the album name last chosen in the album dialog's spinner; confirming the dialog sends
     * it as stu_server.
     */
    private String selected;
    private ImageView bookmarkalbum, myalbums;
    private LinearLayout linerloding;

    private Adapter_Music adapter_music;
    private Animation animation;
    TextView textsub;
    Dialog dl;
    private Spinner albumSpinner;
    private List<String> spinnerItems;
    /**
     * Categories shown in spinner_type. Entry 0 is a placeholder that the selection listener
     * ignores, and it is also the fallback type_server when the arguments carry none.
     */
    List<String> typeListsub = Arrays.asList("انتخاب دسته بندی", "پخش تصادفی", "بهترین های هفته", "جدیدترین ها",
            "سنتی", "پاپ", "مذهبی", "تلفیقی", "بستکی", "آذری", "راک", "بی کلام", "خارجی", "دکلمه", "لری",
            "بندری", "آر اند بی", "ریمیکس", "کودک", "مازندرانی", "رپ", "موسیقی نواحی", "افغانی", "بویراحمدی", "پادکست",
            "کردی", "شاد", "غمگین", "نوستالژیک");
    private LocalBroadcastManager localBroadcastManager;
    /**
     * analiz_music and queueReceiver both fill this list in place and then notify Adapter_Music,
     * which setupRecycler builds with this list.
     */
    private List<Model_Music> model_musics = new ArrayList<>();
    boolean blsearch = false;
    /**
     * Row index the service reports as playing. It stays -1 until a MUSIC_UPDATE arrives, and it
     * is also -1 when that broadcast lacks current_index.
     */
    private int playingIndex = -1;


    /**
     * Handles playback broadcasts from the service; only MUSIC_UPDATE changes state here. The
     * filter in registerMusicReceiver also admits PROGRESS_UPDATE and SLEEP_TIMER_UPDATE, and
     * neither matches a case in the switch.
     */
    private final BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if ("MUSIC_UPDATE".equals(intent.getAction())) {
                int index = intent.getIntExtra("current_index", -1);
                playingIndex = index;        // ذخیره ایندکس فعلی
                adapter_music.setPlayingIndex(playingIndex);  // آپدیت آداپتر
            }
            // The action is read again after the MUSIC_UPDATE check, so a MUSIC_UPDATE intent
            // still reaches the switch below.
            String action = intent.getAction();
            if (action == null) return;

            Log.d("ContentValues", "Received broadcast: " + action);

            switch (action) {
                case "PLAY_MODE_UPDATE":
                    boolean shuffle = intent.getBooleanExtra("shuffle", false);
                    boolean repeat = intent.getBooleanExtra("repeat", false);

                    break;
            }
        }
    };

    /**
     * Replaces the displayed rows with the service's queue, sent as a JSON array of Model_Music
     * under extra_queue_json. A missing or empty extra leaves the list untouched, while the JSON
     * text null makes Gson return null and so clears it.
     */
    private final BroadcastReceiver queueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String json = intent.getStringExtra("extra_queue_json");
            if (json == null || json.isEmpty()) return;

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Model_Music objects instead of generic maps.
            Type listType = new TypeToken<List<Model_Music>>() {
            }.getType();

            List<Model_Music> queue = gson.fromJson(json, listType);

            model_musics.clear();
            if (queue != null) {
                model_musics.addAll(queue);
            }
            adapter_music.notifyDataSetChanged();
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_list_music_online, container, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext());
        // findviewid must run before setupRecycler and any request, because it assigns
        // recyclercate, linerloding and the other views they use.
        findviewid();
        setupRecycler();
        // An artist picked elsewhere arrives as a fragment result under artistKey. Its username
        // becomes a search term with stu_server "all", the category row layoutlist is hidden, and
        // the list reloads.
        getParentFragmentManager().setFragmentResultListener("artistKey", this, (requestKey, resultBundle) -> {
            String username = resultBundle.getString("username");
            String imageUrl = resultBundle.getString("imageUrl");
            Log.d("artist_data", username + " - " + imageUrl);
            textsub.setText("موزیک های " + username);
            type_server = username;
            stu_server = "all";
            proms_server = "search";
            Log.d("sendtoserver", "-" + type_server + "-");
            Log.d("sendtoserver", "=====" + stu_server);
            Log.d("sendtoserver", proms_server);
            layoutlist.setVisibility(View.GONE);
            get_listmusic();
        });
        // The first request comes from the fragment arguments when they exist. Without arguments,
        // nothing is requested here, and the list stays empty until the user acts or a queue
        // broadcast arrives.
        if (getArguments() != null && proms_server != "search") {
            type_server = getArguments().getString("type_server");
            stu_server = getArguments().getString("stu_server");
            proms_server = getArguments().getString("proms_server");
            if (type_server == null) {
                type_server = typeListsub.get(0);
            }
            get_listmusic();
        }

        textsub.setText("جدیدترین موسیقی ها در سبک " + type_server);

        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 is the placeholder. The Spinner also reports position 0 when its
                // adapter is first laid out, so this return keeps that initial callback from
                // sending a request.
                if (pos == 0) return;
                String name = parent.getItemAtPosition(pos).toString();
                if (pos != 0) {
                    textsub.setText("جدیدترین موسیقی ها در سبک " + name);
                    type_server = name;
                    stu_server = "all";
                    proms_server = "selecte";
                    get_listmusic();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        imageartist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this sheet and opens the artist picker in the activity's fragment
                // manager.
                dismiss();
                imageartist.startAnimation(animation);
                FragmentButtom_Artist.newInstance().show(requireActivity().getSupportFragmentManager(), "artistshow");
            }
        });

        bookmarkalbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookmarkalbum.startAnimation(animation);
                // Bookmarks need a stored username longer than 3 characters. The request sends
                // userdc as type_server with proms_server "bookmark".
                if (username.length() > 3) {
                    type_server = userdc;
                    stu_server = "all";
                    proms_server = "bookmark";
                    get_listmusic();

                } else {
                    Toasty.error(getContext(), "برای نمایش لیست علامت شده ثبت نام کنید", Toast.LENGTH_LONG, true).show();
                }
            }
        });

        myalbums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (username.length() > 3) {
                    myalbums.startAnimation(animation);
                    linerloding.setVisibility(View.VISIBLE);
                    // Asks for the user's album names (select empty, sub "getdata"). The loading
                    // view shown here is hidden by dialogmyalbum once a long enough response
                    // arrives.
                    sendalbum("", "getdata");
                } else {
                    Toasty.error(getContext(), "برای نمایش آلبوم های خود ثبت نام کنید", Toast.LENGTH_LONG, true).show();
                }
            }
        });
        imagesearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesearch.startAnimation(animation);
                // blsearch tracks whether the search field is open; each tap flips it and swaps
                // the icon to match.
                if (!blsearch) {
                    blsearch = true;
                    imagesearch.setImageResource(R.drawable.iconserchok);
                    searchView.setVisibility(View.VISIBLE);
                } else {
                    blsearch = false;
                    imagesearch.setImageResource(R.drawable.iconserch);
                    searchView.setVisibility(View.GONE);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query searches with stu_server "music". Returning false lets the
                // SearchView keep its default submit handling.
                type_server = query;
                stu_server = "music";
                proms_server = "search";
                get_listmusic();

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Live search starts only past 4 characters, so each later keystroke sends a new
                // request. For example, typing a 6-letter word fires two requests, at lengths 5
                // and 6.
                if (newText.length() > 4) {
                    type_server = newText;
                    stu_server = "music";
                    proms_server = "search";
                    get_listmusic();
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Posts the current request fields as a URL-encoded form to the object_all_music URL and
     * passes the body to analiz_music. Volley reads the fields in getParams when it builds the
     * body, not when the request object is created.
     */
    private void get_listmusic() {
        linerloding.setVisibility(View.VISIBLE);
        Log.e("getseleclist", type_server);
        Log.e("getseleclist", stu_server);
        Log.e("getseleclist", proms_server);
        // requireContext throws if the fragment is no longer attached when a request starts.
        Context context = requireContext();
        RequestQueue re = VolleySingleton.getInstance(context).getRequestQueue();
        String url = context.getString(R.string.object_all_music);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("getseleclist", response);
            analiz_music(response);
        }, error -> {
            Log.e("getviewpost", "Volley error", error);
            Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type_server", type_server);
                params.put("stu_server", stu_server);
                params.put("proms_server", proms_server);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        // Caching is off, so every call reaches the server. DefaultRetryPolicy(5000, 1, 1.0f)
        // allows one retry and grows the timeout by timeout times the multiplier: the first try
        // waits 5000 ms and the retry waits 10000 ms.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        re.add(request);
    }


    /**
     * Reads the saved user values, binds every view this fragment uses, fills the category
     * spinner, loads the click animation and derives userdc.
     */
    private void findviewid() {
        sh = requireContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        usernametow = sh.getString("usernametow", "");
        get_all_category = sh.getString("get_all_category", "");
        all_music = sh.getString("all_music", "");
        Log.d("get_all_category", get_all_category);
        Decrypt dass = new Decrypt();
        spinner_type = view.findViewById(R.id.spinner_type);
        recyclercate = view.findViewById(R.id.recyclercate);
        linerloding = view.findViewById(R.id.linerloding);
        textsub = view.findViewById(R.id.textsub);
        imageartist = view.findViewById(R.id.imageartist);
        layoutlist = view.findViewById(R.id.layoutlist);
        searchView = view.findViewById(R.id.searchView);
        imagesearch = view.findViewById(R.id.imagesearch);
        bookmarkalbum = view.findViewById(R.id.bookmarkalbum);
        myalbums = view.findViewById(R.id.myalbums);
        adapter_type = new ArrayAdapter<>(requireContext(), R.layout.spinner_item_white, typeListsub);
        adapter_type.setDropDownViewResource(R.layout.spinner_dropdown_item_white);
        spinner_type.setAdapter(adapter_type);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.animmusic);
        // A username longer than 4 characters is passed through Decrypt.decryettext; otherwise
        // usernametow is used as stored. For example, an empty username makes userdc equal
        // usernametow.
        if (username.length() > 4) {
            userdc = dass.decryettext(username);
        } else {
            userdc = usernametow;
        }

    }

    /**
     * Rebuilds model_musics from a JSON array whose objects must each hold eleven string keys.
     * Clearing and notifying first removes the old rows even when the body does not parse.
     */
    private void analiz_music(String response) {
        Log.d("resaltmusic", response);
        model_musics.clear();
        adapter_music.notifyDataSetChanged();
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                // A missing key throws JSONException, which ends the loop and keeps the rows added
                // before it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String name = jsonObject.getString("name");
                    String album = jsonObject.getString("album");
                    String image = jsonObject.getString("image");
                    String link128 = jsonObject.getString("link128");
                    String link320 = jsonObject.getString("link320");
                    String shear = jsonObject.getString("shear");
                    String likers = jsonObject.getString("likers");
                    String view = jsonObject.getString("view");
                    String downloads = jsonObject.getString("downloads");
                    String type = jsonObject.getString("type");

                    model_musics.add(new Model_Music(id, name, album, image, link128, link320, shear, likers, view, downloads, type));
                }
                recyclercate.setVisibility(View.VISIBLE);
                adapter_music.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The loading view is hidden after any response, whether it parsed or not.
        linerloding.setVisibility(View.GONE);
    }

    /**
     * Binds Adapter_Music to model_musics with a vertical list. A row click closes this sheet and
     * opens Fragment_Play_Music_Onlin through the parent fragment manager; the clicked item and
     * position are not handed to it.
     */
    private void setupRecycler() {
        adapter_music = new Adapter_Music(model_musics, requireContext());
        recyclercate.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Declares that the RecyclerView's own size does not change when its contents change.
        recyclercate.setHasFixedSize(true);
        recyclercate.setAdapter(adapter_music);
        adapter_music.setOnItemClickListener((music, position) -> {
            dismiss();
            Fragment_Play_Music_Onlin fragment = new Fragment_Play_Music_Onlin();
            fragment.show(getParentFragmentManager(), "PlayMusicFragment");
        });

    }

    /**
     * Listens for QUEUE_UPDATE, which queueReceiver turns into list rows.
     */
    private void registerQueueReceiver() {
        IntentFilter filter = new IntentFilter("QUEUE_UPDATE");
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(queueReceiver, filter);
    }

    private void unregisterQueueReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(queueReceiver);
    }

    /**
     * Registers the music receiver and asks the service for its playback state. If the dialog and
     * its bottom sheet view exist, it then expands the sheet, registers queueReceiver and asks for
     * the queue. Registering before the request lets any QUEUE_UPDATE reply be received.
     */
    @Override
    public void onStart() {
        super.onStart();
        registerMusicReceiver();
        requestCurrentPlaybackState();
        // آماده‌سازی BottomSheetBehavior
        if (getDialog() == null) return;
        View bottomSheet = getDialog().findViewById(
                com.google.android.material.R.id.design_bottom_sheet
        );
        if (bottomSheet == null) return;
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        registerQueueReceiver();
        // REQUEST_QUEUE is sent with startService, while REQUEST_STATE goes through
        // startServiceCompat.
        Intent intent = new Intent(requireContext(), MusicService.class);
        intent.setAction("com.galnora.mediaskadeh.action.REQUEST_QUEUE");
        requireContext().startService(intent);
    }

    /**
     * Asks MusicService for its current state; MUSIC_UPDATE replies move the highlighted row
     * through musicReceiver.
     */
    private void requestCurrentPlaybackState() {
        Intent it = new Intent(requireContext(), MusicService.class);
        it.setAction("com.galnora.mediaskadeh.action.REQUEST_STATE");
        startServiceCompat(it);
    }

    /**
     * localBroadcastManager is set in onCreateView; without it, nothing is registered.
     */
    private void registerMusicReceiver() {
        if (localBroadcastManager == null) return;

        IntentFilter f = new IntentFilter();
        f.addAction("MUSIC_UPDATE");
        f.addAction("PROGRESS_UPDATE");
        f.addAction("SLEEP_TIMER_UPDATE");
        f.addAction("PLAY_MODE_UPDATE");
        localBroadcastManager.registerReceiver(musicReceiver, f);
    }

    private void unregisterMusicReceiver() {
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(musicReceiver);
        }
    }

    /**
     * Removes both receivers that onStart registers, so broadcasts stop updating the list while
     * the sheet is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        unregisterMusicReceiver();
        unregisterQueueReceiver();
    }

    /**
     * Starts the service with startForegroundService, which needs API level 26 or higher.
     */
    private void startServiceCompat(Intent intent) {
        Context ctx = requireContext();
        ctx.startForegroundService(intent);
    }


    /**
     * Posts userdc as username, an empty id, and myalbum and subalbum as select and sub to the
     * myalbum URL. Only a response longer than 5 characters opens the album dialog; a shorter one
     * is dropped.
     */
    private void sendalbum(String myalbum, String subalbum) {
        Log.d("getviewpost0", userdc);
        Context context = requireContext();
        RequestQueue re = VolleySingleton.getInstance(context).getRequestQueue();
        String url = context.getString(R.string.myalbum);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.d("getviewpost1", response);
            if (response.length() > 5) {
                dialogmyalbum(response);
            }
        }, error -> {
            Log.e("getviewpost2", "Volley error", error);
            Toast.makeText(context, "مشکل در ارتباط با سرور", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("username", userdc);
                params.put("id", "");
                params.put("select", myalbum);
                params.put("sub", subalbum);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        re.add(request);
    }

    /**
     * Builds a dialog whose spinner lists album names from the myalbum key of each JSON object,
     * skipping names of 0 or 1 characters. A parse error keeps the names read before it.
     */
    private void dialogmyalbum(String response) {
        if (getContext() == null) return;
        // Hides the loading view that the myalbums click showed.
        linerloding.setVisibility(View.GONE);
        dl = new Dialog(getContext());
        dl.setContentView(R.layout.dialogalbum);
        albumSpinner = dl.findViewById(R.id.albumSpinner);
        Button btnCancel = dl.findViewById(R.id.btnCancel);
        Button btnConfirm = dl.findViewById(R.id.btnConfirm);
        spinnerItems = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String albmname = jsonObject.getString("myalbum");
                if (albmname.length() > 1) {
                    spinnerItems.add(albmname);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // تنظیم آداپتر
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getContext(),
                android.R.layout.simple_spinner_item,
                spinnerItems
        );


        // انتخاب آیتم
        albumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Spinner selects its first item once the adapter is set, so selected holds
                // the first album name even if the user never changes it.
                selected = adapter.getItem(position); // نام آلبوم انتخاب‌شده
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // هیچ کاری
            }
        });

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        albumSpinner.setAdapter(adapter);

        // دکمه تایید
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                // With no albums, confirming only closes the dialog. Otherwise the chosen album is
                // requested with userdc as type_server and proms_server "myalbum".
                if (albumSpinner.getSelectedItem() == null) return;
                type_server = userdc;
                stu_server = selected;
                proms_server = "myalbum";
                get_listmusic();
            }
        });

        // دکمه لغو
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without changing the request fields or the list.
                dl.dismiss(); // بستن دیالوگ
            }
        });

        dl.show();
    }
}
