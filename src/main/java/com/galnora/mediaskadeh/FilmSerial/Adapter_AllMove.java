/*
 * Binds a list of Model_AllMove items into layout_main_move rows of a RecyclerView. Each bind
 * picks a Persian type label from the item's dir and prefixes it to namefa, then fills in count
 * and nameeng. It loads the image with Picasso or shows the launcher icon, and routes a click on
 * rltv to the OnItemClickListener with that row's item.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.content.Context;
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

import java.util.List;

public class Adapter_AllMove extends RecyclerView.Adapter<Adapter_AllMove.Model_AllMoveViewHolder> {

    /**
     * Stored by reference, so callers that change this list must notify the adapter before rows
     * update.
     */
    private List<Model_AllMove> Model_AllMoves;

    private Context mContext;
    private final OnItemClickListener listener;
    /**
     * Shared across binds. Each onBindViewHolder overwrites it, and the final else clears a label
     * left over from the previous row.
     */
    String sub="";

    public interface OnItemClickListener {
        void onItemClick(Model_AllMove item);
    }

    public class Model_AllMoveViewHolder extends RecyclerView.ViewHolder {
        public ImageView image_album;
        public TextView text_album;
        public TextView txtnameeng;
        public TextView txtrating;
        public LinearLayout rltv;

        public Model_AllMoveViewHolder(View view) {
            super(view);

            image_album = view.findViewById(R.id.image_album);
            text_album = view.findViewById(R.id.text_album);
            txtrating=view.findViewById(R.id.txtrating);
            txtnameeng=view.findViewById(R.id.txtnameeng);
            rltv=view.findViewById(R.id.rltv);
        }

    }

    public Adapter_AllMove(List<Model_AllMove> Model_AllMoves, Context context, OnItemClickListener listener) {
        this.Model_AllMoves = Model_AllMoves;
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    public Model_AllMoveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);

        return new Model_AllMoveViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Adapter_AllMove.Model_AllMoveViewHolder holder, final int position) {

        final Model_AllMove Model_AllMove = Model_AllMoves.get(position);

        // dir must be non-null because equals is called on it. Matching is case-sensitive, so
        // "Movie" gets no label.
        if(Model_AllMove.getDir().equals("movie")){
            sub="فیلم";
        }else if(Model_AllMove.getDir().equals("animation")){
            sub="انیمیشن";
        }else if(Model_AllMove.getDir().equals("series")){
            sub="سریال";
        }else if(Model_AllMove.getDir().equals("anime")){
            sub="انیمه";
        }else if(Model_AllMove.getDir().equals("documentary")){
            sub="مستند";
        }else {
            sub="";
        }

        // With an unmatched dir, sub is empty and the title starts with a space, e.g. " X".
        holder.text_album.setText(sub + " " +Model_AllMove.getNamefa());
        holder.txtrating.setText(Model_AllMove.getCount());
        holder.txtnameeng.setText(Model_AllMove.getNameeng());
        Log.d("responsvedio4", "namefa");

        // Only values longer than 10 characters are loaded; null, "" or short strings show the
        // launcher icon.
        if (Model_AllMove.getImage() != null && Model_AllMove.getImage().length() > 10) {
            Picasso.with(mContext).load(Model_AllMove.getImage()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.image_album);
        } else {
            // A recycled holder may still have a load pending for an earlier item, and cancelling
            // stops it from replacing the icon.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // A new lambda is set on every bind and replaces the old one, so a recycled row reports
        // its current item.
        holder.rltv.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(Model_AllMove);
            }
        });
    }

    @Override
    public int getItemCount() {

        return Model_AllMoves.size();
    }
}
