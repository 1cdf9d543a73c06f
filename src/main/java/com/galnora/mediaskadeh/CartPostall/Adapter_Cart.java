/*
 * Binds a list of Model_Cart rows to layout_cart cells. Each bind joins the fixed FOLDER base with
 * the row's image value and loads that address with Glide into the cell's picture. A tap hands the
 * same full address to the OnItemPickListener. The list is kept by reference, so the owner must
 * notify the adapter after changing it.
 */
package com.galnora.mediaskadeh.CartPostall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.databinding.LayoutCartBinding;

import ir.tapsell.plus.Model_Cart;
import ir.tapsell.plus.OnItemPickListener;

import java.util.List;

/**
 * The postcard page's picture grid (layout_cart): each row shows one picture of the chosen
 * category from the postcard folder; a tap hands its address to the page.
 */
public class Adapter_Cart extends RecyclerView.Adapter<Adapter_Cart.CartViewHolder> {

    /**
     * Row image values are appended to this base as they are, so they must be relative to it; for
     * example, a.jpg becomes FOLDER followed by a.jpg.
     */
    private static final String FOLDER = "http://dl.uploadhost.example/Android/cartpostal/";
    private final List<Model_Cart> items;
    private final Context context;
    private final OnItemPickListener listener;

    public Adapter_Cart(List<Model_Cart> items, Context context, OnItemPickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CartViewHolder(LayoutCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        String image = FOLDER + items.get(position).getImage();
        Glide.with(context).load(image).into(holder.binding.imguser);
        // The listener gets the complete URL, not the row or its bare image value.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(image));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CartViewHolder extends RecyclerView.ViewHolder {
        final LayoutCartBinding binding;

        CartViewHolder(LayoutCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
