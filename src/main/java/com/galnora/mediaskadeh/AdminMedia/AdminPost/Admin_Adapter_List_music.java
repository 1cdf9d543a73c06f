/*
 * Turns a list of Model_Main records into rows of the layout_list_music layout, one row per
 * record, showing album and name text and an album picture. The list is held by reference from the
 * constructor, so the owning screen fills or clears that same list and calls notifyDataSetChanged
 * to refresh the rows. Each bind reads the stored idselect value from the "Prefs" preferences and
 * sets click listeners on the play button and on the album picture. Tapping the picture copies
 * every field of the record into a Bundle.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminPost;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import ir.tapsell.plus.Model_Main;

import java.util.List;

public class Admin_Adapter_List_music extends RecyclerView.Adapter<Admin_Adapter_List_music.Model_MainViewHolder> {
    boolean pleymusic = false;
    SharedPreferences.Editor ed;
    SharedPreferences sh;
    private Admin_Adapter_List_music adapter_list;
    private String musicpley;
    private List<Model_Main> Model_Mains;
    private Context mContext;
    private int selectedPosition = -1;
    private String idselect;

    /**
     * Looks up the row's views once, when the row is created, so that binding does not repeat
     * findViewById; the pleymusic ImageView here is separate from the adapter's boolean of the
     * same name.
     */
    public class Model_MainViewHolder extends RecyclerView.ViewHolder {
        public ImageView like;
        public ImageView image_album, pleymusic;
        public TextView text_album,
                text_artist;
        public LinearLayout rltv;
        public AVLoadingIndicatorView avi;

        public Model_MainViewHolder(View view) {
            super(view);
            image_album = view.findViewById(R.id.image_album);
            text_album = view.findViewById(R.id.text_album);
            text_artist = view.findViewById(R.id.text_artist);

            rltv = view.findViewById(R.id.rltv);
            avi = view.findViewById(R.id.avi);
            pleymusic = view.findViewById(R.id.pleymusic);


        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to that list show
     * up after a notify call.
     */
    public Admin_Adapter_List_music(List<Model_Main> Model_Mains, Context mContext) {
        this.Model_Mains = Model_Mains;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list's size at the moment the RecyclerView asks for it.
        return Model_Mains.size();
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView adds the row itself; the parent is
     * still passed so that the row's layout parameters are resolved against it.
     */
    @Override
    public Model_MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_music, parent, false);

        return new Model_MainViewHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final Model_MainViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        Model_Main mi = Model_Mains.get(position);


        holder.text_album.setText(Model_Mains.get(position).getAlbum());
        holder.text_artist.setText(Model_Mains.get(position).getName());
        // Preferences are reopened on every bind, so idselect reflects the latest stored value
        // each time a row appears.
        sh = this.mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        idselect = sh.getString("idselect", "");


        // Only names longer than 10 characters are loaded; shorter ones, including empty, show
        // the placeholder.
        if (Model_Mains.get(position).getImage().length() > 10) {
            Picasso.with(mContext)
                    .load("http://dl.media-host.example/Android/foldermusic/" + Model_Mains.get(position).getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Cancelling matters for recycled rows: a load started for an earlier record could
            // otherwise finish later and overwrite the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // A missing or empty stored value is normalised to "0".
        if (idselect.equals(""))
            idselect = "0";

        holder.pleymusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        holder.image_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The keys follow the JSON names used by the list parser, except "like", which
                // carries the likers value; each value is read from the list at click time, using
                // the position captured at bind.
                Bundle bundle = new Bundle();
                bundle.putString("id", Model_Mains.get(position).getId());
                bundle.putString("name", Model_Mains.get(position).getName());
                bundle.putString("album", Model_Mains.get(position).getAlbum());
                bundle.putString("image", Model_Mains.get(position).getImage());
                bundle.putString("link128", Model_Mains.get(position).getLink128());
                bundle.putString("link320", Model_Mains.get(position).getLink320());
                bundle.putString("users", Model_Mains.get(position).getUsers());
                bundle.putString("shear", Model_Mains.get(position).getShear());
                bundle.putString("like", Model_Mains.get(position).getLikers());
                bundle.putString("view", Model_Mains.get(position).getView());
                bundle.putString("downloads", Model_Mains.get(position).getDownloads());
                bundle.putString("comments", Model_Mains.get(position).getComments());
                bundle.putString("type", Model_Mains.get(position).getType());


            }
        });
    }

}
