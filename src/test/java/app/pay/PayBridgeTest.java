package app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The pay bridge as pages reach it after start: no payment service here, so every pay call answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayBridgeTest {

    @Test
    public void gatewayPayFromAPageAnswersUnpaid() {
        BridgeCalls bridge = new BridgeCalls();
        String answer = bridge.call(null, PayUtils.getBizType(null), "startGatewayPay", "{\"merchantId\":\"m1\"}");
        assertTrue(bridge.found);
        assertEquals(1, bridge.answers.size());
        assertTrue(answer, answer.startsWith("-1:unpaid"));
    }
}
