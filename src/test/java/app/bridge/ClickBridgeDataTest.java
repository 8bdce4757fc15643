/*
 * Checks that ClickBridgeData compares its array fields by content. Two objects holding separate
 * but equal clickBytes arrays are equal and have equal hash codes. Once contentWrapperBytes
 * differs, they are no longer equal.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickBridgeDataTest {

    @Test
    public void equalByteArraysMakeEqualDataAndOtherBytesDoNot() {
        ClickBridgeData a = new ClickBridgeData();
        ClickBridgeData b = new ClickBridgeData();
        a.clickBytes = new byte[] {1, 2, 3};
        b.clickBytes = new byte[] {1, 2, 3};
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        // a keeps contentWrapperBytes unset while b gets {4}.
        b.contentWrapperBytes = new byte[] {4};
        assertNotEquals(a, b);
    }
}
