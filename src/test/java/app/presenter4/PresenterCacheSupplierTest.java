/*
 * PresenterCacheSupplier wraps a PresenterStateHolder and returns a PresenterCache only when the
 * holder is active and its state reports valid. Each condition is switched in turn, and invoke is
 * called again after each change.
 */
package app.presenter4;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.smile.gifmaker.mvps.presenter.PresenterStateHolder;

import org.junit.Test;

import presenterstate.PresenterState;

public class PresenterCacheSupplierTest {

    /** A cache is taken only from an active holder whose state is valid. */
    @Test
    public void cachesOnlyAnActiveValidState() {
        PresenterStateHolder holder = new PresenterStateHolder();
        PresenterCacheSupplier supplier = new PresenterCacheSupplier(holder);
        // A one-element array lets the lambda read a flag the test flips later.
        boolean[] valid = {true};
        PresenterState state = () -> valid[0];

        assertNull(supplier.invoke());
        holder.state = state;
        // A state alone is not enough while the holder is inactive.
        assertNull(supplier.invoke());
        holder.active = true;
        assertSame(state, ((PresenterCache) supplier.invoke()).state);
        valid[0] = false;
        // Validity is read again on every invoke, so a state that turns invalid stops being
        // cached.
        assertNull(supplier.invoke());
    }
}
