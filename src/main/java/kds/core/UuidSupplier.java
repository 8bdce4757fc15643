/*
 * Supplies a random UUID string as a Function0, used as the initializer of VisitorModeManager's
 * lazy visitor ID; the proxy call, keyed on VisitorModeManager, may return a string instead.
 */
package kds.core;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/**
 * 生成匿名访客 ID。
 */
public final class UuidSupplier implements Function0 {

    @Override
    public final Object invoke() {
        Object result = PatchProxy.applyWithListener(null, VisitorModeManager.class, "12");
        String uuid;
        if (result != PatchProxyResult.class) {
            uuid = (String) result;
        } else {
            // Each invocation makes a new UUID, so a stable ID depends on the Lazy wrapper calling
            // this only once.
            uuid = UUID.randomUUID().toString();
            PatchProxy.onMethodExit(VisitorModeManager.class, "12");
        }
        return uuid;
    }

    public static final UuidSupplier instance = new UuidSupplier();

}
