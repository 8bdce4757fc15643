/*
 * Gson TypeToken subclass whose getType() gives the generic Map-of-string-lists type used to read
 * the event index config.
 */
package app.feature2;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class EventIndexConfigType extends TypeToken<Map<String, ? extends List<? extends String>>> {


}
