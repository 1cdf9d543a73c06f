package ir.tapsell.plus;

/**
 * A post row of the older image and video list (the ctor's order); its callers read bookmark, date,
 * downloads, id, likers, users, linkpost, sub, username and views.
 */
public class TA {
    private String id;
    private String username;
    private String sub;
    private String date;
    private String linkpost;
    private String likers;
    private String users;
    private String views;
    private String filestu;
    private String user;
    private String token;
    private String downloads;
    private String bookmark;
    private String linkpost2;

    public TA(String id, String username, String sub, String date, String linkpost, String likers, String users, String views, String filestu, String user, String token, String downloads, String bookmark, String linkpost2) {
        this.id = id;
        this.username = username;
        this.sub = sub;
        this.date = date;
        this.linkpost = linkpost;
        this.likers = likers;
        this.users = users;
        this.views = views;
        this.filestu = filestu;
        this.user = user;
        this.token = token;
        this.downloads = downloads;
        this.bookmark = bookmark;
        this.linkpost2 = linkpost2;
    }

    public String a() {
        return bookmark;
    }

    public String b() {
        return date;
    }

    public String c() {
        return downloads;
    }

    public String d() {
        return id;
    }

    public String e() {
        return likers;
    }

    public String f() {
        return users;
    }

    public String g() {
        return linkpost;
    }

    public String h() {
        return sub;
    }

    public String i() {
        return username;
    }

    public String j() {
        return views;
    }
}
