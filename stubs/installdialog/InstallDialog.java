package installdialog;

import android.app.Activity;

/**
 * Stand-in for the plugin host's install dialog: the page shown while a plugin downloads, told
 * each step of the install through its listener. No dialog is drawn here.
 */
public final class InstallDialog {
    public static final Factory factory = new Factory();
    public static final Companion Companion = new Companion();

    public final Builder builder;
    /** The loading page: shown by show(), hidden and dismissed when the install ends. */
    public final LoadingDialog loadingDialog = new LoadingDialog();
    private boolean stopped;

    private InstallDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the loading page and starts the loader. A success is dispatched to the listener; a
     * failure goes to its onFailed (no retry page is drawn here).
     */
    public void show() {
        InstallDialogListener listener = builder.listener;
        loadingDialog.showing = true;
        listener.onStart();
        listener.onStateChanged(State.LOADING);
        builder.loader.setListener(new InstallDialogStartListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                if (stopped) {
                    return;
                }
                stop();
                listener.onStateChanged(State.SUCCEED);
                listener.dispatchResult(new InstallDialogResult(true, null));
            }

            @Override
            public void onError(Exception exc) {
                if (stopped) {
                    return;
                }
                stop();
                listener.onStateChanged(State.FAILED);
                listener.onFailed(exc);
            }
        });
    }

    /** Stops taking the loader's news and closes the loading page. */
    public void stop() {
        stopped = true;
        loadingDialog.hide();
    }

    /** The states the dialog shows. */
    public enum State {
        LOADING,
        SUCCEED,
        FAILED
    }

    /** What the loader tells the dialog about its install. */
    public interface InstallDialogStartListener {
        void onStart();

        void onProgress(int progress);

        void onSuccess();

        void onError(Exception exc);
    }

    /** The loading page (no view here). */
    public static final class LoadingDialog {
        public boolean showing;

        public void hide() {
            showing = false;
        }

        public void dismiss() {
            showing = false;
        }
    }

    /** The builder of a dialog on the activity. */
    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    public static final class Companion {
        public Builder builder(Activity activity) {
            return new Builder(activity);
        }
    }

    /** Told each step of one install. */
    public interface InstallDialogListener {
        default void attachListener() {
        }

        void onStart();

        default void onShowDialog() {
        }

        void onSucceed();

        default void onShowFailDialog(Exception exc) {
        }

        default void dispatchResult(InstallDialogResult result) {
            InstallDialogEvents.dispatchResult(this, result);
        }

        void onCompleted(boolean isSucceed);

        void onClickRetryButton();

        void onClickCancelButton();

        default void onUserCancelLoadingDialog() {
        }

        default void onLoadingDialogDismiss() {
        }

        default void onDismissed() {
        }

        default void onStateChanged(State state) {
        }

        default void onFailed(Exception exc) {
            InstallDialogEvents.onFailed(this, exc);
        }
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
        public installer.PluginConverter loader;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(InstallDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLoader(installer.PluginConverter loader) {
            this.loader = loader;
            return this;
        }

        public InstallDialog build() {
            return new InstallDialog(this);
        }

        public Builder setLoadingPage(LoadingPage loadingPage) {
            this.loadingPage = loadingPage;
            return this;
        }
    }
}
