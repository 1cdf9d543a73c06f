/*
 * Process-wide static list that TabMV refills with each loaded video list.
 */
package com.galnora.mediaskadeh.MusicVedio;

import java.util.ArrayList;
import java.util.List;

public class VideoDataHolder {
    public static List<Model_MV> videoList = new ArrayList<>();
}
