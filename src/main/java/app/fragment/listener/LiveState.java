package app.fragment.listener;

import reactive.Observable;

/**
 * Live and mute state as Boolean streams, plus a live-mode flag.
 */
public interface LiveState {
    Observable<Boolean> liveState();
    Observable<Boolean> muteState();
    boolean isLiveMode();
}
