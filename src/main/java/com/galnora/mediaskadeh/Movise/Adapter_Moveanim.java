/*
 * Feeds Model_Moveanime items to a RecyclerView. getItemCount reports the list size,
 * onCreateViewHolder inflates a row and caches its child views in a holder, and onBindViewHolder
 * fills one recycled holder per position. Binding builds the title from a type prefix chosen by
 * getDir(), copies the count and English name, and then either starts a Picasso image load or
 * resets the image to the launcher icon. The list and context given to the constructor are kept
 * for the adapter's life and shared by binding and the tap handler.
 */
package com.galnora.mediaskadeh.Movise;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import ir.tapsell.plus.Model_Moveanime;

import java.util.List;

/**
 * Adapter that shows a list of Model_Moveanime items as rows from layout_main_move. Tapping a row
 * opens DataVedio with that item's getId() and getIdvedio() values.
 */
public class Adapter_Moveanim extends RecyclerView.Adapter<Adapter_Moveanim.Model_MoveanimeViewHolder> {

    /**
     * Scratch value for the type prefix. Every branch of the getDir() chain in onBindViewHolder
     * assigns it before it is read, so no label carries over from a row bound earlier.
     */
    String sub="";

    /**
     * Caches the row's views once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class Model_MoveanimeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album;
        public TextView text_album;
        public TextView txtrating;
        public TextView txtnameeng;
        public LinearLayout rltv;


        public Model_MoveanimeViewHolder(View itemView) {
            super(itemView);

            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);

        }
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes to it are what getItemCount
     * and later binds see.
     */
    private List<Model_Moveanime> Model_Moveanimes;
    private Context mContext;


    public Adapter_Moveanim(List<Model_Moveanime> items, Context mContext) {
        this.Model_Moveanimes = items;
        this.mContext = mContext;
    }

    /**
     * Passing parent with attachToRoot false gives the row its layout parameters from the
     * RecyclerView and leaves adding the view to the RecyclerView.
     */
    @NonNull
    @Override
    public Model_MoveanimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MoveanimeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Model_MoveanimeViewHolder holder, final int position) {
        // getDir() must be non-null, because equals is called on it directly.
        Model_Moveanime Model_Moveanime = Model_Moveanimes.get(position);





        // Persian label for the content type, shown before the title
        if (Model_Moveanime.getDir().equals("movie")){
            sub="فیلم";
        } else if (Model_Moveanime.getDir().equals("animation")){
            sub="انیمیشن";
        } else if (Model_Moveanime.getDir().equals("series")){
            sub="سریال";
        } else if (Model_Moveanime.getDir().equals("anime")){
            sub="انیمه";
        }  else if (Model_Moveanime.getDir().equals("documentary")) {
            sub="مستند";
        } else {
            // Any other value, for example "music" or a differently cased "Movie", gives an empty
            // prefix.
            sub="";
        }


        // Example: getDir() "series" gives the third label, then a space, then getNamefa(). With
        // an empty prefix the text still begins with one space.
        holder.text_album.setText(sub+" "+Model_Moveanime.getNamefa());
        holder.txtrating.setText(Model_Moveanime.getCount());
        holder.txtnameeng.setText(Model_Moveanime.getNameeng());
        // The message is the fixed text namefa, not the value of getNamefa().
        Log.d("responsvedio4","namefa");
        // Only values longer than 10 characters are loaded. Otherwise any pending load is
        // cancelled and the placeholder is shown.
        if (Model_Moveanime.getImage() != null
                && Model_Moveanime.getImage().length() > 10) {
            // A 10-character value is skipped and an 11-character one is loaded. A failed load
            // falls back to the launcher icon through error().
            Picasso.with(mContext).load(Model_Moveanime.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // The holder may be recycled from a row whose load is still running. Without this
            // cancel, that load could finish later and replace the placeholder with the other
            // row's image.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // A new listener replaces any listener set on an earlier bind of this holder. The lambda
        // reads the list again when tapped, using the position captured now, so it gets whatever
        // item is at that index at tap time.
        holder.rltv.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, DataVedio.class);
            intent.putExtra("id", Model_Moveanimes.get(position).getId());
            intent.putExtra("idvedio", Model_Moveanimes.get(position).getIdvedio());
            mContext.startActivity(intent);
        });
    }

    /**
     * Equals the list size, so an empty list shows no rows and onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
        return Model_Moveanimes.size();
    }


}
