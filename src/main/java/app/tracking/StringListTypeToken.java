/*
 * Gson TypeToken that keeps List<String>'s generic type available at runtime for deserialization.
 */
package app.tracking;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
