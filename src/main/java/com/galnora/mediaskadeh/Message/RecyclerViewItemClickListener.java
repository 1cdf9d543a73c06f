/*
 * Callback for a list item tap, passing that item's sender id and message text.
 */
package com.galnora.mediaskadeh.Message;

public interface RecyclerViewItemClickListener {
    void onItemClick(String senderId, String message);
}
