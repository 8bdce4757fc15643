/*
 * Records one plugin's install state. run scans the installed plugin configs for the first whose
 * name equals pluginName and, if one is found, passes its version, loaded flag and config type to
 * PluginManager.instance. A missing plugin adds nothing. Any exception from the lookup or the
 * recording is swallowed, so the runnable never fails its caller.
 */
package app.plugin2;

import app.plugin.download.PluginManager;

import com.kwai.framework.plugin.usecase.PluginInfoCollector;
import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.robust.PatchProxy;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PluginStatusReporter implements Runnable {
    public final String pluginName;
    public final PluginInfoCollector collector;

    public PluginStatusReporter(PluginInfoCollector collector, String pluginName) {
        this.collector = collector;
        this.pluginName = pluginName;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        if (PatchProxy.applyVoidTwoRefsWithListener(this.collector, this.pluginName, null, PluginInfoCollector.class, "3")) {
            return;
        }
        try {
            Iterator it = Dva.instance().getPluginInstallManager().getPluginConfigs().iterator();
            // Linear search: when names repeat, the first match wins, and obj ends as null when
            // the list is empty or has no match.
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((PluginConfig)obj).name, this.pluginName)) {
                    break;
                }
            }
            PluginConfig pluginConfig = (PluginConfig)obj;
            if (pluginConfig != null) {
                PluginManager.instance.addPluginInfo(this.pluginName, Dva.instance().getPluginInstallManager().getPluginVersion(this.pluginName), Dva.instance().isLoaded(this.pluginName), pluginConfig.type);
            }
        } catch (Throwable unused) {
        }
        PatchProxy.onMethodExit(PluginInfoCollector.class, "3");
    }
}
