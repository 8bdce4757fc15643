/*
 * Checks SynchronizedSimplePool's bounds. release stores an instance only while there is room and
 * returns false when full. acquire hands out each stored instance once and then null. Releasing an
 * instance already pooled throws IllegalStateException. The last test covers removeIfValueEquals,
 * which deletes a key only when the key exists and its value matches.
 */
package app.util5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SynchronizedSimplePoolTest {

    @Test
    public void releasedInstanceIsHandedOutOnce() {
        SynchronizedSimplePool<Object> pool = new SynchronizedSimplePool<>(1);
        Object a = new Object();
        assertTrue(pool.release(a));
        assertFalse(pool.release(new Object()));
        assertSame(a, pool.acquire());
        // With capacity 1 the second release was refused, so nothing is left to acquire.
        assertNull(pool.acquire());
    }

    @Test(expected = IllegalStateException.class)
    public void releasingAPooledInstanceTwiceFails() {
        SynchronizedSimplePool<Object> pool = new SynchronizedSimplePool<>(2);
        Object a = new Object();
        pool.release(a);
        pool.release(a);
    }

    @Test
    public void sparseLongArrayRemovesOnlyOnMatchingValue() {
        android.util.SparseLongArray array = new android.util.SparseLongArray();
        array.put(3, 30L);
        assertFalse(SparseLongArrayKt.removeIfValueEquals(array, 3, 31L));
        assertFalse(SparseLongArrayKt.removeIfValueEquals(array, 4, 30L));
        assertTrue(SparseLongArrayKt.removeIfValueEquals(array, 3, 30L));
        assertEquals(0, array.size());
    }
}
