package cn.jpush.android.api;

/**
 * Stand-in for JPush's custom (pass-through) message (JPush SDK, not rebuilt): the id, title, text and extras
 * (JSON) of one message.
 */
public class CustomMessage {
    public String messageId = "";
    public String title = "";
    public String message = "";
    public String extra = "";

    @Override
    public String toString() {
        return "CustomMessage{" + messageId + ", " + title + ", " + message + ", " + extra + "}";
    }
}
