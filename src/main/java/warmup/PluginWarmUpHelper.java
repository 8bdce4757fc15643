package warmup;

import com.kwai.plugin.dva.Dva;

import plugin.install.PluginInstallManager;

/** Readies the plugin host for a warm-up: the install manager it installs through is created. */
public final class PluginWarmUpHelper {

    private PluginWarmUpHelper() {
    }

    public static PluginInstallManager prepare() {
        return Dva.instance().getPluginInstallManager();
    }
}
