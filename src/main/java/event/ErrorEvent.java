package event;

/** A container error to report: where it happened, the page url if any, and the message. */
public class ErrorEvent {
    public final String type;
    public final String url;
    public final String message;

    public ErrorEvent(String type, String url, String message) {
        this.type = type;
        this.url = url;
        this.message = message;
    }
}
