/*
 * Shows the activity_vedio_offline layout; onCreate only calls the superclass and sets the content
 * view.
 */
package com.galnora.mediaskadeh.VedioImage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.R;

public class VedioOffline extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vedio_offline);

    }
}
