/*
 * Adapter for a mixed-size video grid, where each item is shown as a big, medium or small card
 * chosen by a random layout pattern. generateLayoutPattern walks the list and adds runs of one
 * BIG, two MEDIUM or three SMALL types, each run picked with equal chance and cut short at the
 * list's end. getItemViewType rebuilds this pattern whenever its length no longer matches the
 * list, so it follows changes to the shared list it was given, and the host grid turns each type
 * into a span width. Every card shows the title made from album and artist plus the image, and a
 * tap reports the item's id to the listener.
 */
package com.galnora.mediaskadeh.MusicVedio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The host's span lookup also compares against these values, so changing them affects both
     * classes.
     */
    public static final int SMALL = 0; public static final int BIG = 1;
    public static final int MEDIUM = 2;

    // Pattern: returns sequence of layout types
    private List<Integer> viewTypes = new ArrayList<>();

    private Context context;
    /**
     * This is the caller's list, not a copy; the caller may clear and refill it, and
     * getItemViewType notices only a change in size.
     */
    private List<Model_MV> list;
    private OnVideoClickListener listener;

    public interface OnVideoClickListener { void onVideoClick(String videoId); }

    public VideoAdapter(Context ctx, List<Model_MV> items, OnVideoClickListener l) {
        this.context = ctx;
        this.list = items;
        this.listener = l;
        // With an empty list at construction, the pattern stays empty until getItemViewType sees
        // the size change.
        generateLayoutPattern();
    }

    private void generateLayoutPattern() {
        viewTypes.clear();
        if (list == null || list.size() == 0) return;// شرط ایست

        Random random = new Random();// انتخاب تصادفی

        int count = 0;
        // Example with 5 items and draws of 2, 0 and 1: SMALL, SMALL, SMALL, then BIG, then one
        // MEDIUM; the second MEDIUM is dropped because count has reached 5.
        while (count < list.size()) {
            int rand = random.nextInt(3);

            if (rand == 0) {
                viewTypes.add(BIG);
                count++;
            } else if (rand == 1) {
                for (int i = 0; i < 2 && count < list.size(); i++, count++) {
                    viewTypes.add(MEDIUM);
                }
            } else {
                for (int i = 0; i < 3 && count < list.size(); i++, count++) {
                    viewTypes.add(SMALL);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the sizes are compared, so a refill with the same number of items keeps the old
        // pattern, while a new size draws a new random pattern and can change the size of every
        // card.
        if (viewTypes.size() != list.size()) generateLayoutPattern();

        // Any position beyond the pattern falls back to the small card.
        if (position >= viewTypes.size()) {// شرایط خطا
            return SMALL;
        }

        return viewTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return (list == null) ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int vt) {

        LayoutInflater inf = LayoutInflater.from(context);// خواندن فایل xml

        // vt is the value returned by getItemViewType; each type gets its own layout and holder,
        // and any other value gets the small card.
        if (vt == BIG) {// انتخاب چیدمان بر اساس اندازه

            View v = inf.inflate(R.layout.item_video_big, parent, false);
            return new BigHolder(v);

        } else if (vt == MEDIUM) {

            View v = inf.inflate(R.layout.item_video_medium, parent, false);
            return new MediumHolder(v);

        } else {

            View v = inf.inflate(R.layout.item_video_small, parent, false);
            return new SmallHolder(v);
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder h, int pos) {
        // If the list has shrunk below this position, nothing is bound.
        if (pos >= list.size()) return;

        Model_MV item = list.get(pos);

        // ================= BIG =================
        if (h instanceof BigHolder) {
            // The click listener is set again on each bind, so a recycled card reports the id of
            // the item now bound to it.
            BigHolder ho = (BigHolder) h;

            String title = item.getAlbum() + " از " + item.getArtist();
            ho.title.setText(title);

            // بارگذاری تصویر با Picasso
            Picasso.with(context)
                    .load(item.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(ho.image);

            ho.rlayout.setOnClickListener(v -> // کلیک کردن روی آیتم
            {// استفاده از لیستنر
                if (listener != null) {// اجرای لیستنر
                    listener.onVideoClick(item.getId());// شناسه به تابع میره
                }
            });
        }
        // ================= MEDIUM =================
        if (h instanceof MediumHolder) {
            MediumHolder ho = (MediumHolder) h;

            String title = item.getAlbum() + " از " + item.getArtist();
            ho.title.setText(title);

            // بارگذاری تصویر با Picasso
            Picasso.with(context)
                    .load(item.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(ho.image);

            ho.rlayout.setOnClickListener(v -> // کلیک کردن روی آیتم
            {// استفاده از لیستنر
                if (listener != null) {// اجرای لیستنر
                    listener.onVideoClick(item.getId());// شناسه کلیک شده
                }
            });
        }
        // ================= SMALL =================
        if (h instanceof SmallHolder) {
            SmallHolder ho = (SmallHolder) h;

            String title = item.getAlbum() + " از " + item.getArtist();
            ho.title.setText(title);

            // بارگذاری تصویر با Picasso
            Picasso.with(context)
                    .load(item.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(ho.image);

            ho.rlayout.setOnClickListener(v -> // کلیک کردن روی آیتم
            {// استفاده از لیستنر
                if (listener != null) {// اجرای لیستنر
                    listener.onVideoClick(item.getId());// شناسه کلیک شده
                }
            });
        }
    }

    // Holders
    class BigHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlayout;
        ImageView image;
        TextView title;

        public BigHolder(View v) {
            super(v);
            rlayout = v.findViewById(R.id.rlayout);
            image = v.findViewById(R.id.imgVideo);
            title = v.findViewById(R.id.txtTitle);
        }
    }
    class MediumHolder extends RecyclerView.ViewHolder {
        /**
         * Big cards declare rlayout as a RelativeLayout, while medium and small cards declare it
         * as a LinearLayout, so each item layout's rlayout must be of the matching view type.
         */
        LinearLayout rlayout;
        ImageView image;
        TextView title;

        public MediumHolder(View v) {
            super(v);
            rlayout = v.findViewById(R.id.rlayout);
            image = v.findViewById(R.id.imgVideo);
            title = v.findViewById(R.id.txtTitle);
        }
    }
    class SmallHolder extends RecyclerView.ViewHolder {
        LinearLayout rlayout;
        ImageView image;
        TextView title;

        public SmallHolder(View v) {
            super(v);
            rlayout = v.findViewById(R.id.rlayout);
            image = v.findViewById(R.id.imgVideo);
            title = v.findViewById(R.id.txtTitle);
        }
    }
}
