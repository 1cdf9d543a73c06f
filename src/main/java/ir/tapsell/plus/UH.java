package ir.tapsell.plus;

/**
 * Tap on an artist or user row: (name, second value).
 */
public interface UH {
    void a(String first, String second);
}
