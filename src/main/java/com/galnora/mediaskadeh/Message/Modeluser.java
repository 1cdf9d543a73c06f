/*
 * Holds one user search result as three immutable strings, with no checks. Adapter_User shows and
 * checks the decrypted name.
 */
package com.galnora.mediaskadeh.Message;

/**
 * One row of the user search (serchuser): the user's id, the decrypted name shown on screen and
 * the encrypted name as the server sent it.
 */
public class Modeluser {
    private String id, username, usernameenc;

    public Modeluser(String id, String username, String usernameenc) {
        this.id = id;
        this.username = username;
        this.usernameenc = usernameenc;
    }

    public String getId() { return id; }
    public String getUsername() { return username; }
    public String getUsernameenc() { return usernameenc; }
}
