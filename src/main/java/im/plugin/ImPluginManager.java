/*
 * Keeps process-wide state for im_plugin: a check of whether it is loaded, and a registration of
 * ImPluginBeforeLoadListener as an install interceptor that runs at most once per flag.
 */
package im.plugin;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.dex2oat.Dex2OatHelper;

public final class ImPluginManager {

    @NotNull
    public static final ImPluginManager INSTANCE = new ImPluginManager();
    @kotlin.jvm.JvmField
    public static int loadState = -1;

    public static volatile boolean listenerRegistered = false;

    public static final boolean isImPluginLoaded() {
        Object apply = PatchProxy.apply(null, ImPluginManager.class, "1");
        // Counts as loaded if Dex2OatHelper reports it optimized or Dva reports it loaded; a
        // PatchProxy result other than the sentinel overrides both.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : Dex2OatHelper.isOptimized("im_plugin") || Dva.instance().isLoaded("im_plugin");
    }

    public final void registerInstallListener() {
        if (PatchProxy.applyVoid(this, ImPluginManager.class, "5")) {
            return;
        }
        // The flag is set only after addInterceptor, and later calls return here once it is true.
        if (listenerRegistered) {
            return;
        }
        Dva.instance().getPluginInstallManager().addInterceptor(ImPluginBeforeLoadListener.INSTANCE);
        listenerRegistered = true;
    }
}
