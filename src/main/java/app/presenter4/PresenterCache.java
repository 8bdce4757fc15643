package app.presenter4;

import presenterstate.PresenterState;

/**
 * A cached presenter state, taken from a PresenterStateHolder to restore the presenter later.
 */
public final class PresenterCache {
    public final PresenterState state;

    public PresenterCache(PresenterState state) {
        this.state = state;
    }
}
