/*
 * Single abstract method, so a lambda fits; the list decides what value holds.
 */
package ir.tapsell.plus;

/**
 * Tap on a row of the postcard lists: a music URL or an image file name.
 */
public interface OnItemPickListener {
    void onItemClick(String value);
}
