package com.galnora.mediaskadeh.OnlinMusic;

/**
 * One page of the "best" slider, read with Gson from the cached "bestlist" array: the same item
 * as SliderItem (name = singer, album = song title, image = cover URL).
 */
public class BedtItem extends SliderItem {
}
