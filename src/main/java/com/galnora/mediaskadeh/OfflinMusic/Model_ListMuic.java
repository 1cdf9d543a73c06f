/*
 * One row of the offline list, either a folder header or a track, with the type doubling as the
 * adapter's view type.
 */
package com.galnora.mediaskadeh.OfflinMusic;

public class Model_ListMuic {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MUSIC  = 1;
    Model_Music music;
    int type;
    String header;

    public Model_ListMuic(String folder) {
        this.type = TYPE_HEADER;
        this.header = folder;
    }

    public Model_ListMuic(Model_Music m) {
        this.type = TYPE_MUSIC;
        this.music = m;
    }


}
