/*
 * Checks that CommentConfigOverride returns a supplier set on it as that same object, and falls
 * back to a supplier of 0 when the long supplier is null.
 */
package comment.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.base.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentConfigOverrideTest {

    @Test
    public void setSupplierWinsAndUnsetOneFallsBackToBase() {
        CommentConfigOverride override = new CommentConfigOverride();
        Supplier<String> names = () -> "photo";
        override.commentRepository = names;
        override.longSupplier = null;

        // assertSame: the set supplier itself comes back, not a wrapper.
        assertSame(names, override.getStringSupplier());
        // With longSupplier null, the shared ZeroLongSupplier instance is returned, and its value
        // is 0.
        assertSame(ZeroLongSupplier.INSTANCE, override.getLongSupplier());
        assertEquals(Long.valueOf(0L), override.getLongSupplier().get());
    }
}
