/*
 * Supplies the shared font-id-to-path map by parsing the JSON stored under "font_id_path_map" into
 * the map type given by FontPathMapType, and falls back to an empty HashMap.
 */
package lordenor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import fontstore.FontPathMapType;
import fontstore.FontStorage;
import jsonstore.JsonCacheStore;
import kotlin.jvm.functions.Function0;

public final class FontPathMapFactory implements Function0 {
  public static final FontPathMapFactory INSTANCE = new FontPathMapFactory();

  @Override
  public final Object invoke() {
    FontDownloadHelper.Companion companion = FontDownloadHelper.Companion;
    Object applyWithListener = PatchProxy.applyWithListener(null, FontDownloadHelper.class, "13");
    if (applyWithListener != PatchProxyResult.class) {
      return (Map) applyWithListener;
    }
    Type type = FontPathMapType.TYPE;
    // A missing key yields the default "{}" rather than null.
    String storedJson = FontStorage.STORE.getString("font_id_path_map", "{}");
    Map parsedMap = storedJson == null || storedJson == "" ? null : (Map) JsonCacheStore.fromJson(storedJson, type);
    Map result = parsedMap;
    // Both a null stored string and a parse that returns null end here, so the unpatched path
    // never returns null.
    if (parsedMap == null) {
      result = new HashMap();
    }
    PatchProxy.onMethodExit(FontDownloadHelper.class, "13");
    return result;
  }
}
