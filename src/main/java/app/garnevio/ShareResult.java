package app.garnevio;

/** The outcome of one IM share: whether it went through, and the error when not. */
public class ShareResult {
    public final boolean success;
    public final Throwable error;

    public ShareResult(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }
}
