/*
 * Turns a string-keyed map into a flat JSONObject whose values are the entries' toString() text.
 */
package misc;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapJsonConverter {

  @NotNull
  public static final MapJsonConverter instance = new MapJsonConverter();

  public final JSONObject toJson(Map<String, ?> map) throws JSONException {
    Object result = PatchProxy.applyOneRefs(map, this, MapJsonConverter.class, "3");

    // Any result other than the PatchProxyResult.class sentinel replaces the normal conversion and
    // is returned as it is.
    if (result != PatchProxyResult.class) {
      return (JSONObject) result;
    }
    JSONObject object = new JSONObject();
    // The map must be non-null, and an empty map yields an empty object.
    if (!map.isEmpty()) {
      Iterator<? extends Map.Entry<String, ?>> iterator = map.entrySet().iterator();

      while (iterator.hasNext()) {
        Map.Entry<String, ?> entry = iterator.next();
        String key = entry.getKey();
        Object value = entry.getValue();
        // Values become strings, so 3 becomes "3". A null value passed to put removes the key, so
        // it is absent from the output.
        object.put(key, value != null ? value.toString() : null);
      }
    }
    return object;
  }

}
