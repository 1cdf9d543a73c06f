/*
 * Shows admin review cards for Model_takhalof rows and sends the admin's decision on a row back to
 * the server. At bind time it reads username and token_user from the "Prefs" preferences. It then
 * fills the card's three text views and avatar, and wires both buttons to sendstucomment with the
 * row's getId() value and a flag string. sendstucomment posts through the app-wide VolleySingleton
 * queue, and the reply text chooses a success or error toast.
 */
package com.galnora.mediaskadeh.AdminMedia.Takhalof;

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
import com.android.volley.toolbox.StringRequest;
import ir.tapsell.plus.Model_takhalof;
import com.galnora.mediaskadeh.Cryptography.Decrypt;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds each Model_takhalof row to a card with approve and reject buttons. The list is held by
 * reference, so the owning activity fills it and calls notifyDataSetChanged; the adapter never
 * copies it.
 */
public class Admin_Adapter_takhalof extends RecyclerView.Adapter<Admin_Adapter_takhalof.ModelCommentViewHolder> {
    private List<Model_takhalof> Modeltakhalof;
    private Context mContext;
    SharedPreferences prefs ;
    SharedPreferences. Editor editor ;
    private Decrypt dataHelper;
    /**
     * Shared by all rows and overwritten on each bind. Click handlers read these fields when
     * tapped, so they hold the values from the most recent bind, all taken from the same
     * preference keys.
     */
    private String username,tokenuser;
    /**
     * Holds the views of one adminlayout_comment card, looked up once when the holder is created
     * so that binds only set values.
     */
    public class ModelCommentViewHolder extends RecyclerView.ViewHolder {

        Button buttonok, buttonno;
        public TextView txtTitle, txtGenre, txtYear;
        public CircleImageView imgBanner;
        public LinearLayout rltv;

        public ModelCommentViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtGenre = view.findViewById(R.id.txtGenre);
            txtYear = view.findViewById(R.id.txtYear);
            buttonok = view.findViewById(R.id.buttonok);
            buttonno = view.findViewById(R.id.buttonno);
            imgBanner = view.findViewById(R.id.imgBanner);
            rltv = view.findViewById(R.id.rltv);

        }
    }

    /**
     * Looks the row up by position and fills txtTitle with getTakhalof(), txtGenre with getId()
     * and txtYear with getKind().
     */
    @Override
    public void onBindViewHolder(final ModelCommentViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Model_takhalof binders = Modeltakhalof.get(position);
        prefs = mContext.getSharedPreferences("Prefs", Context.MODE_PRIVATE) ;
        editor = prefs.edit() ;
        username = prefs.getString("username", "") ;
        tokenuser = prefs.getString("token_user", "");
        holder.txtTitle.setText(Modeltakhalof.get(position).getTakhalof());
        holder.txtGenre.setText(Modeltakhalof.get(position).getId());
        holder.txtYear.setText(Modeltakhalof.get(position).getKind());

        // The profile image name comes from getUsername(), with ".png" appended. A load failure
        // falls back to the launcher icon.
        Picasso.with(mContext).load("http://app-host.example/Android/users/ImageProfil/"+Modeltakhalof.get(position).getUsername()+".png")
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.imgBanner);


        holder.buttonno.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Sends "true" as the stu flag, together with the id of the row at the bound
                // position.
                sendstucomment(username,tokenuser,Modeltakhalof.get(position).getId(),"true");

            }
        });
        holder.buttonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends "false" as the stu flag for the same row id.
                sendstucomment(username,tokenuser,Modeltakhalof.get(position).getId(),"false");

            }
        });
    }

    /**
     * Inflates against the parent with attachToRoot false, since RecyclerView attaches item views
     * itself.
     */
    @Override
    public ModelCommentViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adminlayout_comment, parent, false);

        return new ModelCommentViewHolder(itemView);
    }

    public Admin_Adapter_takhalof(List<Model_takhalof> modelcomment, Context context) {
        this.Modeltakhalof = modelcomment;
        this.mContext = context;

    }



    /**
     * Posts id, token, username and stu as form fields to the URL in R.string.admin_stu_comment.
     * Volley delivers the reply on the main thread, where the toast is shown.
     */
    private void sendstucomment(String username, String tokenuser, String id, String stu) {

        VolleySingleton.getInstance(mContext).getRequestQueue().add(new StringRequest(Request.Method.POST, mContext.getResources().getString(R.string.admin_stu_comment), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

               handleResponse(response);
            }
            public void handleResponse(String response) {

                Log.d("responsecomment", response);
                // Matching is exact: "ok" and "delet" give the two success toasts, and any other
                // body, including an empty one or "OK", gives the error toast.
                if (response.equals("ok")) {
                    MDToast.makeText(mContext, "نظر کاربر منتشر شد", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                } else if (response.equals("delet")){
                    MDToast.makeText(mContext, "نظر کاربر حذف شد", MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS).show();
                }else {
                    MDToast.makeText(mContext, "خطا در سرور...", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP failures are only logged under the same tag, and the user sees
                // no toast.
                Log.d("responsecomment", volleyError + "");

            }
        }) {
            // POST parameters
            @Override
            public Map getParams() {
                // Volley calls getParams when it builds the request body, so the values are the
                // ones passed to sendstucomment.
                Map params = new HashMap<>();
                params.put("id", id);
                params.put("token", tokenuser);
                params.put("username", username);
                params.put("stu", stu);
                return params;
            }
        });

    }





    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so the owner's changes appear after a notify
        // call.
        return Modeltakhalof.size();
    }

}
