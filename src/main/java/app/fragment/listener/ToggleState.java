/*
 * Exposes visibility and playing state as Boolean streams, plus a synchronous enabled check.
 */
package app.fragment.listener;

import io.reactivex.Observable;

public interface ToggleState {
    Observable<Boolean> visibleState();
    Observable<Boolean> playingState();
    boolean isEnabled();

}
