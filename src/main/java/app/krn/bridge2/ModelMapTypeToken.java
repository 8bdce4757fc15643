package app.krn.bridge2;

import config.ConfigItem;

import java.util.List;
import java.util.Map;

/**
 * Final and empty; its generic argument is all it adds to its superclass.
 */
public final class ModelMapTypeToken extends ki.a_2<Map<String, ? extends List<? extends ConfigItem>>> {

}
