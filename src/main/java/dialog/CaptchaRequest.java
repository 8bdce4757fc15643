package dialog;

/** A request to show the human-verification (captcha) check, with its listener. */
public class CaptchaRequest {
    public interface Listener {
        void onShow();

        void onResult(boolean success);
    }

    public final Listener listener;

    public CaptchaRequest(Listener listener) {
        this.listener = listener;
    }
}
