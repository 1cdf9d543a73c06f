package com.galnora.mediaskadeh.OnlinMusic;

/**
 * One online track, built from a row of object_all_music. The whole list is also saved with Gson
 * under the "overallmusic" pref and sent as "extra_queue_json", then read back with Gson, so the
 * field names are the JSON keys and must stay as they are.
 */
public class Model_Music {

    private String id;
    private String name;      // خواننده
    private String album;     // نام آهنگ
    private String image;
    private String link128;   // لینک پخش و دانلود 128
    private String link320;
    private String shear;     // متن آهنگ
    private String likers;
    private String view;
    private String downloads;
    private String type;      // دسته بندی

    public Model_Music(String id, String name, String album, String image, String link128,
                       String link320, String shear, String likers, String view,
                       String downloads, String type) {
        this.id = id;
        this.name = name;
        this.album = album;
        this.image = image;
        this.link128 = link128;
        this.link320 = link320;
        this.shear = shear;
        this.likers = likers;
        this.view = view;
        this.downloads = downloads;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlbum() {
        return album;
    }

    public String getImage() {
        return image;
    }

    public String getLink128() {
        return link128;
    }

    public String getLink320() {
        return link320;
    }

    public String getShear() {
        return shear;
    }

    public String getlikers() {
        return likers;
    }

    public String getView() {
        return view;
    }

    public String getType() {
        return type;
    }
}
