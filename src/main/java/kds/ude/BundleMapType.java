/*
 * Captures a two-level string map ending in string lists, for Gson.
 */
package kds.ude;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class BundleMapType extends TypeToken<Map<String, ? extends Map<String, ? extends List<? extends String>>>> {
}
