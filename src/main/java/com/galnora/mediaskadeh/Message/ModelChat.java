/*
 * Immutable summary of one conversation for a chat list: its code, partner, last message text,
 * sender and time, plus a seen flag that counts as seen only when it equals 1.
 */
package com.galnora.mediaskadeh.Message;

public class ModelChat {
    private String codchat, partner, lastMsg, lastFrom, lastTime;
    private int lastSeen;

    public ModelChat(String codchat, String partner, String lastMsg,
                     String lastFrom, String lastTime, int lastSeen) {
        this.codchat = codchat;
        this.partner = partner;
        this.lastMsg = lastMsg;
        this.lastFrom = lastFrom;
        this.lastTime = lastTime;
        this.lastSeen = lastSeen;
    }

    public String getCodchat() { return codchat; }
    public String getPartner() { return partner; }
    public String getLastMsg() { return lastMsg; }
    public String getLastFrom() { return lastFrom; }
    public String getLastTime() { return lastTime; }
    public int getLastSeen() { return lastSeen; }

    /**
     * A null username gives false instead of throwing; the match is exact and case-sensitive
     * against lastFrom.
     */
    public boolean isLastMsgFromMe(String username) {
        return username != null && username.equals(lastFrom);
    }

    /**
     * Any value other than 1, including 0 or a negative number, reads as unseen.
     */
    public boolean isSeen() { return lastSeen == 1; }
}
