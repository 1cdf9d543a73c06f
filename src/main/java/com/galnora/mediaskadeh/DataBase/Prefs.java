/*
 * Activity whose onCreate opens the app's default SharedPreferences and reads a fixed set of keys
 * into local variables. Each key has a default that is used when the key is absent.
 */
package com.galnora.mediaskadeh.DataBase;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Prefs extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // super.onCreate must run first, because an Activity subclass is required to call it
        // before its own setup.
        super.onCreate(savedInstanceState);
        // Each getString or getInt throws ClassCastException if the key was stored with a
        // different type. Writers must keep these types: strings for every key except cont_newchat
        // and cont_open, which are ints.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing string key yields the empty string here, not null.
        String id = preferences.getString("id", "");
        String username = preferences.getString("username", "");
        String usernametow = preferences.getString("usernametow", "");
        String password = preferences.getString("password", "");
        String token_user = preferences.getString("token_user", "");
        String stutos = preferences.getString("stutos", "");
        String phone = preferences.getString("phone", "");
        String AginLogin = preferences.getString("AginLogin", "");
        String Push = preferences.getString("Push", "");
        String saleday = preferences.getString("saleday", "");
        String saleapp = preferences.getString("saleapp", "");
        String bio = preferences.getString("bio", "");
        // cont_newchat defaults to 0 but cont_open defaults to 1, so with nothing stored the two
        // read 0 and 1.
        int cont_newchat = preferences.getInt("cont_newchat", 0);
        int cont_open = preferences.getInt("cont_open", 1);
        String newlist = preferences.getString("newlist", "");
        String oldlist = preferences.getString("oldlist", "");
        String bestlist = preferences.getString("bestlist", "");
        String bastakilist = preferences.getString("bastakilist", "");
        String lorilist = preferences.getString("lorilist", "");
        String azarilist = preferences.getString("azarilist", "");
        String shadlist = preferences.getString("shadlist", "");
        String ghamginlist = preferences.getString("ghamginlist", "");
        String artistlist = preferences.getString("artistlist", "");
        String raplist = preferences.getString("raplist", "");
        String overallmusic = preferences.getString("overallmusic", "");
        // current_track_position is read as a string, not a number, so it must be saved with
        // putString.
        String current_track_position = preferences.getString("current_track_position", "");
        String allmusicvedio = preferences.getString("allmusicvedio", "");
        String allmovies = preferences.getString("allmovies", "");
        String all_clip = preferences.getString("all_clip", "");
        String permissindownload = preferences.getString("permissindownload", "");
        String version = preferences.getString("version", "");
        String oldversion = preferences.getString("oldversion", "");
        String sub = preferences.getString("sub", "");
        String msg = preferences.getString("msg", "");
        String stu = preferences.getString("stu", "");
        String linkapp = preferences.getString("linkapp", "");
        String image = preferences.getString("image", "");

    }
}
