/*
 * Zero-argument function that fetches the config store from KskManager's lazy config; KskGlobals
 * passes its singleton INSTANCE to a Kotlin lazy, which runs it on first use.
 */
package ksk.loader;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import ksk.service.KskLogService2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigStoreProvider extends Lambda<KskLogService2> implements Function0<KskLogService2> {
  public static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();

  public ConfigStoreProvider() {
    super(0);
  }

  @Override
  public final @NotNull KskLogService2 invoke() {
    Object apply = PatchProxy.apply(this, ConfigStoreProvider.class, "1");
    // Any result other than the PatchProxyResult.class sentinel is returned in place of the
    // KskManager lookup.
    return (KskLogService2) (apply != PatchProxyResult.class ? apply : KskManager.instance.getLazyConfig().getConfigStore());
  }
}
