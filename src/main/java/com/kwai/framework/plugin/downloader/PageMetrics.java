/*
 * Collects the name of each plugin config that the Dva install manager returns, in its order, into
 * a new list; as a Function0 it is called with no arguments.
 */
package com.kwai.framework.plugin.downloader;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Works out PluginDownloadExtension's plugin names: those the plugin host knows. */
public final class PageMetrics implements Function0<List<String>> {
    public static final PageMetrics INSTANCE = new PageMetrics();

    private PageMetrics() {
    }

    @Override
    public List<String> invoke() {
        // Built anew on each call, so callers may change it.
        List<String> names = new ArrayList<>();
        for (PluginConfig config : Dva.instance().getPluginInstallManager().getPluginConfigs()) {
            names.add(config.name);
        }
        return names;
    }
}
