package oatpolicy;

import featureinstall.PluginInstaller;
import featureload.PluginLoader;

/**
 * Stand-in for the plugin host's (Dva) listener of feature loads and installs, which its dex2oat
 * policy is told about.
 */
public interface Dex2OatListener {
    void onLoadResult(String featureName, PluginLoader.LoadResult result);

    void onLoadFinished(String featureName, PluginLoader.LoadResult result);

    void onInstallResult(String featureName, PluginInstaller.InstallResult result, long costTimeMs);
}
