package ir.tapsell.plus;

/**
 * Listener kept by the older user list; nothing calls it.
 */
public interface UserListListener {
}
