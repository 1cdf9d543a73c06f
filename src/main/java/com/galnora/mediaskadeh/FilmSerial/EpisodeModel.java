/*
 * Holds one episode's fields. The constructor sets them all once, and they are read through
 * getters with no setters. When season and part are both 0, EpisodeAdapter hides the title.
 */
package com.galnora.mediaskadeh.FilmSerial;

public class EpisodeModel {
    private String id;
    private String movie_id;
    private int season;
    private int part;

    private String dl720;
    private String dl1080;

    /**
     * EpisodeAdapter plays and downloads these z links first and falls back to dl720 and dl1080
     * when they are null or blank.
     */
    private String z720;
    private String z1080;

    private String duble;

    public EpisodeModel(String id, String movie_id, int season, int part,
                        String dl720, String dl1080,
                        String z720, String z1080,
                        String duble) {
        this.id = id;
        this.movie_id = movie_id;
        this.season = season;
        this.part = part;
        this.dl720 = dl720;
        this.dl1080 = dl1080;
        this.z720 = z720;
        this.z1080 = z1080;
        this.duble = duble;
    }

    public String getId() { return id; }
    public String getMovie_id() { return movie_id; }
    public int getSeason() { return season; }
    public int getPart() { return part; }
    public String getDl720() { return dl720; }
    public String getDl1080() { return dl1080; }
    public String getZ720() { return z720; }
    public String getZ1080() { return z1080; }
    public String getDuble() { return duble; }
}
