/*
 * Builds a menu screen of tiles, each opening another activity: messages, offline music, sales,
 * privacy and offline video. The eelanat tile reloads the stored announcement values from the
 * "Prefs" store into fields and then calls dialogalarm, which shows those values with an image and
 * a link button. dialogalarm depends on that order, since it only reads the fields. The sendapp
 * tile shares a fixed promotional text with a download link through the system chooser.
 */
package com.galnora.mediaskadeh.MenueApp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galnora.mediaskadeh.Message.MassegeApp;
import com.galnora.mediaskadeh.Music.OfflineMusic;
import com.galnora.mediaskadeh.Privacy.PrivacyApp;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.Sale.SaleActivity;
import com.galnora.mediaskadeh.VedioImage.OfflineVedio;
import com.galnora.mediaskadeh.databinding.FragmentOtherBinding;
import com.squareup.picasso.Picasso;

public class OtherFragment extends Fragment {
    private FragmentOtherBinding binding;
    SharedPreferences.Editor ed;
    SharedPreferences sh;

    /**
     * Filled only by the eelanat click handler. linkapp, msg, sub and imagealarm feed dialogalarm,
     * and each defaults to an empty string when its key is absent.
     */
    private String version, msg, sub, stu, linkapp, imagealarm, oldversion;
    private Dialog dl;

    Intent intent;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentOtherBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        binding.messagid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MassegeApp.class);
                startActivity(intent);
            }
        });

        binding.offlinemusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OfflineMusic.class);
                // The downloaded music, as Listmenumusic's downloads entry opens it.
                intent.putExtra("benyamin","1");
                startActivity(intent);

            }
        });

        binding.selapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SaleActivity.class);
                startActivity(intent);
            }
        });

        binding.privetapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PrivacyApp.class);
                startActivity(intent);
            }
        });

        binding.vediooffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OfflineVedio.class);
                startActivity(intent);
            }
        });

        binding.eelanat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are read again on every click, so the dialog shows whatever was
                // stored most recently; getActivity() needs the fragment to be attached.
                sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
                ed = sh.edit();
                version = sh.getString("version", "");
                msg = sh.getString("msg", "");
                sub = sh.getString("sub", "");
                stu = sh.getString("stu", "");
                linkapp = sh.getString("linkapp", "");
                imagealarm = sh.getString("image", "");
                oldversion = sh.getString("oldversion", "");
                dialogalarm();
            }
        });

        binding.sendapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
               // This local link hides the linkapp field, so the shared text never uses the stored
               // link.
               String linkapp ="https://app-download.example/app.html";
                String textToShare = "با دانلود و نصب مدیا کده می توانید موسیقی های روز دنیار را به همراه کلیپ و تصاویر به صورت رایگان بشنوید و ببینید\n"+"دانلود مدیا کده  \n"+linkapp;
                shareIntent.putExtra(Intent.EXTRA_TEXT,textToShare);

                // Start the chooser dialog
                startActivity(Intent.createChooser(shareIntent, "Share this text via"));
            }
        });

        return root;
    }


   /**
    * Builds a new Dialog from dialog_massage_app on each call, fills the message text, the
    * subtitle text and the image, and shows it. The fields must already hold the preference values
    * loaded by the eelanat click.
    */
   private void dialogalarm(){
        dl = new Dialog(getContext());
        dl.setContentView(R.layout.dialog_massage_app);
        Button cancel = dl.findViewById(R.id.buttoncancel);

        Button agin = dl.findViewById(R.id.buttonagin);
        TextView msgtxt = dl.findViewById(R.id.textViewmsg);
        TextView subtxt = dl.findViewById(R.id.textsub);

        ImageView gif=dl.findViewById(R.id.gif);

        msgtxt.setText(msg);
        subtxt.setText(sub);
       // An empty image entry is passed as null so Picasso skips the request and shows the
       // launcher icon placeholder. The same icon replaces an image that fails to load.
       Picasso.with(getContext()).load(imagealarm.isEmpty() ? null : imagealarm).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(gif);



        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing only closes the dialog; the field dl keeps the reference until the
                // next call replaces it.
                dl.dismiss();

            }
        });

        // Dismisses before leaving so the dialog does not stay attached when the link's screen
        // opens. An empty stored link only dismisses the dialog.
        agin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                if (!linkapp.isEmpty()) {
                    // The stored text is parsed as a URI and handed to whichever app handles
                    // ACTION_VIEW for it, such as a browser for an http link.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkapp));
                    startActivity(intent);
                }
            }
        });

        dl.show();
    }

}
