// Stands in for kotlinx.serialization.json.JsonElementBuildersKt (obfuscated as tq3.l_2).
package tq3;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class l_2 {
    private l_2() {}

    public static JsonElement n(JsonObjectBuilder builder, String key, String value) { return JsonElementBuildersKt.put(builder, key, value); }
}
