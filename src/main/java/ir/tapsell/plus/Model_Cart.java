/*
 * Holds one postcard picture row as four strings that are set in the constructor and only read
 * through getters afterwards. With no setters, a row cannot change after it is built.
 */
package ir.tapsell.plus;

/**
 * A postcard picture row of the older postcard page; the fourth value is the file name.
 */
public class Model_Cart {
    private String id;
    private String name;
    private String cat;
    private String image;

    public Model_Cart(String id, String name, String cat, String image) {
        this.id = id;
        this.name = name;
        this.cat = cat;
        this.image = image;
    }

    public String getCat() {
        return cat;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
