package ir.tapsell.plus;

/**
 * A row of the older movie page's download list: a movie, a season header or an episode.
 */
public class ak {
    private String kind;
    private String title;
    private int season;
    private int part;
    private String dl480;
    private String dl720;
    private String dl1080;
    private int id;

    public ak(String kind, String title, String dl480, String dl720, String dl1080, int id) {
        this(kind, title, 0, 0, dl480, dl720, dl1080, id);
    }

    public ak(String kind, int season, String title, int id) {
        this(kind, title, season, 0, null, null, null, id);
    }

    public ak(String kind, String title, int season, int part, String dl480, String dl720, String dl1080, int id) {
        this.kind = kind;
        this.title = title;
        this.season = season;
        this.part = part;
        this.dl480 = dl480;
        this.dl720 = dl720;
        this.dl1080 = dl1080;
        this.id = id;
    }

    public String a() {
        return dl1080;
    }

    public String b() {
        return dl480;
    }

    public String c() {
        return dl720;
    }

    public int d() {
        return id;
    }

    public String e() {
        return title;
    }

    public String f() {
        return kind;
    }
}
