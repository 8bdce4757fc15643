/*
 * Logs each throwable given to this Rx error consumer as a "link death" error through KrnLog. A
 * single shared, stateless INSTANCE serves every subscription.
 */
package app.lifecycle;

import com.kwai.robust.PatchProxy;

import krnlog.KrnLog;

import kotlin.jvm.internal.Intrinsics;

public final class LinkDeathLogger<T> implements io.reactivex.functions.Consumer {
    public static final LinkDeathLogger INSTANCE = new LinkDeathLogger<>();

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, LinkDeathLogger.class, "1")) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            // A throwable with no message logs as "link death:null", because string concatenation
            // prints null.
            KrnLog.INSTANCE.logError("link death:" + throwable.getMessage());
        }
    }
}
