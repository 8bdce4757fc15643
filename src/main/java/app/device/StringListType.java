/*
 * Captures List<? extends String> as a Gson Type for config lookups.
 */
package app.device;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListType extends TypeToken<List<? extends String>> {
}
