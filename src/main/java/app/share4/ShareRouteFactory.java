/*
 * StatParams implementation that always reports itself available. Its create method builds a
 * ShareRouteObservable from the configuration and the ShareExtras. The share data, link url and
 * share method arguments are ignored unless a patch hook replaces the method.
 */
package app.share4;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import app.share3.StatParams;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import model.PageMetrics;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareRouteFactory<TConf extends ShareConfiguration> implements StatParams<TConf> {

    @Override
    public boolean available() {
        return true;
    }

    @Nullable
    @Override
    public ShareService create(@Nullable PageMetrics.ShareData shareData, @NotNull TConf conf,
                               @Nullable String shareLinkUrl,
                               @Nullable String shareMethod, @NotNull ShareExtras urlMgr) {
        if (PatchProxy.isSupport(ShareRouteFactory.class)) {
            // A non-sentinel patch result is returned as the service instead of a new observable.
            Object o = PatchProxy.apply(new Object[]{shareData, conf, shareLinkUrl, shareMethod, urlMgr}, this,
                    ShareRouteFactory.class, "1");
            if (o != PatchProxyResult.class) {
                return (ShareService) o;
            }
        }
        // A null conf or urlMgr throws here, before any service is built.
        Intrinsics.checkNotNullParameter(conf, "conf");
        Intrinsics.checkNotNullParameter(urlMgr, "urlMgr");
        return new ShareRouteObservable(conf, urlMgr);
    }
}
