package ir.tapsell.plus;

/**
 * A post row of the older profile and admin lists (the ctor's order); getters in the alphabetical
 * order of the fields.
 */
public class PA {
    private String id;
    private String username;
    private String sub;
    private String date;
    private String linkpost;
    private String likers;
    private String likescost;
    private String view;
    private String filestu;
    private String myuser;
    private String mytoken;
    private String download;
    private String a;
    private String linkpost2;

    public PA(String id, String username, String sub, String date, String linkpost, String likers, String likescost, String view, String filestu, String myuser, String mytoken, String download, String a, String linkpost2) {
        this.id = id;
        this.username = username;
        this.sub = sub;
        this.date = date;
        this.linkpost = linkpost;
        this.likers = likers;
        this.likescost = likescost;
        this.view = view;
        this.filestu = filestu;
        this.myuser = myuser;
        this.mytoken = mytoken;
        this.download = download;
        this.a = a;
        this.linkpost2 = linkpost2;
    }

    public String a() {
        return a;
    }

    public String b() {
        return date;
    }

    public String c() {
        return download;
    }

    public String d() {
        return filestu;
    }

    public String e() {
        return id;
    }

    public String f() {
        return likers;
    }

    public String g() {
        return likescost;
    }

    public String h() {
        return linkpost;
    }

    public String i() {
        return linkpost2;
    }

    public String j() {
        return mytoken;
    }

    public String k() {
        return myuser;
    }

    public String l() {
        return sub;
    }

    public String m() {
        return username;
    }

    public String n() {
        return view;
    }
}
