package app.im.message;

/** One message of a batch, as a message listener receives it. */
public class MessageItem {
}
