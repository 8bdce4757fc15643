package com.kwai.feature.api.live.service.basic.model;

/** What starting a live playback takes (app/live/overlay/LivePlaybackCallbacks); nothing reads a member. */
public class LivePlaybackParam {
}
