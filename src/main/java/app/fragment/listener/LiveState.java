/*
 * Exposes live and mute state as Boolean streams, plus a synchronous live-mode check.
 */
package app.fragment.listener;

import io.reactivex.Observable;

public interface LiveState {
    Observable<Boolean> liveState();
    Observable<Boolean> muteState();
    boolean isLiveMode();
}
