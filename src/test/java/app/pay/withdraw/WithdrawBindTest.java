/*
 * Tests withdrawal account binding through PayProviderFactory. On the alipay path, an auth result
 * is mapped to a bind call against a local JSON server, which gives one BindResult; a failed auth
 * gives a failure and sends no request. The wechat path starts an activity for a result and emits
 * once when that result comes back. An unknown provider key throws.
 */
package app.pay.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import android.content.Intent;

import com.velbeno.gateway.pay.withdraw.AlipayProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import paycore.PayContext;
import paymodel.AuthResult;
import paymodel.BaseBindResult;
import paymodel.BindResult;
import testing.IocTable;
import testing.JsonServer;
import com.kuaishou.llmerchant.R;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithdrawBindTest {
    private JsonServer server;
    private PayContext payContext;

    @Before
    public void setUp() throws Exception {
        // A local server, set as the API host, answers each REST call with result 1 and keeps the
        // request lines that the tests inspect.
        server = new JsonServer().answerRest("{\"result\":1,\"error_msg\":\"\"}").asApiHost();
        IocTable.install();
        // Every provider in these tests is created from this PayContext activity.
        payContext = Robolectric.buildActivity(PayContext.class).setup().get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds an AuthResult from a map holding resultStatus and result, with true as the second
     * argument.
     */
    private static AuthResult alipayResult(String status, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("result", result);
        return new AuthResult(map, true);
    }

    @Test
    public void alipayAuthCodeIsBoundAndFailedAuthSendsNothing() throws Exception {
        AlipayProvider provider = (AlipayProvider) PayProviderFactory.create(payContext, "alipay");
        List<BindResult> results = new ArrayList<>();
        io.reactivex.Observable.wrap(new BindAccountMapper(provider, "acc@example", "sec")
                .apply(alipayResult("9000", "success=true&result_code=200&auth_code=\"AC1\"")))
                .subscribe(o -> results.add((BindResult) o));
        // The bind call finishes asynchronously, so the test waits until a result has been
        // emitted.
        JsonServer.await(() -> !results.isEmpty());
        assertEquals(1, results.size());
        assertEquals(BaseBindResult.SUCCESS, results.get(0).mCode);
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/pay/account/bind?"));
        // auth_code is sent as AC1, without the quotes it has in the result string.
        assertTrue(request, request.contains("provider=alipay") && request.contains("auth_code=AC1")
                && request.contains("security_info=sec"));

        results.clear();
        io.reactivex.Observable.wrap(new BindAccountMapper(provider, "acc@example", "sec")
                .apply(alipayResult("6001", "")))
                .subscribe(o -> results.add((BindResult) o));
        // Status 6001 with an empty result gives FAIL and the auth-failed string at once, without
        // any wait, and the request count stays at 1, so no bind call was sent.
        assertEquals(payContext.getString(R.string.withdraw_alipay_auth_failed), results.get(0).mMsg);
        assertEquals(BindResult.FAIL, results.get(0).mCode);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void wechatBindAnswersOnceAtItsRequestCode() {
        List<BindResult> results = new ArrayList<>();
        PayProviderFactory.create(payContext, "wechat").bindAccount("acc", "sec").subscribe(results::add);
        ShadowActivity shadow = shadowOf(payContext);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        // The provider must start its screen for a result with request code 4369, and the result
        // is then delivered under that same code.
        assertEquals(4369, started.requestCode);
        BindResult bound = BindResult.of(BaseBindResult.SUCCESS, "ok");
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", bound));
        // The BindResult extra in the returned intent reaches the subscriber exactly once.
        assertEquals(1, results.size());
        assertEquals("ok", results.get(0).mMsg);
    }

    @Test
    public void unknownProviderIsRejected() {
        try {
            PayProviderFactory.create(payContext, "paypal");
            fail();
        } catch (IllegalArgumentException e) {
            // An unlisted provider key fails at once with IllegalArgumentException and this exact
            // message.
            assertEquals("no such provider", e.getMessage());
        }
    }
}
