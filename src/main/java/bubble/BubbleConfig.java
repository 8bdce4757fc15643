/*
 * Holds process-wide bubble settings in static fields: a singleton instance, an optional host and
 * a string converter.
 */
package bubble;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleConfig {
    @NotNull
    public static final BubbleConfig INSTANCE = new BubbleConfig();
    @Nullable
    public static BubbleHost host;
    /**
     * The default converter throws on a null argument and otherwise returns null, unless
     * PatchProxy supplies a result first.
     */
    public static Function1<? super String, String> converter = (Function1) new Function1<String, Void>() {
        public Void invoke(@NotNull String str) {
            Object applyOneRefs = PatchProxy.applyOneRefs(str, this, getClass(), "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Void) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(str, "<unused var>");
            return null;
        }
    };
}
