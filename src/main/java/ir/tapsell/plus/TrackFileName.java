/*
 * Cuts at the first " - ": "A - B - C.mp3" yields {"A", "B - C"}, and null yields {"", ""}.
 */
package ir.tapsell.plus;

/**
 * Splits an offline track's file name "Artist - Title.mp3" into {artist, title}; a name without
 * " - " gives {"", name}. The extension is dropped.
 */
public class TrackFileName {
    public static String[] split(String fileName) {
        String name = fileName == null ? "" : fileName;
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole: ".mp3" gives {"", ".mp3"}.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int dash = name.indexOf(" - ");
        if (dash < 0) {
            return new String[]{"", name.trim()};
        }
        // dash + 3 skips the separator's three characters.
        return new String[]{name.substring(0, dash).trim(), name.substring(dash + 3).trim()};
    }
}
