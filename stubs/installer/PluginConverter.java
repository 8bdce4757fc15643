package installer;

import installdialog.InstallDialog;

import java.util.List;

/**
 * Stand-in for the plugin host's install-dialog loader contract: the plugins one install covers,
 * and the listener the dialog hands it.
 */
public interface PluginConverter {
    void setListener(InstallDialog.InstallDialogStartListener listener);

    void removeListener();

    List<String> getPluginNames();

    void refreshTask();

    int getPluginType();
}
