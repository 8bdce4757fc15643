/*
 * Captures a string-to-string map generic type for Gson deserialization.
 */
package kds.ude;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class PlainStringMapType extends TypeToken<Map<String, ? extends String>> {
}
