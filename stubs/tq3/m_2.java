// Stands in for kotlinx.serialization.json.JsonElementKt (obfuscated as tq3.m_2).
package tq3;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

public final class m_2 {
    private m_2() {}

    public static JsonPrimitive w(JsonElement element) { return JsonElementKt.getJsonPrimitive(element); }
}
