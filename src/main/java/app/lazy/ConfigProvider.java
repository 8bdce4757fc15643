/*
 * Zero-argument function that supplies the Logger2 for AppLazies.configLazy, taken from the log
 * service of KskCacheService's current config.
 */
package app.lazy;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.offlinecache.KskCacheService;
import kop.download.Logger2;

public final class ConfigProvider extends kotlin.jvm.internal.Lambda<Logger2> implements kotlin.jvm.functions.Function0<Logger2> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public ConfigProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final Logger2 invoke() {
        // A result from PatchProxy.apply other than the PatchProxyResult.class sentinel replaces
        // the lookup; otherwise the config must be available when configLazy is first read,
        // because the Lazy keeps that first result.
        Object apply =
                PatchProxy.apply(this, ConfigProvider.class, "1");
        return apply != PatchProxyResult.class ?
                (Logger2) apply : KskCacheService.instance.getConfig().getLogService();
    }
}
