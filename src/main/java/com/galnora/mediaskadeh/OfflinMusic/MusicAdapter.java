/*
 * Displays a mixed list of folder headers and tracks from a list shared with its owner. A row is
 * highlighted when it is the playing index set by the fragment or the row last tapped. Tapping a
 * track's button sends the service the tracks only, without headers, together with the tapped
 * track's index among them.
 */
package com.galnora.mediaskadeh.OfflinMusic;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.ServicOnlin.MusicServiceOfflin;

import java.util.ArrayList;
import java.util.List;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; the owner changes it and then notifies this adapter.
     */
    private List<Model_ListMuic> list;
    private int selectedPosition = RecyclerView.NO_POSITION; // کلیک کاربر
    private int playingIndex = -1; // موزیک در حال پخش

    public MusicAdapter(List<Model_ListMuic> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type is the view type, so onCreateViewHolder can pick the layout from it.
        return list.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than header gets the track layout.
        if (viewType == Model_ListMuic.TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_folder_header, parent, false);
            return new HeaderHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_offlinemusic, parent, false);
            return new MusicHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Model_ListMuic item = list.get(position);

        // Headers show only the folder name and have no state or click handling.
        if (item.type == Model_ListMuic.TYPE_HEADER) {
            ((HeaderHolder) holder).folder.setText(item.header);
            return;
        }

        Model_Music music = item.music;
        MusicHolder vh = (MusicHolder) holder;

        vh.title.setText(music.getTitle());
        vh.artist.setText(music.getArtist());
        Glide.with(holder.itemView.getContext())
                .load(music.getAlbumArt())
                .placeholder(R.mipmap.ic_launcher)
                .into(vh.imageMusic);

        // Sets the highlight and icon for this position from playingIndex and selectedPosition.
        updateItemState(vh, position);

        // The listener is set again on every bind, and the position is read at click time because
        // the bound position can be stale. Both the old and the new row are redrawn.
        vh.btn_play_item.setOnClickListener(v -> {
            int oldPos = selectedPosition;
            selectedPosition = holder.getBindingAdapterPosition();
            if (oldPos >= 0) notifyItemChanged(oldPos);
            notifyItemChanged(selectedPosition);

            // Example: for [header A, t1, t2, header B, t3], tapping t3 at position 4 gives [t1,
            // t2, t3] and index 2. The tapped track is found by identity (m == item).
            ArrayList<Model_Music> musicList = new ArrayList<>();
            int index = 0;
            int musicIndex = 0; // ایندکس واقعی فقط موزیک‌ها

            for (Model_ListMuic m : list) {
                if (m.type == Model_ListMuic.TYPE_MUSIC) {
                    musicList.add(m.music);
                    if (m == item) index = musicIndex;
                    musicIndex++;
                }
            }

            Intent intent = new Intent(v.getContext(), MusicServiceOfflin.class);
            intent.setAction("music_play_list");
            intent.putParcelableArrayListExtra("list", musicList);
            intent.putExtra("index", index);
            v.getContext().startForegroundService(intent);
        });

    }

    // مدیریت پس زمینه و آیکون
    private void updateItemState(MusicHolder holder, int position) {
        // Checks both markers, so the playing row and the last tapped row can both appear selected
        // when they differ.
        if (position == playingIndex || position == selectedPosition) {
            holder.liner.setBackgroundResource(R.drawable.selected_item_color);
            holder.btn_play_item.setImageResource(R.drawable.ic_pause);
        } else {
            holder.liner.setBackgroundResource(android.R.color.transparent);
            holder.btn_play_item.setImageResource(R.drawable.ic_play);
        }
    }

    // توسط فرگمنت پخش برای هماهنگی با سرویس پخش
    public void setPlayingIndex(int index) {
        // Only the previous and the new playing rows are redrawn; -1 on either side is skipped.
        int oldIndex = playingIndex;
        playingIndex = index;
        if (oldIndex >= 0) notifyItemChanged(oldIndex);
        if (playingIndex >= 0) notifyItemChanged(playingIndex);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    class MusicHolder extends RecyclerView.ViewHolder {
        TextView title, artist;
        ImageView btn_play_item, imageMusic;
        LinearLayout liner;

        public MusicHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            artist = itemView.findViewById(R.id.txtArtist);
            imageMusic = itemView.findViewById(R.id.imageMusic);
            btn_play_item = itemView.findViewById(R.id.btn_play_item);
            liner = itemView.findViewById(R.id.liner);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView folder;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            folder = itemView.findViewById(R.id.txtFolder);
        }
    }
}
