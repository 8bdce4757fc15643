package social;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The "social" namespace's friend part as pages reach it after start. */
@RunWith(RobolectricTestRunner.class)
public class FriendApiImplTest {

    private final BridgeCalls bridge = new BridgeCalls();
    private final List<String> results = bridge.answers;

    private void call(Context page, String method, String params) {
        bridge.call(page, "social", method, params);
    }

    @Test
    public void aRemarkThePageSetIsGivenBackByUserId() {
        call(null, "updateCacheRemarkName", "{\"userId\":\"7\",\"remarkName\":\"Ann\"}");
        call(null, "getAliasByUserIds", "{\"userIds\":[\"7\",\"8\"]}");
        call(null, "getAliasByUserIds", "{}");
        assertEquals(Arrays.asList("{\"result\":1,\"aliases\":{\"7\":\"Ann\",\"8\":\"\"}}", "-1:user ids unavailable"), results);
    }
}
