/*
 * Lists Model_qadimi items in a RecyclerView with layout_main_music rows showing album text, name
 * text and a cover image fetched by Picasso. Each bind rereads "allmusicprefsqadimi" from the
 * "Prefs" SharedPreferences into one shared field. A tap commits that value as "overallmusic",
 * starts MyMusicService with a PLAY intent holding the item's id, position, name, album, image and
 * link128, and binds to the service. serviceConnection triggers playMusic when connected and
 * unbinds at once.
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
import ir.tapsell.plus.Model_qadimi;

import java.util.List;

/**
 * Adapter for Model_qadimi items; a tap stores the "allmusicprefsqadimi" queue as the current one
 * and plays the row.
 */
public class Adapter_qadimi extends RecyclerView.Adapter<Adapter_qadimi.Model_qadimiViewHolder> {

    /**
     * The caller's list, held by reference; the adapter reads it on every bind and count.
     */
    private List<Model_qadimi> Model_qadimis;
    private Context mContext;
    private SharedPreferences prefs;
    /**
     * Holds the "allmusicprefsqadimi" string; every bind overwrites it, so a tap uses whatever the
     * latest bind of any row read.
     */
    private String allmusicprefs;
    private SharedPreferences.Editor prefsEditor;
    private OnItemClickListener onItemClickListener;
    MyMusicService myMusicService;
    /**
     * Single connection object for all taps: each successful bind calls playMusic and unbinds, and
     * startService keeps the service running afterwards.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast assumes MyMusicService returns its ServiceBinder; any other binder type
            // would throw ClassCastException.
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
    public void onBindViewHolder(final Model_qadimiViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Read again on every bind, so a new "allmusicprefsqadimi" value applies from the next
        // bind of any row.
        prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        allmusicprefs = prefs.getString("allmusicprefsqadimi","");


        final Model_qadimi Model_qadimi = Model_qadimis.get(position);
        holder.text_album.setText(Model_qadimis.get(position).getAlbum());
        holder.text_artist.setText(Model_qadimis.get(position).getName());
        // Image values of 10 characters or fewer are not loaded; the row shows the placeholder.
        if (Model_qadimis.get(position).getImage().length()>10) {
            Picasso.with(mContext).load(Model_qadimis.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Cancelling prevents a pending load for the view's previous item from replacing the
            // placeholder after recycling.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        holder.rltv.setOnClickListener(v -> {
            prefsEditor.putString("overallmusic",allmusicprefs);
            // commit writes before returning, so "overallmusic" is stored before the PLAY intent
            // goes out.
            prefsEditor.commit();
            Intent serviceIntent = new Intent(mContext, MyMusicService.class);
            serviceIntent.setAction("PLAY");
            serviceIntent.putExtra("id",Model_qadimis.get(position).getId());
            // Sent as text, e.g. position 7 becomes "7".
            serviceIntent.putExtra("idposition",String.valueOf(position));
            serviceIntent.putExtra("name",Model_qadimis.get(position).getName());
            serviceIntent.putExtra("album",Model_qadimis.get(position).getAlbum());
            serviceIntent.putExtra("image",Model_qadimis.get(position).getImage());
            serviceIntent.putExtra("link128",Model_qadimis.get(position).getLink128());
            mContext.startService(serviceIntent);
            // BIND_AUTO_CREATE starts the service if it is not running; onServiceConnected ends
            // the binding.
            mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        });

    }

    @Override
    public Model_qadimiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the main list's row layout; attachToRoot is false since RecyclerView attaches
        // rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_music, parent, false);
        return new Model_qadimiViewHolder(v);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; its views are looked up once
     * per inflated row.
     */
    public class Model_qadimiViewHolder extends RecyclerView.ViewHolder {

        public TextView text_album;
        public ImageView image_album;
        public TextView text_artist;
        public TextView all_view_music;
        public LinearLayout rltv;

        public Model_qadimiViewHolder(View itemView) {
            super(itemView);
            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            text_artist = itemView.findViewById(R.id.text_artist);
            rltv = itemView.findViewById(R.id.rltv);
        }
    }

    public Adapter_qadimi(List<Model_qadimi> Model_qadimis, Context mContext) {
        this.Model_qadimis = Model_qadimis;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return Model_qadimis.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
