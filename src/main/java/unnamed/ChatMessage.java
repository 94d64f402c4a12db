package unnamed;

/** One message of a chat with its date. */
public class ChatMessage {
    public String message;
    public String date;

    public ChatMessage(String message, String date) {
        this.message = message;
        this.date = date;
    }
}
