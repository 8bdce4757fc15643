/*
 * Singleton raw Supplier returning 0L, the base provider's fallback long supplier.
 */
package comment.page;

import com.google.common.base.Supplier;

public final class ZeroLongSupplier implements Supplier {
    public static final ZeroLongSupplier INSTANCE = new ZeroLongSupplier();

    @Override // supplier.Supplier2
    public final Object get() {
        return 0L;
    }
}
