/*
 * Stand-in for iOSDialog's builder (com.gdacciaro:iosdialog), which can't be had here: no
 * registry serves it. Only the setters the app calls; build() gives the plain dialog of iOSDialog.
 */
package com.gdacciaro.iOSDialog;

import android.content.Context;

public class iOSDialogBuilder {

    private final Context context;
    private String title;
    private String subtitle;
    private boolean cancelable = true;
    private String positiveLabel;
    private iOSDialogClickListener positive;
    private String negativeLabel;
    private iOSDialogClickListener negative;

    public iOSDialogBuilder(Context context) {
        this.context = context;
    }

    public iOSDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public iOSDialogBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * The bold flag is ignored in this stub, unlike iOSDialog, which sets the positive button's
     * label in bold when it is true.
     */
    public iOSDialogBuilder setBoldPositiveLabel(boolean bold) {
        return this;
    }

    public iOSDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public iOSDialogBuilder setPositiveListener(String label, iOSDialogClickListener listener) {
        this.positiveLabel = label;
        this.positive = listener;
        return this;
    }

    public iOSDialogBuilder setNegativeListener(String label, iOSDialogClickListener listener) {
        this.negativeLabel = label;
        this.negative = listener;
        return this;
    }

    public iOSDialog build() {
        return new iOSDialog(context, title, subtitle, cancelable, positiveLabel, positive,
                negativeLabel, negative);
    }
}
