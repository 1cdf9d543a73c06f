/*
 * Does the same row binding as Adapter_AllMove over layout_main_move, but tolerates nulls. safe
 * turns null text into "", and getTypeFa maps dir to a Persian label, returning "" for null or
 * unknown values. getItemCount treats a null list as empty.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.content.Context;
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

import java.util.List;

public class Adapter_MoveNew extends RecyclerView.Adapter<Adapter_MoveNew.AllMoveViewHolder> {

    /**
     * Kept by reference, so changes the caller makes need a notify call before rows reflect them.
     */
    private final List<Model_AllMove> items;
    private final Context context;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(Model_AllMove item);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class AllMoveViewHolder extends RecyclerView.ViewHolder {
        ImageView image_album;
        TextView text_album;
        TextView txtnameeng;
        TextView txtrating;
        LinearLayout rltv;

        public AllMoveViewHolder(@NonNull View itemView) {
            super(itemView);
            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);
        }
    }

    public Adapter_MoveNew(List<Model_AllMove> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AllMoveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new AllMoveViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AllMoveViewHolder holder, int position) {

        Model_AllMove item = items.get(position);

        String sub = getTypeFa(item.getDir());
        // An empty label still leaves the leading space: dir "music" with namefa "X" shows " X".
        holder.text_album.setText(sub + " " + safe(item.getNamefa()));
        holder.txtrating.setText(safe(item.getCount()));
        holder.txtnameeng.setText(safe(item.getNameeng()));

        // The image rule matches Adapter_AllMove: only values longer than 10 characters are
        // requested, and anything else shows the launcher icon.
        if (item.getImage() != null && item.getImage().length() > 10) {
            Picasso.with(context)
                    .load(item.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Cancelling drops a load still pending from the item this recycled holder showed
            // before.
            Picasso.with(context).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }

        // Re-registered on each bind, so the click carries the item now shown.
        holder.rltv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list returns 0, so onBindViewHolder is never called and items.get is never
        // reached.
        return items == null ? 0 : items.size();
    }

    private String safe(String s) {
        return s == null ? "" : s;
    }

    private String getTypeFa(String dir) {
        // The null check must come first because a switch on a null String throws
        // NullPointerException.
        if (dir == null) return "";
        // Matching is exact and case-sensitive, so "Series" falls to default and yields no label.
        switch (dir) {
            case "movie":
                return "فیلم";
            case "animation":
                return "انیمیشن";
            case "series":
                return "سریال";
            case "anime":
                return "انیمه";
            case "documentary":
                return "مستند";
            default:
                return "";
        }
    }
}
