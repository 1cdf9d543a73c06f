/*
 * Binds ModelChat rows to itemlistchat views. Each bind runs the partner and the last message
 * through readable, then asks the chat whether the last message was sent by username; that answer
 * picks both the prefix and the unread mark. The avatar URL is built from the readable partner
 * name. A tap reads the row again at its current position before starting ChatPage.
 */
package com.galnora.mediaskadeh.Message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.galnora.mediaskadeh.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * My conversations (layout itemlistchat): the partner's avatar and name, the last message with
 * its time, and a mark for an unseen message. A tap opens ChatPage with the partner as "contact".
 * username is the stored (encrypted) username, which list_chat returns in last_from.
 */
public class AdapterListChat extends RecyclerView.Adapter<AdapterListChat.ChatViewHolder> {

    private List<ModelChat> modelChats;
    private Context mContext;
    private String username;
    /**
     * One Decrypt shared by all rows of this adapter.
     */
    private Decrypt dc = new Decrypt();

    public AdapterListChat(List<ModelChat> modelChats, Context mContext, String username) {
        this.modelChats = modelChats;
        this.mContext = mContext;
        this.username = username;
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imguser;
        TextView textViewuser, textViewmsg, textViewdate;
        ImageView imgnewchat;

        public ChatViewHolder(View view) {
            super(view);
            imguser = view.findViewById(R.id.imguser);
            textViewuser = view.findViewById(R.id.textViewuser);
            textViewmsg = view.findViewById(R.id.textViewmsg);
            textViewdate = view.findViewById(R.id.textViewdate);
            imgnewchat = view.findViewById(R.id.imgnewchat);
        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemlistchat, parent, false);
        return new ChatViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ModelChat chat = modelChats.get(position);
        String partner = readable(chat.getPartner());
        String lastMsg = readable(chat.getLastMsg());
        // fromMe decides both the "you:" prefix on the message and, below, that the unread mark
        // never shows for my own messages.
        boolean fromMe = chat.isLastMsgFromMe(username);

        holder.textViewuser.setText(partner);
        holder.textViewmsg.setText(fromMe ? "شما: " + lastMsg : lastMsg);
        // A missing time shows empty text, so a reused row does not keep an older date.
        holder.textViewdate.setText(chat.getLastTime() == null ? "" : chat.getLastTime());

        // Marks a conversation whose last message came from the other side and is not seen yet.
        holder.imgnewchat.setVisibility(!fromMe && !chat.isSeen() ? View.VISIBLE : View.GONE);

        if (partner.length() > 0) {
            // The readable partner name is the file stem; for example, partner user1 loads
            // imageuser/user1.jpg.
            String imageUrl = "https://dl.app-backend.example/Android/imageuser/" + partner + ".jpg";
            Glide.with(mContext)
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imguser);
        } else {
            // Setting the icon here matters because rows are reused; otherwise an earlier avatar
            // would remain.
            holder.imguser.setImageResource(R.mipmap.ic_launcher);
        }

        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, since the row may have moved or been removed after
            // binding. NO_POSITION means it is no longer in the list.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            String contact = readable(modelChats.get(pos).getPartner());
            if (contact.length() == 0) {
                Toast.makeText(mContext, "کاربر نامعتبر است", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(mContext, ChatPage.class);
            intent.putExtra("contact", contact);
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return modelChats.size();
    }

    /**
     * MyPanel decrypts partner and last_msg only when last_msg contains "=", so either may still be
     * encrypted here. A value that looks like AES Base64 (a multiple of 4 characters, at least one
     * block) is decrypted; anything that does not decrypt is shown as it is.
     */
    private String readable(String text) {
        if (text == null) return "";
        // A 24-character Base64 text is tried, for example. "hello", or any text whose length is
        // not divisible by 4, is returned untouched, and a null from decryettext counts as
        // failure.
        if (text.length() >= 24 && text.length() % 4 == 0 && text.matches("[A-Za-z0-9+/]+={0,2}")) {
            String dec = dc.decryettext(text);
            if (dec != null) return dec;
        }
        return text;
    }
}
