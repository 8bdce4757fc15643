/*
 * RxJava mapping step that turns a loaded NsrCacheEntry into the finished View by calling
 * NsrEngine.createViewInner with the arguments captured from createView.
 */
package app.nsr.engine;

import android.os.Bundle;

import app.nsr.context.NsrViewContext;
import app.nsr.view2.NsrCacheEntry;

import io.reactivex.functions.Function;

public final class CreateViewMapper implements Function {
    public final NsrEngine engine;
    public final String viewKey;
    public final Object data;
    public final Bundle bundle;
    public final NsrViewContext profiler;

    @Override
    public final Object apply(Object value) throws Exception {
        // The upstream value must be an NsrCacheEntry; any other type throws ClassCastException,
        // which fails the Single.
        return this.engine.createViewInner(this.viewKey, this.data, this.bundle, (NsrCacheEntry) value, this.profiler);
    }

    public CreateViewMapper(NsrEngine engine, String viewKey, Object data, Bundle bundle, NsrViewContext profiler) {
        this.engine = engine;
        this.viewKey = viewKey;
        this.data = data;
        this.bundle = bundle;
        this.profiler = profiler;
    }
}
