package installer;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the plugin host's install dialog (the version the app-link page uses): shows the
 * loading page while its loader installs the plugin and tells its listener how the install ends.
 * No dialog is drawn here. The host initialises it (title, message, installer page) at start;
 * nothing does so in this app, so sInitialized stays false.
 */
public final class InstallDialog {
    public static final Companion Companion = new Companion();
    public static boolean sInitialized;
    public static Lazy<String> sDefaultTitle = LazyKt.lazy(() -> "");
    public static Lazy<String> sDefaultMessage = LazyKt.lazy(() -> "");
    public static Object sInstallerPage;

    public final Builder builder;
    public boolean showing;

    private InstallDialog(Builder builder) {
        this.builder = builder;
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Shows the loading page and follows the loader: an installed plugin makes the dialog ready and
     * complete; a failed install is reported, then completes unsuccessfully.
     */
    public void show() {
        showing = true;
        final InstallDialogEvents listener = builder.listener;
        builder.loader.setListener(new installdialog.InstallDialog.InstallDialogStartListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                showing = false;
                listener.onReady();
                listener.onComplete(true);
            }

            @Override
            public void onError(Exception exc) {
                showing = false;
                listener.onError(exc);
                listener.onComplete(false);
            }
        });
    }

    /** Told how one install through the dialog goes. */
    public interface InstallDialogEvents {
        default void onUserCancelLoadingDialog() {
        }

        default void onClickCancel() {
        }

        default void onReady() {
        }

        default void onComplete(boolean success) {
        }

        default void onError(Exception e) {
        }

        default void onResult(InstallDialogResult result) {
        }
    }

    /** The action to run once the install (or its cancel) is over. */
    public static final class InstallDialogResult {
        public final Runnable action;

        public InstallDialogResult(Runnable action) {
            this.action = action;
        }

        public void execute() {
            action.run();
        }
    }

    public static final class Companion {
    }

    public static final class Builder {
        public final Activity activity;
        public InstallDialogEvents listener;
        public LoadingPage loadingPage;
        public Object installerPage;
        public PluginConverter loader;
        /** How long the loading page waits before it gives up, in ms; 0 waits for the install. */
        public long timeout;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(InstallDialogEvents listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLoadingPage(LoadingPage loadingPage) {
            this.loadingPage = loadingPage;
            return this;
        }

        public Builder setInstallerPage(Object installerPage) {
            this.installerPage = installerPage;
            return this;
        }

        public Builder setLoader(PluginConverter loader) {
            this.loader = loader;
            return this;
        }

        public InstallDialog build() {
            return new InstallDialog(this);
        }
    }
}
