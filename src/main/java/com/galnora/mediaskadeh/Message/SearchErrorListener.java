package com.galnora.mediaskadeh.Message;

import ir.tapsell.plus.AI;
import ir.tapsell.plus.yX;

/**
 * Errors are ignored; the picker keeps whatever it last showed.
 */
class SearchErrorListener implements AI.a {
     final SearchQueryListener listener;

     SearchErrorListener(SearchQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(yX error) {
    }
}
