package ir.tapsell.plus;

/**
 * Listener passed to the older media list; nothing calls it.
 */
public interface MediaListListener {
}
