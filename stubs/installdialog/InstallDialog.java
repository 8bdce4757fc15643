package installdialog;

import android.app.Activity;

/**
 * Stand-in for the plugin host's install dialog: the page shown while a plugin downloads, told
 * each step of the install through its listener. No dialog is drawn here.
 */
public final class InstallDialog {
    public static final Factory factory = new Factory();

    private InstallDialog() {
    }

    /** Told each step of one install. */
    public interface InstallDialogListener {
        void attachListener();

        void onStart();

        void onShowDialog();

        void onSucceed();

        void onShowFailDialog(Exception exc);

        void dispatchResult(InstallDialogResult result);

        void onCompleted(boolean isSucceed);

        void onClickRetryButton();

        void onClickCancelButton();
    }

    /** How an install ended. */
    public static final class InstallDialogResult {
        public final boolean succeed;
        public final Exception error;

        public InstallDialogResult(boolean succeed, Exception error) {
            this.succeed = succeed;
            this.error = error;
        }
    }

    public static final class Factory {
        public Builder forActivity(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {
        public final Activity activity;
        public InstallDialogListener listener;
        public LoadingPage loadingPage;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(InstallDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLoadingPage(LoadingPage loadingPage) {
            this.loadingPage = loadingPage;
            return this;
        }
    }
}
