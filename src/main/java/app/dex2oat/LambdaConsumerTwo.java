/*
 * RxJava Consumer that passes each item to KdsErrorLogger.INSTANCE between PatchProxy entry and
 * exit calls. If PatchProxy reports the call as handled, the logger is skipped.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LambdaConsumerTwo implements Consumer {

    // the wrapped function is not kept; KdsErrorLogger.INSTANCE is always used
    public LambdaConsumerTwo(Function1 function) {
    }

    @Override
    public final void accept(Object obj) {
        KdsErrorLogger logger = KdsErrorLogger.INSTANCE;
        if (PatchProxy.applyVoidTwoRefsWithListener(logger, obj, null, FeatureRegistry.class, "25")) {
            return;
        }
        logger.invoke(obj);
        PatchProxy.onMethodExit(FeatureRegistry.class, "25");
    }
}
