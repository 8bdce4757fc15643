/*
 * RxJava Consumer that passes each item to KdsLogger.INSTANCE between PatchProxy entry and exit
 * calls. If PatchProxy reports the call as handled, the logger is not invoked.
 */
package app.dex2oat;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class LambdaConsumerOne implements Consumer {

    // the wrapped function is not kept; KdsLogger.INSTANCE is always used
    public LambdaConsumerOne(Function1 function) {
    }

    @Override
    public final void accept(Object obj) {
        KdsLogger logger = KdsLogger.INSTANCE;
        if (PatchProxy.applyVoidTwoRefsWithListener(logger, obj, null, FeatureRegistry.class, "23")) {
            return;
        }
        logger.invoke(obj);
        PatchProxy.onMethodExit(FeatureRegistry.class, "23");
    }
}
