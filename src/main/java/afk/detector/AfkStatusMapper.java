/*
 * Stateless RxJava function, shared through its singleton, that maps each emitted Boolean to the
 * observeAfkStatus stream of AfkDetectorHelper's provider. The normal path ignores the Boolean's
 * value, so even a false emission triggers the provider lookup.
 */
package afk.detector;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

public final class AfkStatusMapper<T, R> implements Function<Boolean, ObservableSource<? extends Object>> {

    public static final AfkStatusMapper instance = new AfkStatusMapper();

    @Override
    public final ObservableSource<? extends Object> apply(Boolean it) {
        ObservableSource<? extends Object> apply;
        Object result = PatchProxy.applyOneRefs((Object) it, this, AfkStatusMapper.class, "1");
        if(result != PatchProxyResult.class) {
            apply = (ObservableSource)result;
        } else {
            apply = AfkDetectorHelper.instance.getAfkPlugin().observeAfkStatus();
        }
        return apply;
    }


}
