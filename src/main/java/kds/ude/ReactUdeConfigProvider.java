/*
 * Creates the UdeBundleCache for bizType rt, gated by switch enable_kds_react_ude.
 * UdeCacheRegistry wraps it in a Lazy, so it normally runs once, on the first request for the rt
 * cache.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ReactUdeConfigProvider implements Function0 {

  public static final ReactUdeConfigProvider INSTANCE = new ReactUdeConfigProvider();

  @Override
  public final Object invoke() {
    UdeCacheRegistry registry = UdeCacheRegistry.INSTANCE;
    Object patchProxyResult = PatchProxy.applyWithListener(null, UdeCacheRegistry.class, "5");
    if (patchProxyResult != PatchProxyResult.class) {
      // A patched result is returned instead of building a new cache.
      return (UdeBundleCache) patchProxyResult;
    }
    UdeBundleCache cache = new UdeBundleCache("rt", "enable_kds_react_ude");
    PatchProxy.onMethodExit(UdeCacheRegistry.class, "5");
    return cache;
  }
}
