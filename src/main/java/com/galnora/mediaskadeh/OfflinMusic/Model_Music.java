/*
 * Track record holding title, artist, path, folder and cover, with getters only, passed between
 * components as a Parcelable and built from JSON by Gson.
 */
package com.galnora.mediaskadeh.OfflinMusic;

import android.os.Parcel;
import android.os.Parcelable;

public class Model_Music implements Parcelable {
    private String title, artist, path, folder, albumArt;

    public Model_Music(String title, String artist, String path, String folder, String albumArt) {
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.folder = folder;
        this.albumArt = albumArt;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other shifts every field.
     */
    protected Model_Music(Parcel in) {
        title = in.readString();
        artist = in.readString();
        path = in.readString();
        folder = in.readString();
        albumArt = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public String getFolder() {
        return folder;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(path);
        dest.writeString(folder);
        dest.writeString(albumArt);
    }

    /**
     * Rebuilds tracks from a parcel, for example from the list the adapter sends to the service
     * with putParcelableArrayListExtra.
     */
    public static final Creator<Model_Music> CREATOR = new Creator<Model_Music>() {
        @Override
        public Model_Music createFromParcel(Parcel in) {
            return new Model_Music(in);
        }

        @Override
        public Model_Music[] newArray(int size) {
            return new Model_Music[size];
        }
    };
}
