/*
 * SingleTransformer that moves subscription onto the held scheduler only when apply runs on the
 * Android main thread; on any other thread it returns the upstream untouched, so subscription
 * stays on the subscribing thread. One PatchProxy hook can replace the whole result, and a second
 * one, keyed on ObservableExtKt, can override the main-thread answer.
 */
package app.config.exp;

import android.os.Looper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.Scheduler;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SubscribeOnIfNotMainTransformer<Upstream, Downstream> implements SingleTransformer<Object, Object> {
    public final Scheduler scheduler;

    public SubscribeOnIfNotMainTransformer(@NotNull Scheduler scheduler2) {
        this.scheduler = scheduler2;
    }

    @Override
    @NotNull
    public final SingleSource<Object> apply(@NotNull Single<Object> upstream) {
        Object result = PatchProxy.applyOneRefs(upstream, this, SubscribeOnIfNotMainTransformer.class, "1");
        if (result != PatchProxyResult.class) {
            return (SingleSource) result;
        }
        // Main-thread check, patchable on its own
        Object mainThreadResult = PatchProxy.apply(null, ObservableExtKt.class, "9");
        boolean onMainThread = mainThreadResult != PatchProxyResult.class
                ? ((Boolean) mainThreadResult).booleanValue()
                : Objects.equals(Looper.myLooper(), Looper.getMainLooper());
        return onMainThread ? upstream.subscribeOn(this.scheduler) : upstream;
    }
}
