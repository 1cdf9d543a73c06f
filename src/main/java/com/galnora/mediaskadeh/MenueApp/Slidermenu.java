package com.galnora.mediaskadeh.MenueApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.galnora.mediaskadeh.Music.Fragment_ListMusic;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.SlidMen.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner slider built from a JSON array kept in shared preferences, advancing one page every 4000
 * ms and wrapping to the first.
 */
public class Slidermenu extends Fragment {

  private   ViewPager2 viewPager;
    private ImageAdapter adapterSlider;
    private List<String> imageUrls = new ArrayList<>();

    private Handler handler = new Handler();

    private Runnable runnable;
    private SharedPreferences.Editor ed;
    private SharedPreferences sh;
    String slidmenu;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View viewone=inflater.inflate(R.layout.fragment_slidermenu, container, false);


        sh = getActivity().getSharedPreferences("Prefs",Context.MODE_PRIVATE);
        ed = sh.edit();
        slidmenu = sh.getString("slidmenu", "");

        Log.d("slidmenuapp",slidmenu);


        // تبدیل رشته JSON به JSONArray
        try {
            // The stored value must be a JSON array of objects, each with a "link" string. An
            // empty or malformed string throws, the catch logs it, and the slider starts with no
            // images.
            JSONArray jsonArray = new JSONArray(slidmenu);
            // Clearing matters because the list is a field that outlives the view; without it,
            // recreating the view would append the same links again.
            imageUrls.clear(); // لیست قبل از اضافه کردن عکس‌های جدید پاک می‌شود

            // گرفتن لینک‌های عکس از آرایه JSON
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i); // گرفتن آبجکت JSON از اندکس i
                String img = jsonObject.getString("link"); // گرفتن لینک عکس
                imageUrls.add(img); // اضافه کردن لینک عکس به لیست آدرس‌ها
            }
            // نمایش داده‌ها در تست
            Log.d("imageUrls", imageUrls.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            // مدیریت خطا در صورت بروز مشکل در تجزیه JSON
            Log.e("JSON_ERROR", "خطا در تجزیه JSON");
        }


         viewPager=viewone. findViewById(R.id.viewPager);


        // Adapter to set images in ViewPager
         adapterSlider=new ImageAdapter(getContext(), imageUrls,new ImageAdapter.OnItemClickListener(){
          @Override
          public void onItemClick(String artistselect){
              // Only the results "best" and "day" open the music list, passing the result on as
              // "artistselect"; any other value is ignored.
              if ("best".equals(artistselect)){
                  Fragment_ListMusic fragment_listMusic=Fragment_ListMusic.newInstance();
                  Bundle bundle=new Bundle();
                  bundle.putString("artistselect",artistselect);
                  fragment_listMusic.setArguments(bundle);
                  fragment_listMusic.show(getChildFragmentManager(),"pleymusic");

              }
             if ("day".equals(artistselect)){
                 Fragment_ListMusic fragment_listMusic=Fragment_ListMusic.newInstance();
                 Bundle bundle=new Bundle();
                 bundle.putString("artistselect",artistselect);

                 fragment_listMusic.setArguments(bundle);
                 fragment_listMusic.show(getChildFragmentManager(),"pleymusic");

              }
          }

      });
         viewPager.setAdapter(adapterSlider);

        // Auto-slide logic
        runnable = new Runnable() {
            @Override
            public void run() {
                int currentItem = viewPager.getCurrentItem();
                // Wraps from the last page back to 0; with 3 pages the order is 0, 1, 2, 0.
                int nextItem = (currentItem == adapterSlider.getItemCount() - 1) ? 0 : currentItem + 1;
                viewPager.setCurrentItem(nextItem, true);
                // The runnable reposts itself, so it runs until removed in onDestroyView.
                handler.postDelayed(this, 4000);
            }
        };
        autoSlideImages();
        return viewone;
    }

    public Slidermenu() {
        // Required empty public constructor
    }
    private void autoSlideImages() {
        // The first slide happens 4000 ms after the view is created, not at once.
        handler.postDelayed(runnable, 4000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnable); // Stop auto-slide when the view is destroyed
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable); // Stop auto-slide when fragment is destroyed
    }


}
