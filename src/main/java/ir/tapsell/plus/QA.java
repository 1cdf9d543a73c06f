package ir.tapsell.plus;

/**
 * A score row of the older notifications list.
 */
public class QA {
    private String id;
    private String username;
    private String vedio;
    private String music;

    public QA(String id, String username, String vedio, String music) {
        this.id = id;
        this.username = username;
        this.vedio = vedio;
        this.music = music;
    }

    public String a() {
        return id;
    }

    public String b() {
        return music;
    }

    public String c() {
        return username;
    }

    public String d() {
        return vedio;
    }
}
