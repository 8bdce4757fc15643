/*
 * Runnable queued by PluginInstallListener.onCancel that logs "plugin_ui_user_cancel_page" with
 * the plugin type and names. It logs only when the installer UI resolves to type 2, the page. It
 * writes the same event key and PageCancelEvent payload as the page branch in DialogCancelTask.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import java.util.List;

import installer.InstallerPage;
import installer.PluginConverter;

public final class UserCancelPageTask implements Runnable {
    public final PluginInstallListener manager;
    public final InstallerPage installerUi;
    public final PluginConverter converter;

    @Override
    public final void run() {
        PluginInstallListener manager = this.manager;
        InstallerPage installerUi = this.installerUi;
        PluginConverter converter = this.converter;
        if (!PatchProxy.applyVoidThreeRefsWithListener(manager, installerUi, converter, null, PluginInstallListener.class, "14")) {
            int resolveUiType = manager.resolveUiType(installerUi);
            int resolvePluginType = manager.resolvePluginType(converter);
            // Dialog (1) and unknown (-1) UIs skip straight to the exit call without logging
            // anything.
            if (resolveUiType == 2) {
                List<String> pluginNames = converter.getPluginNames();
                String json = manager.gson.toJson(new PageCancelEvent(resolvePluginType, pluginNames));
                manager.logEvent("plugin_ui_user_cancel_page", json);
            }
            PatchProxy.onMethodExit(PluginInstallListener.class, "14");
        }
    }

    public UserCancelPageTask(PluginInstallListener manager, InstallerPage installerUi, PluginConverter converter) {
        this.manager = manager;
        this.installerUi = installerUi;
        this.converter = converter;
    }
}
