/*
 * Resolves the setup root directory for one UdeBundleCache by asking KskManager's native layer for
 * the directory of the cache's bizType. The call passes down through KskCacheService, then its
 * cacheDelegate adapter, then KskManager, and at each level a patched result, if present, ends the
 * walk early. UdeBundleCache uses it as the initializer of its Lazy rootDir.
 */
package kds.ude;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.kop.convert.KskCacheAdapter;
import app.offlinecache.KskCacheService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RootDirResolver implements Function0 {

  /**
   * The cache whose bizType is resolved; it is read only when invoke runs, so it can be handed
   * over from a constructor.
   */
  public final UdeBundleCache udeCache;

  public RootDirResolver(UdeBundleCache udeCache) {
    this.udeCache = udeCache;
  }

  @Override
  public final Object invoke() {
    UdeBundleCache cache = udeCache;
    Object patchProxyResult = PatchProxy.applyOneRefsWithListener((Object) cache, null, UdeBundleCache.class, "10");
    String rootDir;
    if (patchProxyResult != PatchProxyResult.class) {
      rootDir = (String) patchProxyResult;
    } else {
      KskCacheService cacheService = KskCacheService.instance;
      String bizType = cache.bizType;
      // Each singleton must exist; a null instance throws before any native call.
      Objects.requireNonNull(cacheService);
      Object serviceResult = PatchProxy.applyOneRefs(bizType, cacheService, KskCacheService.class, "31");
      if (serviceResult != PatchProxyResult.class) {
        rootDir = (String) serviceResult;
      } else {
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        KskCacheAdapter adapter = KskCacheService.cacheDelegate;
        Objects.requireNonNull(adapter);
        Object adapterResult = PatchProxy.applyOneRefs(bizType, adapter, KskCacheAdapter.class, "25");
        if (adapterResult != PatchProxyResult.class) {
          rootDir = (String) adapterResult;
        } else {
          Intrinsics.checkNotNullParameter(bizType, "bizType");
          KskManager manager = KskManager.instance;
          Objects.requireNonNull(manager);
          Object managerResult = PatchProxy.applyOneRefs(bizType, manager, KskManager.class, "34");
          if (managerResult != PatchProxyResult.class) {
            rootDir = (String) managerResult;
          } else {
            Intrinsics.checkNotNullParameter(bizType, "bizType");
            // The manager must be initialized before the native root-dir query.
            manager.ensureInitialized();
            rootDir = manager.nativeGetSetupRootDir(bizType);
          }
        }
      }
      // Reached only when the outermost patch check did not answer, pairing with the
      // applyWithListener call above.
      PatchProxy.onMethodExit(UdeBundleCache.class, "10");
    }
    return rootDir;
  }
}
