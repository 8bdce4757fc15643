/*
 * Returns the KrnEnableTextCutReport experiment flag, false by default, through a singleton
 * zero-argument function.
 */
package kds.config2;

import app.config.exp.ExpConfig;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class KrnTextCutReportFlag extends Lambda<Boolean> implements Function0<Boolean> {
    public static final KrnTextCutReportFlag INSTANCE = new KrnTextCutReportFlag();

    @Override
    @NotNull
    public final Boolean invoke() {
        // PatchProxyResult.class marks that no patch handled the call, and any other value is cast
        // to Boolean and returned.
        Object o = PatchProxy.apply(this, KrnTextCutReportFlag.class, "1");
        if (o != PatchProxyResult.class) {
            return (Boolean) o;
        }
        return ExpConfig.INSTANCE.getBoolean("KrnEnableTextCutReport", false);
    }

    public KrnTextCutReportFlag() {
        super(0);
    }
}
