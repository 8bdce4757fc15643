/*
 * Attaches trace logging to a response stream: each item the observable emits is passed to a
 * TraceLogConsumer built with this transformer's key.
 */
package app.device;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.retrofit.log.TraceLogKey;

import io.reactivex.Observable;

import tracelog.TraceLogConsumer;

import tracing.ResponseTransformer;

public final class TraceLogTransformer implements ResponseTransformer {
    public final TraceLogKey key;

    public TraceLogTransformer(TraceLogKey traceLogKey) {
        this.key = traceLogKey;
    }

    @Override
    public final Observable<?> applyTrace(Observable<?> observable, retrofit2.Call<?> call) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(observable, call, this, TraceLogTransformer.class, "1");
        // The call argument is not used; each applyTrace makes a new consumer.
        return applyTwoRefs != PatchProxyResult.class ? (Observable) applyTwoRefs : observable.doOnNext(new TraceLogConsumer(this.key));
    }
}
