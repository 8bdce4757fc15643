/*
 * Turns a remote plugin response into a RemoteConfig and rejects responses that cannot be used. A
 * result other than 1 throws an IOException. A response without a plugins list returns the
 * RemoteConfig given at construction. Otherwise, a new config stamped with the current time is
 * built and checked: every plugin needs non-empty urls, a version of exactly four dot-separated
 * parts and a positive versionCode(), and the first plugin that fails throws.
 */
package app.plugin.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.RemoteConfig;
import model.RemotePlugin;
import model.RemoteResponse;
import pluginconfig.PluginSettings;

public final class ConfigValidator implements Function1 {
    /**
     * Returned unchanged when the response carries no plugins list.
     */
    public final RemoteConfig pluginConfig;
    /**
     * Provides the PluginSettings used for the check, read through store.settings.getValue().
     */
    public final TaskStore taskStore;

    public ConfigValidator(RemoteConfig pluginConfig, TaskStore taskStore) {
        this.pluginConfig = pluginConfig;
        this.taskStore = taskStore;
    }

    @Override
    public final Object invoke(Object input) {
        RemoteConfig config = this.pluginConfig;
        TaskStore store = this.taskStore;
        RemoteResponse remoteResponse = (RemoteResponse) input;
        Object applyThreeRefsWithListener = PatchProxy.applyThreeRefsWithListener(config, store, remoteResponse, null, TaskStore.class, "23");
        if (applyThreeRefsWithListener != PatchProxyResult.class) {
            return (RemoteConfig) applyThreeRefsWithListener;
        }
        // The response must be non-null, or Intrinsics throws.
        Intrinsics.checkNotNullParameter(remoteResponse, "it");
        boolean valid = true;
        // Only result 1 counts as success, e.g. result 0 throws an IOException reading "request
        // error 0". Every exit, whether thrown or returned, calls onMethodExit first.
        if (remoteResponse.result != 1) {
            IOException iOException = new IOException("request error " + remoteResponse.result);
            PatchProxy.onMethodExit(TaskStore.class, "23");
            throw sneakyThrow(iOException);
        }
        List<RemotePlugin> remotePlugins = remoteResponse.plugins;
        if (remotePlugins != null) {
            String responseSource = remoteResponse.source;
            if (responseSource == null) {
                // A null source is stored as an empty string.
                responseSource = "";
            }
            // The fetch time is recorded in wall-clock milliseconds.
            config = new RemoteConfig(responseSource, remotePlugins, System.currentTimeMillis());
            Object settingsResult = PatchProxy.apply(store, TaskStore.class, "1");
            // If PatchProxy supplies no settings, they come from store.settings.
            PluginSettings settings = (PluginSettings) (settingsResult == PatchProxyResult.class ? store.settings.getValue() : settingsResult);
            Object verifyResult = PatchProxy.applyOneRefs(config, settings, PluginSettings.class, "1");
            if (verifyResult != PatchProxyResult.class) {
                valid = (Boolean) verifyResult;
            } else {
                Intrinsics.checkNotNullParameter(config, "pluginWrap");
                Iterable plugins = config.plugins;
                Object pluginsResult = PatchProxy.applyOneRefs(plugins, settings, PluginSettings.class, "2");
                if (pluginsResult == PatchProxyResult.class) {
                    // Every plugin needs download urls, a four-part version and a positive value from versionCode()
                    Iterator iterator = plugins.iterator();
                    while (iterator.hasNext()) {
                        RemotePlugin plugin = (RemotePlugin) iterator.next();
                        Collection urls = plugin.urls;
                        if (urls == null || urls.isEmpty()
                                || StringsKt.split(plugin.version, new String[]{"."}, false, 0).size() != 4
                                || plugin.versionCode() <= 0) {
                            valid = false;
                            // The first invalid plugin decides the result, and later plugins are
                            // not checked.
                            break;
                        }
                    }
                } else {
                    valid = (Boolean) pluginsResult;
                }
            }
            // The thrown message includes the whole rejected config.
            if (!valid) {
                Exception invalidConfigError = new Exception("plugin config from remote is not valid >> " + config);
                PatchProxy.onMethodExit(TaskStore.class, "23");
                throw sneakyThrow(invalidConfigError);
            }
        }
        PatchProxy.onMethodExit(TaskStore.class, "23");
        return config;
    }

    // Rethrows a checked exception from invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the original exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
