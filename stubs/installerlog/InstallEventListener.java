package installerlog;

import installer.InstallerPage;
import installer.PluginConverter;

/** Stand-in for the plugin host's (Dva) listener of its install UI (dialog or page) events. */
public interface InstallEventListener {
    void onShow(PluginConverter converter, InstallerPage page);

    void onStart(PluginConverter converter, InstallerPage page);

    void onLoading(PluginConverter converter, InstallerPage page);

    void onFinish(PluginConverter converter, InstallerPage page);

    void onCancel(PluginConverter converter, InstallerPage page);

    void onUserCancel(int progress, PluginConverter converter, InstallerPage page, boolean userCancelled, boolean pluginInstalled);
}
