/*
 * Captures a map-of-string-lists generic type for Gson deserialization.
 */
package kds.ude;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class DenylistType extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
