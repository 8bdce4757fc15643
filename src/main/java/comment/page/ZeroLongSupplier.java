package comment.page;

import supplier.Supplier2;

/**
 * Stateless shared instance. It always supplies 0L, boxed as Long.
 */
public final class ZeroLongSupplier implements Supplier2 {
    public static final ZeroLongSupplier INSTANCE = new ZeroLongSupplier();

    @Override // supplier.Supplier2
    public final Object get() {
        return 0L;
    }
}
