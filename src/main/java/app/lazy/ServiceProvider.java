/*
 * Zero-argument function that supplies the ObjectCache for AppLazies.serviceLazy, taken from the
 * switch service of KskCacheService's current config.
 */
package app.lazy;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.offlinecache.KskCacheService;
import kop.download.ObjectCache;

import org.jetbrains.annotations.NotNull;

public final class ServiceProvider extends kotlin.jvm.internal.Lambda<ObjectCache> implements kotlin.jvm.functions.Function0<ObjectCache> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final ObjectCache invoke() {
        // Returns the PatchProxy result when it is not the PatchProxyResult.class sentinel;
        // otherwise reads the switch service, which the Lazy then keeps for later calls.
        Object apply =
                PatchProxy.apply(this, ServiceProvider.class, "1");
        return apply != PatchProxyResult.class ?
                (ObjectCache) apply : KskCacheService.instance.getConfig().getSwitchService();
    }
}
