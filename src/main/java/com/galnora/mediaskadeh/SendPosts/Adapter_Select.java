package com.galnora.mediaskadeh.SendPosts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import ir.tapsell.plus.Model_Select;

import java.util.List;

/**
 * Shows the chosen media as a grid of thumbnails; the list is shared by reference with the
 * activity, so items it adds appear after notifyDataSetChanged.
 */
public class Adapter_Select extends RecyclerView.Adapter<Adapter_Select.ViewHolder> {

    private List<Model_Select> mediaList;
    private final Context context;


    public Adapter_Select(List<Model_Select> MyList, Context context) {
        mediaList = MyList;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_select, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Model_Select data = mediaList.get(position);
        Context context=holder.imageView.getContext();


        // An item whose getType() is "video" gets the video icon in the second image view; any
        // other type clears that view, so a recycled holder does not keep the icon it had.
        if (mediaList.get(position).getType().equals("video")) {

            holder.imagefile.setImageResource(R.mipmap.iconvedio);

        } else {
            holder.imagefile.setImageDrawable(null);
        }

        // Both getBitmap() and getUri() go through Glide into the same image view, so when both are
        // set the load of getUri() runs last and replaces the first.
        if (mediaList.get(position).getBitmap()!=null){
            // The context comes from the holder's view rather than the field, so the load works
            // even when the adapter was built with a null context.
            Glide.with(context)
                    .load(mediaList.get(position).getBitmap())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.imageView);

        }

        if (mediaList.get(position).getUri()!=null){
            Glide.with(context)
                    .load(mediaList.get(position).getUri())
                    .placeholder(R.mipmap.ic_launcher)
                    .into(holder.imageView);
        }



    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Holds the thumbnail view and the type badge view looked up from the media_select layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imagefile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            imagefile = itemView.findViewById(R.id.imagefile);



        }
    }


}
