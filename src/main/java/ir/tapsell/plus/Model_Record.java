/*
 * Keeps four strings for one row as given and returns each through a getter. With no setter the
 * row is fixed once built, and vedio and music stay strings, so any numeric use needs parsing.
 */
package ir.tapsell.plus;

/**
 * A score row of the older notifications list.
 */
public class Model_Record {
    private String id;
    private String username;
    private String vedio;
    private String music;

    public Model_Record(String id, String username, String vedio, String music) {
        this.id = id;
        this.username = username;
        this.vedio = vedio;
        this.music = music;
    }

    public String getId() {
        return id;
    }

    public String getMusic() {
        return music;
    }

    public String getUsername() {
        return username;
    }

    public String getVedio() {
        return vedio;
    }
}
