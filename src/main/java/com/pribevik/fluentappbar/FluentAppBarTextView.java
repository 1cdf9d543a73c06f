/*
 * A text view for an app bar that keeps itself to one line with centered text. Each constructor
 * calls init after super, so these settings override any lines or gravity given in XML attributes
 * or styles.
 */
package com.pribevik.fluentappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FluentAppBarTextView extends AppCompatTextView {

    public FluentAppBarTextView(Context context) {
        super(context);
        init();
    }

    public FluentAppBarTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FluentAppBarTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLines(1);
        setGravity(Gravity.CENTER);
    }

}
