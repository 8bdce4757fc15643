/*
 * Function that maps any non-null string to the empty string. Its single stateless instance is
 * created in the static block.
 */
package app.eve.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyStringMapper extends Lambda<String>
        implements Function1<String, String> {
    public static final EmptyStringMapper INSTANCE;

    @Override
    @NotNull
    public final String invoke(@NotNull String parameter) {
        Object object = PatchProxy.applyOneRefs(parameter, this, EmptyStringMapper.class, "1");
        if (object != PatchProxyResult.class) return (String) object;
        // A null input throws here. Otherwise any input gives the same result; for example "abc"
        // maps to "".
        Intrinsics.checkNotNullParameter(parameter, "it");
        return "";
    }

    public EmptyStringMapper() {
        // Arity 1 matches Function1.
        super(1);
    }

    static {
        EmptyStringMapper emptyStringMapper = new EmptyStringMapper();
        INSTANCE = emptyStringMapper;
    }

}
