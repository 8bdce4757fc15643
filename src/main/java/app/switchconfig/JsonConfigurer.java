/*
 * One-argument lambda that configures a JsonBuilder for kotlinx.serialization's Json factory by
 * turning on ignoreUnknownKeys. The generic invoke casts its argument and returns Unit. The typed
 * invoke does the work unless PatchProxy intercepts it.
 */
package app.switchconfig;

import com.kwai.robust.PatchProxy;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonConfigurer extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final JsonConfigurer INSTANCE;

    public final void invoke(kotlinx.serialization.json.JsonBuilder builder) {
        if (PatchProxy.applyVoidOneRefs(builder, this, JsonConfigurer.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(builder, "$this$Json");
        // With this setting on, JSON fields that have no matching property are skipped during
        // decoding instead of raising an error.
        builder.setIgnoreUnknownKeys(true);
    }

    /**
     * Casts to kotlinx.serialization.json.JsonBuilder, so any other argument type throws ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        invoke((kotlinx.serialization.json.JsonBuilder) o);
        return Unit.INSTANCE;
    }

    static {
        JsonConfigurer configurer = new JsonConfigurer();
        INSTANCE = configurer;
    }

    public JsonConfigurer() {
        // The 1 is the lambda's arity, matching Function1.
        super(1);
    }
}
