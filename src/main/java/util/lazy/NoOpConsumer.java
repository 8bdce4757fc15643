/*
 * Listener that ignores every resolution; DeferredValue uses it as the empty head of its listener
 * chain.
 */
package util.lazy;

import inject.Deferred;
import inject.Supplier;

@SuppressWarnings("rawtypes")
public final class NoOpConsumer implements Deferred.Listener {

	public static final NoOpConsumer INSTANCE = new NoOpConsumer();

	@Override
	public void onResolved(Supplier value) {
	}

}
