/*
 * Shows one row per EpisodeModel with a season and part title, dub or subtitle tags, and play and
 * download buttons for 720 and 1080. For each quality the z link is preferred and the dl link is
 * the fallback. The chosen link, the model and the quality string go to the OnPlayClickListener.
 * The helpers addTag and isEmpty build tag views and treat blank strings as missing.
 */
package com.galnora.mediaskadeh.FilmSerial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.VH> {

    private List<EpisodeModel> list;
    private Context context;
    /**
     * Must be non-null, because the click handlers call it without a check.
     */
    private OnPlayClickListener listener;

    public interface OnPlayClickListener {
        void onPlay(String url, EpisodeModel episode, String quality);
        void onDownload(String url, EpisodeModel episode, String quality);

    }

    public EpisodeAdapter(List<EpisodeModel> list, Context context, OnPlayClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView txtTitle;
        LinearLayout tagsContainer;
        TextView btnPlay720;
        TextView btnPlay1080;

        TextView btnDownload720;
        TextView btnDownload1080;

        public VH(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            tagsContainer = itemView.findViewById(R.id.tagsContainer);
            btnPlay720 = itemView.findViewById(R.id.btnPlay720);
            btnPlay1080 = itemView.findViewById(R.id.btnPlay1080);
            btnDownload720 = itemView.findViewById(R.id.btnDownload720);
            btnDownload1080 = itemView.findViewById(R.id.btnDownload1080);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's.
        View v = LayoutInflater.from(context).inflate(R.layout.item_episode, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        EpisodeModel model = list.get(position);

        // The title is hidden only when both values are 0; season 0 with part 3 still shows a
        // title containing 0 and 3.
        if (model.getSeason() == 0 && model.getPart() == 0) {
            // بدون فصل و قسمت، عنوان نمایش داده نمی‌شود
            holder.txtTitle.setVisibility(View.GONE);
        } else {
            holder.txtTitle.setVisibility(View.VISIBLE);
            holder.txtTitle.setText("فصل " + model.getSeason() + " - قسمت " + model.getPart());
        }
        // Recycled holders keep the tags from their previous row, so the container is cleared
        // before new tags are added.
        holder.tagsContainer.removeAllViews();

        String duble = model.getDuble();
        // Comparisons ignore case. "sandd" adds both tags, and any other value adds none.
        if (duble != null) {
            if (duble.equalsIgnoreCase("Dubbed")) {
                addTag("دوبله", holder.tagsContainer);
            } else if (duble.equalsIgnoreCase("Subtitle")) {
                addTag("زیرنویس", holder.tagsContainer);
            } else if (duble.equalsIgnoreCase("sandd")) {
                addTag("دوبله", holder.tagsContainer);
                addTag("زیرنویس", holder.tagsContainer);
            }
        }


        // --- PLAY LINKS ---
        String playLink720 = !isEmpty(model.getZ720()) ? model.getZ720() : model.getDl720();
        // As for 720, a null or blank z1080 falls back to dl1080, even if dl1080 is blank too.
        String playLink1080 = !isEmpty(model.getZ1080()) ? model.getZ1080() : model.getDl1080();

        // A quality whose chosen link is blank gets a disabled play button, and the click handlers
        // check the link again.
        holder.btnPlay720.setEnabled(!isEmpty(playLink720));
        holder.btnPlay1080.setEnabled(!isEmpty(playLink1080));

        holder.btnPlay720.setOnClickListener(v -> {
            if (!isEmpty(playLink720)) listener.onPlay(playLink720, model, "720");
        });

        holder.btnPlay1080.setOnClickListener(v -> {
            if (!isEmpty(playLink1080)) listener.onPlay(playLink1080, model, "1080");
        });

        // --- DOWNLOAD LINKS ---

        holder.btnDownload720.setOnClickListener(v -> {
            // Download reuses the play links, so it also prefers the z link. The enabled state of
            // these buttons is not set here, so a blank link just makes the click do nothing.
            if (!isEmpty(playLink720)) listener.onDownload(playLink720, model, "720");
        });

        holder.btnDownload1080.setOnClickListener(v -> {
            if (!isEmpty(playLink1080)) listener.onDownload(playLink1080, model, "1080");
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // --- Helper functions ---
    private void addTag(String text, LinearLayout container) {
        TextView tv = new TextView(context);
        tv.setText(text);
        // setTextSize(float) takes sp while setPadding takes pixels, so the padding does not scale
        // with screen density.
        tv.setTextSize(12);
        // An ARGB value with alpha 0xFF, so the text is fully opaque.
        tv.setTextColor(0xFFFFD700);
        tv.setPadding(10,4,10,4);
        container.addView(tv);
    }

    private boolean isEmpty(String s) {
        // Trimming makes whitespace-only strings count as empty, so a z link of "  " falls back to
        // the dl link.
        return s == null || s.trim().isEmpty();
    }
}
