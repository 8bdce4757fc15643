package installdialog;

import app.task.Task2;
import plugin.install.PluginInstallManager;

/**
 * Stand-in for the plugin host's install with a dialog: starts the install and tells the dialog's
 * listener each step. A failure with a retry offered shows the fail state and waits for the
 * listener's buttons; otherwise the result is dispatched at once.
 */
public final class PluginInstaller {
    private PluginInstaller() {
    }

    public static void install(PluginInstallManager manager, String pluginName, InstallDialog.Builder builder) {
        InstallDialog.InstallDialogListener listener = builder.listener;
        boolean offerRetry = builder.loadingPage != null && builder.loadingPage.showRetry;
        listener.attachListener();
        listener.onStart();
        manager.startInstall(pluginName).addListener(new Task2.TaskListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String result) {
                listener.dispatchResult(new InstallDialog.InstallDialogResult(true, null));
            }

            @Override
            public void onError(Exception exc) {
                if (offerRetry) {
                    listener.onShowDialog();
                    listener.onShowFailDialog(exc);
                } else {
                    listener.dispatchResult(new InstallDialog.InstallDialogResult(false, exc));
                }
            }
        });
    }
}
