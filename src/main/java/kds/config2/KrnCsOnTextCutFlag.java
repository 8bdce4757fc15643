/*
 * Returns the KrnEnableCSOnTextCut experiment boolean, default false, as a Kotlin Function0
 * reached through INSTANCE and evaluated anew on each call.
 */
package kds.config2;

import app.config.exp.ExpConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KrnCsOnTextCutFlag extends Lambda<Boolean> implements Function0<Boolean> {

    public final static KrnCsOnTextCutFlag INSTANCE = new KrnCsOnTextCutFlag();

    public KrnCsOnTextCutFlag() {
        super(0);
    }

    @Override
    @NotNull
    public final Boolean invoke() {
        // When PatchProxy yields something other than PatchProxyResult.class, that value is used
        // and ExpConfig is skipped.
        Object proxy = PatchProxy.apply(this, KrnCsOnTextCutFlag.class, "1");
        return proxy != PatchProxyResult.class ? (Boolean) proxy : (Boolean) ExpConfig.INSTANCE.getBoolean("KrnEnableCSOnTextCut", false);
    }
}
