/*
 * Turns the admin hub's ten buttons into plain launchers. onCreate inflates the view binding and
 * sets it as content, then passes each button with its target activity to open. open attaches a
 * click listener that starts that activity. No extras travel with the Intents, so each screen
 * loads its own data.
 */
package com.galnora.mediaskadeh.AdminMedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.AdminMedia.AdminComment.ViewComment;
import com.galnora.mediaskadeh.AdminMedia.AdminPost.Admin_Music_List;
import com.galnora.mediaskadeh.AdminMedia.AdminPost.Admin_edit_Vedio;
import com.galnora.mediaskadeh.AdminMedia.AdminPost.ViewMusic;
import com.galnora.mediaskadeh.AdminMedia.Takhalof.ViewTakhalof;
import com.galnora.mediaskadeh.databinding.ActivityAdminMenuBinding;

/**
 * The admin hub (activity_admin_menu), opened from the dashboard after the server's admin check:
 * each button opens its admin screen.
 */
public class Admin_Menu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAdminMenuBinding binding = ActivityAdminMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        open(binding.btnhack, HackWeb.class);
        open(binding.btnhackbastaki, HackBastaki.class);
        open(binding.btnhackwedio, HackWebVedio.class);
        open(binding.musicbastaki, MusicBastaki.class);
        open(binding.musiclink, ViewMusic.class);
        open(binding.musicedit, Admin_Music_List.class);
        open(binding.vediolinks, ViewVedio.class);
        open(binding.vedioedit, Admin_edit_Vedio.class);
        open(binding.cuontcomment, ViewComment.class);
        open(binding.counttakhalof, ViewTakhalof.class);
    }

    /**
     * The class is captured in the lambda, so a tap always starts the screen paired with that
     * button in onCreate. Changing the class passed there is all it takes to point a button at
     * another screen.
     */
    private void open(View button, Class<?> screen) {
        button.setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
