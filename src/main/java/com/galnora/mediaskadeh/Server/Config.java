/*
 * Holds fixed upload endpoint addresses for video and music, plus a directory name, as shared
 * static constants. The two music album fields hold the same address.
 */
package com.galnora.mediaskadeh.Server;

public class Config {
    public static final String FILE_UPLOAD_URL = "http://dl.uploadhost.example/Android/sendvedio.php";
    public static final String FILE_UPLOAD_URL_MUSIC = "http://files.example/UploadApp/sendmusic.php";
    public static final String FILE_UPLOAD_URL_MUSIC_ALBUM = "http://files.example/UploadApp/sendmusic.php";
    public static final String FILE_UPLOAD_MUSIC = "http://dl.uploadhost.example/Android/cartpostal/music.php";
    public static final String IMAGE_DIRECTORY_NAME = "Android File Upload";
}
