package app.pay;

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

/** The pay bridge as pages reach it after start: no payment service here, so every pay call answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayBridgeTest {

    @Test
    public void gatewayPayFromAPageAnswersUnpaid() {
        List<Object> results = new ArrayList<>();
        boolean found = BridgeManager.instance.invoke(new BridgeContext() {
            public Context getContext() { return null; }
            public String getBizId() { return null; }
        }, PayUtils.getBizType(null), "startGatewayPay", "{\"merchantId\":\"m1\"}", new BridgeCallback<Object>() {
            public void onSuccess(Object result) { results.add(result); }
            public void onError(int code, String message) { results.add(code + ":" + message); }
        });
        assertTrue(found);
        assertEquals(1, results.size());
        assertTrue(String.valueOf(results.get(0)), String.valueOf(results.get(0)).startsWith("-1:unpaid"));
    }
}
