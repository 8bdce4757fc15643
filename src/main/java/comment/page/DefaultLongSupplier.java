/*
 * Shared singleton raw Supplier whose get() returns a boxed 0L; CommentConfigOverride installs it
 * as its default.
 */
package comment.page;

import com.google.common.base.Supplier;

public final class DefaultLongSupplier implements Supplier {
    public static final DefaultLongSupplier INSTANCE = new DefaultLongSupplier();

    @Override // supplier.Supplier2
    public final Object get() {
        return 0L;
    }
}
