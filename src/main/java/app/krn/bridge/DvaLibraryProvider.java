/*
 * Adapts a list of Dva plugins to the JsExecutorConfig contract. The readiness checks walk every
 * plugin name: isInstalled asks the install manager, and isPreloadReady asks whether each plugin
 * is already loaded. prepare first adjusts the download priorities and then returns a Single that
 * installs the plugins. Every method except the trivial getters first asks PatchProxy for a
 * result. The sentinel PatchProxyResult.class means no patch answered, so the method falls through
 * to its own logic.
 */
package app.krn.bridge;

import com.kuaishou.krn.jsexecutor.JsExecutorType;
import com.kuaishou.krn.model.LoadConfig;
import com.kwai.framework.plugin.downloader.PluginDownloadExtension;
import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kop.KopInstance;
import kop.PluginInstaller;

import app.krn2.JsExecutorConfig;

public final class DvaLibraryProvider implements JsExecutorConfig {
    @NotNull
    public final JsExecutorType jsExecutorType;
    @NotNull
    public final List<String> pluginNames;
    /**
     * Read only by prepare. When the caller asks for high priority, this flag decides whether the
     * priorities are raised at all.
     */
    public final boolean highPriority;
    @NotNull
    public static final Companion Companion = new Companion();
    public DvaLibraryProvider(@NotNull JsExecutorType jsExecutorType, @NotNull List<String> pluginNames, boolean highPriority) {
        this.jsExecutorType = jsExecutorType;
        this.pluginNames = pluginNames;
        this.highPriority = highPriority;
    }

    @Override
    public boolean isEnabled() {
        // Unconditionally enabled, whatever plugins are listed.
        return true;
    }

    @Override
    @NotNull
    public JsExecutorType getExecutorType() {
        return this.jsExecutorType;
    }

    @Override
    @NotNull
    public LoadConfig createLoadConfig() {
        Object result = PatchProxy.apply(this, DvaLibraryProvider.class, "4");
        if (result != PatchProxyResult.class) {
            return (LoadConfig) result;
        }
        // A second patch hook, keyed to the interface's default implementation, may supply the
        // config. If none does, a new default LoadConfig is returned.
        Object defaultResult = PatchProxy.applyOneRefs(this, null, JsExecutorConfig.DefaultImpls.class, "1");
        return defaultResult != PatchProxyResult.class ? (LoadConfig) defaultResult : new LoadConfig();
    }

    @Override
    public boolean isInstalled() {
        Object result = PatchProxy.apply(this, DvaLibraryProvider.class, "2");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Any single plugin that is not installed makes the result false. An empty pluginNames
        // list yields true.
        for (String pluginName : this.pluginNames) {
            if (!Dva.instance().getPluginInstallManager().isPluginInstalled(pluginName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Synchronized on the instance, so it never runs at the same time as prepare on the same
     * provider.
     */
    @Override
    public synchronized boolean isPreloadReady() {
        Object result = PatchProxy.apply(this, DvaLibraryProvider.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Checks loaded rather than installed, so a plugin that is installed but not yet loaded
        // still reports not ready.
        for (String pluginName : this.pluginNames) {
            if (!Dva.instance().isLoaded(pluginName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @NotNull
    public synchronized Single<Boolean> prepare(boolean highPriority) {
        KopInstance launchTarget;
        List<String> pluginNames;
        {
            Object result = PatchProxy.applyBoolean(DvaLibraryProvider.class, "3", this, highPriority);
            if (result != PatchProxyResult.class) {
                return (Single) result;
            }
            // Priority choice: a caller passing false always sets 40. A caller passing true sets
            // 30 only if this provider was built with highPriority true. For example,
            // prepare(true) on a provider with highPriority false leaves the priorities as they
            // were.
            if (!highPriority) {
                PluginDownloadExtension.INSTANCE.setPriorities(this.pluginNames, 40);
            }
            else if (this.highPriority) {
                PluginDownloadExtension.INSTANCE.setPriorities(this.pluginNames, 30);
            }
            launchTarget = KopInstance.instance;
            pluginNames = this.pluginNames;
            // A patch hook on KopInstance may return the Single directly. In that case,
            // launchTarget is used only as this hook's argument.
            Object installResult = PatchProxy.applyOneRefs(pluginNames, launchTarget, KopInstance.class, "1");
            if (installResult != PatchProxyResult.class) {
                return (Single) installResult;
            }
            // Single.create runs the PluginInstaller once per subscription, so nothing is
            // installed until the returned Single is subscribed to.
            return Single.create(new PluginInstaller<>(pluginNames));
        }
    }

    /**
     * Holds no state or members.
     */
    public static final class Companion {
        public Companion() {
        }
    }

}
