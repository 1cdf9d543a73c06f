/*
 * Shows Model_Music rows and starts playback when a row is tapped. Binding fills the text and
 * artwork, then paints the row through updateItemState from two indices, selectedPosition and
 * playingIndex, where -1 means none. A tap looks up the row's current position, moves the
 * selection, and saves the whole list as JSON plus the position to the Prefs SharedPreferences. It
 * then sends the list to MusicService in a foreground-service intent and finally notifies the
 * optional click listener. The list is kept by reference, so addMusic and removeMusic also change
 * the caller's list, while updateMusicList swaps it and clears both indices.
 */
package com.galnora.mediaskadeh.OnlinMusic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.ServicOnlin.MusicService;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Music extends RecyclerView.Adapter<Adapter_Music.Model_cateViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Model_Music music, int position);
    }

    private List<Model_Music> Model_musics;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Row last tapped or set from outside; -1 means no selection.
     */
    private int selectedPosition = -1;
    /**
     * Row reported as playing through setPlayingIndex; -1 means none.
     */
    private int playingIndex = -1;

    public Adapter_Music(List<Model_Music> Model_musics, Context ctx) {
        this.Model_musics = Model_musics;
        this.mContext = ctx;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public Model_cateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music_list, parent, false);
        return new Model_cateViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Model_cateViewHolder holder, int position) {
        // Skips a bind whose position no longer fits, for example after the list was replaced by a
        // shorter one.
        if (Model_musics == null || position >= Model_musics.size()) {
            return;
        }

        Model_Music model = Model_musics.get(position);

        holder.text_album.setText(model.getAlbum());
        holder.text_artist.setText(model.getName());
        holder.text_type.setText("دسته بندی: " + model.getType());

        // Only strings longer than ten characters are treated as image URLs; anything shorter
        // shows the launcher icon.
        if (model.getImage() != null && model.getImage().length() > 10) {
            Picasso.with(mContext)
                    .load(model.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Needed for recycled rows: an earlier load still in flight would otherwise land on
            // this row and replace the fallback icon.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }

        updateItemState(holder, position);

        View.OnClickListener clickListener = v -> {
            // The position is read at click time rather than taken from the bind, since rows can
            // shift after inserts or removals without being rebound.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            handleItemClick(pos, Model_musics.get(pos));
        };

        holder.btn_play_item.setOnClickListener(clickListener);
        holder.rltv.setOnClickListener(clickListener);
    }

    private void updateItemState(Model_cateViewHolder holder, int position) {

        // Playing takes precedence over selection, though both paint the same highlight and pause
        // icon; a row matching neither is reset to transparent with a play icon, which recycled
        // rows need.
        if (position == playingIndex) {
            holder.rltv.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.selected_item_color));
            holder.btn_play_item.setImageResource(R.drawable.ic_pause);
            return;
        }

        if (position == selectedPosition) {
            holder.rltv.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.selected_item_color));
            holder.btn_play_item.setImageResource(R.drawable.ic_pause);
            return;
        }

        holder.rltv.setBackgroundColor(
                ContextCompat.getColor(mContext, android.R.color.transparent));
        holder.btn_play_item.setImageResource(R.drawable.ic_play);
    }

    private void handleItemClick(int position, Model_Music music) {
        if (Model_musics == null || position >= Model_musics.size()) {
            return;
        }

        // Only the old and new rows are rebound, so moving from row 2 to row 5 refreshes just
        // those two; tapping the same row again rebinds it twice.
        int previousSelected = selectedPosition;
        selectedPosition = position;

        if (previousSelected >= 0) {
            notifyItemChanged(previousSelected); // فقط آیتم قبلی
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition); // فقط آیتم جدید
        }


        // Runs before the service intent is sent, and commit writes synchronously, so the stored
        // list and position already exist when the service starts.
        saveMusicDataToPreferences(position);


        startMusicService(position, music.getId());


        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(music, position);
        }
    }

    private void saveMusicDataToPreferences(int position) {
        if (Model_musics == null || Model_musics.isEmpty()) {
            return;
        }

        try {
            SharedPreferences.Editor edit = mContext
                    .getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                    .edit();
            // The full list is serialized on every tap, so the cost grows with the list size.
            edit.putString("overallmusic", new Gson().toJson(Model_musics));
            edit.putInt("current_track_position", position);
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMusicService(int position, String trackId) {
        try {
            Intent serviceIntent = new Intent(mContext, MusicService.class);
            // The intent carries the position, the track id and the whole list as JSON in its
            // extras.
            serviceIntent.setAction("PLAY_TRACK_AT_POSITION");
            serviceIntent.putExtra("track_position", position);
            serviceIntent.putExtra("track_id", trackId);

            Gson gson = new Gson();
            String musicListJson = gson.toJson(Model_musics);
            serviceIntent.putExtra("music_list", musicListJson);

            // Any failure to build or start the service is caught and only printed, so the tap
            // still reaches the click listener.
            mContext.startForegroundService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPlayingIndex(int index) {
        int oldPlayingIndex = playingIndex;
        playingIndex = index;

        // Uses the same old/new refresh as the selection, so only rows whose state changed are
        // rebound.
        if (oldPlayingIndex >= 0) {
            notifyItemChanged(oldPlayingIndex); // فقط آیتم قبلی
        }
        if (playingIndex >= 0) {
            notifyItemChanged(playingIndex); // فقط آیتم جدید
        }
    }

    public void setSelectedPosition(int position) {
        int oldSelected = selectedPosition;
        selectedPosition = position;

        if (oldSelected >= 0) {
            notifyItemChanged(oldSelected); // فقط آیتم قبلی
        }
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition); // فقط آیتم جدید
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Model_Music getSelectedMusic() {
        // A selection outside the list, including -1, yields null.
        if (selectedPosition >= 0 && selectedPosition < Model_musics.size()) {
            return Model_musics.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return Model_musics != null ? Model_musics.size() : 0;
    }


    public void updateMusicList(List<Model_Music> newList) {
        // A null list is ignored and the current one is kept.
        if (newList == null) return;

        this.Model_musics = newList;
        // Both indices are reset because they point into the old list; a full refresh follows
        // since any row may differ.
        this.selectedPosition = -1;
        this.playingIndex = -1;
        notifyDataSetChanged();
    }

    public void addMusic(Model_Music music) {
        if (Model_musics == null) return;

        Model_musics.add(music);
        // The item is appended, so its position is the last index.
        notifyItemInserted(Model_musics.size() - 1);
    }

    public void removeMusic(int position) {
        if (Model_musics == null || position < 0 || position >= Model_musics.size()) {
            return;
        }

        Model_musics.remove(position);
        notifyItemRemoved(position);

        // Indices after the removed row shift down by one, so a selection of 4 becomes 3 when row
        // 1 is removed; removing the selected row itself clears the selection. playingIndex
        // follows the same rule below.
        if (selectedPosition == position) {
            selectedPosition = -1;
        } else if (selectedPosition > position) {
            selectedPosition--;
        }

        if (playingIndex == position) {
            playingIndex = -1;
        } else if (playingIndex > position) {
            playingIndex--;
        }
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class Model_cateViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_album;
        public TextView text_album;
        public TextView text_artist;
        public TextView text_type;
        public ImageButton btn_play_item;
        public RelativeLayout rltv;

        public Model_cateViewHolder(View itemView) {
            super(itemView);
            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            text_artist = itemView.findViewById(R.id.text_artist);
            text_type = itemView.findViewById(R.id.text_type);
            btn_play_item = itemView.findViewById(R.id.btn_play_item);
            rltv = itemView.findViewById(R.id.rltv);
        }
    }
}
