package com.kwai.feature.api.live.service.voiceparty;

/** The voice-party play-view service (app/live/overlay/LiveVoicePartyController); nothing calls a member. */
public interface LiveVoicePartyPlayViewService {
}
