/*
 * Plugin update listener that cleans a plugin's oat output after each update. When the updated
 * plugin's name is in the list built by clearFeatureOatFiles, it looks up the current config and
 * deletes the entries directly inside its oat directory. The list is shared through a
 * Ref.ObjectRef, so it reflects the final list chosen there, including the names an "all" entry
 * expanded to.
 */
package app.dex2oat;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.robust.PatchProxy;

import java.io.File;
import java.util.Collection;

import app.log.AppLinkLog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import oatfile.OatFileLocator;
import plugininstall.PluginInstallListener;

public final class PluginOatFileCleaner implements PluginInstallListener {

    public final Ref.ObjectRef pluginNames;

    public PluginOatFileCleaner(Ref.ObjectRef pluginNames) {
        this.pluginNames = pluginNames;
    }

    @Override
    public final void onPluginUpdated(String pluginName) {
        Ref.ObjectRef pluginNames = this.pluginNames;
        if (PatchProxy.applyVoidTwoRefsWithListener(pluginNames, pluginName, null, FeatureDex2OatManager.class, "12")) {
            return;
        }

        Intrinsics.checkNotNullParameter(pluginName, "pluginName");

        // The element is non-null here because clearFeatureOatFiles registers this listener only
        // after its null and empty checks pass.
        if (((Collection) pluginNames.element).contains(pluginName)) {
            Iterable pluginConfigs = Dva.instance().getPluginInstallManager().getPluginConfigs();
            Intrinsics.checkNotNullExpressionValue(pluginConfigs, "getPluginConfigs(...)");
            PluginConfig plugin = null;
            // The first config with the same name wins. If none matches, nothing is deleted.
            for (Object configEntry : pluginConfigs) {
                PluginConfig config = (PluginConfig) configEntry;
                if (Intrinsics.areEqual(config.name, pluginName)) {
                    plugin = config;
                    break;
                }
            }
            if (plugin != null) {
                // The location comes from name and version together, so it points at the currently
                // installed version's output.
                File oatFile = OatFileLocator.getOatFile(plugin.name, plugin.version);
                AppLinkLog.info(pluginName + " delete oat file, " + oatFile.getAbsolutePath());
                try {
                    File file = oatFile;
                    // Only the direct children of an existing directory are deleted. File.delete
                    // fails quietly on a non-empty subdirectory, and any throw, including a null
                    // listFiles result, is swallowed.
                    if (!PatchProxy.applyVoidOneRefs(file, null, com.kwai.plugin.dva.util.FileUtils.class, "39") && oatFile.exists() && oatFile.isDirectory()) {
                        File[] children = oatFile.listFiles();
                        for (File child : children) {
                            child.delete();
                        }
                    }
                } catch (Throwable unused) {
                }
            }
        }
        PatchProxy.onMethodExit(FeatureDex2OatManager.class, "12");
    }
}
