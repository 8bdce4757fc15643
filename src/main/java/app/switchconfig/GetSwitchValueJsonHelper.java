/*
 * Shares one kotlinx.serialization Json instance, built from Json.Default with JsonConfigurer
 * applied. Decoding through it therefore ignores keys that the target type does not declare.
 */
package app.switchconfig;

import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.serialization.json.JsonKt;

@SourceDebugExtension("SMAP\nGetSwithcConfigHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GetSwithcConfigHelper.kt\ncom/kwai/kmp/switchconfig/util/GetSwithcValueJsonHelper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,20:1\n1#2:21\n*E\n")
public final class GetSwitchValueJsonHelper {
    @org.jetbrains.annotations.NotNull
    public static final GetSwitchValueJsonHelper instance = new GetSwitchValueJsonHelper();
    /**
     * Built once during class initialization and shared by every caller.
     */
    @org.jetbrains.annotations.NotNull
    public static final kotlinx.serialization.json.Json json = JsonKt.Json(kotlinx.serialization.json.Json.Default, JsonConfigurer.INSTANCE);
}
