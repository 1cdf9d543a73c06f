package ir.tapsell.plus;

/**
 * A music track row of the older screens (built from the track JSON); getters in the alphabetical
 * order of the fields: album, comments, downloads, id, image, likers, link128, link320, name, shear,
 * type, users, view.
 */
public class EA {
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
    private String type;

    public EA(String id, String name, String album, String image, String link128, String link320, String users, String shear, String likers, String view, String downloads, String comments, String type) {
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

    public String a() {
        return album;
    }

    public String b() {
        return comments;
    }

    public String c() {
        return downloads;
    }

    public String d() {
        return id;
    }

    public String e() {
        return image;
    }

    public String f() {
        return likers;
    }

    public String g() {
        return link128;
    }

    public String h() {
        return link320;
    }

    public String i() {
        return name;
    }

    public String j() {
        return shear;
    }

    public String k() {
        return type;
    }

    public String l() {
        return users;
    }

    public String m() {
        return view;
    }
}
