/*
 * Supplies the initial enabled flag for CommonParamsCorpControlManager's lazy field: a new
 * AtomicBoolean set to false, unless PatchProxy returns one.
 */
package app.device;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class EnabledFlagProvider implements Function0 {
    public final static EnabledFlagProvider INSTANCE = new EnabledFlagProvider();

    @Override
    public final Object invoke() {
        CommonParamsCorpControlManager instance = CommonParamsCorpControlManager.INSTANCE;
        Object applyWithListener = PatchProxy.applyWithListener(null, CommonParamsCorpControlManager.class, "9");
        if (applyWithListener != PatchProxyResult.class) {
            return (AtomicBoolean) applyWithListener;
        }
        // Starting false keeps isActive false until loadConfig finds a non-empty stored config.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        PatchProxy.onMethodExit(CommonParamsCorpControlManager.class, "9");
        return atomicBoolean;
    }
}
