/*
 * Lazily computes the tag attached to each written switch log entry: "ISwitchStreamLog" in debug
 * builds, and an empty string otherwise.
 */
package app.switchlog2;

import env.AppEnvironment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class LogTagSupplier implements Function0 {
    public static final LogTagSupplier INSTANCE = new LogTagSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, SwitchStreamLogImpl.class, "20");
        String tag;
        // Any proxy result other than the PatchProxyResult.class marker replaces the computed tag.
        if (apply != PatchProxyResult.class) {
            tag = (String) apply;
        } else {
            tag = AppEnvironment.isDebug() ? "ISwitchStreamLog" : "";
            PatchProxy.onMethodExit(SwitchStreamLogImpl.class, "20");
        }
        return tag;
    }

}
