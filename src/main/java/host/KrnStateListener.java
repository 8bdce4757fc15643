package host;

/**
 * Told when a KRN page's loading or error state shows or hides.
 */
public interface KrnStateListener {
    void onShow();

    void onHide();
}
