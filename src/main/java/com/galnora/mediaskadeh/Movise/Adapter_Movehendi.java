/*
 * Adapts Model_Movehendi items for a RecyclerView. getItemCount gives the list size,
 * onCreateViewHolder inflates a row and saves its views in a holder, and onBindViewHolder fills a
 * reused holder for each position. A bind picks a type label from getDir() for the title, sets
 * count and English name, and either loads the image with Picasso or cancels any load and shows
 * the launcher icon. The constructor's list and context stay in fields read by binding and by the
 * tap handler.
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

import ir.tapsell.plus.Model_Movehendi;

import java.util.List;

/**
 * Adapter that shows Model_Movehendi items in layout_main_move rows. A tap opens DataVedio with
 * getId() as "id" and getIdvedio() as "idvedio".
 */
public class Adapter_Movehendi extends RecyclerView.Adapter<Adapter_Movehendi.Model_MovehendiViewHolder> {

    /**
     * Temporary prefix for the row currently being bound. The getDir() chain assigns it in every
     * branch, so it never keeps an earlier row's label.
     */
    String sub="";

    /**
     * Finds each row view once at inflation, so recycling avoids repeated lookups.
     */
    public class Model_MovehendiViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album;
        public TextView text_album;
        public TextView txtrating;
        public TextView txtnameeng;
        public LinearLayout rltv;


        public Model_MovehendiViewHolder(View itemView) {
            super(itemView);

            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);

        }
    }

    /**
     * The list passed in is kept as is, not copied. Whatever the caller later puts in it is what
     * gets counted and bound.
     */
    private List<Model_Movehendi> Model_Movehendis;
    private Context mContext;


    public Adapter_Movehendi(List<Model_Movehendi> items, Context mContext) {
        this.Model_Movehendis = items;
        this.mContext = mContext;
    }

    /**
     * Passing parent with attachToRoot false gives the row the RecyclerView's layout parameters
     * without attaching it, which RecyclerView does itself.
     */
    @NonNull
    @Override
    public Model_MovehendiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MovehendiViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Model_MovehendiViewHolder holder, final int position) {
        // getDir() must be non-null, because equals is called on it without a check.
        Model_Movehendi Model_Movehendi = Model_Movehendis.get(position);





        // Persian label for the content type, shown before the title
        if (Model_Movehendi.getDir().equals("movie")){
            sub="فیلم";
        } else if (Model_Movehendi.getDir().equals("animation")){
            sub="انیمیشن";
        } else if (Model_Movehendi.getDir().equals("series")){
            sub="سریال";
        } else if (Model_Movehendi.getDir().equals("anime")){
            sub="انیمه";
        }  else if (Model_Movehendi.getDir().equals("documentary")) {
            sub="مستند";
        } else {
            // Any unlisted value, for example "music" or "Anime" with different case, results in
            // an empty prefix.
            sub="";
        }


        // Example: getDir() "documentary" gives the fifth label, a space, and getNamefa(). An
        // empty prefix still leaves a leading space.
        holder.text_album.setText(sub+" "+Model_Movehendi.getNamefa());
        holder.txtrating.setText(Model_Movehendi.getCount());
        holder.txtnameeng.setText(Model_Movehendi.getNameeng());
        // The log message is always the text namefa, not getNamefa().
        Log.d("responsvedio4","namefa");
        // Images load only when getImage() is longer than 10 characters. Otherwise any pending
        // load is cancelled and the placeholder is shown.
        if (Model_Movehendi.getImage() != null
                && Model_Movehendi.getImage().length() > 10) {
            // Example: a 10-character value never gets here, but an 11-character one does. On
            // failure, error() shows the launcher icon.
            Picasso.with(mContext).load(Model_Movehendi.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // The recycled holder might still have a load running for its old row. Cancelling
            // stops that image from arriving later over the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // Rebinding replaces the holder's previous listener. At tap time the lambda reads the list
        // at the position captured during this bind.
        holder.rltv.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, DataVedio.class);
            intent.putExtra("id", Model_Movehendis.get(position).getId());
            intent.putExtra("idvedio", Model_Movehendis.get(position).getIdvedio());
            mContext.startActivity(intent);
        });
    }

    /**
     * Returns the list size, so an empty list produces no rows.
     */
    @Override
    public int getItemCount() {
        return Model_Movehendis.size();
    }


}
