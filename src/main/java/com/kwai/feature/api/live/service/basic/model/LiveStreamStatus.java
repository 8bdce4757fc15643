package com.kwai.feature.api.live.service.basic.model;

/**
 * The status of a live stream.
 */
public class LiveStreamStatus {
}
