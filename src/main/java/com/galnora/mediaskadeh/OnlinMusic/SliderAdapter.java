/*
 * Supplies the pages of an auto-scrolling slider: each SliderItem becomes an item_slider page with
 * a caption and an image loaded by Glide. The list is kept by reference and there is no update
 * method, so the page count is the size of the list passed in.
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

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderVH> {

    private final List<SliderItem> items;

    public SliderAdapter(List<SliderItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SliderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false);
        return new SliderVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderVH holder, int position) {
        SliderItem item = items.get(position);
        // The caption is a fixed Persian template that wraps the album and then the name; a null
        // field appears as the text "null" through string concatenation.
        holder.txtTitle.setText("آهنگ "+item.getAlbum()+" از "+item.getName());
        // Binding the request to the item view lets Glide cancel it when the view is recycled or
        // detached; the placeholder shows until the image arrives.
        Glide.with(holder.itemView)
                .load(item.getImage())
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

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
