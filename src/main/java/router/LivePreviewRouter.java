package router;

import com.kwai.feature.api.live.base.service.router.LivePreviewRouterHost;

/**
 * A scheme router that can open or attach a preview for a host.
 */
public interface LivePreviewRouter extends SchemeRouter {
    void openPreview(@f0.a_2 LivePreviewRouterHost host, @f0.a_2 RouteHandler callback);

    void attachPreview(@f0.a_2 LivePreviewRouterHost host);
}
