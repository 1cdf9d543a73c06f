/*
 * Pairs two strings as given. With no setters the pair stays fixed, and nulls pass through
 * unchecked.
 */
package ir.tapsell.plus;

/**
 * A user row of the older user list: id and display name.
 */
public class Model_uservedio {
    private String id;
    private String name;

    public Model_uservedio(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
