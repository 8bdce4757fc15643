/*
 * Decorates another QQ share service factory: availability and most requests pass straight
 * through, while token auth through the app is answered with a QqShare built here.
 */
package share.platform;

import model.PageMetrics;

import app.share3.ShareConfiguration;
import app.share3.ShareExtras;
import app.share3.ShareService;
import app.share3.ShareServiceFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QqShareServiceWrapper implements ShareServiceFactory<ShareConfiguration> {
    @NotNull
    public final ShareServiceFactory<ShareConfiguration> qqKsShareServiceFactory;

    public QqShareServiceWrapper(@NotNull ShareServiceFactory<ShareConfiguration> qqKsShareServiceFactory) {
        this.qqKsShareServiceFactory = qqKsShareServiceFactory;
    }

    @Override
    public boolean available() {
        return qqKsShareServiceFactory.available();
    }

    @Override
    @Nullable
    public ShareService createService(@Nullable PageMetrics.ShareData shareData, @NotNull ShareConfiguration conf,
            @Nullable String authType, @Nullable String appType, @NotNull ShareExtras extras) {
        // Uses the interface's default createService with this wrapper as the receiver, rather
        // than forwarding to the wrapped factory.
        return ShareServiceFactory.DefaultImpls.createService(this, shareData, conf, authType, appType, extras);
    }

    /**
     * The constants are compared first, so a null authType or appType simply falls through to the
     * wrapped factory; for example, authType TOKEN with appType null is delegated, and only when
     * both match is a QqShare built.
     */
    @Override
    @Nullable
    public ShareService create(@NotNull PageMetrics.ShareData shareData, @NotNull ShareConfiguration conf,
            @Nullable String authType, @Nullable String appType, @NotNull ShareExtras extras) {
        // Token auth through the app is handled here; everything else goes to the wrapped factory.
        return "TOKEN".equals(authType) && "APP".equals(appType)
                ? new QqShare(shareData, conf)
                : qqKsShareServiceFactory.create(shareData, conf, authType, appType, extras);
    }
}
