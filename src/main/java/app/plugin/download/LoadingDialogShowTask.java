/*
 * Runnable queued by PluginInstallListener.onLoading that logs "plugin_ui_loading_dialog_show"
 * with the plugin type and names, serialized by the listener's Gson. It logs only when the
 * installer UI resolves to type 1, the dialog; for a page or any other UI it does nothing besides
 * the exit call.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import java.util.List;

import installer.InstallerPage;
import installer.PluginConverter;

public final class LoadingDialogShowTask implements Runnable {
    public final PluginInstallListener manager;
    public final InstallerPage installerUi;
    public final PluginConverter converter;

    @Override
    public final void run() {
        PluginInstallListener manager = this.manager;
        InstallerPage installerUi = this.installerUi;
        PluginConverter converter = this.converter;
        if (!PatchProxy.applyVoidThreeRefsWithListener(manager, installerUi, converter, null, PluginInstallListener.class, "12")) {
            // A page UI (type 2) has its display logged by PageShowTask instead, so this check
            // keeps the two events from overlapping.
            if (manager.resolveUiType(installerUi) == 1) {
                int resolvePluginType = manager.resolvePluginType(converter);
                List<String> pluginNames = converter.getPluginNames();
                String json = manager.gson.toJson(new LoadingDialogShowEvent(resolvePluginType, pluginNames));
                manager.logEvent("plugin_ui_loading_dialog_show", json);
            }
            PatchProxy.onMethodExit(PluginInstallListener.class, "12");
        }
    }

    public LoadingDialogShowTask(PluginInstallListener manager, InstallerPage installerUi, PluginConverter converter) {
        this.manager = manager;
        this.installerUi = installerUi;
        this.converter = converter;
    }
}
