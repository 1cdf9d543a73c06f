/*
 * Parses a cached JSON array text and copies only the first element's image string into a fresh
 * Item. Any parse problem is logged and swallowed, leaving the defaults in place.
 */
package com.galnora.mediaskadeh.HelpClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the first row of a cached music list (a JSON array, as MainActivity stores it). TabMusicOnline
 * uses its image as a category tile picture.
 */
public class ParserExample {

    public static class Item {
        public String image;
    }

    /**
     * Never returns null: an empty cache, bad JSON, an empty array or a row without "image" give
     * an Item whose image is null, so Glide shows the placeholder.
     */
    public static Item getFirstItem(String json) {
        Item item = new Item();
        if (json == null || json.trim().isEmpty()) {
            return item;
        }
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() > 0) {
                JSONObject first = array.getJSONObject(0);
                // Skipping a JSON null keeps it from being read into image as text; other value
                // types are converted to text by getString.
                if (first.has("image") && !first.isNull("image")) {
                    item.image = first.getString("image");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
