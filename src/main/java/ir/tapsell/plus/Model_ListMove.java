/*
 * Holds one download list row, with kind telling a movie, a season header or an episode apart. The
 * two short constructors fill in the full one with default values.
 */
package ir.tapsell.plus;

/**
 * A row of the older movie page's download list: a movie, a season header or an episode.
 */
public class Model_ListMove {
    private String kind;
    private String title;
    private int season;
    private int part;
    private String dl480;
    private String dl720;
    private String dl1080;
    private int id;

    public Model_ListMove(String kind, String title, String dl480, String dl720, String dl1080, int id) {
        // For a movie row, season and part are both 0.
        this(kind, title, 0, 0, dl480, dl720, dl1080, id);
    }

    public Model_ListMove(String kind, int season, String title, int id) {
        // For a season header, part is 0 and all three download links are null. Code that reads
        // dl480, dl720 or dl1080 must check kind, or handle null, before using them.
        this(kind, title, season, 0, null, null, null, id);
    }

    /**
     * The full constructor is used for episodes. For example, ("x", "Ep 2", 1, 2, a, b, c, 7)
     * stores season 1 and part 2 with the three links.
     */
    public Model_ListMove(String kind, String title, int season, int part, String dl480, String dl720, String dl1080, int id) {
        this.kind = kind;
        this.title = title;
        this.season = season;
        this.part = part;
        this.dl480 = dl480;
        this.dl720 = dl720;
        this.dl1080 = dl1080;
        this.id = id;
    }

    public String getDl1080() {
        return dl1080;
    }

    public String getDl480() {
        return dl480;
    }

    public String getDl720() {
        return dl720;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getKind() {
        return kind;
    }
}
