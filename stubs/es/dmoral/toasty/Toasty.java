/*
 * Stand-in for Toasty (com.github.GrenderG:Toasty), which can't be had here: no registry serves
 * it. It shows a plain Android Toast with the message and duration, without Toasty's coloured
 * background and icon (withIcon is ignored). Only the overload the app calls is here.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class Toasty {

    private Toasty() {
    }

    public static Toast error(@NonNull Context context, @NonNull CharSequence message, int duration,
                              boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
