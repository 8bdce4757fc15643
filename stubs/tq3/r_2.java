// Stands in for kotlinx.serialization.json.JsonKt (obfuscated as tq3.r_2).
package tq3;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class r_2 {
    private r_2() {}

    /** Json(from, builderAction) with Kotlin's default mask: bit 0 set means from is Json.Default. */
    public static Json b(Json from, Function1 builderAction, int mask, Object marker) { return JsonKt.Json((mask & 1) != 0 ? Json.Default : from, builderAction); }
}
