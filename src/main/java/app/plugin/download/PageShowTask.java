/*
 * Runnable queued by PluginInstallListener.onShow, with two jobs. For a page UI (type 2) it logs
 * "plugin_page_show" with the plugin type and names. For a single-plugin request whose plugin
 * needs dex2oat and is not yet installed according to Dva's install manager, it stores FALSE under
 * that plugin's name in the shared firstInstallFlags map. DialogCancelTask later reads that entry
 * to decide whether to log a first-installation loading event.
 */
package app.plugin.download;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;

import java.util.List;

import app.dex2oat.Dex2OatHelper;
import installer.InstallerPage;
import installer.PluginConverter;

public final class PageShowTask implements Runnable {
    public final PluginInstallListener manager;
    public final InstallerPage installerUi;
    public final PluginConverter converter;

    @Override
    public final void run() {
        PluginInstallListener manager = this.manager;
        InstallerPage installerUi = this.installerUi;
        PluginConverter converter = this.converter;
        if (!PatchProxy.applyVoidThreeRefsWithListener(manager, installerUi, converter, null, PluginInstallListener.class, "11")) {
            if (manager.resolveUiType(installerUi) == 2) {
                int resolvePluginType = manager.resolvePluginType(converter);
                List<String> pluginNames = converter.getPluginNames();
                String json = manager.gson.toJson(new PageShowEvent(resolvePluginType, pluginNames));
                manager.logEvent("plugin_page_show", json);
            }
            // Remember plugins that are not installed yet when the page is shown
            if (converter.getPluginNames().size() == 1 && Dex2OatHelper.needsDex2Oat(converter.getPluginNames().get(0))) {
                String pluginName = converter.getPluginNames().get(0);
                // This check runs for every UI type, not only pages, so a dialog passed to onShow
                // can also create the entry.
                if (!Dva.instance().getPluginInstallManager().isPluginInstalled(pluginName)) {
                    // A plugin that is already installed gets no entry, so cancelling its dialog
                    // later logs no first-install event.
                    PluginInstallListener.firstInstallFlags.put(pluginName, Boolean.FALSE);
                }
            }
            PatchProxy.onMethodExit(PluginInstallListener.class, "11");
        }
    }

    public PageShowTask(PluginInstallListener manager, InstallerPage installerUi, PluginConverter converter) {
        this.manager = manager;
        this.installerUi = installerUi;
        this.converter = converter;
    }
}
