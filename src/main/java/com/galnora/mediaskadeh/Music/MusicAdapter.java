/*
 * Lists Model_MusicFile entries in music_item rows, showing each file name and album-art bitmap,
 * and reports taps with the item's id through OnItemClickListener. selectedPosition marks the one
 * highlighted row. bind gives that row the pleylist background and every other row
 * backgroundformmenu. A click does anything only when a listener is set: it reports the id, moves
 * selectedPosition to the tapped row and asks for the old and new rows to be rebound so their
 * backgrounds swap.
 */
package com.galnora.mediaskadeh.Music;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import ir.tapsell.plus.OnItemClickListener;
import ir.tapsell.plus.Model_MusicFile;

import java.util.List;

/**
 * Shows Model_MusicFile items and keeps a single highlighted row, tracked by selectedPosition.
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    private List<Model_MusicFile> musicItems;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no highlight; positions start at 0, so no row matches until the first handled
     * click.
     */
    private int selectedPosition = -1;

    public MusicAdapter(List<Model_MusicFile> musicItems) {
        this.musicItems = musicItems;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        Model_MusicFile musicItem = musicItems.get(position);
        holder.bind(musicItem, position);
    }

    @Override
    public int getItemCount() {
        return musicItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        private ImageView artwork;
        private TextView title;
        private LinearLayout container;


        public MusicViewHolder(View itemView) {
            super(itemView);
            artwork = itemView.findViewById(R.id.music_artwork);
            title = itemView.findViewById(R.id.music_title);
            container = itemView.findViewById(R.id.liner);
        }

        /**
         * Both background branches are needed because holders are recycled; without the else, a
         * reused holder would keep a previous highlight.
         */
        public void bind(Model_MusicFile musicItem, int position) {
            title.setText(musicItem.getFileName());
            // getAlbumArt() supplies a Bitmap directly, so no image loading library is involved
            // here.
            artwork.setImageBitmap(musicItem.getAlbumArt());

            if (position == selectedPosition) {
                container.setBackgroundResource(R.drawable.pleylist);
            } else {
                container.setBackgroundResource(R.drawable.backgroundformmenu);
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The listener receives the item's id, not its position.
                        onItemClickListener.onItemClick(musicItem.getId());
                        // Move the highlight from the previous item to the clicked one
                        int previousPosition = selectedPosition;
                        // getAdapterPosition gives the holder's current position, not the one
                        // captured at bind, e.g. highlight on 2 and a tap on row 5 rebinds rows 2
                        // and 5.
                        selectedPosition = getAdapterPosition();
                        notifyItemChanged(previousPosition);
                        notifyItemChanged(selectedPosition);
                    }
                }
            });
        }
    }
}
