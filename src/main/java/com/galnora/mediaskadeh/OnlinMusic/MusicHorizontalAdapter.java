/*
 * Feeds MusicItem entries into a RecyclerView, one item_music row per entry showing two text
 * fields and a cover image. onCreateViewHolder inflates rows, and onBindViewHolder passes the item
 * at that position and the shared click listener to MusicViewHolder.bind, which fills the views
 * and wires the tap. updateData swaps the list contents and forces a full rebind of every row.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MusicHorizontalAdapter extends RecyclerView.Adapter<MusicHorizontalAdapter.MusicViewHolder> {

    /**
     * Callback for row taps; it receives the bound item and the row's adapter position as read at
     * the moment of the tap.
     */
    public interface OnMusicItemClickListener {
        void onMusicItemClick(MusicItem item, int position);
    }

    private final List<MusicItem> items; // Make it final as we are not replacing the list instance itself
    private final OnMusicItemClickListener listener;

    /**
     * Keeps the caller's list by reference rather than copying it, so updateData also changes the
     * caller's list, and that list must be modifiable.
     */
    public MusicHorizontalAdapter(List<MusicItem> items, OnMusicItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music, parent, false);
        return new MusicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the contents in place, and a null argument leaves the list empty.
     * notifyDataSetChanged rebinds every visible row, without per-item animations.
     */
    public void updateData(List<MusicItem> newDataList) {
        items.clear(); // Clear the existing data
        if (newDataList != null) {
            items.addAll(newDataList); // Add all new data
        }
        notifyDataSetChanged(); // Notify the adapter that the data has changed
    }

    static class MusicViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView cover;
        private final TextView artist;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.musicTitle);
            cover = itemView.findViewById(R.id.musicCover);
            artist = itemView.findViewById(R.id.musicSubtitle);
        }

        void bind(final MusicItem item, final OnMusicItemClickListener listener) {
            // The title view shows the album and the subtitle view shows the name.
            title.setText(item.getAlbum());
            artist.setText(item.getName());
            // The cover is loaded only for image strings longer than 20 characters; otherwise any
            // pending load is cancelled and the placeholder is shown.
            if(item.getImage() != null && item.getImage().length()>20){
                Picasso.with(itemView.getContext())
                        .load(item.getImage())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(cover);
            } else {
                // Holders are recycled, so a load still running for a previous item could later
                // replace the placeholder in this reused view; cancelling it prevents that.
                Picasso.with(itemView.getContext()).cancelRequest(cover);
                cover.setImageResource(R.mipmap.ic_launcher);
            }


            itemView.setOnClickListener(v -> {
                // The position is read on tap rather than captured at bind time, so it stays
                // correct after items move. NO_POSITION means the row is being removed or is not
                // yet laid out, and such taps are ignored.
                int position = getBindingAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onMusicItemClick(item, position); // Pass item and its current adapter position
                }
            });
        }
    }
}
