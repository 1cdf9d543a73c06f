/*
 * Fills layout_list_serch rows from Model_Main search results. Each bind sets the album and artist
 * texts and loads the cover with Picasso when there is one. It also hides the cancel button and
 * makes the select button report the row's getLink128() through the OnItemPickListener. The items
 * list is held by reference.
 */
package com.galnora.mediaskadeh.CartPostall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.LayoutListSerchBinding;
import com.squareup.picasso.Picasso;

import ir.tapsell.plus.Model_Main;
import ir.tapsell.plus.OnItemPickListener;

import java.util.List;

/**
 * The postcard music search's rows (layout_list_serch): album, artist and cover; "select" hands
 * the track's 128 kbps link to the page.
 */
public class Adapter_List_serch extends RecyclerView.Adapter<Adapter_List_serch.SerchViewHolder> {

    private final List<Model_Main> items;
    private final Context context;
    private final OnItemPickListener listener;

    public Adapter_List_serch(List<Model_Main> items, Context context, OnItemPickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SerchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SerchViewHolder(LayoutListSerchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SerchViewHolder holder, int position) {
        Model_Main item = items.get(position);
        holder.binding.textAlbum.setText(item.getAlbum());
        holder.binding.textArtist.setText(item.getName());
        // Only image values longer than 10 characters are loaded, so an empty or short value skips
        // Picasso entirely. The launcher icon covers both the wait and a failed load.
        if (item.getImage().length() > 10) {
            Picasso.with(context).load(item.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.binding.imageAlbum);
        }
        // Rows are reused, so the cancel button is hidden on every bind rather than once; this
        // list offers selection only.
        holder.binding.btncancel.setVisibility(View.GONE);
        // item is captured at bind time, so a tap reports the link of the row that was bound here.
        holder.binding.btnselect.setOnClickListener(v -> listener.onItemClick(item.getLink128()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class SerchViewHolder extends RecyclerView.ViewHolder {
        final LayoutListSerchBinding binding;

        SerchViewHolder(LayoutListSerchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
