/*
 * Gson type token keeping Map<String, ? extends Double> as a runtime type for parsing config.
 */
package kds.config2;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StringDoubleMapToken extends TypeToken<Map<String, ? extends Double>> {
}
