/*
 * Supplies a PresenterCache snapshot of a presenter's state on demand. It returns null unless the
 * holder is active and holds a valid state. The fields are read at each invoke, so the result
 * follows the holder's current values.
 */
package app.presenter4;

import com.smile.gifmaker.mvps.presenter.PresenterStateHolder;

import presenterstate.PresenterState;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterCacheSupplier implements kotlin.jvm.functions.Function0 {
    public final PresenterStateHolder presenter;

    @Override
    public final Object invoke() {
        PresenterStateHolder presenter = this.presenter;
        PresenterState state = presenter.state;
        PresenterCache cache;
        if (state != null && presenter.active && state.isValid()) {
            // The field is read a second time after the check. checkNotNull throws if it has
            // become null between the two reads.
            PresenterState currentState = presenter.state;
            Intrinsics.checkNotNull(currentState);
            cache = new PresenterCache(currentState);
        } else {
            cache = null;
        }
        return cache;
    }

    public PresenterCacheSupplier(PresenterStateHolder presenter) {
        this.presenter = presenter;
    }
}
