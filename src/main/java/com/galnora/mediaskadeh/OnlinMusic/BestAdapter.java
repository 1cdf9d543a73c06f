/*
 * A RecyclerView adapter that shows each BedtItem in an item_slider row, with a caption built from
 * its album and name and its image loaded by Glide.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import java.util.List;

public class BestAdapter
        extends RecyclerView.Adapter<BestAdapter.SliderVH> {

    /**
     * The caller's list is kept by reference, so changes to it need a notify call on this adapter
     * before they show.
     */
    private final List<BedtItem> items;

    public BestAdapter(List<BedtItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SliderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_slider, parent, false);
        return new SliderVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderVH holder, int position) {
        BedtItem item = items.get(position);
        // The caption reads "آهنگ <album> از <name>", with the album placed first.
        holder.txtTitle.setText("آهنگ " + item.getAlbum() + " از " + item.getName());
        // Glide ties the load to the row view and shows the launcher icon until the image arrives
        // or when loading fails.
        Glide.with(holder.itemView)
                .load(item.getImage())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the image and title views once per inflated row so that binding does not look them up
     * again.
     */
    static class SliderVH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtTitle;

        public SliderVH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgSlider);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }
}
