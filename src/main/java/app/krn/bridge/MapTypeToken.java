/*
 * Gson TypeToken that captures the nested string map type read from switch config, and keeps a
 * reference to its handler.
 */
package app.krn.bridge;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class MapTypeToken extends TypeToken<Map<String, Map<String, String>>> {
    public final KrnDynamicRegisterHandler owner;

    public MapTypeToken(KrnDynamicRegisterHandler owner) {
        super();
        this.owner = owner;
    }
}
