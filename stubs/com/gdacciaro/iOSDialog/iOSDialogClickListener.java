/*
 * Stand-in for iOSDialog's click listener (com.gdacciaro:iosdialog), which can't be had here: no
 * registry serves it.
 */
package com.gdacciaro.iOSDialog;

public interface iOSDialogClickListener {
    void onClick(iOSDialog dialog);
}
