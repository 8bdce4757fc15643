/*
 * ShareService whose share() emits its configuration once and, as that item passes, runs
 * ShareRouteStarter with the held ShareExtras to launch the router activity.
 */
package app.share4;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ShareRouteObservable extends ShareService {
    public final ShareExtras urlMgr;

    @Override
    public Observable share() {
        Object o = PatchProxy.apply(this, ShareRouteObservable.class, "1");
        if (o != PatchProxyResult.class) {
            return (Observable) o;
        }
        // Observable.just is cold: nothing starts until subscription, and each new subscription
        // runs the starter again.
        Observable ofObject = Observable.just(getConfiguration())
                .doOnNext(new ShareRouteStarter<>(urlMgr));
        Intrinsics.checkNotNullExpressionValue(ofObject, "doOnNext(...)");
        return ofObject;
    }


    public ShareRouteObservable(ShareConfiguration conf, ShareExtras urlMgr) {
        super(conf);
        this.urlMgr = urlMgr;
    }
}
