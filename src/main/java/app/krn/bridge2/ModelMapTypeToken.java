/*
 * Carries the full generic map-of-ConfigItem-lists type so Gson keeps it during deserialization.
 */
package app.krn.bridge2;

import config.ConfigItem;

import java.util.List;
import java.util.Map;

public final class ModelMapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends List<? extends ConfigItem>>> {

}
