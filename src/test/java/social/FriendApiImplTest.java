package social;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import bridgecontext.BridgeContext;
import bridgecore.BridgeCallback;
import com.google.gson.Gson;
import com.kwai.bridge.BridgeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The "social" namespace's friend part as pages reach it after start. */
@RunWith(RobolectricTestRunner.class)
public class FriendApiImplTest {

    private final List<String> results = new ArrayList<>();

    private void call(Context page, String method, String params) {
        BridgeManager.instance.invoke(new BridgeContext(page, null), "social", method, params, new BridgeCallback<Object>() {
            public void onSuccess(Object result) { results.add(new Gson().toJson(result)); }
            public void onError(int code, String message) { results.add(code + ":" + message); }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRemarkThePageSetIsGivenBackByUserId() {
        call(null, "updateCacheRemarkName", "{\"userId\":\"7\",\"remarkName\":\"Ann\"}");
        call(null, "getAliasByUserIds", "{\"userIds\":[\"7\",\"8\"]}");
        call(null, "getAliasByUserIds", "{}");
        assertEquals(Arrays.asList("{\"result\":1,\"aliases\":{\"7\":\"Ann\",\"8\":\"\"}}", "-1:user ids unavailable"), results);
    }
}
