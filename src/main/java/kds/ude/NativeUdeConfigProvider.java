/*
 * Creates the UdeBundleCache for bizType native, gated by switch enable_kds_native_ude.
 * UdeCacheRegistry wraps it in a Lazy, so it normally runs once, on the first request for the
 * native cache.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class NativeUdeConfigProvider implements Function0 {

  public static final NativeUdeConfigProvider INSTANCE = new NativeUdeConfigProvider();

  @Override
  public final Object invoke() {
    UdeCacheRegistry registry = UdeCacheRegistry.INSTANCE;
    Object patchProxyResult = PatchProxy.applyWithListener(null, UdeCacheRegistry.class, "6");
    if (patchProxyResult != PatchProxyResult.class) {
      // A patched result is returned instead of building a new cache.
      return (UdeBundleCache) patchProxyResult;
    }
    UdeBundleCache cache = new UdeBundleCache("native", "enable_kds_native_ude");
    PatchProxy.onMethodExit(UdeCacheRegistry.class, "6");
    return cache;
  }
}
