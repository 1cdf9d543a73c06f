/*
 * Shows a bottom sheet of subscription plans, driven by values stored in the "Prefs" shared
 * preferences. onCreateView reads those values. When saleapp is "1", it shows the remaining-days
 * message and disables the three buy buttons with fixed labels. Each button otherwise starts
 * ZarinPall with a "mon" extra of "1", "6" or "12". onStart runs after the view is inflated and
 * the dialog exists, and forces the sheet to full screen height in the expanded state.
 */
package com.galnora.mediaskadeh.OtherActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.databinding.FragmentSalZarinpallBinding;

public class FragmentSalZarinpall extends BottomSheetDialogFragment {
    private FragmentSalZarinpallBinding binding;
    String username, token_user, saleday;
    private SharedPreferences sh;
    private SharedPreferences.Editor ed;
    private String saleapp;
    private static final String TAG = "WebViewLog";

    /**
     * Builds the fragment with an empty argument Bundle, so it carries no plan or user data;
     * onCreateView reads everything from preferences instead.
     */
    public static FragmentSalZarinpall newInstance() {
        FragmentSalZarinpall fragment = new FragmentSalZarinpall();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSalZarinpallBinding.inflate(inflater, container, false);
        // The preferences are read each time the view is created, so a subscription stored while
        // the sheet was closed shows up on the next open.
        sh = getActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        ed = sh.edit();
        username = sh.getString("username", "");
        token_user = sh.getString("token_user", "");
        saleday = sh.getString("saleday", "");
        // Defaults to "0" so that a missing key counts as no active subscription and leaves the
        // buttons enabled.
        saleapp = sh.getString("saleapp","0");
        // Only the exact string "1" switches to the subscribed layout; any other stored value,
        // such as "0", "true" or an empty string, keeps the purchase buttons active.
        if (saleapp.equals("1")) {
            binding.viewsale.setVisibility(View.VISIBLE);
            // saleday is appended as stored; if the key is missing it is the empty default, and
            // the message shows no number.
            binding.viewsale.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u0627\u0633\u062a. \u062a\u0639\u062f\u0627\u062f \u0631\u0648\u0632\u0647\u0627\u06cc \u0628\u0627\u0642\u06cc\u200c\u0645\u0627\u0646\u062f\u0647: "+ saleday +" \u0631\u0648\u0632");
            // The click listeners below are still attached, but disabling the buttons here stops
            // them from being used while a subscription is active.
            binding.buyMonth.setEnabled(false);
            binding.buysixMonthas.setEnabled(false);
            binding.buyYear.setEnabled(false);

            binding.buyMonth.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u062f\u0627\u0631\u06cc\u062f");
            binding.buysixMonthas.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u062f\u0627\u0631\u06cc\u062f");
            binding.buyYear.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u062f\u0627\u0631\u06cc\u062f");
        }
        binding.buyMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sall = new Intent(requireActivity(), ZarinPall.class);
                // The plan length is passed as a month count in string form, so ZarinPall receives
                // "1", "6" or "12" under the key "mon".
                sall.putExtra("mon", "1");
                startActivity(sall);
            }
        });
        binding.buysixMonthas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sall = new Intent(requireActivity(), ZarinPall.class);
                sall.putExtra("mon", "6");
                startActivity(sall);
            }
        });
        binding.buyYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sall = new Intent(requireActivity(), ZarinPall.class);
                sall.putExtra("mon", "12");
                startActivity(sall);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is shown without a dialog, so the sizing below is
        // skipped in that case.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null) {
            FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                // Stretching the sheet container to MATCH_PARENT lets it cover the full screen
                // height instead of wrapping its content.
                bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With skipCollapsed set, dragging down from expanded goes straight to hidden
                // rather than stopping at a collapsed peek.
                behavior.setSkipCollapsed(true);
                // The peek height is the screen height in pixels from the system display metrics.
                // For a 2400 px screen the peek becomes 2400, so even a collapsed sheet would fill
                // the display.
                int height = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(height);
            }
        }
    }

}
