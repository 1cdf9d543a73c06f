/*
 * Shows Model_type items in the shared music layout and starts playback of a tapped row through
 * MyMusicService. Binding reads "alltypeprefs" from the "Prefs" store; the image is loaded with
 * Picasso only when its value is longer than 10 characters. On a tap the handler saves that string
 * as "overallmusic", starts the service with a PLAY intent holding the row's fields, and binds to
 * it. Once connected, the callback gets the service from its binder, calls playMusic and unbinds,
 * leaving the service running because it was started.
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
import ir.tapsell.plus.Model_type;

import java.util.List;

/**
 * Binds a list of Model_type rows; the flow is identical to Adapter_shad except that the list is
 * read from the "alltypeprefs" key.
 */
public class Adapter_type extends RecyclerView.Adapter<Adapter_type.Model_typeViewHolder> {
    /**
     * The list passed in is used directly, not copied; its size sets getItemCount.
     */
    private List<Model_type> Model_types;
    private Context mContext;
    /**
     * Overwritten on each bind, so the click handlers read whatever the latest bind stored in
     * these shared fields.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private String allmusicprefs;
    
    MyMusicService myMusicService;
    /**
     * Used by every row's click; it connects, triggers playMusic, then unbinds itself.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // The binder must be a MyMusicService.ServiceBinder; the cast throws
            // ClassCastException for any other type.
            MyMusicService.ServiceBinder binder = (MyMusicService.ServiceBinder) service;
            myMusicService = binder.getService();
        // Called after startService has delivered this row's PLAY extras, so the service acts on
        // the tapped track.
        myMusicService.playMusic();
        // Releasing the binding right away means a new bind, and so a new playMusic call, happens
        // on every tap.
        mContext.unbindService(this);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            myMusicService = null;
        }
    };
    private OnItemClickListener onItemClickListener;


    @Override
    public void onBindViewHolder(Adapter_type.Model_typeViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Re-read on each bind, so the stored string is current as of the latest bind.
        preferences = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // One key for all rows; an absent key gives the empty string, which the click then saves.
        allmusicprefs = preferences.getString("alltypeprefs", "");
        Model_type type = Model_types.get(i);        holder.text_album.setText(Model_types.get(i).getAlbum());
        holder.text_artist.setText(Model_types.get(i).getName());
        // Only values longer than 10 characters are loaded into the image; shorter ones show the
        // placeholder. A null value throws.
        if (Model_types.get(i).getImage().length() > 10) {
            Picasso.with(mContext).
                    load(Model_types.get(i).getImage())
                    .placeholder(R.mipmap.ic_launcher)

                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }

        // The captured i is the position at bind time; if the list changes without a rebind the
        // click uses the old position.
        holder.rltv.setOnClickListener(view -> {

            // commit() is synchronous, so the string is saved before the service starts.
            editor.putString("overallmusic",allmusicprefs);
            editor.commit();
            Intent intent = new Intent(mContext, MyMusicService.class);
                        intent.setAction("PLAY");

                       


                        intent.putExtra("id", Model_types.get(i).getId());
                        // Position as text, e.g. the sixth row sends "5".
                        intent.putExtra("idposition", (String.valueOf(i)));
                        intent.putExtra("name", Model_types.get(i).getName());
                        intent.putExtra("album", Model_types.get(i).getAlbum());
                        intent.putExtra("image", Model_types.get(i).getImage());

                        intent.putExtra("link128", Model_types.get(i).getLink128());
                        // Starting first keeps the service running after the connection callback
                        // unbinds.
                        mContext.startService(intent);
                        mContext.bindService(intent,serviceConnection, Context.BIND_AUTO_CREATE);

                   }
        );

    }

    @Override
    public Model_typeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Same layout as the other round adapters; the holder's ids must be present in it.
        int layoutId = R.layout.layout_main_music;
        View layoutForListItem = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);

        return new Model_typeViewHolder(layoutForListItem);
    }


    public Adapter_type(List<Model_type> types, Context mContext) {
        this.Model_types = types;
        this.mContext = mContext;

    }

    @Override
    public int getItemCount() {
        return Model_types.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class  Model_typeViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_album;
        public TextView text_artist;
        public TextView text_album;
        public TextView all_view_music;
        public LinearLayout rltv;


        public Model_typeViewHolder(View itemView) {
            super(itemView);
            image_album=itemView.findViewById(R.id.image_album);
            text_album=itemView.findViewById(R.id.text_album);
            text_artist=itemView.findViewById(R.id.text_artist);
            rltv=itemView.findViewById(R.id.rltv);


        }
    }
}
