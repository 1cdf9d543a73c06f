/*
 * Binds each comment in a shared list to a row showing its decrypted username, comment text, post
 * id and a profile image, with two buttons that let an admin publish or delete that comment. Each
 * bind reads the stored username and token from the "Prefs" preferences into adapter fields, and
 * the row's click handlers later pass them to sendstucomment. That method posts the decision to
 * the URL in the admin_stu_comment string resource through the shared Volley queue and reports the
 * server's reply with a toast. The adapter keeps the caller's list reference, so the owner must
 * call a notify method after changing it.
 */
package com.galnora.mediaskadeh.AdminMedia.AdminComment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnora.mediaskadeh.R;
import com.squareup.picasso.Picasso;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import com.galnora.mediaskadeh.Server.VolleySingleton;
import com.android.volley.Request;
import com.android.volley.Response;
import com.galnora.mediaskadeh.Comment.Model_Comment;
import com.android.volley.toolbox.StringRequest;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Admin_Adapter_Comment extends RecyclerView.Adapter<Admin_Adapter_Comment.ModelCommentViewHolder> {

    /**
     * The caller's list instance, not a copy: ViewComment clears and refills this same list, and
     * the adapter sees those changes only after a notify call.
     */
    private  List<Model_Comment> ModelComments;
    private Context mContext;
    private Decrypt textConverter ;
    SharedPreferences sharedPrefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Filled on every bind with empty strings as defaults, and shared by all rows because they are
     * adapter fields rather than per-row values.
     */
    private String username,tokenuser;

    /**
     * Holds the row's views, looked up once per inflated layout so that binding does not search
     * the view tree again.
     */
    public class ModelCommentViewHolder extends RecyclerView.ViewHolder  {
        public TextView  txtTitle, txtGenre,txtYear;
        public LinearLayout rltv;
        Button buttonok,buttonno;
        public CircleImageView imgBanner;

        public ModelCommentViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtGenre = view.findViewById(R.id.txtGenre);
            txtYear = view.findViewById(R.id.txtYear);
            buttonok=view.findViewById(R.id.buttonok);
            buttonno=view.findViewById(R.id.buttonno);
            imgBanner=view.findViewById(R.id.imgBanner);
            rltv= view.findViewById(R.id.rltv);
        }
    }
    public Admin_Adapter_Comment(List<Model_Comment> ModelComments , Context mContext) {
        this.ModelComments = ModelComments;
        this.mContext=mContext;


    }
    @Override
    public void onBindViewHolder(final ModelCommentViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final Model_Comment model = ModelComments.get(position);

        // The values read here go into adapter fields, so every row's click handler sends whatever
        // the most recent bind read.
        sharedPrefs = mContext.getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();
        username = sharedPrefs.getString("username", "");
        tokenuser = sharedPrefs.getString("token_user", "");

        textConverter = new Decrypt();

        // The model holds the username encrypted. Only the displayed title is decrypted; the image
        // URL and the request below use the stored value unchanged.
        String text = textConverter.decryettext(ModelComments.get(position).getUsername());

        holder.txtTitle.setText(text);
        holder.txtGenre.setText(ModelComments.get(position).getComment());
        // The txtYear view shows the post id.
        holder.txtYear.setText(ModelComments.get(position).getIdpost());




        // The profile image is looked up by the raw stored username plus ".png". The launcher icon
        // shows while loading and again if the load fails.
        Picasso.with(mContext).load("http://images.example/Android/users/ImageProfil/" + ModelComments.get(position).getUsername()+".png").
                placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imgBanner);

        // Reject sends an empty stu value, while accept below sends "true". Both pass the post id
        // as comment_id and the comment's own id as id.
        holder.buttonno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendstucomment( username,tokenuser,ModelComments.get(position).getIdpost(),
                        "",ModelComments.get(position).getUsername(),ModelComments.get(position).getId());

            }
        });
        holder.buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendstucomment( username,tokenuser,ModelComments.get(position).getIdpost(),
                        "true",ModelComments.get(position).getUsername(),ModelComments.get(position).getId());
            }
        });

    }

    @Override
    public ModelCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adminlayout_comment, parent, false);

        return new ModelCommentViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // The row count reads the list directly, so it changes only when the owner mutates the
        // list.
        return ModelComments.size();
    }

    /**
     * The map returned by getParams() carries id, idpost, token, username, stu and user for this request.
     * The server replies "ok" when the comment is published and "delet" when it is deleted; any
     * other reply shows the server-error toast.
     */
    private void sendstucomment(final String username, final String token_user,final String comment_id,final String stu,final String user,final String id) {

        Log.d("responsecomment", comment_id);
        Log.d("responsecomment", id);
        // The listener is raw-typed, so the Object overload casts the body to String and forwards
        // it to the typed overload below.
        StringRequest request = new StringRequest(Request.Method.POST, mContext.getResources().getString(R.string.admin_stu_comment), new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                onResponse((String) result);
            }

            public void onResponse(String response) {
                Log.d("responsecomment", response);

                // These are exact, case-sensitive matches; any other body, including one with
                // extra whitespace, falls through to the error toast.
                if (response.equals("ok")) {
                    MDToast.makeText(Admin_Adapter_Comment.this.mContext, "نظر کاربر منتشر شد",
                            MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS ).show();
                } else if (response.equals("delet")) {
                    MDToast.makeText(Admin_Adapter_Comment.this.mContext, "نظر کاربر حذف شد",
                            MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS ).show();
                } else {
                    MDToast.makeText(Admin_Adapter_Comment.this.mContext, "خطا در سرور...",
                            MDToast.LENGTH_LONG, MDToast.TYPE_ERROR ).show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is only logged: no toast appears and the row is left
                // unchanged.
                Log.d("responsecomment",String.valueOf(error));
            }
        }) {
            @Override
            public Map getParams() {
                // These pairs are sent as form fields of the POST body. The idpost field carries
                // the comment_id argument, which the click handlers fill with the post id.
                Map<String, String> header = new HashMap<>();
                header.put("id", id);
                header.put("idpost", comment_id);
                header.put("token", token_user);
                header.put("username", username);
                header.put("stu", stu);
                header.put("user", user);
                return header;
            }
        };

        // Uses the app-wide queue from VolleySingleton instead of creating a new queue for each
        // request.
        VolleySingleton.getInstance(mContext).getRequestQueue().add(request);
    }
}
