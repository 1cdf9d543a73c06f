/*
 * Binds a list of Model_Artist rows into item_artist views. Each row shows the username and a
 * circular avatar, which Picasso loads from a base address plus the row's image path; when the
 * path is too short, the launcher icon is shown instead. The list is held by reference, so the
 * owner changes it and then calls notify methods to show the changes. Tapping an avatar reports
 * that artist's username and raw image path to the OnItemClickArtist listener given to the
 * constructor.
 */
package com.galnora.mediaskadeh.Artist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterArtist extends RecyclerView.Adapter<AdapterArtist.ArtistViewHolder> {
    private static final String TAG = "AdapterArtist";
    private final List<Model_Artist> artists;
    private final Context context;
    private final OnItemClickArtist listener;
    /**
     * Set through setInitialStage; getItemViewType resets it to false the first time it runs
     * afterwards.
     */
    private boolean initialStage = false; // Optional: flag for first load

    // ViewHolder class
    public static class ArtistViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView imgUser;
        final TextView textView;

        public ArtistViewHolder(@NonNull View itemView) {
            super(itemView);
            imgUser = itemView.findViewById(R.id.imguser);
            textView = itemView.findViewById(R.id.textView);
        }
    }

    // Interface for click events
    public interface OnItemClickArtist {
        void onItemClick(String username, String imageUrl);
    }

    public AdapterArtist(List<Model_Artist> artists, Context context, OnItemClickArtist listener) {
        this.artists = artists;
        // Only the application context is kept, so the adapter holds no reference to the hosting
        // activity; Picasso is its only user here.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artist, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistViewHolder holder, int position) {
        Model_Artist artist = artists.get(position);
        holder.textView.setText(artist.getUsername());

        String imagePath = artist.getImage();
        // Null paths and paths of five characters or fewer use the placeholder; for example
        // "a.jpg" (5) falls to the else branch while "ab.jpg" (6) is loaded.
        if (imagePath != null && imagePath.length() > 5) {
            String baseUrl = "https://media-host.example/";
            String url = baseUrl + imagePath;

            Picasso.with(context)
                    .load(url)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imgUser);

            Log.d(TAG, "Loaded artist image: " + url);
        } else {
            // Setting the icon explicitly stops a recycled holder from keeping the previous
            // artist's image.
            holder.imgUser.setImageResource(R.mipmap.ic_launcher);
            Log.d(TAG, "Empty image path, using placeholder");
        }

        // ClickListener
        holder.imgUser.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, and
            // NO_POSITION (item removed or not laid out) ignores the tap.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                Model_Artist clickedArtist = artists.get(pos);
                // The second argument is the stored image path, not the full URL built above.
                listener.onItemClick(clickedArtist.getUsername(), clickedArtist.getImage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    // Each position gets its own view type
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so recycled holders are only
        // reused for the same position; the flag has no effect on the result.
        if (initialStage) {
            initialStage = false;
        }
        return position;
    }

    public void setInitialStage(boolean initialStage) {
        this.initialStage = initialStage;
    }
}
