/*
 * Scheme router that also opens a live preview for a host, reporting through a RouteHandler, and
 * attaches a preview to a host.
 */
package router;

import com.kwai.feature.api.live.base.service.router.LivePreviewRouterHost;

public interface LivePreviewRouter extends SchemeRouter {
    void openPreview(@androidx.annotation.NonNull LivePreviewRouterHost host, @androidx.annotation.NonNull RouteHandler callback);

    void attachPreview(@androidx.annotation.NonNull LivePreviewRouterHost host);
}
