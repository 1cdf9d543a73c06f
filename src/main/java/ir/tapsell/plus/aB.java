package ir.tapsell.plus;

/**
 * A user row of the older user list: id and display name.
 */
public class aB {
    private String id;
    private String name;

    public aB(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String a() {
        return id;
    }

    public String b() {
        return name;
    }
}
