package com.kwai.feature.api.live.base.service.router;

/**
 * The page that a live preview is opened or attached in.
 */
public interface LivePreviewRouterHost {
}
