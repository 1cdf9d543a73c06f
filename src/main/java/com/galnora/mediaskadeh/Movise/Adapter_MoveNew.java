/*
 * Shows a list of Model_MoveNew items as layout_main_move cards. Each card has a type prefix
 * joined to the getNamefa() text, the getCount() text, the getNameeng() text and a Picasso poster.
 * The constructor stores the list and the context, and getItemCount and onBindViewHolder read them
 * later. A tap on a card's rltv layout starts DataVedio with the item's id and idvedio extras,
 * read from the list when the tap happens.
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

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import com.galnora.mediaskadeh.FilmSerial.Model_MoveNew;

import java.util.List;

public class Adapter_MoveNew  extends RecyclerView.Adapter<Adapter_MoveNew.Model_MoveNewViewHolder> {
    private List<Model_MoveNew> Model_MoveNews;
    private Context mContext;
    /**
     * Only onBindViewHolder uses this field. It is reset on every bind, so one row's prefix never
     * carries into the next.
     */
    String sub = "";

    /**
     * Keeps references to the poster, the three text views and the clickable rltv layout, looked
     * up once per created holder.
     */
    public class Model_MoveNewViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_album;
        public TextView text_album, txtrating, txtnameeng;
        public LinearLayout rltv;

        public Model_MoveNewViewHolder(View view) {
            super(view);
            image_album = view.findViewById(R.id.image_album);
            text_album = view.findViewById(R.id.text_album);
            txtrating = view.findViewById(R.id.txtrating);
            txtnameeng = view.findViewById(R.id.txtnameeng);
            rltv = view.findViewById(R.id.rltv);

        }
    }

    public Adapter_MoveNew(List<Model_MoveNew> Model_MoveNews, Context mCon) {
        this.Model_MoveNews = Model_MoveNews;
        this.mContext = mCon;
    }

    @Override
    public Model_MoveNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);

        return new Model_MoveNewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Model_MoveNewViewHolder holder, final int position) {
        // A position past the end of the list throws, so getItemCount and the stored list must
        // stay in step.
        Model_MoveNew m = Model_MoveNews.get(position);

        // The type key is matched exactly and case-sensitively. A null from getDir() throws here,
        // and any other value gives an empty prefix.
        if(m.getDir().equals("movie")){
            sub = "فیلم";
        }else if(m.getDir().equals("animation")){
            sub = "انیمیشن";
        } else if(m.getDir().equals("series")){
            sub = "سریال";
        }else if(m.getDir().equals("anime")){
            sub = "انیمه";
        }else if(m.getDir().equals("documentary")){
            sub = "مستند";
        }else{
            sub = "";
        }

        // The prefix and name are joined with a single space. For example, a key of "anime" and a
        // name of "X" give the anime label, a space, then "X". An unmatched key gives " X".
        holder.text_album.setText(sub+" "+m.getNamefa());
        holder.txtrating.setText(m.getCount());
        holder.txtnameeng.setText(m.getNameeng());

        // String.valueOf turns a null image into the text "null", so this log line itself never
        // throws.
        Log.d("responsvedio4", String.valueOf(m.getImage()));

        // The image is loaded only for a URL longer than 10 characters. Otherwise any pending
        // load is cancelled and the placeholder is shown.
        if(m.getImage() != null && m.getImage().length() > 10 ) {
            Picasso.with(mContext)
                    .load(m.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // Each bind replaces the listener on the recycled holder. The list is read again at the
        // bound position when the tap occurs.
        holder.rltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(mContext, DataVedio.class);
                i.putExtra("id", Model_MoveNews.get(position).getId());
                i.putExtra("idvedio", Model_MoveNews.get(position).getIdvedio());
                mContext.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list's size. A null list throws here.
        return Model_MoveNews.size();
    }

}
