package app.ad.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import com.kwai.bridge.BridgeManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad bridges as pages reach them after start, under their scene names: this device has no ads. */
@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {

    private static List<Object> call(String namespace, String name, String params) {
        List<Object> results = new ArrayList<>();
        boolean found = BridgeManager.instance.invoke(new BridgeContext() {
            public Context getContext() { return null; }
            public String getBizId() { return null; }
        }, namespace, name, params, new BridgeCallback<Object>() {
            public void onSuccess(Object result) { results.add(result); }
            public void onError(int code, String message) { results.add(code + ":" + message); }
        });
        assertTrue(namespace + "." + name, found);
        return results;
    }

    @Test
    public void adCallsFromAPageAnswerThatNoAdIsAvailable() {
        assertEquals("advertise", AdvertiseScene.getSceneName(null));
        List<Object> info = call(AdvertiseScene.getSceneName(null), "getAdInfo", "{}");
        assertEquals(1, info.size());
        assertTrue(String.valueOf(info.get(0)), String.valueOf(info.get(0)).startsWith("-1:no ad"));
        assertEquals(1, call(AdvertiseScene.getSceneName(null), "openAdWebView", "{\"url\":\"https://a.test/ad\"}").size());
        assertEquals(1, call(KwaiAdScene.getSceneName(null), "callAdBridge", "{}").size());
        assertEquals(false, call(NeoAdScene.getSceneName(null), "isLivePluginAvailable", null).get(0));
    }
}
