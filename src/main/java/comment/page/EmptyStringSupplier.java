/*
 * Shared singleton raw Supplier returning the empty string, the default string supplier in both
 * config providers.
 */
package comment.page;

import com.google.common.base.Supplier;

public final class EmptyStringSupplier implements Supplier {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    @Override // supplier.Supplier2
    public final Object get() {
        return "";
    }
}
