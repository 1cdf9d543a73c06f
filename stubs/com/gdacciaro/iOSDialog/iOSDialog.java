/*
 * Stand-in for iOSDialog (com.gdacciaro:iosdialog), which can't be had here: no registry serves
 * it. A plain AlertDialog with the title, subtitle and the two labelled buttons, without the iOS
 * look; each button calls its listener with this dialog.
 */
package com.gdacciaro.iOSDialog;

import android.app.AlertDialog;
import android.content.Context;

public class iOSDialog {

    private final AlertDialog dialog;

    iOSDialog(Context context, String title, String subtitle, boolean cancelable,
              String positiveLabel, iOSDialogClickListener positive,
              String negativeLabel, iOSDialogClickListener negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(subtitle)
                .setCancelable(cancelable);
        if (positiveLabel != null) {
            builder.setPositiveButton(positiveLabel, (d, w) -> {
                if (positive != null) {
                    positive.onClick(this);
                }
            });
        }
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel, (d, w) -> {
                if (negative != null) {
                    negative.onClick(this);
                }
            });
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
