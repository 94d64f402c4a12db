package unnamed;

/** One chat of the chat list: the sender's icon, name, and the time and text of a message. */
public class ChatItem {
    public byte[] icon;
    public String name;
    public String time;
    public String message;

    public ChatItem(byte[] icon, String name, String time, String message) {
        this.icon = icon;
        this.name = name;
        this.time = time;
        this.message = message;
    }
}
