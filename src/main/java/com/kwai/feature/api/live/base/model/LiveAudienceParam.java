package com.kwai.feature.api.live.base.model;

/**
 * The parameters that a live room is entered with as an audience.
 */
public class LiveAudienceParam {
}
