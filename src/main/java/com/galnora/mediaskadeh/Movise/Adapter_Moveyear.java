/*
 * Adapter that shows each Model_Moveyear as a card inflated from layout_main_move. Each card's
 * title is a category label chosen from the item's dir, followed by its getNamefa value, and its
 * text fields and picture come from the item's other fields. The adapter reads the caller's list
 * directly by position, and the click handler on each card passes that item's two ids to
 * DataVedio.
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

import ir.tapsell.plus.Model_Moveyear;

import java.util.List;

/**
 * Binds a list of Model_Moveyear items to movie cards; tapping a card opens DataVedio for that
 * item.
 */
public class Adapter_Moveyear extends RecyclerView.Adapter<Adapter_Moveyear.Model_MoveyearViewHolder> {

    /**
     * The list is kept by reference and never copied, so getItemCount and onBindViewHolder see the
     * caller's later changes. The caller must notify the adapter after each change.
     */
    private List<Model_Moveyear> Model_Moveyears;
    private Context mContext;
    /**
     * This field is shared by all binds and is overwritten on each bind before it is read, so no
     * label carries over from one item to the next.
     */
    String sub="";

    /**
     * The holder finds its views once per inflated card, so rebinding a recycled card skips the
     * findViewById lookups.
     */
    public class Model_MoveyearViewHolder extends RecyclerView.ViewHolder{
        public ImageView image_album;
        public TextView text_album,txtrating,txtnameeng;
        public LinearLayout rltv;
        public Model_MoveyearViewHolder(View v) {
            super(v);
            image_album = v.findViewById(R.id.image_album);
            text_album = v.findViewById(R.id.text_album);
            txtrating = v.findViewById(R.id.txtrating);
            txtnameeng = v.findViewById(R.id.txtnameeng);
             rltv = v.findViewById(R.id.rltv);
        }
    }
    @Override
    public Model_MoveyearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MoveyearViewHolder(itemView);
    }

    public Adapter_Moveyear(List<Model_Moveyear> Model_Moveyears , Context mContext) {
        this.Model_Moveyears = Model_Moveyears;
        this.mContext=mContext;
    }


    @Override
    public void onBindViewHolder(Model_MoveyearViewHolder holder, int position) {
        Model_Moveyear Model_Moveyear = Model_Moveyears.get(position);

        // getDir() must be non-null. The match is exact and case-sensitive, so "Movie" falls to
        // the else branch and the title then starts with a single space.
        if (Model_Moveyear.getDir().equals("movie")){
            sub="فیلم";
        }else if (Model_Moveyear.getDir().equals("animation")){
            sub="انیمیشن";
        }else if (Model_Moveyear.getDir().equals("series")){
            sub="سریال";
        }else if (Model_Moveyear.getDir().equals("anime")){
            sub="انیمه";
        }else if (Model_Moveyear.getDir().equals("documentary")){
            sub="مستند";
        }else {
            sub="";
        }
        holder.text_album.setText(sub+" "+Model_Moveyear.getNamefa());
        holder.txtrating.setText(Model_Moveyear.getCount());
        holder.txtnameeng.setText(Model_Moveyear.getNameeng());
        Log.d("responsvedio4", "namefa");
        // Images load only for URLs longer than 10 characters; for shorter or null values any
        // pending load is cancelled and the placeholder is shown.
        if (Model_Moveyear.getImage() != null && Model_Moveyear.getImage().length()>10){
            Picasso.with(mContext).load(Model_Moveyear.getImage()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.image_album);
        } else {
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // The handler reads the item at the position captured when the card was bound, then sends
        // its id and idvedio as the extras "id" and "idvedio".
        holder.rltv.setOnClickListener(view -> {
            Intent intent=new Intent(mContext, DataVedio.class);
            intent.putExtra("id",Model_Moveyears.get(position).getId());
            intent.putExtra("idvedio",Model_Moveyears.get(position).getIdvedio());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list, with one card per item.
        return Model_Moveyears.size();
    }


}
