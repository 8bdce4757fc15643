/*
 * Static access to shared objects whose creation is deferred: each Kotlin lazy runs its provider
 * once, on the first getValue under the default synchronized mode, and caches the result, while
 * the two getters read the config and context lazies.
 */
package ksk.loader;

import android.content.Context;

import com.google.gson.Gson;

import ksk.service.KskLogService2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Lazily resolved global objects.
 */

public final class KskGlobals {
  public static final @NotNull
  Context getContext() {
    Object apply = PatchProxy.apply(null, KskGlobals.class, "2");
    // Reading the lazy here first triggers ContextProvider, so KskManager's lazy config is
    // consulted at that moment.
    return (Context) (apply != PatchProxyResult.class ? apply : KskGlobals.contextLazy.getValue());
  }

  public static final @NotNull
  KskLogService2 getConfigStore() {
    Object apply = PatchProxy.apply(null, KskGlobals.class, "1");
    return (KskLogService2) (apply != PatchProxyResult.class ? apply : KskGlobals.configLazy.getValue());
  }

  public static final @NotNull
  Lazy<KskLogService2> configLazy = LazyKt.lazy(ConfigStoreProvider.INSTANCE);
  public static final @NotNull
  Lazy<Context> contextLazy = LazyKt.lazy(ContextProvider.INSTANCE);
  public static final @NotNull
  Lazy<Gson> gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
}
