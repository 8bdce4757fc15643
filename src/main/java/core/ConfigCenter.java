package core;

import app.dependencies.AppDependencies;
import app.dependencies.AppDependenciesProvider;
import app.plugin.PluginRegistry;

/**
 * KDS's config centre: hands out the app dependencies (logger, config store, ...) that the IOC
 * table builds for AppDependenciesProvider (implementation id 1018240862), built once on first request.
 */
public final class ConfigCenter {

    public static final ConfigCenter INSTANCE = new ConfigCenter();

    private AppDependencies appDependencies;

    private ConfigCenter() {
    }

    public synchronized AppDependencies getAppDependencies() {
        if (appDependencies == null) {
            AppDependenciesProvider provider = PluginRegistry.createPlugin(1018240862);
            if (provider != null) {
                appDependencies = provider.get();
            }
        }
        return appDependencies;
    }
}
