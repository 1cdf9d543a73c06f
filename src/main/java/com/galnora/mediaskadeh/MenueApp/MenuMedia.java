/*
 * Hosts the app's main screen: a bottom navigation bar bound to a Navigation host, a floating
 * button that opens Add_Post, and a custom exit dialog that replaces the default back behaviour.
 * onCreate reads the "Prefs" store once. When its "getchat" entry is "ok", it puts a red badge
 * showing 2 on the otherfragment tab. Back presses go to showExitDialog, which uses
 * isServiceRunning to check whether MyMusicService is active and so whether to offer the
 * keep-playing button.
 */
package com.galnora.mediaskadeh.MenueApp;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.SendPosts.Add_Post;
import com.galnora.mediaskadeh.Service.MyMusicService;
import com.galnora.mediaskadeh.databinding.ActivityMenuMediaBinding;

public class MenuMedia extends AppCompatActivity {

    private ActivityMenuMediaBinding binding;
    private String getchat;
    SharedPreferences sh;
    private int currentPosition;
    String videoUrl;
    private int totalTime;
    private AlertDialog dialog;
   private String respancdatabase="";

    SharedPreferences.Editor ed;

    /**
     * Scans the running services reported by ActivityManager and matches on the fully qualified
     * class name. Integer.MAX_VALUE asks for the whole list, and an empty list gives false.
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * super is not called, so back never closes the activity by itself; only the dialog's buttons
     * leave or hide it.
     */
    @Override
    @SuppressLint("MissingSuperCall")

    public void onBackPressed() {

        showExitDialog();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMenuMediaBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        sh = getSharedPreferences("Prefs", MODE_PRIVATE);
        ed = sh.edit();
        // The empty default means the badge below stays hidden until "getchat" is stored as
        // exactly "ok".
        getchat = sh.getString("getchat", "");




        FloatingActionButton floatingActionButton = findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Intent intent=new Intent(MenuMedia.this,Add_Post.class);
                startActivity(intent);
            }
        });

        BottomNavigationView navView = findViewById(R.id.nav_view);
        if (getchat.equals("ok")){
            BadgeDrawable badgeDrawable = navView.getOrCreateBadge(R.id.otherfragment);
            badgeDrawable.setVisible(true);
            badgeDrawable.setNumber(2);
            badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, android.R.color.holo_red_dark));

        }

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notificafrtions,R.id.otherfragment )
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_menu_media);
        // Binds the bottom bar to navController, so each tab tap navigates to the destination with
        // the same menu ID and the highlighted tab follows back navigation.
        NavigationUI.setupWithNavController(binding.navView, navController);

    }

    public void showExitDialog() {
        boolean isSrrvice = isServiceRunning(MyMusicService.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.coustom_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        Button buttonExit = dialogView.findViewById(R.id.button_exit);
        Button buttonCancel = dialogView.findViewById(R.id.button_cancel);
        Button buttonPlay = dialogView.findViewById(R.id.button_play);


        // Sends MyMusicService the "CLOSS" action with an empty song id and the extras "+" and
        // "0". finishAffinity then closes this activity and every activity below it in the same
        // task.
        buttonExit.setOnClickListener(view -> {
            Intent service = new Intent(this, MyMusicService.class);
            service.setAction("CLOSS");
            String idmysong="";

            service.putExtra("idmusic",idmysong);
            service.putExtra("goback", "+");
            service.putExtra("progresseekbar","0");
            startService(service);


            finishAffinity();
        });

        // Dismisses the local dialog captured by this lambda; the activity stays open.
        buttonCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Sends the whole task to the background without finishing any activity, leaving
        // MyMusicService untouched.
        buttonPlay.setOnClickListener(view -> {
            moveTaskToBack(true);
        });

        dialog.show();

        // Runs after show(). The buttons already exist because dialogView was inflated before, so
        // hiding here removes the option whenever no MyMusicService instance is reported running.
        if (!isSrrvice) {
            buttonPlay.setEnabled(false);
            buttonPlay.setVisibility(View.GONE);
        }
    }





}
