/*
 * Binds a list of Model_Track items to rows inflated from layout_main_music, each showing album
 * and name text and a cover image loaded with Picasso. Each bind rereads "allbastakiprefs" from
 * the "Prefs" SharedPreferences into a field that every row's click handler reads later. A tap
 * first commits that value under "overallmusic", then starts MyMusicService with a PLAY intent
 * carrying the track's fields and binds to it. Once connected, serviceConnection calls playMusic
 * and unbinds immediately.
 */
package com.galnora.mediaskadeh.Music;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;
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
import ir.tapsell.plus.Model_Track;

import java.util.List;

/**
 * Adapter for Model_Track items; same tap flow as the main list, but the queue is taken from
 * "allbastakiprefs".
 */
public class Adapter_bastaki extends RecyclerView.Adapter<Adapter_bastaki.Model_bastakiViewHolder> {

    /**
     * The caller's list, kept by reference; getItemCount and every bind read it directly.
     */
    private List<Model_Track> Model_bastakis;
    private Context mContext;
    private SharedPreferences prefs;
    /**
     * Holds the "allbastakiprefs" string, overwritten on every bind, so a tap sees the value from
     * the latest bind of any row.
     */
    private String allmusicprefs;
    private SharedPreferences.Editor prefsEditor;
    private OnItemClickListener onItemClickListener;
    MyMusicService myMusicService;
    /**
     * Reused for every tap; each connection starts playback and then releases the binding, while
     * the earlier startService keeps the service running.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast works only when MyMusicService hands back its ServiceBinder; another binder
            // type would throw ClassCastException here.
            MyMusicService.ServiceBinder serviceBinder = (MyMusicService.ServiceBinder) binder;
            myMusicService = serviceBinder.getService();
            myMusicService.playMusic();
            mContext.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myMusicService = null;
        }
    };
    @Override
    public void onBindViewHolder(final Model_bastakiViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Preferences are fetched on every bind, so a new "allbastakiprefs" value takes effect the
        // next time any row is bound.
        prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        allmusicprefs = prefs.getString("allbastakiprefs","");


        final Model_Track Model_bastaki = Model_bastakis.get(position);
        holder.text_album.setText(Model_bastakis.get(position).getAlbum());
        holder.text_artist.setText(Model_bastakis.get(position).getName());
        // Logs the album of each bound row under the tag "testmusicb2".
        Log.d("testmusicb2",Model_bastakis.get(position).getAlbum());
        // Image values of 10 characters or fewer are not loaded; the row shows the placeholder.
        if (Model_bastakis.get(position).getImage().length()>10) {
            Picasso.with(mContext).load(Model_bastakis.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Stops a load still pending from the recycled view's previous item from replacing the
            // placeholder later.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        holder.rltv.setOnClickListener(v -> {
            prefsEditor.putString("overallmusic",allmusicprefs);
            // Synchronous write, so "overallmusic" holds this list's value before the service
            // receives PLAY.
            prefsEditor.commit();
            Intent serviceIntent = new Intent(mContext, MyMusicService.class);
            serviceIntent.setAction("PLAY");
            serviceIntent.putExtra("id",Model_bastakis.get(position).getId());
            // Row index as text, e.g. the third row sends "2".
            serviceIntent.putExtra("idposition",String.valueOf(position));
            serviceIntent.putExtra("name",Model_bastakis.get(position).getName());
            serviceIntent.putExtra("album",Model_bastakis.get(position).getAlbum());
            serviceIntent.putExtra("image",Model_bastakis.get(position).getImage());
            serviceIntent.putExtra("link128",Model_bastakis.get(position).getLink128());
            mContext.startService(serviceIntent);
            // BIND_AUTO_CREATE creates the service if it is not running; the binding ends inside
            // onServiceConnected.
            mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        });

    }

    @Override
    public Model_bastakiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the main list's row layout; attachToRoot is false because RecyclerView attaches
        // the row.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_music, parent, false);
        return new Model_bastakiViewHolder(v);
    }

    /**
     * Inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class Model_bastakiViewHolder extends RecyclerView.ViewHolder {

        public TextView text_album;
        public ImageView image_album;
        public TextView text_artist;
        public TextView all_view_music;
        public LinearLayout rltv;

        public Model_bastakiViewHolder(View itemView) {
            super(itemView);
            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            text_artist = itemView.findViewById(R.id.text_artist);
            rltv = itemView.findViewById(R.id.rltv);
        }
    }

    public Adapter_bastaki(List<Model_Track> Model_bastakis, Context mContext) {
        this.Model_bastakis = Model_bastakis;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return Model_bastakis.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
