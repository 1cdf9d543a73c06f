package ir.tapsell.plus;

/**
 * A chat-list row of the older message screen, from the list_chat reply.
 */
public class xA {
    private String id;
    private String codchat;
    private String name;
    private String name2;
    private String username;
    private String massage;
    private String date;
    private String time;
    private String view;
    private String partner;

    public xA(String id, String codchat, String name, String name2, String username, String massage, String date, String time, String view, String partner) {
        this.id = id;
        this.codchat = codchat;
        this.name = name;
        this.name2 = name2;
        this.username = username;
        this.massage = massage;
        this.date = date;
        this.time = time;
        this.view = view;
        this.partner = partner;
    }
}
