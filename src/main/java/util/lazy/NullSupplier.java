/*
 * Supplier that always returns null; DeferredValue uses its instance as the unresolved sentinel.
 */
package util.lazy;

import inject.Supplier;

@SuppressWarnings("rawtypes")
public final class NullSupplier implements Supplier {

	public static final NullSupplier INSTANCE = new NullSupplier();

	@Override
	public Object get() {
		return null;
	}
}
