package app.krn.bridge;

import java.util.Map;

import ki.a_2;

public class MapTypeToken extends a_2<Map<String, Map<String, String>>> {
    public final KrnDynamicRegisterHandler owner;

    /**
     * Keeps the handler that created it. getType() on an instance gives the config map type.
     */
    public MapTypeToken(KrnDynamicRegisterHandler owner) {
        super();
        this.owner = owner;
    }
}
