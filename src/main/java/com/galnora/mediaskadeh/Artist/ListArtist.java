/*
 * Bottom sheet fragment that only inflates the bottomlist_artist layout; newInstance returns a
 * fresh instance with no arguments set.
 */
package com.galnora.mediaskadeh.Artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.galnora.mediaskadeh.R;

public class ListArtist extends BottomSheetDialogFragment {
    public static ListArtist newInstance() {
        return new ListArtist();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view = inflater.inflate(R.layout.bottomlist_artist, container, false);
        return view;
    }

}
