package app.eve.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import ro3.l_2;

import so3.l0_2;
import so3.n0_2;

/**
 * Maps any string to the empty string; the argument is checked but never used.
 */
public final class EmptyStringMapper extends n0_2<String>
        implements l_2<String, String> {
    public static final EmptyStringMapper INSTANCE;

    @Override
    @NotNull
    public final String invoke(@NotNull String parameter) {
        // If PatchProxy supplies a result, it is returned instead of "".
        Object object = PatchProxy.applyOneRefs(parameter, this, EmptyStringMapper.class, "1");
        if (object != PatchProxyResult.class) return (String) object;
        l0_2.p(parameter, "it");
        return "";
    }

    public EmptyStringMapper() {
        super(1);
    }

    static {
        // One shared instance; the mapper holds no state.
        EmptyStringMapper emptyStringMapper = new EmptyStringMapper();
        INSTANCE = emptyStringMapper;
    }

}
