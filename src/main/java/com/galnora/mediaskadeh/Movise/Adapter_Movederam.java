/*
 * Connects a list of Model_Movedram items to a RecyclerView. RecyclerView asks getItemCount for
 * the list size, calls onCreateViewHolder to inflate rows and store their views in holders, and
 * calls onBindViewHolder to refill a holder for a given position. Binding prefixes the title with
 * a label picked from getDir(), sets the count and English name, and loads the image through
 * Picasso or falls back to the launcher icon. The list and context from the constructor are shared
 * by binding and the tap handler for the adapter's lifetime.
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

import ir.tapsell.plus.Model_Movedram;

import java.util.List;

/**
 * Adapter that shows Model_Movedram items in layout_main_move rows. A tap starts DataVedio with the
 * item's getId() as "id" and getIdvedio() as "idvedio".
 */
public class Adapter_Movederam extends RecyclerView.Adapter<Adapter_Movederam.Model_MovedramViewHolder> {

    /**
     * Per-bind prefix buffer. Each branch of the getDir() checks sets it, so a value from the last
     * bound row is never reused.
     */
    String sub="";

    /**
     * Stores the row's child views found once at inflation, so binding a recycled row only sets
     * their content.
     */
    public class Model_MovedramViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album;
        public TextView text_album;
        public TextView txtrating;
        public TextView txtnameeng;
        public LinearLayout rltv;


        public Model_MovedramViewHolder(View itemView) {
            super(itemView);

            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);

        }
    }

    /**
     * Holds the caller's list by reference, so changes made to that list show up in the count and
     * in later binds.
     */
    private List<Model_Movedram> Model_Movedrams;
    private Context mContext;


    public Adapter_Movederam(List<Model_Movedram> items, Context mContext) {
        this.Model_Movedrams = items;
        this.mContext = mContext;
    }

    /**
     * The row is inflated against parent for its layout parameters but not attached, because
     * RecyclerView attaches rows on its own.
     */
    @NonNull
    @Override
    public Model_MovedramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MovedramViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Model_MovedramViewHolder holder, final int position) {
        // getDir() must be non-null, since equals is called on it directly.
        Model_Movedram Model_Movedram = Model_Movedrams.get(position);





        // Persian label for the content type, shown before the title
        if (Model_Movedram.getDir().equals("movie")){
            sub="فیلم";
        } else if (Model_Movedram.getDir().equals("animation")){
            sub="انیمیشن";
        } else if (Model_Movedram.getDir().equals("series")){
            sub="سریال";
        } else if (Model_Movedram.getDir().equals("anime")){
            sub="انیمه";
        }  else if (Model_Movedram.getDir().equals("documentary")) {
            sub="مستند";
        } else {
            // Values outside the five strings, for example "music" or "MOVIE", leave no prefix.
            sub="";
        }


        // Example: getDir() "movie" produces the first label, a space, and getNamefa(). With no
        // prefix the text starts with a single space.
        holder.text_album.setText(sub+" "+Model_Movedram.getNamefa());
        holder.txtrating.setText(Model_Movedram.getCount());
        holder.txtnameeng.setText(Model_Movedram.getNameeng());
        // The fixed string namefa is logged, not the name itself.
        Log.d("responsvedio4","namefa");
        // Loading is skipped unless getImage() has more than 10 characters. When skipped, any
        // pending load is cancelled and the placeholder is shown.
        if (Model_Movedram.getImage() != null
                && Model_Movedram.getImage().length() > 10) {
            // Example: a 10-character value skips this call, while an 11-character one is loaded.
            // error() puts back the launcher icon if loading fails.
            Picasso.with(mContext).load(Model_Movedram.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // A recycled holder may still carry a load from the row it showed before. Cancelling
            // keeps that load from landing later and replacing the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // Setting the listener again replaces the previous row's handler. The list is read when
        // the row is tapped, using the position captured at this bind.
        holder.rltv.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, DataVedio.class);
            intent.putExtra("id", Model_Movedrams.get(position).getId());
            intent.putExtra("idvedio", Model_Movedrams.get(position).getIdvedio());
            mContext.startActivity(intent);
        });
    }

    /**
     * The row count is the list size. An empty list means no binds at all.
     */
    @Override
    public int getItemCount() {
        return Model_Movedrams.size();
    }


}
