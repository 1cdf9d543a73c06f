/*
 * An immutable value built once per comment through the seven-argument constructor, whose order is
 * id, idpost, username, comment, stu, file, myuser. A caller that swaps two strings gets no error,
 * only wrong fields. Getters exist for id, idpost, username, comment and myuser only.
 */
package com.galnora.mediaskadeh.Comment;

/**
 * One comment row. myuser is the name of the user viewing the list (the same on every row);
 * Adapter_Comment checks it before opening a private chat. CommentApp passes the comment's date
 * as idpost, and Adapter_Comment shows getIdpost() in the row's date/year field.
 */
public class Model_Comment {

    private final String id;
    private final String idpost;
    private final String username;
    private final String comment;
    private final String stu;
    private final String file;
    private final String myuser;

    public Model_Comment(String id, String idpost, String username, String comment, String stu,
                         String file, String myuser) {
        this.id = id;
        this.idpost = idpost;
        this.username = username;
        this.comment = comment;
        this.stu = stu;
        this.file = file;
        this.myuser = myuser;
    }

    public String getId() {
        return id;
    }

    public String getIdpost() {
        return idpost;
    }

    public String getUsername() {
        return username;
    }

    public String getComment() {
        return comment;
    }

    public String getMyuser() {
        return myuser;
    }
}
