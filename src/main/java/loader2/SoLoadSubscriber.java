/*
 * Starts an SO load each time an observable built from it is subscribed. It runs asyncLoad on the
 * async executor and feeds the outcome into that subscriber's emitter through CallbackAdapter,
 * together with the stored extra value.
 */
package loader2;

import io.reactivex.ObservableEmitter;

import com.kwai.async.AsyncThreadFactory;

import java.util.List;

public final class SoLoadSubscriber implements io.reactivex.ObservableOnSubscribe {
    public final List list;
    public final Object extra;

    public SoLoadSubscriber(List list, Object extra) {
        this.list = list;
        this.extra = extra;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        List list = this.list;
        Object extra = this.extra;
        // asyncLoad's boolean result is discarded; the emitter hears only through the adapter.
        DynamicSoLoader.asyncLoad(list, AsyncThreadFactory.getAsyncExecutor(), new CallbackAdapter(emitter, extra));
    }
}
