package app.feature2;

import java.util.List;
import java.util.Map;

import ki.a_2;

/**
 * Used here through getType() to give getConfig the map's generic type.
 */
public final class EventIndexConfigType extends a_2<Map<String, ? extends List<? extends String>>> {


}
