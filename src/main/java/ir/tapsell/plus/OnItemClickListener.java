/*
 * One abstract method, so callers can pass a lambda taking the id.
 */
package ir.tapsell.plus;

/**
 * Tap on a row of the older lists: the row's id.
 */
public interface OnItemClickListener {
    void onItemClick(String id);
}
