/*
 * Binds Model_Artist rows to circular avatar cards with the artist's name. The picture is loaded
 * from the music download folder when an image name is present. Taps on the image go to the
 * OnArtistClickListener given at construction, with the row's name and raw image value. Each
 * position reports its own view type.
 */
package com.galnora.mediaskadeh.Artist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import com.galnora.mediaskadeh.Artist.Model_Artist;
import ir.tapsell.plus.OnArtistClickListener;

import java.util.List;

/**
 * Shows artists as circular images with names. Tapping the image passes the artist's name and
 * image to the OnArtistClickListener.
 */
public class Adapter_Artist extends RecyclerView.Adapter<Adapter_Artist.Model_ArtistViewHolder> {
    private Context mContext;
    private List<Model_Artist> Model_Artists;
    private boolean initialStage = false;
    private OnArtistClickListener listener;

    public class Model_ArtistViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CircleImageView imguser;
        public Model_ArtistViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            imguser = view.findViewById(R.id.imguser);

        }
    }

    @Override
    public void onBindViewHolder(final Model_ArtistViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Model_Artist binders = Model_Artists.get(position);
        Model_Artist binder = Model_Artists.get(position);
        // Concatenating with "" turns the value into a String, so a null username shows as the
        // text null.
        holder.textView.setText(""+Model_Artists.get(position).getUsername());
        Log.d("imageartist",""+Model_Artists.get(position).getImage());

        // An image is loaded only when getImage() is longer than 5 characters; shorter values
        // cancel any pending load and show the layout's own image.
        if (Model_Artists.get(position).getImage().length()> 5){
            // The URL is the fixed folder plus getImage() as is, so an image value of
            // "x/cover.jpg" loads .../foldermusic/x/cover.jpg.
            Picasso.with(mContext).load("http://dl.app-host.example/Android/foldermusic/"+Model_Artists.get(position).getImage())
                    .placeholder( R.mipmap.ic_launcher).error( R.mipmap.ic_launcher).into(holder.imguser);
        } else {
            // Cancelling stops an earlier load for this view from landing after the icon is set.
            Picasso.with(mContext).cancelRequest(holder.imguser);
            holder.imguser.setImageResource(R.mipmap.ic_launcher);
        }


        holder.imguser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row again at click time using the bound position, and passes the
                // unchanged image value rather than the built URL.
                listener.onItemClick(Model_Artists.get(position).getUsername(),Model_Artists.get(position).getImage());

            }
        });

    }

    @Override
    public Model_ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist, parent, false);
        return new Model_ArtistViewHolder(itemView);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {

        if (initialStage) {
            initialStage = false;
        }

        return position;
    }

    public Adapter_Artist(List<Model_Artist> modelRecyMusic, Context context, OnArtistClickListener Listener) {
        this.Model_Artists = modelRecyMusic;
        this.mContext = context;
        this.listener = Listener;

    }

    @Override
    public int getItemCount() {
        return Model_Artists.size();
    }


}
