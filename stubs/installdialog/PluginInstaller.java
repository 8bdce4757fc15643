package installdialog;

import app.task.Task2;
import java.util.List;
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
        listener.attachListener();
        listener.onStart();
        report(manager.startInstall(pluginName), builder);
    }

    /** Installs several plugins as one install. */
    public static void install(PluginInstallManager manager, List<String> pluginNames, InstallDialog.Builder builder) {
        InstallDialog.InstallDialogListener listener = builder.listener;
        listener.attachListener();
        listener.onStart();
        report(manager.<Object>loadPlugins(pluginNames), builder);
    }

    private static <T> void report(Task2<T> task, InstallDialog.Builder builder) {
        InstallDialog.InstallDialogListener listener = builder.listener;
        boolean offerRetry = builder.loadingPage != null && builder.loadingPage.showRetry;
        task.addListener(new Task2.TaskListener<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(T result) {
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
