/*
 * Supplies the names of the sub-processes allowed to send heartbeats. It reads the switch-config
 * key AppUsageSubProcessNameList as a List<String>, using StringListTypeToken for the generic
 * type. The tracker memoizes the result.
 */
package app.tracking;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.List;

public final class ProcessNameListSupplier<T> implements com.google.common.base.Supplier<List<String>> {
    public static final ProcessNameListSupplier instance = new ProcessNameListSupplier();

    @Override
    public final List<String> get() {
        Object applied = PatchProxy.apply(this, ProcessNameListSupplier.class, "1");
        if (applied != PatchProxyResult.class) {
            return (List) applied;
        }
        // The third argument is a built-in list of twelve process names passed to getValue as its
        // default.
        return (List) SwitchConfigManager.getInstance().getValue("AppUsageSubProcessNameList", new StringListTypeToken().getType(), kotlin.collections.CollectionsKt.mutableListOf(new String[]{"com.smile.gifmaker:sogame0", "com.smile.gifmaker:sogame1", "com.smile.gifmaker:sogame2", "com.smile.gifmaker:sogame3", "com.smile.gifmaker:sogame4", "com.smile.gifmaker:sogame5", "com.kuaishou.nebula:sogame0", "com.kuaishou.nebula:sogame1", "com.kuaishou.nebula:sogame2", "com.kuaishou.nebula:sogame3", "com.kuaishou.nebula:sogame4", "com.kuaishou.nebula:sogame5"}));
    }
}
