package com.kwai.feature.api.live.service.show.rebroadcastbanner;

/**
 * A place in the live room where the rebroadcast banner may show.
 */
public class BannerLocation {
}
