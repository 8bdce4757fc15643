/*
 * Checks that a remark name set through the "social" bridge comes back from getAliasByUserIds,
 * keyed by user id. A user without a remark gets an empty alias, and a call without userIds
 * answers -1. This BridgeCalls is bound to the namespace, so each call passes only the method
 * name.
 */
package social;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The "social" namespace's friend part as pages reach it after start. */
@RunWith(RobolectricTestRunner.class)
public class FriendApiImplTest {

    private final BridgeCalls bridge = new BridgeCalls("social");
    private final List<String> results = bridge.answers;

    @Test
    public void aRemarkThePageSetIsGivenBackByUserId() {
        bridge.call(null, "updateCacheRemarkName", "{\"userId\":\"7\",\"remarkName\":\"Ann\"}");
        // User 8 has no remark, so the answer maps it to an empty string instead of leaving it
        // out.
        bridge.call(null, "getAliasByUserIds", "{\"userIds\":[\"7\",\"8\"]}");
        bridge.call(null, "getAliasByUserIds", "{}");
        assertEquals(Arrays.asList("{\"result\":1,\"aliases\":{\"7\":\"Ann\",\"8\":\"\"}}", "-1:user ids unavailable"), results);
    }
}
