/*
 * Serves Model_Movetarsnak items to a RecyclerView. getItemCount reports the list size,
 * onCreateViewHolder inflates a row and stores its child views in a holder, and onBindViewHolder
 * fills a recycled holder for each position. Binding picks a prefix from getDir() for the title,
 * copies count and English name, and either starts a Picasso load or cancels any load and shows
 * the launcher icon. The list and context passed to the constructor are kept and used by both
 * binding and the tap handler.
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

import ir.tapsell.plus.Model_Movetarsnak;

import java.util.List;

/**
 * Adapter that shows Model_Movetarsnak items in layout_main_move rows. A tap starts DataVedio with
 * the item's getId() as "id" and getIdvedio() as "idvedio".
 */
public class Adapter_Movetarsnak extends RecyclerView.Adapter<Adapter_Movetarsnak.Model_MovetarsnakViewHolder> {

    /**
     * Prefix buffer for the current bind. Every outcome of the getDir() tests writes it, so one
     * row's label is never shown on another.
     */
    String sub="";

    /**
     * Caches the five views found when the row is inflated, so a recycled row is only refilled.
     */
    public class Model_MovetarsnakViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album;
        public TextView text_album;
        public TextView txtrating;
        public TextView txtnameeng;
        public LinearLayout rltv;


        public Model_MovetarsnakViewHolder(View itemView) {
            super(itemView);

            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);

        }
    }

    /**
     * Refers to the caller's own list rather than a copy, so its later contents decide the count
     * and the bound data.
     */
    private List<Model_Movetarsnak> Model_Movetarsnaks;
    private Context mContext;


    public Adapter_Movetarsnak(List<Model_Movetarsnak> items, Context mContext) {
        this.Model_Movetarsnaks = items;
        this.mContext = mContext;
    }

    /**
     * The row takes its layout parameters from parent but is not attached, since attaching rows is
     * RecyclerView's job.
     */
    @NonNull
    @Override
    public Model_MovetarsnakViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MovetarsnakViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Model_MovetarsnakViewHolder holder, final int position) {
        // getDir() must be non-null, because equals is called on it without a check.
        Model_Movetarsnak Model_Movetarsnak = Model_Movetarsnaks.get(position);





        // Persian label for the content type, shown before the title
        if (Model_Movetarsnak.getDir().equals("movie")){
            sub="فیلم";
        } else if (Model_Movetarsnak.getDir().equals("animation")){
            sub="انیمیشن";
        } else if (Model_Movetarsnak.getDir().equals("series")){
            sub="سریال";
        } else if (Model_Movetarsnak.getDir().equals("anime")){
            sub="انیمه";
        }  else if (Model_Movetarsnak.getDir().equals("documentary")) {
            sub="مستند";
        } else {
            // Anything else, for example "music" or "ANIME", leaves the prefix empty.
            sub="";
        }


        // Example: getDir() "series" gives the third label, a space, and getNamefa(). An empty
        // prefix still produces a leading space.
        holder.text_album.setText(sub+" "+Model_Movetarsnak.getNamefa());
        holder.txtrating.setText(Model_Movetarsnak.getCount());
        holder.txtnameeng.setText(Model_Movetarsnak.getNameeng());
        // Logs the constant text namefa, not the value from getNamefa().
        Log.d("responsvedio4","namefa");
        // An image is loaded only when getImage() is longer than 10 characters. Otherwise any
        // pending load is cancelled and the placeholder is shown.
        if (Model_Movetarsnak.getImage() != null
                && Model_Movetarsnak.getImage().length() > 10) {
            // Example: an 11-character value is loaded, while a 10-character one goes to the else
            // branch. error() restores the launcher icon on failure.
            Picasso.with(mContext).load(Model_Movetarsnak.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // A recycled holder can still have a load pending from its former row. This cancel
            // stops that image from replacing the placeholder afterwards.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // The new listener replaces whatever an earlier bind set. When tapped, it reads the list
        // at the position captured in this bind.
        holder.rltv.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, DataVedio.class);
            intent.putExtra("id", Model_Movetarsnaks.get(position).getId());
            intent.putExtra("idvedio", Model_Movetarsnaks.get(position).getIdvedio());
            mContext.startActivity(intent);
        });
    }

    /**
     * Equals the list size. An empty list yields no rows.
     */
    @Override
    public int getItemCount() {
        return Model_Movetarsnaks.size();
    }


}
