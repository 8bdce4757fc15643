/*
 * Gson type token for Map<String, String> that also keeps a ConfigStore reference.
 */
package krn;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class StringMapTypeToken extends TypeToken<Map<String, String>> {

    public final ConfigStore cache;

    public StringMapTypeToken(ConfigStore cacheArg) {
        super();
        cache = cacheArg;
    }
}
