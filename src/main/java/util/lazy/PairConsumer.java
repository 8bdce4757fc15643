/*
 * Joins two listeners into one that calls first and then second. Nested pairs form a chain that
 * runs in the order listeners were added, and if first throws, second is not called.
 */
package util.lazy;

import inject.Deferred;
import inject.Supplier;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PairConsumer implements Deferred.Listener {
	public final Deferred.Listener first;
	public final Deferred.Listener second;

	@Override
	public void onResolved(Supplier value) {
		first.onResolved(value);
		second.onResolved(value);
	}

	public PairConsumer(Deferred.Listener first, Deferred.Listener second) {
		this.first = first;
		this.second = second;
	}
}
