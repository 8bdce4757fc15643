/*
 * Gson type token for a map from string to lists of string-to-string maps.
 */
package app.webview3;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class ConfigMapTypeToken extends TypeToken<Map<String, List<Map<String, String>>>> {
}
