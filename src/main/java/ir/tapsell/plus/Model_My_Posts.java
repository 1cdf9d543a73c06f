/*
 * Stores fourteen strings for one post exactly as given and returns each through a getter; nothing
 * here parses, validates or changes them after construction. Counts such as likers, view and
 * download arrive and leave as strings. Callers tell rows apart by comparing kind, and nothing
 * here restricts its value.
 */
package ir.tapsell.plus;

/**
 * A post row of the older profile and admin lists; kind names the list ("mypost").
 */
public class Model_My_Posts {
    private String id;
    private String username;
    private String sub;
    private String date;
    private String linkpost;
    private String likers;
    private String likescost;
    private String view;
    private String filestu;
    /**
     * myuser and mytoken are stored per row and returned unchanged by getMyuser and getMytoken, so
     * every post row carries them alongside its content.
     */
    private String myuser;
    private String mytoken;
    private String download;
    private String kind;
    private String linkpost2;

    /**
     * Fourteen positional Strings: arguments must follow the field order, kind before linkpost2,
     * because a misplaced value still compiles and then comes back from the wrong getter.
     */
    public Model_My_Posts(String id, String username, String sub, String date, String linkpost, String likers, String likescost, String view, String filestu, String myuser, String mytoken, String download, String kind, String linkpost2) {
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
        this.kind = kind;
        this.linkpost2 = linkpost2;
    }

    public String getKind() {
        return kind;
    }

    public String getDate() {
        return date;
    }

    public String getDownload() {
        return download;
    }

    public String getFilestu() {
        return filestu;
    }

    public String getId() {
        return id;
    }

    public String getLikers() {
        return likers;
    }

    public String getLikescost() {
        return likescost;
    }

    public String getLinkpost() {
        return linkpost;
    }

    public String getLinkpost2() {
        return linkpost2;
    }

    public String getMytoken() {
        return mytoken;
    }

    public String getMyuser() {
        return myuser;
    }

    public String getSub() {
        return sub;
    }

    public String getUsername() {
        return username;
    }

    public String getView() {
        return view;
    }
}
