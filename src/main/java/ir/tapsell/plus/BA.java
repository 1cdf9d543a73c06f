package ir.tapsell.plus;

/**
 * A postcard picture row of the older postcard page; the fourth value is the file name.
 */
public class BA {
    private String id;
    private String name;
    private String cat;
    private String image;

    public BA(String id, String name, String cat, String image) {
        this.id = id;
        this.name = name;
        this.cat = cat;
        this.image = image;
    }

    public String a() {
        return cat;
    }

    public String b() {
        return id;
    }

    public String c() {
        return image;
    }

    public String d() {
        return name;
    }
}
