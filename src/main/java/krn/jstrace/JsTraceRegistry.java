/*
 * Process-wide registry of tracing providers keyed by string, with two helpers: isEnabled reads
 * the jsTraceEnabled config switch and joinKey builds composite keys. Both helpers return a patch
 * hook's result instead when one is installed.
 */
package krn.jstrace;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.config2.KdsConfig;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;

public final class JsTraceRegistry {
   @NotNull
   public static final ConcurrentHashMap<String, JsTraceProvider> sessions = new ConcurrentHashMap<>();
   @NotNull
   public static final JsTraceRegistry instance = new JsTraceRegistry();

   public final boolean isEnabled() {
      Object patched = PatchProxy.apply(this, JsTraceRegistry.class, "5");
      if (patched != PatchProxyResult.class) {
         return (Boolean) patched;
      }

      // The config read goes through its own patch hook first.
      Object patchedConfig = PatchProxy.apply(null, KdsConfig.class, "142");
      return (Boolean) (patchedConfig == PatchProxyResult.class ? KdsConfig.jsTraceEnabled.getValue() : patchedConfig);
   }

   public final String joinKey(String first, String second) {
      Object patched = PatchProxy.applyTwoRefs(first, second, this, JsTraceRegistry.class, "6");
      if (patched != PatchProxyResult.class) {
         return (String) patched;
      }

      // Example: joinKey("page", "42") gives "page_42".
      return first + '_' + second;
   }
}
