/*
 * Supplies a fresh, empty HashMap on each invoke, so each FontDownloadHelper gets its own map
 * unless PatchProxy returns a replacement.
 */
package lordenor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class HashMapFactory implements Function0 {
  public static final HashMapFactory INSTANCE = new HashMapFactory();

  @Override
  public final Object invoke() {
    FontDownloadHelper.Companion companion = FontDownloadHelper.Companion;
    Object applyWithListener = PatchProxy.applyWithListener(null, FontDownloadHelper.class, "11");
    if (applyWithListener != PatchProxyResult.class) {
      return (HashMap) applyWithListener;
    }
    HashMap hashMap = new HashMap();
    PatchProxy.onMethodExit(FontDownloadHelper.class, "11");
    return hashMap;
  }
}
