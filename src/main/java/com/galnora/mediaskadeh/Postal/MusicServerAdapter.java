/*
 * Lists music tracks, each row with a cover, a title, an artist, a play button and a seek bar, and
 * plays them through one ExoPlayer shared by every row. `playingPosition` records which row's
 * track is loaded. A tap on a new row loads that row's `audioUrl`, and a tap on the same row
 * toggles pause and play. The click handlers and the player listener call `notifyItemChanged`, so
 * `onBindViewHolder` redraws each icon from the player's state. Binding the playing row stores its
 * holder in `currentHolder` and starts a 500 ms main-thread poll that copies the playback position
 * into that row's seek bar. The owner calls `release()` to stop the poll and free the player.
 */
package com.galnora.mediaskadeh.Postal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MusicServerAdapter extends RecyclerView.Adapter<MusicServerAdapter.VH> {

    /**
     * Held by reference, not copied; `updateList` clears and refills this same list.
     */
    private final List<MusicItem> items;
    private final OnSelect listener;

    private ExoPlayer player;
    /**
     * -1 means no track is loaded; any other value is the adapter position whose `audioUrl` is in
     * the player.
     */
    private int playingPosition = -1;
    /**
     * Bound to the main looper, so the progress poll touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable updateRunnable;
    /**
     * Cleared by `onViewRecycled`; while it is null, the progress poll stops rescheduling itself.
     */
    private VH currentHolder; // نگهداری هولدر در حال پخش

    public interface OnSelect {
        void onSelect(MusicItem item);
    }

    public MusicServerAdapter(Context ctx, List<MusicItem> items, OnSelect listener) {
        this.items = items;
        this.listener = listener;

        player = new ExoPlayer.Builder(ctx).build();

        // اگر حالت پخش یا وضعیت خاصی تغییر کند، آیکن دکمه به‌روزرسانی شود
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (currentHolder != null) {
                    // Rebinding this row makes `onBindViewHolder` choose the pause or play icon
                    // from `player.isPlaying()`.
                    notifyItemChanged(currentHolder.getBindingAdapterPosition());
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // `playingPosition` is kept after the end, so the next tap on the same row takes
                // the toggle branch and replays from 0.
                if (playbackState == Player.STATE_ENDED && playingPosition != -1) {
                    // پایان پخش
                    int prev = playingPosition;
                    notifyItemChanged(prev);
                }
            }
        });
    }

    /**
     * Mutates the list passed to the constructor, so the caller's list changes too and must be
     * mutable. playingPosition is reset, so the next play on any row loads that row's track.
     */
    public void updateList(List<MusicItem> newItems) {
        items.clear();
        items.addAll(newItems);
        playingPosition = -1;
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_music_server, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH h, int position) {
        MusicItem m = items.get(position);

        // متن‌ها
        h.title.setText(m.title);
        h.artist.setText(m.artist);

        // عکس
        Glide.with(h.itemView.getContext())
                .load(m.imageUrl)   // لینک عکس
                .into(h.img);




        // کلیک آیتم
        h.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onSelect(m);
        });

        // دکمه پخش
        h.play.setOnClickListener(v -> {
            // Example: row 2 is playing and row 5 is tapped, so prev=2 and current=5, which takes
            // the else branch; row 5 loads, and rows 2 and 5 are rebound.
            final int prev = playingPosition;
            final int current = position;

            if (current == prev) {
                // Toggle
                boolean isPlaying = player.isPlaying();
                if (isPlaying) {
                    player.pause();
                } else {
                    // Seeking back to 0 first makes `play()` restart a finished track from its
                    // beginning.
                    if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
                    player.play();
                }
                notifyItemChanged(current);
            } else {
                // Play new
                playingPosition = current;
                player.setMediaItem(MediaItem.fromUri(m.audioUrl));
                player.prepare();
                player.play();

                if (prev != -1) notifyItemChanged(prev);
                notifyItemChanged(playingPosition);
                currentHolder = h; // نگهداری هولدر در حال پخش

                startProgressUpdater();
            }
        });





        // آیکن Play/Pause
        if (position == playingPosition && player.isPlaying()) {
            h.play.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            h.play.setImageResource(android.R.drawable.ic_media_play);
        }



        // تنظیم SeekBar
        if (position == playingPosition) {
            long duration = player.getDuration();
            // `getDuration()` is negative until the length is known, so the previous max is left
            // in place until then.
            if (duration > 0) {
                h.seek.setMax((int) duration);
            }
            h.seek.setProgress((int) player.getCurrentPosition());
        } else {
            // Rows other than the loaded one show zero progress.
            h.seek.setProgress(0);
        }

        // Listener SeekBar (کاربر دستی جلو برده شود)
        h.seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // True only between touch start and touch stop, so the player is seeked only while the
            // thumb is being dragged.
            boolean userSeeking = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // فقط وقتی userSeeking true شد اجازه جابه‌جایی بده
                if (fromUser && userSeeking && h.getBindingAdapterPosition() == playingPosition) {
                    // Only the row loaded into the shared player may seek it.
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true; // کاربر شروع کرده جابه‌جایی
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false; // کاربر تمام کرده جابه‌جایی
            }
        });



        // بروزرسانی SeekBar هنگام پخش
        if (position == playingPosition) {
            // Needed when the playing row is bound to a different holder, for example after
            // scrolling it back into view, so the poll writes to the visible seek bar.
            currentHolder = h;
            startProgressUpdater();
        }
    }

    private void startProgressUpdater() {
        // `startProgressUpdater` runs on every bind of the playing row; removing the old runnable
        // keeps only one poll alive.
        if (updateRunnable != null) handler.removeCallbacks(updateRunnable);
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop ends once the player is released or `currentHolder` is cleared, and
                // starts again only on the next play or on a bind of the playing row.
                if (player != null && currentHolder != null) {
                    int pos = currentHolder.getBindingAdapterPosition();
                    // Skips writing when the held view no longer shows the loaded track, but keeps
                    // polling.
                    if (pos == playingPosition) {
                        long duration = player.getDuration();
                        if (duration > 0)
                            currentHolder.seek.setMax((int) duration); // کل طول موسیقی
                        currentHolder.seek.setProgress((int) player.getCurrentPosition());
                    }
                    handler.postDelayed(this, 500);
                }
            }
        };
        handler.post(updateRunnable);
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView title, artist;
        ImageButton play;
        SeekBar seek;

        public VH(@NonNull View v) {
            super(v);
            img = v.findViewById(R.id.imgCover);
            title = v.findViewById(R.id.txtTitle);
            artist = v.findViewById(R.id.txtArtist);
            play = v.findViewById(R.id.btnPlay);
            seek = v.findViewById(R.id.seekBar);
        }
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        // Dropping the reference keeps the poll from writing progress into a view now reused for
        // another row.
        if (holder == currentHolder) currentHolder = null;
        super.onViewRecycled(holder);
    }

    /**
     * Call this when the list is no longer shown; the player is set to null and is not rebuilt
     * afterwards.
     */
    public void release() {
        if (updateRunnable != null) handler.removeCallbacks(updateRunnable);
        updateRunnable = null;
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
