/*
 * Binds Model_Vedio rows to a thumbnail-and-title layout and reports a row tap to the caller's
 * listener with the item's id. For each row, the title is decoded when it looks encoded. The
 * LinkPost value is then split on "#", and its first part picks the media folder: names ending
 * ".png" or ".jpg" load from the image folder and hide imageView, while names ending ".mp4" load
 * from the video folder, all through Glide. Because itemsfile is a field shared across binds, the
 * file shown for a row can depend on which rows were bound before it.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import ir.tapsell.plus.OnItemClickListener;
import ir.tapsell.plus.Model_Vedio;
import com.galnora.mediaskadeh.Cryptography.Decrypt;

import java.util.List;

public class Adapter_MainV extends RecyclerView.Adapter<Adapter_MainV.Model_VedioViewHolder> {
    private List<Model_Vedio> Model_Vedios;
    /**
     * Holds the "#"-separated parts of the most recent LinkPost that was long enough to split.
     * Only element 0 is ever read.
     */
    String[] itemsfile = {""};
    private Context mContext;
    private OnItemClickListener listener;

    public Adapter_MainV(List<Model_Vedio> Model_Vedios, Context mContext,OnItemClickListener listener) {
        this.Model_Vedios = Model_Vedios;
        this.mContext  =mContext;
        this.listener=listener;


    }

    public class Model_VedioViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album,imageView;
        public LinearLayout rltv;

        public TextView text_album, all_view_music;

        public Model_VedioViewHolder(View view) {
            super(view);
            image_album = view.findViewById(R.id.image_album);
            imageView = view.findViewById(R.id.imageView);
            text_album = view.findViewById(R.id.text_album);
            rltv = view.findViewById(R.id.rltv);

        }
    }

    @Override
    public Model_VedioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_vedio, parent, false);
        return new Model_VedioViewHolder(itemView);
    }
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final Model_VedioViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Model_Vedio vedio = Model_Vedios.get(position);

        // titles containing "==" are stored encoded
        if (Model_Vedios.get(position).getUsername().contains("==")){
          // Titles containing "==" are passed through Decrypt.a before display, and all other
          // titles are shown as they are.
          String textdecryt =  new Decrypt().decryettext(Model_Vedios.get(position).getUsername());
          holder.text_album.setText(textdecryt);
        }else {
            holder.text_album.setText(Model_Vedios.get(position).getUsername());
        }
        // itemsfile is only refreshed for values longer than 10 characters; for shorter values the
        // array from an earlier row is reused, and on the first bind it holds one empty name.
        if(Model_Vedios.get(position).getLinkpost().length()>10){
            // Only the first part is used below; for example, "clip.mp4#cover.jpg" gives
            // itemsfile[0] = "clip.mp4", so the video folder is used even though a .jpg part
            // follows.
            itemsfile = Model_Vedios.get(position).getLinkpost().split("#");
        }

        Log.d("linkvedio",itemsfile[0]);
        // The extension test is case-sensitive, so a name like "PHOTO.JPG" matches neither branch,
        // and the holder keeps whatever image Glide last put into it.
        if (itemsfile[0].endsWith(".png")||itemsfile[0].endsWith(".jpg")){
            holder.imageView.setVisibility(View.GONE);
            Log.d("urlvedio","http://dl.contenthub.example/Android/folderimage/"+itemsfile[0]);
            Glide.with(mContext)
                    .load( "http://dl.contenthub.example/Android/folderimage/"+itemsfile[0])
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.image_album);


        }else if (itemsfile[0].endsWith(".mp4")){
            Log.d("linkvedio","http://dl.contenthub.example/Android/foldervedio/"+itemsfile[0]);
            // Glide is given the .mp4 URL itself, and the launcher icon stands in until that load
            // completes.
            Glide.with(mContext)
                    .load( "http://dl.contenthub.example/Android/foldervedio/"+itemsfile[0])
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        }


        // The listener is replaced on every bind, so a recycled row reports the id for its current
        // position.
        holder.rltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the list again with the position from bind time and passes
                // getId() of that item to the listener.
                listener.onItemClick(Model_Vedios.get(position).getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return Model_Vedios.size();
    }
}
