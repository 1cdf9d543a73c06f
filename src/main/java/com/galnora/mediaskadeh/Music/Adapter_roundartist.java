/*
 * Fills each row of the shared music layout from a Model_roundartist item and, on a tap, hands
 * that row to MyMusicService. onBindViewHolder reads the "allmusicprefsroundartist" string from
 * the "Prefs" store. The row's click handler copies that string to "overallmusic", starts the
 * service with a PLAY intent carrying the row's fields, and then binds to it. The connection
 * callback here only unbinds again. Unlike Adapter_shad and Adapter_type, it never calls
 * playMusic, so nothing beyond the start intent reaches the service.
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
import ir.tapsell.plus.Model_roundartist;

import java.util.List;

/**
 * Binds a list of Model_roundartist rows into the shared music item layout; tapping a row starts
 * MyMusicService with that row's fields as PLAY extras.
 */
public class Adapter_roundartist extends RecyclerView.Adapter<Adapter_roundartist.Model_roundartistViewHolder> {
    /**
     * Held by reference as passed to the constructor; its size is what getItemCount reports, so
     * changes to the list show up only after the owner notifies the adapter.
     */
    private List<Model_roundartist> Model_roundartists;
    private Context mContext;
    /**
     * These three fields are reassigned on every bind, so the click handlers all use whatever was
     * read by the most recent bind rather than a per-row copy.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private String allmusicprefs;
    
    MyMusicService myMusicService;
    /**
     * One connection object serves every row; because it unbinds as soon as it connects, each tap
     * produces only a brief binding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mContext.unbindService(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myMusicService = null;
        }
    };
    private OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(Adapter_roundartist.Model_roundartistViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The preferences are re-read on each bind, so a change to the stored string is picked up
        // the next time any row is bound.
        preferences = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // The key is fixed, so every row gets the same value; a missing key yields the empty
        // string, which is then written to "overallmusic" on click.
        allmusicprefs = preferences.getString("allmusicprefsroundartist", "");
        Model_roundartist roundartist = Model_roundartists.get(i);
        holder.text_album.setText(Model_roundartists.get(i).getAlbum());
        holder.text_artist.setText(Model_roundartists.get(i).getName());
        // Only values longer than 10 characters are loaded; a shorter or empty value shows the
        // placeholder. A null value throws here.
        if (Model_roundartists.get(i).getImage().length() > 10) {
            Picasso.with(mContext).
                    load(Model_roundartists.get(i).getImage())
                    .placeholder(R.mipmap.ic_launcher)

                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }

        // The lambda captures i at bind time, which is why the lint warning is suppressed; if rows
        // shift without a rebind, the click uses the old index.
        holder.rltv.setOnClickListener(view -> {
            // commit() writes synchronously, so "overallmusic" is already stored when the service
            // receives the PLAY intent.
            editor.putString("overallmusic",allmusicprefs);
            editor.commit();

            Intent intent = new Intent(mContext, MyMusicService.class);
                        intent.setAction("PLAY");

                        intent.putExtra("id", Model_roundartists.get(i).getId());
                        // The position is sent as text, e.g. tapping the fourth row sends "3".
                        intent.putExtra("idposition", (String.valueOf(i)));
                        intent.putExtra("name", Model_roundartists.get(i).getName());
                        intent.putExtra("album", Model_roundartists.get(i).getAlbum());
                        intent.putExtra("image", Model_roundartists.get(i).getImage());

                        intent.putExtra("link128", Model_roundartists.get(i).getLink128());
                        // Starting before binding keeps the service running after
                        // onServiceConnected unbinds; BIND_AUTO_CREATE would otherwise tie its
                        // life to the binding alone.
                        mContext.startService(intent);
                        mContext.bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);
                   }
        );

    }

    @Override
    public Model_roundartistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same item layout is inflated by the shad and type adapters, so view ids must match
        // across all three.
        int layoutId = R.layout.layout_main_music;
        View layoutForListItem = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new Model_roundartistViewHolder(layoutForListItem);
    }


    public Adapter_roundartist(List<Model_roundartist> roundartists, Context mContext) {
        this.Model_roundartists = roundartists;
        this.mContext = mContext;

    }

    @Override
    public int getItemCount() {
        return Model_roundartists.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class  Model_roundartistViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_album;
        public TextView text_artist;
        public TextView text_album;
        public TextView all_view_music;
        public LinearLayout rltv;


        /**
         * Only four views are looked up; bind code relies on these ids existing in
         * layout_main_music, or the setText and setOnClickListener calls fail.
         */
        public Model_roundartistViewHolder(View itemView) {
            super(itemView);
            image_album=itemView.findViewById(R.id.image_album);
            text_album=itemView.findViewById(R.id.text_album);
            text_artist=itemView.findViewById(R.id.text_artist);
            rltv=itemView.findViewById(R.id.rltv);


        }
    }
}
