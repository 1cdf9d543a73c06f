/*
 * Supplies Model_Moveanimation items to a RecyclerView. onCreateViewHolder inflates a row and
 * keeps its child views in a holder, and onBindViewHolder refills a recycled holder for each
 * position up to getItemCount, which is the list size. Each bind chooses a type prefix from
 * getDir(), writes the title, count and English name, and either hands the image address to
 * Picasso or cancels any load and shows the launcher icon. The constructor's list and context are
 * kept and used by both binding and the tap handler.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import ir.tapsell.plus.Model_Moveanimation;

import java.util.List;

/**
 * Adapter that shows a list of Model_Moveanimation items as rows from layout_main_move. Tapping a
 * row opens DataVedio with that item's getId() and getIdvedio() values.
 */
public class Adapter_Moveanimation extends RecyclerView.Adapter<Adapter_Moveanimation.Model_MoveanimationViewHolder> {

    /**
     * Holds the prefix for the row being bound. It is overwritten on every bind, including the
     * fallback branch, so a previous row's label never leaks into the next one.
     */
    String sub="";

    /**
     * Looks up the five row views once when a row is inflated, so recycled rows reuse them without
     * searching the view tree again.
     */
    public class Model_MoveanimationViewHolder extends RecyclerView.ViewHolder {

        public ImageView image_album;
        public TextView text_album;
        public TextView txtrating;
        public TextView txtnameeng;
        public LinearLayout rltv;


        public Model_MoveanimationViewHolder(View itemView) {
            super(itemView);

            image_album = itemView.findViewById(R.id.image_album);
            text_album = itemView.findViewById(R.id.text_album);
            txtrating = itemView.findViewById(R.id.txtrating);
            txtnameeng = itemView.findViewById(R.id.txtnameeng);
            rltv = itemView.findViewById(R.id.rltv);

        }
    }

    /**
     * A reference to the list supplied by the caller, so edits to that list change what the
     * adapter counts and binds.
     */
    private List<Model_Moveanimation> Model_Moveanimations;
    private Context mContext;


    public Adapter_Moveanimation(List<Model_Moveanimation> items, Context mContext) {
        this.Model_Moveanimations = items;
        this.mContext = mContext;
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
     * so the row's layout parameters come from it.
     */
    @NonNull
    @Override
    public Model_MoveanimationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_main_move, parent, false);
        return new Model_MoveanimationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final Model_MoveanimationViewHolder holder, final int position) {
        // getDir() must be non-null, because equals is called on it without a check.
        Model_Moveanimation Model_Moveanimation = Model_Moveanimations.get(position);





        // Persian label for the content type, shown before the title
        if (Model_Moveanimation.getDir().equals("movie")){
            sub="فیلم";
        } else if (Model_Moveanimation.getDir().equals("animation")){
            sub="انیمیشن";
        } else if (Model_Moveanimation.getDir().equals("series")){
            sub="سریال";
        } else if (Model_Moveanimation.getDir().equals("anime")){
            sub="انیمه";
        }  else if (Model_Moveanimation.getDir().equals("documentary")) {
            sub="مستند";
        } else {
            // Unmatched values, such as "music" or "Series" with a capital letter, leave the
            // prefix empty.
            sub="";
        }


        // Example: getDir() "anime" yields the fourth label, a space, and getNamefa(). An empty
        // prefix still leaves a leading space.
        holder.text_album.setText(sub+" "+Model_Moveanimation.getNamefa());
        holder.txtrating.setText(Model_Moveanimation.getCount());
        holder.txtnameeng.setText(Model_Moveanimation.getNameeng());
        // Logs the literal word namefa rather than the item's getNamefa() value.
        Log.d("responsvedio4","namefa");
        // An image is requested only when getImage() is longer than 10 characters. Otherwise the
        // placeholder is shown.
        if (Model_Moveanimation.getImage() != null
                && Model_Moveanimation.getImage().length() > 10) {
            // Example: a 10-character value falls to the else branch, and an 11-character one
            // reaches this load. If loading fails, error() shows the launcher icon.
            Picasso.with(mContext).load(Model_Moveanimation.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.image_album);
        } else {
            // Needed because a recycled holder may still have a load running for its earlier row.
            // Without cancelling, that image could arrive later and cover the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image_album);
            holder.image_album.setImageResource(R.mipmap.ic_launcher);
        }
        // Each bind sets a fresh listener on rltv, replacing the earlier one. The lambda looks up
        // the list at tap time with the position captured during this bind.
        holder.rltv.setOnClickListener((View v) -> {
            Intent intent = new Intent(mContext, DataVedio.class);
            intent.putExtra("id", Model_Moveanimations.get(position).getId());
            intent.putExtra("idvedio", Model_Moveanimations.get(position).getIdvedio());
            mContext.startActivity(intent);
        });
    }

    /**
     * Returns the list size. With an empty list no rows are created or bound.
     */
    @Override
    public int getItemCount() {
        return Model_Moveanimations.size();
    }


}
