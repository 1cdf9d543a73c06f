/*
 * Displays the users found by a search as tiles, each with an avatar and a name. The adapter reads
 * the caller's list in place, so it shows whatever that list holds whenever it rebinds.
 * onBindViewHolder fills a tile and attaches one click handler to both the tile and its avatar. At
 * click time, the handler looks the item up again by its current adapter position, refuses an
 * empty or null name, and passes the id and name to the listener.
 */
package com.galnora.mediaskadeh.Message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Grid of users found by the user search (layout_artist: avatar and name). A tap reports the
 * user's id and decrypted name to the listener, which opens ChatPage with that name as "contact".
 */
public class Adapter_User extends RecyclerView.Adapter<Adapter_User.UserViewHolder> {

    /**
     * The caller's list, kept by reference; getItemCount and the click handler both read its
     * current contents.
     */
    private List<Modeluser> modelusers;
    private Context mContext;
    private RecyclerViewItemClickListener listener;

    /**
     * listener may be null; taps on valid users are then ignored without a message.
     */
    public Adapter_User(List<Modeluser> modelusers, Context mContext, RecyclerViewItemClickListener listener) {
        this.modelusers = modelusers;
        this.mContext = mContext;
        this.listener = listener;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CircleImageView imguser;

        public UserViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
            imguser = view.findViewById(R.id.imguser);
        }
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_artist, parent, false);
        return new UserViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        Modeluser user = modelusers.get(position);
        // A name the client could not decrypt arrives as null: it is shown empty and can't be
        // opened.
        String name = user.getUsername();
        // A null name is shown as empty text rather than passed to setText.
        holder.textView.setText(name == null ? "" : name);

        // The avatar URL is built from the readable name. An empty or null name skips the network
        // load and shows the launcher icon directly.
        if (name != null && name.length() > 0) {
            String imageUrl = "https://dl.app-backend.example/Android/imageuser/" + name + ".jpg";
            Glide.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imguser);
        } else {
            holder.imguser.setImageResource(R.mipmap.ic_launcher);
        }

        // The whole tile opens the chat, the avatar as well.
        View.OnClickListener open = v -> {
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move after binding. NO_POSITION means the row is being removed, so the tap is
            // dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Modeluser item = modelusers.get(pos);
            // The name is checked again on the current item. The tile stays clickable even when
            // the name is empty, so this check turns such a tap into a toast instead of a call to
            // the listener.
            if (item.getUsername() == null || item.getUsername().length() == 0) {
                Toast.makeText(mContext, "کاربر نامعتبر است", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onItemClick(item.getId(), item.getUsername());
            }
        };
        holder.itemView.setOnClickListener(open);
        holder.imguser.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return modelusers.size();
    }
}
