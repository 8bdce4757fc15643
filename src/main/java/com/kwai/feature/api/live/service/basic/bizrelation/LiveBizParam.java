package com.kwai.feature.api.live.service.basic.bizrelation;

/**
 * The business parameters bound to a live room's feed.
 */
public class LiveBizParam {
}
