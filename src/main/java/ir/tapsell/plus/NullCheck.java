/*
 * Delegates to Objects.requireNonNull, which throws NullPointerException for null and returns
 * silently otherwise.
 */
package ir.tapsell.plus;

import java.util.Objects;

/**
 * The null check left in the older media list's bind: it throws for a null item.
 */
public class NullCheck {
    public static void check(Object item) {
        Objects.requireNonNull(item);
    }
}
