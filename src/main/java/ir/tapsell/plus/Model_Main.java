/*
 * Holds one track's thirteen strings exactly as the constructor receives them and hands each back
 * through a getter. With no setter, a row never changes once built. Counts such as likers, view,
 * downloads and comments stay strings, so callers must parse them before any arithmetic or numeric
 * sort.
 */
package ir.tapsell.plus;

/**
 * A music track row of the older screens, built from the track JSON.
 */
public class Model_Main {
    private String id;
    private String name;
    private String album;
    private String image;
    private String link128;
    private String link320;
    private String users;
    private String shear;
    private String likers;
    private String view;
    private String downloads;
    private String comments;
    /**
     * type is free text, and nothing here limits its values.
     */
    private String type;

    /**
     * Thirteen positional String parameters of one type, so swapping two, say link128 and link320,
     * still compiles and silently mislabels the row; every value, null included, is stored
     * unchecked.
     */
    public Model_Main(String id, String name, String album, String image, String link128, String link320, String users, String shear, String likers, String view, String downloads, String comments, String type) {
        this.id = id;
        this.name = name;
        this.album = album;
        this.image = image;
        this.link128 = link128;
        this.link320 = link320;
        this.users = users;
        this.shear = shear;
        this.likers = likers;
        this.view = view;
        this.downloads = downloads;
        this.comments = comments;
        this.type = type;
    }

    public String getAlbum() {
        return album;
    }

    public String getComments() {
        return comments;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLikers() {
        return likers;
    }

    public String getLink128() {
        return link128;
    }

    public String getLink320() {
        return link320;
    }

    public String getName() {
        return name;
    }

    public String getShear() {
        return shear;
    }

    public String getType() {
        return type;
    }

    public String getUsers() {
        return users;
    }

    public String getView() {
        return view;
    }
}
