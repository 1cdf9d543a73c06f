/*
 * An activity that hosts a navigation graph under its toolbar, wires the action bar's Up button to
 * that graph, and opens NewCart from a floating button.
 */
package com.galnora.mediaskadeh.CartPostall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.galnora.mediaskadeh.R;
import com.galnora.mediaskadeh.databinding.ActivityListCartpostallBinding;

public class ListCartpostall extends AppCompatActivity {

    private AppBarConfiguration appBarConfiguration;
    private ActivityListCartpostallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityListCartpostallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_list_cartpostall2);
        // Built from the whole graph, so the graph's start destination counts as top level and
        // shows no Up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        // Starts NewCart as a new activity on top of this one, outside the navigation graph.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ListCartpostall.this, NewCart.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Lets the nav controller handle Up first and falls back to the default behaviour when it has
     * no destination to pop.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_list_cartpostall2);
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }
}
