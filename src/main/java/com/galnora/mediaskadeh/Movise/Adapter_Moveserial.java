/*
 * Presents Model_Moveserial items in a RecyclerView. onCreateViewHolder inflates a row and records
 * its child views in a holder, and onBindViewHolder refills a recycled holder for any position
 * below getItemCount, which is the list size. Each bind forms the title from a getDir()-based
 * label, sets count and English name, logs the name, and then loads the image with Picasso or
 * shows the launcher icon. The constructor's list and context are kept and shared by binding and
 * the tap handler.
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

import ir.tapsell.plus.Model_Moveserial;

import java.util.List;

/**
 * Adapter that shows Model_Moveserial items in layout_main_move rows. Tapping a row opens DataVedio
 * with getId() as "id" and getIdvedio() as "idvedio".
 */
public class Adapter_Moveserial extends RecyclerView.Adapter<Adapter_Moveserial.Model_MoveserialViewHolder> {

    /**
     * Prefix chosen for the row being bound. It is reassigned on every bind, including the
     * fallback case, so labels never carry between rows.
     */
    String sub="";

    /**
     * Keeps the row's five views, located once when the row is inflated, for reuse on every later
     * bind.
     */
    public class Model_MoveserialViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album;
        public TextView text_album;
        public TextView txtrating;
        public TextView txtnameeng;
        public LinearLayout rltv;


        public Model_MoveserialViewHolder(View itemView) {
            super(itemView);

            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);

        }
    }

    /**
     * The caller's list is kept by reference, so additions or removals made to it affect the count
     * and what later binds show.
     */
    private List<Model_Moveserial> Model_Moveserials;
    private Context mContext;


    public Adapter_Moveserial(List<Model_Moveserial> items, Context mContext) {
        this.Model_Moveserials = items;
        this.mContext = mContext;
    }

    /**
     * attachToRoot is false because RecyclerView inserts rows itself. Passing parent still
     * supplies the layout parameters.
     */
    @NonNull
    @Override
    public Model_MoveserialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MoveserialViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Model_MoveserialViewHolder holder, final int position) {
        // getDir() must not be null, since equals is called on it directly.
        Model_Moveserial Model_Moveserial = Model_Moveserials.get(position);





        // Persian label for the content type, shown before the title
        if (Model_Moveserial.getDir().equals("movie")){
            sub="فیلم";
        } else if (Model_Moveserial.getDir().equals("animation")){
            sub="انیمیشن";
        } else if (Model_Moveserial.getDir().equals("series")){
            sub="سریال";
        } else if (Model_Moveserial.getDir().equals("anime")){
            sub="انیمه";
        }  else if (Model_Moveserial.getDir().equals("documentary")) {
            sub="مستند";
        } else {
            // Other values, such as "music" or "Documentary" with a capital letter, fall here and
            // give an empty prefix.
            sub="";
        }


        // Example: getDir() "animation" gives the second label, a space, and getNamefa(). With an
        // empty prefix the text begins with a space.
        holder.text_album.setText(sub +" "+Model_Moveserial.getNamefa());
        holder.txtrating.setText(Model_Moveserial.getCount());
        holder.txtnameeng.setText(Model_Moveserial.getNameeng());
        // Log.d is passed getNamefa() as its message.
        Log.d("responsvedio4",Model_Moveserial.getNamefa());
        // Only values of getImage() longer than 10 characters are loaded. Otherwise any pending
        // load is cancelled and the placeholder is shown.
        if (Model_Moveserial.getImage() != null
                && Model_Moveserial.getImage().length() > 10) {
            // Example: an 11-character value is loaded here, and a 10-character one is not. If the
            // load fails, error() shows the launcher icon.
            Picasso.with(mContext).load(Model_Moveserial.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Since holders are recycled, a load begun for this holder's previous row may still be
            // pending. Cancelling prevents it from overwriting the placeholder later.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // Each bind replaces the earlier listener. The tap reads the list again using the position
        // captured at bind time.
        holder.rltv.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, DataVedio.class);
            intent.putExtra("id", Model_Moveserials.get(position).getId());
            intent.putExtra("idvedio", Model_Moveserials.get(position).getIdvedio());
            mContext.startActivity(intent);
        });
    }

    /**
     * Returns the list size. An empty list shows nothing and triggers no binds.
     */
    @Override
    public int getItemCount() {
        return Model_Moveserials.size();
    }


}
