/*
 * Supplies the binary-patch applier that IncrementPatcher wraps in a lazy delegate. A hook under
 * IncrementPatcher key "7" may return the applier itself. Otherwise the shared CorePatchHolder is
 * used, and its factory, when set, builds an applier of type ARCHIVE. When no factory is set, a
 * BsDiffApplier is created instead.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dn3.TypedFactory;

import en3.CorePatchHolder;

import io.github.lizhangqu.corepatch.applier.core.CoreApplierType;

import kotlin.jvm.functions.Function0;

public final class ApplierProvider implements Function0 {
    public static final ApplierProvider INSTANCE = new ApplierProvider();

    @Override
    public final Object invoke() {
        IncrementPatcher patcher = IncrementPatcher.INSTANCE;
        Object result = PatchProxy.applyWithListener(null, IncrementPatcher.class, "7");
        io.github.lizhangqu.corepatch.applier.Applier applier;
        // A result other than the PatchProxyResult.class sentinel means the hook answered, so the
        // built-in path and its onMethodExit call are both skipped.
        if (result != PatchProxyResult.class) {
            applier = (io.github.lizhangqu.corepatch.applier.Applier) result;
        } else {
            // Lazily create the shared holder (double-checked locking).
            if (CorePatchHolder.instance == null) {
                synchronized (CorePatchHolder.class) {
                    // The second check, made while holding the lock, stops two threads that both
                    // saw null from each installing their own holder.
                    if (CorePatchHolder.instance == null) {
                        CorePatchHolder.instance = new CorePatchHolder();
                    }
                }
            }
            CorePatchHolder holder = CorePatchHolder.instance;
            CoreApplierType type = CoreApplierType.ARCHIVE;
            TypedFactory<CoreApplierType> factory = holder.factory;
            applier = factory == null ? new io.github.lizhangqu.corepatch.applier.core.BsDiffApplier() : factory.create(type);
            PatchProxy.onMethodExit(IncrementPatcher.class, "7");
        }
        return applier;
    }
}
