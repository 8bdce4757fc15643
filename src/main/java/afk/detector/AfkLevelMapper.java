/*
 * RxJava function that maps each Boolean from the helper's plugin-loaded stream to the provider's
 * observeAfkLevelFor stream, for a level fixed at construction. The normal path ignores the
 * Boolean's value, so a false emission still triggers a provider lookup.
 */
package afk.detector;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

public final class AfkLevelMapper<T, R> implements Function<Boolean, ObservableSource<? extends Object>> {

    public AfkLevelMapper(String level) {
        this.afkLevel = level;
    }

    public final String afkLevel;


    @Override
    public final ObservableSource<? extends Object> apply(Boolean it) {
        ObservableSource<? extends Object> apply;
        Object result = PatchProxy.applyOneRefs((Object) it, this, AfkLevelMapper.class, "1");
        if(result != PatchProxyResult.class) {
            // A PatchProxy result replaces the provider lookup entirely.
            apply = (ObservableSource)result;
        } else {
            apply = AfkDetectorHelper.instance.getAfkPlugin().observeAfkLevelFor(afkLevel);
        }
        return apply;
    }


}
