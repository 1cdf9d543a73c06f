/*
 * Fills a RecyclerView with Model_Main tracks, each row built from layout_main_music and showing
 * album text, name text and a cover image loaded through Picasso. Every bind reads the
 * "allmusicprefs" string from the "Prefs" SharedPreferences into one field shared by all rows. A
 * tap copies that string into "overallmusic", then starts MyMusicService with a PLAY intent for
 * the row's track and binds to it; serviceConnection calls playMusic on connection and unbinds
 * straight away.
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
import ir.tapsell.plus.Model_Main;

import java.util.List;

public class Adapter_Main extends RecyclerView.Adapter<Adapter_Main.Model_MainViewHolder> {

    private List<Model_Main> Model_Mains;
    private Context mContext;
    private SharedPreferences prefs;
    private String allmusicprefs;
    private SharedPreferences.Editor prefsEditor;
    private OnItemClickListener onItemClickListener;
    MyMusicService myMusicService;
    /**
     * Shared by all rows; each bind request from a tap ends in one playMusic call followed by
     * unbindService, and the earlier startService keeps the service alive afterwards.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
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
    public void onBindViewHolder(final Model_MainViewHolder holder,@SuppressLint("RecyclerView") final int position) {

        // Because the field is rewritten on every bind, a tap copies the value read at the most
        // recent bind of any row, not a fresh read at tap time.
        prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        allmusicprefs = prefs.getString("allmusicprefs","");
        Log.d("arrsylist0",allmusicprefs);

        final Model_Main Model_Main = Model_Mains.get(position);
        holder.text_album.setText(Model_Mains.get(position).getAlbum());
        holder.text_artist.setText(Model_Mains.get(position).getName());
        // Image values of 10 characters or fewer skip Picasso: an empty string has length 0, so
        // the row shows the launcher icon.
        if (Model_Mains.get(position).getImage().length()>10) {
            Picasso.with(mContext).load(Model_Mains.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Without this cancel, a load still pending from the view's previous item could land
            // after the placeholder is set.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        holder.rltv.setOnClickListener(v -> {
            prefsEditor.putString("overallmusic",allmusicprefs);
            // commit writes synchronously, so "overallmusic" is stored before the PLAY intent is
            // sent.
            prefsEditor.commit();
            Intent serviceIntent = new Intent(mContext, MyMusicService.class);
            serviceIntent.setAction("PLAY");
            serviceIntent.putExtra("id",Model_Mains.get(position).getId());
            // The row index is sent as text, e.g. position 0 becomes "0".
            serviceIntent.putExtra("idposition",String.valueOf(position));
            serviceIntent.putExtra("name",Model_Mains.get(position).getName());
            serviceIntent.putExtra("album",Model_Mains.get(position).getAlbum());
            serviceIntent.putExtra("image",Model_Mains.get(position).getImage());
            serviceIntent.putExtra("link128",Model_Mains.get(position).getLink128());
            mContext.startService(serviceIntent);
            // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts only
            // until onServiceConnected unbinds.
            mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

        });

    }

    @Override
    public Model_MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_music, parent, false);
        return new Model_MainViewHolder(v);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class Model_MainViewHolder extends RecyclerView.ViewHolder {

        public TextView text_album;
        public ImageView image_album;
        public TextView text_artist;
        public TextView all_view_music;
        public LinearLayout rltv;

        public Model_MainViewHolder(View itemView) {
            super(itemView);
            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            text_artist = itemView.findViewById(R.id.text_artist);
            rltv = itemView.findViewById(R.id.rltv);
        }
    }

    public Adapter_Main(List<Model_Main> model_Mains, Context mContext) {
        this.Model_Mains = model_Mains;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return Model_Mains.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
