/*
 * Binds Model_uservedio entries to a row holding a name and a round profile image, fetching the
 * image with Picasso from a URL built from the entry's id. Rows whose id is too short skip the
 * network and show the launcher icon. Before doing so, they cancel any Picasso request still aimed
 * at that recycled image view.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.tapsell.plus.UserListListener;
import ir.tapsell.plus.Model_uservedio;

import java.util.List;

public class Adapter_uservedio extends RecyclerView.Adapter<Adapter_uservedio.Model_uservedioViewHolder> {
    private List<Model_uservedio> Model_uservedios;
    private Context mContext;
    private boolean initialStage = false;
    private UserListListener listener;


    public Adapter_uservedio(List<Model_uservedio> Model_uservedios, Context mContext,UserListListener listener) {
        this.Model_uservedios = Model_uservedios;
        this.mContext  =mContext;
        this.listener=listener;


    }

    public class Model_uservedioViewHolder extends RecyclerView.ViewHolder {

        TextView textView ;
        CircleImageView imguser;

        public Model_uservedioViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            imguser = view.findViewById(R.id.imguser);


        }
    }

    @Override
    public Model_uservedioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist, parent, false);
        return new Model_uservedioViewHolder(itemView);
    }
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(final Model_uservedioViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Both locals point at the same list element; the code below reads the list by position
        // again.
        final Model_uservedio aliment = Model_uservedios.get(position);
        final Model_uservedio paragh = Model_uservedios.get(position);

        // The "" prefix turns getName() into a String, so a null shows as the text "null" and does
        // not throw.
        holder.textView.setText(""+ Model_uservedios.get(position).getName());
        Log.d("imageartist",""+ Model_uservedios.get(position).getId());
            // Only ids longer than 5 characters are requested as a profile image; shorter ids show
            // the placeholder.
            if (Model_uservedios.get(position).getId().length()>5){
                // The URL is the id plus ".png"; for example, id "abc123" (6 characters) requests
                // .../ImageProfil/abc123.png. The launcher icon shows while it loads and again if
                // the request fails.
                Picasso.with(mContext)
                        .load("http://contenthub.example/Android/users/ImageProfil/"+Model_uservedios.get(position).getId()+".png")
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(holder.imguser);
            } else {
                // Cancelling first stops an earlier request started for this recycled view from
                // finishing later and overwriting the placeholder.
                Picasso.with(mContext).cancelRequest(holder.imguser);
                holder.imguser.setImageResource(R.mipmap.ic_launcher);
            }

        holder.imguser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
    @Override
    public int getItemCount() {
        return Model_uservedios.size();
    }



    /**
     * Returning the position as the view type gives every row a type of its own. RecyclerView then
     * only recycles a holder into the same position it was created for, so a new position always
     * gets a freshly inflated row.
     */
    @Override
    public int getItemViewType(int position) {
        if (initialStage) {
            initialStage = false;

        }
        return position;
    }

}
