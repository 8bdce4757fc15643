package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.Log;

import core.VoidValue;
import function.Provider2;

/**
 * Wraps a Provider2 so that anything it throws is logged under the "dex2oat" tag and swallowed.
 * invoke() always returns VoidValue.INSTANCE unless a patch supplies its own result.
 */
public final class SafeAsyncTask implements Provider2 {
    public final Provider2 delegate;

    public SafeAsyncTask(Provider2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        VoidValue unit;
        Provider2 delegate = this.delegate;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(delegate, null, Dex2OatListener.class, "11");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            unit = (VoidValue) applyOneRefsWithListener;
        } else {
            try {
                delegate.invoke();
            } catch (Throwable th) {
                Log.e("dex2oat", "asyncSafely() error", th);
            }
            unit = VoidValue.INSTANCE;
            PatchProxy.onMethodExit(Dex2OatListener.class, "11");
        }
        return unit;
    }
}
