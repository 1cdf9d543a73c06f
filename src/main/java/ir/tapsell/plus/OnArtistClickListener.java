/*
 * Has one abstract method, so a lambda or method reference fits.
 */
package ir.tapsell.plus;

/**
 * Tap on an artist row: its name and image.
 */
public interface OnArtistClickListener {
    void onItemClick(String artist, String image);
}
