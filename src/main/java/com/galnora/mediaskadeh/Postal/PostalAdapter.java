/*
 * Shows a list of `PostalModel` rows, each with a subject text, a header image loaded by Glide,
 * and four text buttons. Every button reports a fixed action string ("edit", "delete", "eye" or
 * "send"), together with the item's id and token, to a single `OnItemClick` callback. The caller
 * decides what each action does. A null list is treated as empty.
 */
package com.galnora.mediaskadeh.Postal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import java.util.List;

public class PostalAdapter extends RecyclerView.Adapter<PostalAdapter.MyViewHolder> {

    // Interface برای کلیک ها
    public interface OnItemClick {
        /**
         * `action` is one of the four strings set in `onBindViewHolder`; `id` and `token` come
         * from the bound `PostalModel`.
         */
        void onClick(String action, int id, String token);
    }

    private Context context;
    private List<PostalModel> list;
    private OnItemClick listener;

    public PostalAdapter(Context context, List<PostalModel> list, OnItemClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_posta, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each click lambda captures this `item`, so a click reports the model bound to the row at
        // that time.
        PostalModel item = list.get(position);
        holder.txtSub.setText(item.getSub());
        String imgheader = item.getImgheader();
        // Glide loads the image asynchronously; loading into the same `ImageView` again replaces
        // the earlier request when the holder is reused.
        Glide.with(context).load(imgheader).into(holder.imgHeader);



        holder.btnEdit.setOnClickListener(v -> {
            // With a null listener, every button click is ignored.
            if (listener != null) {
                listener.onClick("edit", item.getId(), item.getToken());
            }
        });


        holder.btnDelete.setOnClickListener(v -> {
            if (listener != null) listener.onClick("delete", item.getId(), item.getToken());
        });

        holder.btneye.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick("eye", item.getId(), item.getToken());
        });


        holder.btnsend.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick("send", item.getId(), item.getToken());
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so `onBindViewHolder` never reads it.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the six views once per holder, so binding only sets their content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgHeader;
        TextView txtSub;
        TextView btnEdit, btnDelete, btneye, btnsend ;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHeader = itemView.findViewById(R.id.imgHeader);
            txtSub = itemView.findViewById(R.id.txtSub);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            btneye = itemView.findViewById(R.id.btneye);
            btnsend = itemView.findViewById(R.id.btnsend);
        }
    }
}
