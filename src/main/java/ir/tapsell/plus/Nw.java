package ir.tapsell.plus;

import java.util.Objects;

/**
 * The null check left in the older media list's bind: it throws for a null item.
 */
public class Nw {
    public static void a(Object item) {
        Objects.requireNonNull(item);
    }
}
