/*
 * Binds Model_shad items into the shared music layout, loading artwork with Picasso or a
 * placeholder, and turns a tap into playback through MyMusicService. Each bind reads
 * "allshadprefs" from the "Prefs" store. A click stores that string under "overallmusic", starts
 * the service with a PLAY intent holding the row's id, position, name, album, image and link128,
 * and binds to it. When the binding connects, the callback fetches the service through its binder,
 * calls playMusic, and unbinds. The order is start, store, bind, play, unbind.
 */
package com.galnora.mediaskadeh.Music;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Service.MyMusicService;
import com.squareup.picasso.Picasso;

import ir.tapsell.plus.OnItemClickListener;
import ir.tapsell.plus.Model_shad;

import java.util.List;

/**
 * Binds a list of Model_shad rows; the layout and click flow are the same as the other round
 * adapters, but its list comes from the "allshadprefs" key.
 */
public class Adapter_shad extends RecyclerView.Adapter<Adapter_shad.Model_shadViewHolder> {
    /**
     * Kept as the caller's list object; getItemCount and every get(i) read it directly.
     */
    private List<Model_shad> Model_shads;
    private Context mContext;
    /**
     * Reassigned on each bind; the click handlers read these shared fields when tapped, so they
     * hold the values from the latest bind.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private String allmusicprefs;
    
    MyMusicService myMusicService;
    /**
     * Shared by all rows; each tap binds through it, and each connect plays and then releases the
     * binding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The cast only succeeds if the service's onBind returns a
            // MyMusicService.ServiceBinder; any other IBinder throws ClassCastException here.
            MyMusicService.ServiceBinder binder = (MyMusicService.ServiceBinder) service;
            myMusicService = binder.getService();
        // playMusic runs once per connection, after startService has already delivered the PLAY
        // extras for the tapped row.
        myMusicService.playMusic();
        // Unbinding inside the callback ends this binding immediately; the service stays alive
        // only because it was also started.
        mContext.unbindService(this);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myMusicService = null;
        }
    };
    private OnItemClickListener onItemClickListener;


    @Override
    public void onBindViewHolder(Adapter_shad.Model_shadViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Read fresh on every bind, so an updated "allshadprefs" string is seen on the next bind.
        preferences = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // Same key for all rows, so every row stores the same string; with no saved value this is
        // the empty string.
        allmusicprefs = preferences.getString("allshadprefs", "");
        Model_shad shad = Model_shads.get(i);        holder.text_album.setText(Model_shads.get(i).getAlbum());
        holder.text_artist.setText(Model_shads.get(i).getName());
        // Artwork loads only when the value has more than 10 characters; otherwise the row shows
        // the placeholder. A null value throws.
        if (Model_shads.get(i).getImage().length() > 10) {
            Picasso.with(mContext).
                    load(Model_shads.get(i).getImage())
                    .placeholder(R.mipmap.ic_launcher)

                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }

        // i is fixed when the row is bound, so a later insertion or removal without rebinding
        // makes the click report a stale index.
        holder.rltv.setOnClickListener(view -> {

            // commit() blocks until written, so the value is in place before the service is
            // started below.
            editor.putString("overallmusic",allmusicprefs);
            editor.commit();
            Intent intent = new Intent(mContext, MyMusicService.class);
                        intent.setAction("PLAY");

                       


                        intent.putExtra("id", Model_shads.get(i).getId());
                        // Sent as a decimal string, e.g. position 0 becomes "0".
                        intent.putExtra("idposition", (String.valueOf(i)));
                        intent.putExtra("name", Model_shads.get(i).getName());
                        intent.putExtra("album", Model_shads.get(i).getAlbum());
                        intent.putExtra("image", Model_shads.get(i).getImage());

                        intent.putExtra("link128", Model_shads.get(i).getLink128());
                        // startService comes first so the service outlives the short binding made
                        // on the next line.
                        mContext.startService(intent);
                        mContext.bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);

                   }
        );

    }

    @Override
    public Model_shadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Shared with the other round adapters, so the ids found in the holder must exist in this
        // layout.
        int layoutId = R.layout.layout_main_music;
        View layoutForListItem = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new Model_shadViewHolder(layoutForListItem);
    }


    public Adapter_shad(List<Model_shad> shads, Context mContext) {
        this.Model_shads = shads;
        this.mContext = mContext;

    }

    @Override
    public int getItemCount() {
        return Model_shads.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class  Model_shadViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_album;
        public TextView text_artist;
        public TextView text_album;
        public TextView all_view_music;
        public LinearLayout rltv;


        public Model_shadViewHolder(View itemView) {
            super(itemView);
            image_album=itemView.findViewById(R.id.image_album);
            text_album=itemView.findViewById(R.id.text_album);
            text_artist=itemView.findViewById(R.id.text_artist);
            rltv=itemView.findViewById(R.id.rltv);


        }
    }
}
