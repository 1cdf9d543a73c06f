/*
 * Fills a RecyclerView of Model_Main tracks with album text, name text, a cover image and a like
 * icon, and highlights the row treated as playing. A row is highlighted when its index equals
 * selectedPosition, set by the last tap in this adapter, or when its id equals the "musicpley"
 * value in the "Prefs" SharedPreferences. A tap updates selectedPosition and asks RecyclerView to
 * rebind the old and new rows. It then starts MyMusicService with a PLAY intent describing the
 * track and binds to it; serviceConnection calls playMusic once connected and unbinds. Unlike the
 * other list adapters here, a tap writes nothing to "overallmusic".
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Service.MyMusicService;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import ir.tapsell.plus.Model_Main;
import com.galnora.mediaskadeh.Cryptography.Decrypt;

import java.util.List;

public class Adapter_List extends RecyclerView.Adapter<Adapter_List.Model_MainViewHolder> {

    /**
     * Kept by reference from the constructor, so getItemCount and each bind see the caller's list
     * as it is at that moment.
     */
    private List<Model_Main> Model_Mains;
    private Context mContext;
    /**
     * Index of the row tapped last in this adapter; -1 means no tap yet, and the click handler
     * then skips notifying the old index.
     */
    private int selectedPosition = -1;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String musicpley;
    private String idselect;
    private String allmusicprefs;
    private String username;
    private Decrypt sessionKeyHelper;
    MyMusicService myMusicService;
    /**
     * One connection object serves every tap: each bindService call leads to onServiceConnected,
     * which starts playback and drops the binding at once.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            MyMusicService.ServiceBinder serviceBinder = (MyMusicService.ServiceBinder) binder;
            myMusicService = serviceBinder.getService();
            myMusicService.playMusic();
            // The service keeps running after this unbind because the click handler also called
            // startService, and a started service outlives its last bound client.
            mContext.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myMusicService = null;
        }
    };
    @Override
    public void onBindViewHolder(final Model_MainViewHolder holder,@SuppressLint("RecyclerView") final int position) {

        final Model_Main Model_Main = Model_Mains.get(position);

        holder.text_album.setText(Model_Main.getAlbum());
        holder.text_artist.setText(Model_Main.getName());

        sessionKeyHelper = new Decrypt();
        // Preferences are reread on every bind, so a new "musicpley" value shows as soon as a row
        // is rebound, for example after notifyItemChanged.
        prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        idselect = prefs.getString("musicpley","");
        username = prefs.getString("username","");
        musicpley= prefs.getString("musicpley","");
        // sessionkey is whatever Decrypt.decryettext returns for the stored username; it is used
        // only for the like test below.
        String sessionkey = sessionKeyHelper.decryettext(username);
        allmusicprefs = prefs.getString("allmusicprefs","");
        // Values of 10 characters or fewer are not loaded; the row shows the placeholder.
        if (Model_Main.getImage().length()>10){
            Picasso.with(mContext).load(Model_Main.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Cancelling matters for recycled views: a load started for the view's previous item
            // could otherwise finish later and replace the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // The key must be followed by a comma: with users "k1,k2," and sessionkey "k2", the text
        // "k2," is found and isLiked is true.
        boolean isLiked = Model_Main.getUsers().contains(sessionkey+",");

        // A username of five characters or fewer, including the empty default, always gives the
        // unlike icon whatever isLiked is.
        if (isLiked && username.length()>5){
            holder.pleymusic.setImageResource(R.mipmap.like);
        }else {
            holder.pleymusic.setImageResource(R.mipmap.unlike);
        }
        Log.d("MusicService", musicpley+":"+Model_Main.getId());
        // The two tests are independent, so two rows are highlighted together when the tapped
        // index and the stored id belong to different tracks.
        if (selectedPosition == position || musicpley.equals(Model_Main.getId())) {
            // Cell is selected
            holder.text_album.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.text_artist.setTextColor(ContextCompat.getColor(mContext,R.color.black));
            holder.avi.show();
            holder.rltv.setBackgroundResource(R.drawable.pleylist);
        } else {
            // Cell is not selected
            holder.text_album.setTextColor(ContextCompat.getColor(mContext,android.R.color.darker_gray));
            holder.text_artist.setTextColor(ContextCompat.getColor(mContext,android.R.color.darker_gray));
            holder.avi.hide();
            holder.rltv.setBackgroundResource(R.drawable.backgroundformmenu);
        }
        holder.rltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifying both indexes makes the old row rebind without the highlight and the
                // new row with it; on the first tap the old index is -1 and is skipped.
                int previousSelectedPosition = selectedPosition;
                selectedPosition = position;
                if (previousSelectedPosition != -1) {
                    notifyItemChanged(previousSelectedPosition);
                }
                notifyItemChanged(selectedPosition);
                Intent serviceIntent = new Intent(mContext, MyMusicService.class);
                serviceIntent.setAction("PLAY");
                serviceIntent.putExtra("id",Model_Main.getId());
                // "idposition" is the row index as text, e.g. "3" for the fourth row.
                serviceIntent.putExtra("idposition",String.valueOf(position));
                serviceIntent.putExtra("name",Model_Main.getName());
                serviceIntent.putExtra("album",Model_Main.getAlbum());
                serviceIntent.putExtra("image",Model_Main.getImage());
                serviceIntent.putExtra("link128",Model_Main.getLink128());
                mContext.startService(serviceIntent);
                mContext.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

            }
        });

    }

    @Override
    public Model_MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_music, parent, false);
        return new Model_MainViewHolder(v);
    }

    /**
     * Holds the row's views found once per inflated layout, so binding reuses them instead of
     * searching the layout again.
     */
    public static class Model_MainViewHolder extends RecyclerView.ViewHolder {

        public TextView text_album;
        public ImageView image_album;
        public ImageView pleymusic;
        public TextView text_artist;
        public LinearLayout rltv;
        public AVLoadingIndicatorView avi;

        public Model_MainViewHolder(View itemView) {
            super(itemView);
            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            text_artist = itemView.findViewById(R.id.text_artist);
            rltv = itemView.findViewById(R.id.rltv);
            avi = itemView.findViewById(R.id.avi);
            pleymusic = itemView.findViewById(R.id.pleymusic);
        }
    }

    public Adapter_List(List<Model_Main> model_Mains, Context mContext) {
        this.Model_Mains = model_Mains;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return Model_Mains.size();
    }

}
