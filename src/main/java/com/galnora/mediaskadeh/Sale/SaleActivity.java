/*
 * Shows the layout and, on each tap of button1, opens the subscription sheet over this screen.
 * Each tap makes a new sheet, and the sheet is added under the tag "sale".
 */
package com.galnora.mediaskadeh.Sale;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galnora.mediaskadeh.OtherActivity.FragmentSalZarinpall;
import com.galnora.mediaskadeh.databinding.ActivitySaleBinding;

/**
 * The older screens' subscription page (activity_sale): its button opens the live app's
 * subscription sheet, which hands the purchase to the payment page.
 */
public class SaleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySaleBinding binding = ActivitySaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The sheet goes to this activity's own fragment manager, so it closes when the activity
        // does.
        binding.button1.setOnClickListener(v ->
                FragmentSalZarinpall.newInstance().show(getSupportFragmentManager(), "sale"));
    }
}
