/*
 * Binds Model_Comment rows into layout_comment views. Each row shows the author's username, the
 * comment text, the getIdpost value and an avatar that Picasso fetches from a fixed address built
 * from the username. Each row's private-chat button checks that row's getMyuser value and either
 * shows a toast or starts ChatPage with the author as the contact.
 */
package com.galnora.mediaskadeh.Comment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.Message.ChatPage;
import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Adapter_Comment extends RecyclerView.Adapter<Adapter_Comment.ModelCommentViewHolder> {

    /**
     * Held by reference, so changes made to the caller's list show after a notify call.
     */
    private List<Model_Comment> ModelComments;
    private Context mContext;

    public Adapter_Comment(List<Model_Comment> movieComments, Context mContext) {
        this.ModelComments = movieComments;
        this.mContext = mContext;

    }

    //class ViewHolder
    public class ModelCommentViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtGenre, txtYear;
        public CircleImageView imgBanner;
        public Button btnPrivateChat;

        public ModelCommentViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtGenre = itemView.findViewById(R.id.txtGenre);
            txtYear = itemView.findViewById(R.id.txtYear);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            btnPrivateChat = itemView.findViewById(R.id.btnPrivateChat);

        }
    }


    @Override
    public ModelCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_comment, parent, false);
        return new ModelCommentViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ModelCommentViewHolder holder, int position) {
        Model_Comment ModelItem = ModelComments.get(position);

        holder.txtTitle.setText(ModelComments.get(position).getUsername());
        holder.txtGenre.setText(ModelComments.get(position).getComment());
        holder.txtYear.setText(ModelComments.get(position).getIdpost());
        // The avatar file name is the username plus ".jpg", with the launcher icon as both
        // placeholder and error image.
        Picasso.with(mContext).load("http://dl.media-host.example/Android/imageuser/" + ModelComments.get(position).getUsername() + ".jpg").placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imgBanner);
        // The index is fixed at bind time; the click handler reads the list at that index when
        // tapped.
        final int pos = position;
        holder.btnPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A getMyuser value under three characters asks the user
                // to register; one containing "user" anywhere is refused as a default account;
                // anything else opens chat. For example, "ab" gives the register toast, "user12"
                // is refused and "sara" opens ChatPage.
                boolean hasUser = ModelComments.get(pos).getMyuser().contains("user");
                if (ModelComments.get(pos).getMyuser().length() < 3) {
                    Toast.makeText(mContext, "لطفا ابتدا ثبت نام کنید", Toast.LENGTH_SHORT).show();
                } else {
                    if (hasUser) {
                        Toast.makeText(mContext, "امکان ارسال پیام به کاربران پیش فرض وجود ندارد", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(mContext, ChatPage.class);
                        // The contact passed to ChatPage is the comment author's username, not the
                        // getMyuser value.
                        intent.putExtra("contact", ModelComments.get(pos).getUsername());
                        mContext.startActivity(intent);

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ModelComments.size();
    }
}
