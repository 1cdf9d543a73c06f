/*
 * Keeps fourteen strings for one post exactly as given and returns ten of them through getters.
 * Nothing is parsed, so counts such as likers, views and downloads, and the bookmark value, arrive
 * and leave as strings. With no setter, a row is fixed once built.
 */
package ir.tapsell.plus;

/**
 * A post row of the older image and video list (the ctor's order); its callers read bookmark, date,
 * downloads, id, likers, users, linkpost, sub, username and views.
 */
public class Model_Vedio {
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

    /**
     * Its fourteen slots sit where Model_My_Posts' constructor has them, with users, views, user,
     * token, downloads and bookmark in the places of likescost, view, myuser, mytoken, download
     * and kind; a swapped pair still compiles.
     */
    public Model_Vedio(String id, String username, String sub, String date, String linkpost, String likers, String users, String views, String filestu, String user, String token, String downloads, String bookmark, String linkpost2) {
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

    public String getBookmark() {
        return bookmark;
    }

    public String getDate() {
        return date;
    }

    public String getDownloads() {
        return downloads;
    }

    public String getId() {
        return id;
    }

    public String getLikers() {
        return likers;
    }

    public String getUsers() {
        return users;
    }

    public String getLinkpost() {
        return linkpost;
    }

    public String getSub() {
        return sub;
    }

    public String getUsername() {
        return username;
    }

    public String getViews() {
        return views;
    }
}
