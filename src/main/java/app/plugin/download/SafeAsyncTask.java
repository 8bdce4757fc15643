/*
 * Wraps a Function0 so that a Throwable from the delegate is logged under the dex2oat tag instead
 * of propagating, and the call still returns Unit.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeAsyncTask implements Function0 {
    public final Function0 delegate;

    public SafeAsyncTask(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        Function0 delegate = this.delegate;
        // When PatchProxy supplies a result, it is cast to Unit and returned without running the
        // delegate.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(delegate, null, Dex2OatListener.class, "11");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            unit = (Unit) applyOneRefsWithListener;
        } else {
            try {
                delegate.invoke();
            } catch (Throwable error) {
                Log.e("dex2oat", "asyncSafely() error", error);
            }
            // Unit is returned whether or not the delegate failed, so callers cannot tell the two
            // cases apart.
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(Dex2OatListener.class, "11");
        }
        return unit;
    }
}
