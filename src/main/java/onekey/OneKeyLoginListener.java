package onekey;

/** Hears how a carrier one-key authorisation ended: the result, or a message on failure. */
public interface OneKeyLoginListener {
    void onResult(boolean success, Object result, String message);
}
