package oatpolicy;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.io.File;

import oatfile.OatFileLocator;

/**
 * Stand-in for the plugin host's (Dva) dex2oat policy: whether feature splits are compiled ahead
 * of time after an install (triggerDex2Oat), whether that is turned off for feature installs
 * (dex2OatDisabledForFi), and the removal of a plugin's compiled (oat) files. The host reads the
 * flags when it installs a feature; no feature is installed here, so they are only kept.
 */
public final class Dex2OatPolicy {

    public static final Dex2OatPolicy INSTANCE = new Dex2OatPolicy();

    /** Whether the host uses its preferred way of starting dex2oat. */
    public static volatile boolean usePreferableTriggerMethod = true;

    private volatile boolean dex2OatDisabledForFi;
    private volatile boolean triggerDex2Oat;

    private Dex2OatPolicy() {
    }

    public void setDex2OatDisabledForFi(boolean disabled) {
        dex2OatDisabledForFi = disabled;
    }

    public boolean isDex2OatDisabledForFi() {
        return dex2OatDisabledForFi;
    }

    public void setTriggerDex2Oat(boolean trigger) {
        triggerDex2Oat = trigger;
    }

    public boolean isTriggerDex2Oat() {
        return triggerDex2Oat;
    }

    /** Deletes the files in the oat directory of the installed version of the named plugin. */
    public void clearOatFiles(String pluginName) {
        for (PluginConfig config : Dva.instance().getPluginInstallManager().getPluginConfigs()) {
            if (config != null && pluginName.equals(config.name)) {
                File[] files = OatFileLocator.getOatFile(config.name, config.version).listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                return;
            }
        }
    }
}
