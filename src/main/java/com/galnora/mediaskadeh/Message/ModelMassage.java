/*
 * Holds one chat message as received: ids, text, time, a seen flag and sender fields, all fixed at
 * construction except usertxt, which has a setter.
 */
package com.galnora.mediaskadeh.Message;

public class ModelMassage {
    private String id, senderId, message, msgTime, from, usertxt;
    private int seen;

    /**
     * Argument order differs from field order: seen comes fifth, between msgTime and from, so
     * callers must pass the int in that slot.
     */
    public ModelMassage(String id, String senderId, String message, String msgTime, int seen, String from, String usertxt) {
        this.id = id;
        this.senderId = senderId;
        this.message = message;
        this.msgTime = msgTime;
        this.seen = seen;
        this.from = from;
        this.usertxt = usertxt;
    }

    public String getId() { return id; }
    public String getSenderId() { return senderId; }
    public String getMessage() { return message; }
    public String getMsgTime() { return msgTime; }
    public int getSeen() { return seen; }
    public String getFrom() { return from; }
    public String getUsertxt() { return usertxt; }
    public void setUsertxt(String usertxt) { this.usertxt = usertxt; }
}
