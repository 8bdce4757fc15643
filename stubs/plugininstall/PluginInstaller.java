package plugininstall;

import app.task.Task2;
import plugin.install.PluginInstallManager;

/**
 * Stand-in for the plugin host's install behind a dialog (the version the QR-login entry uses):
 * starts the install and tells the dialog's listener how it ends.
 */
public final class PluginInstaller {
    private PluginInstaller() {
    }

    public static void install(PluginInstallManager manager, String pluginName, InstallDialog.Builder builder) {
        final InstallDialog.InstallDialogListener listener = builder.listener;
        manager.startInstall(pluginName).addListener(new Task2.TaskListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String result) {
                listener.onInstallSuccess();
            }

            @Override
            public void onError(Exception exc) {
                listener.onInstallFailed(exc);
            }
        });
    }
}
