package loading;

/**
 * Stand-in for the plugin host's loading indicator of one plugin install: shown, hidden, failed,
 * retried, cancelled and finished, with the result code it ends with. Nothing is drawn here.
 */
public final class LoadingController {
    public static final int SHOWING = 1, HIDDEN = 2, FAILED = 3, CANCELLED = 4, FINISHED = 5;

    public final String pluginKey;
    public final boolean modal;
    public int state;
    public int resultCode;

    public LoadingController(String pluginKey, boolean modal) {
        this.pluginKey = pluginKey;
        this.modal = modal;
    }

    public void showLoading() {
        state = SHOWING;
    }

    public void hideLoading() {
        state = HIDDEN;
    }

    public void showFailState() {
        state = FAILED;
    }

    public void retryInstall() {
        state = SHOWING;
    }

    public void cancelInstall() {
        state = CANCELLED;
    }

    public void finish() {
        state = FINISHED;
    }

    public void onCompleted(boolean isSucceed) {
        state = FINISHED;
    }
}
