package protocol;

/** A request to show the user-protocol dialog; the callback gets whether it was accepted. */
public class ProtocolDialogRequest {
    public interface Callback {
        void onShow();

        void onResult(boolean accepted);
    }

    public final Callback callback;

    public ProtocolDialogRequest(Callback callback) {
        this.callback = callback;
    }
}
