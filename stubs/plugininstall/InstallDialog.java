package plugininstall;

import android.app.Activity;

/**
 * Stand-in for the plugin host's install dialog (the version the QR-login entry uses): it only
 * carries the page's activity and the listener told how the install ends. No dialog is drawn here.
 */
public final class InstallDialog {
    private InstallDialog() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Told whether the plugin was installed. */
    public interface InstallDialogListener {
        default void onInstallFailed(Exception exc) {
        }

        void onInstallSuccess();
    }

    public static final class Builder {
        public final Activity activity;
        public InstallDialogListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setListener(InstallDialogListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
