/*
 * Wraps a Kotlin Function1 as an RxJava Function that yields a RemoteConfig, so a Kotlin function
 * returning RemoteConfig can be used where RxJava expects a Function.
 */
package app.plugin.update;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.RemoteConfig;

public final class PluginMapper implements io.reactivex.functions.Function {
    public final Function1 function;

    public PluginMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(function1, obj, null, TaskStore.class, "24");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (RemoteConfig) applyTwoRefsWithListener;
        }
        // Null input throws before the wrapped function runs. The result is cast to RemoteConfig,
        // so a function returning any other type fails with ClassCastException.
        Intrinsics.checkNotNullParameter(obj, "p0");
        Object invoke = function1.invoke(obj);
        PatchProxy.onMethodExit(TaskStore.class, "24");
        return (RemoteConfig) invoke;
    }
}
