/*
 * Records analytics when a plugin install dialog or page is left before it finishes.
 * PluginInstallListener.onUserCancel builds it from the callback's arguments and queues it through
 * runAsync. When the user cancelled, it logs a loading-dialog cancel event with progress for UI
 * type 1, or a page cancel event for UI type 2. Separately, for a request with exactly one plugin
 * that needs dex2oat and already has an entry in the shared firstInstallFlags map, it logs a
 * first-installation loading event. That event carries the cancel flag, the progress, the install
 * state and the stored map value.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.dex2oat.Dex2OatHelper;
import installer.InstallerPage;
import installer.PluginConverter;

public final class DialogCancelTask implements Runnable {
    public final PluginInstallListener manager;
    public final InstallerPage installerUi;
    public final boolean userCancelled;
    public final PluginConverter converter;
    public final int progress;
    public final boolean pluginInstalled;

    @Override
    public final void run() {
        PluginInstallListener manager = this.manager;
        InstallerPage installerUi = this.installerUi;
        boolean userCancelled = this.userCancelled;
        PluginConverter converter = this.converter;
        int progress = this.progress;
        boolean pluginInstalled = this.pluginInstalled;
        // The patch hook for slot "13" is asked only when PatchProxy reports support for it. If
        // the hook handles the call, nothing below runs, and that includes onMethodExit.
        boolean supported = PatchProxy.isSupport2(PluginInstallListener.class, "13");
        if (!supported || !PatchProxy.applyVoid(new Object[]{manager, installerUi, Boolean.valueOf(userCancelled), converter,
                Integer.valueOf(progress), Boolean.valueOf(pluginInstalled)}, null, PluginInstallListener.class, "13")) {
            // The UI type is resolved once, before any branch: 1 for a dialog, 2 for a page and -1
            // otherwise. An unknown installer UI therefore logs no cancel event even when
            // userCancelled is true.
            int resolveUiType = manager.resolveUiType(installerUi);
            if (userCancelled) {
                int resolvePluginType = manager.resolvePluginType(converter);
                List<String> pluginNames = converter.getPluginNames();
                if (resolveUiType == 1) {
                    String json = manager.gson.toJson(new LoadingDialogCancelEvent(resolvePluginType, pluginNames, progress));
                    manager.logEvent("plugin_ui_user_cancel_loading_dialog", json);
                } else if (resolveUiType == 2) {
                    String json = manager.gson.toJson(new PageCancelEvent(resolvePluginType, pluginNames));
                    manager.logEvent("plugin_ui_user_cancel_page", json);
                }
            }
            // First-install tracking covers only a converter with exactly one plugin name, and
            // only when Dex2OatHelper says that plugin needs dex2oat. A request for two or more
            // plugins skips this block entirely.
            if (converter.getPluginNames().size() == 1 && Dex2OatHelper.needsDex2Oat(converter.getPluginNames().get(0))) {
                String pluginName = converter.getPluginNames().get(0);
                ConcurrentHashMap<String, Boolean> concurrentHashMap = PluginInstallListener.firstInstallFlags;
                // An entry exists here once PageShowTask stored one for a plugin that was not
                // installed when its page showed. The containsKey and null checks keep any plugin
                // never recorded there out of this event.
                if (concurrentHashMap.containsKey(pluginName) && concurrentHashMap.get(pluginName) != null) {
                    int resolveUiType2 = manager.resolveUiType(installerUi);
                    int resolvePluginType2 = manager.resolvePluginType(converter);
                    List<String> pluginNames2 = converter.getPluginNames();
                    Boolean bool = concurrentHashMap.get(pluginName);
                    // If the entry vanished between the checks and this read, the value falls back
                    // to false rather than failing on unboxing.
                    boolean dex2oatDisabled = bool != null ? bool.booleanValue() : false;
                    FirstInstallLoadingEvent firstInstallLoadingEvent = new FirstInstallLoadingEvent(resolveUiType2, resolvePluginType2,
                            pluginNames2, userCancelled, progress, pluginInstalled, dex2oatDisabled);
                    String json = manager.gson.toJson(firstInstallLoadingEvent);
                    manager.logEvent("feature_user_loading_for_first_installation", json);
                }
            }
            // onMethodExit is reached only on the path where the body above actually ran.
            PatchProxy.onMethodExit(PluginInstallListener.class, "13");
        }
    }

    public DialogCancelTask(PluginInstallListener manager, InstallerPage installerUi, boolean userCancelled, PluginConverter converter, int progress, boolean pluginInstalled) {
        this.manager = manager;
        this.installerUi = installerUi;
        this.userCancelled = userCancelled;
        this.converter = converter;
        this.progress = progress;
        this.pluginInstalled = pluginInstalled;
    }
}
