package comment.page;

import supplier.Supplier2;

/**
 * Stateless shared instance. It always supplies the empty string.
 */
public final class EmptyStringSupplier implements Supplier2 {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    @Override // supplier.Supplier2
    public final Object get() {
        return "";
    }
}
