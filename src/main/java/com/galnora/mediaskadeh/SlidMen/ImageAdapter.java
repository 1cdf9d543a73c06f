/*
 * Binds a list of image URLs to slide rows, loading each one with Glide, and turns a tap on a
 * slide into an action chosen only by its adapter position. Positions 0, 1 and 4 start activities,
 * positions 2 and 3 hand a fixed key to the caller's listener, and position 5 opens an Instagram
 * profile. Slides past index 5 still load their image but do nothing when tapped, so the URL list
 * decides what is drawn but not which action runs.
 */
package com.galnora.mediaskadeh.SlidMen;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.CartPostall.ListCartpostall;
import com.galnora.mediaskadeh.Movise.AllMove;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Sale.SaleActivity;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private Context context;
    private List<String> imageUrls;
    /**
     * Called only for slides 2 and 3, with the keys "best" and "day"; no other slide reaches it.
     */
    OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(String idpostmusic);
    }


    public ImageAdapter(Context context, List<String> imageUrls,OnItemClickListener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slide, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Glide is bound to the constructor's context rather than to the view, so loads follow
        // that context's lifecycle.
        Glide.with(context)
                .load(imageUrls.get(position))
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch comes from the position captured at bind time; for example, a tap on
                // the third slide (position 2) calls listener.onItemClick("best") and starts no
                // activity.
                if (position==0){
                    Intent intent = new Intent(context, SaleActivity.class);
                    context.startActivity(intent);

                }else  if (position==1){

                    Intent intent = new Intent(context, ListCartpostall.class);
                    context.startActivity(intent);

                }else if (position==2){

                    listener.onItemClick("best");

                }else if (position==3){

                    listener.onItemClick("day");

                }
                else  if (position==4){

                    Intent intent = new Intent(context, AllMove.class);
                    intent.putExtra("sub","best");
                    context.startActivity(intent);


                }else  if (position==5){

                    Uri uri = Uri.parse("http://instagram.com/_u/" + "example_account");
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                    // Limiting the intent to the Instagram package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, which is what sends the
                    // user to the browser fallback below.
                    likeIng.setPackage("com.instagram.android");

                    try {
                        context.startActivity(likeIng);
                    } catch (ActivityNotFoundException e) {
                        // Instagram app not installed: open the profile in a browser
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + "example_account")));
                    }

                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The slide count follows the URL list, so a list of three URLs reaches only positions 0
        // to 2 and never the later actions.
        return imageUrls.size();
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
