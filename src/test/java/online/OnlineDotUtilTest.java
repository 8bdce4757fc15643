/*
 * Checks DOT_MAP, which maps an avatar size to an online-dot size: 40 maps to 4, 14 maps to 2, and
 * 20 has no entry, so the lookup gives null.
 */
package online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineDotUtilTest {

    @Test
    public void dotSizeFollowsAvatarSize() {
        assertEquals(Integer.valueOf(4), OnlineDotUtil.DOT_MAP.get(40));
        assertEquals(Integer.valueOf(2), OnlineDotUtil.DOT_MAP.get(14));
        assertNull(OnlineDotUtil.DOT_MAP.get(20));
    }
}
