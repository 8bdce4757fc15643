package app.eve.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import delegate.ActivateEvent;

import org.jetbrains.annotations.NotNull;

import ro3.a_2;
import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;
import so3.n0_2;

/**
 * Default factory for activateSuccess: the event is checked but ignored.
 */
public final class ActivateSuccessMapper extends n0_2<a_2<? extends b2_2>>
        implements l_2<ActivateEvent, a_2<? extends b2_2>> {
    public static final ActivateSuccessMapper INSTANCE = new ActivateSuccessMapper();

    @Override
    @NotNull
    public final a_2<b2_2> invoke(@NotNull ActivateEvent it) {
        Object object = PatchProxy.applyOneRefs(it, this, ActivateSuccessMapper.class, "1");
        if (object != PatchProxyResult.class) return (a_2) object;
        l0_2.p(it, "it");
        // The same shared no-op instance is returned for every event; no per-event action is
        // created.
        return EmptyActivateSuccess.INSTANCE;
    }

    public ActivateSuccessMapper() {
        super(1);
    }

}
