/*
 * Adapts a list of plain Objects to a RecyclerView, with rows inflated from item_media that each
 * hold an image view and a check box. The item count is the size of the list given to the
 * constructor, and a ViewHolder looks up both views once for each inflated row.
 */
package com.galnora.mediaskadeh.SendPosts;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import ir.tapsell.plus.MediaListListener;
import ir.tapsell.plus.NullCheck;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to the list show up after a notify call.
     */
    private List<Object> mediaList;

    private MediaListListener listener;

    public MediaAdapter(List<Object> mediaList, MediaListListener itemClickListener) {
        this.mediaList = mediaList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView itself adds the row to the parent later.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NullCheck.check(mediaList.get(position));
        Glide.with(holder.imageView.getContext());
        NullCheck.check(mediaList.get(position));
        throw null;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Looks up the two views once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            checkBox = itemView.findViewById(R.id.checkBox);



        }
    }

}
