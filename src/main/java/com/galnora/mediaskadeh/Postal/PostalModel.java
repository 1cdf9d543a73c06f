/*
 * Holds one postal entry: a numeric id, a subject text, a header image source passed to Glide, and
 * a token. Only the token can change after construction.
 */
package com.galnora.mediaskadeh.Postal;

public class PostalModel {

    private int id;
    private String sub;
    private String imgheader;
    private String token;

    public PostalModel(int id, String sub, String imgheader, String token) {
        this.id = id;
        this.sub = sub;
        this.imgheader = imgheader;
        this.token = token;
    }



    public int getId() {
        return id;
    }

    public String getSub() {
        return sub;
    }

    public String getImgheader() {
        return imgheader;
    }
    public String getToken() {
        return token;
    }
    /**
     * `PostalAdapter` passes this token to its click callback, so a change applies to later
     * clicks.
     */
    public void setToken(String token) {
        this.token = token;
    }


}
