/*
 * Holds six strings for one row as passed in, with no setters, so a row never changes once built.
 * kind is free text: any branching on it happens in callers, and nothing here checks its value.
 */
package ir.tapsell.plus;

/**
 * A report row of the older admin list: id, source id, user, comment, the report text and its kind.
 */
public class Model_takhalof {
    private String id;
    private String idpost;
    private String username;
    private String comment;
    private String takhalof;
    private String kind;

    public Model_takhalof(String id, String idpost, String username, String comment, String takhalof, String kind) {
        this.id = id;
        this.idpost = idpost;
        this.username = username;
        this.comment = comment;
        this.takhalof = takhalof;
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }

    public String getId() {
        return id;
    }

    public String getTakhalof() {
        return takhalof;
    }

    public String getUsername() {
        return username;
    }
}
