/*
 * Checks the router handler for agent verification links. The handler decodes the URL-safe Base64
 * data query parameter and starts the home screen with the decoded JSON as the agent_verify extra.
 * Whether or not data is present, the listener receives a result, and its code is 406 in both
 * cases.
 */
package com.kwai.llmerchant.login.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.util.Base64;
import androidx.fragment.app.FragmentActivity;
import app.router.RouteResultListener;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class AgentVerifyHandlerTest {
    /**
     * A one-element array lets the anonymous listener record the result so the test can read it
     * afterwards.
     */
    private final TaskResult[] result = new TaskResult[1];
    private final RouteResultListener listener = new RouteResultListener() {
        public void onComplete() { }
        public void onResult(TaskResult taskResult) { result[0] = taskResult; }
    };

    @Test
    public void encodedDataOpensHomeWithTheVerification() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // URL_SAFE with NO_WRAP avoids '+', '/' and line breaks, so the encoded text can go into
        // the query string unchanged.
        String data = Base64.encodeToString("{\"virtuallyUID\":\"123\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        new AgentVerifyHandler().handle(new RubasPageRequest(activity, "llmerchant://agent/verify?data=" + data), listener);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kwai.llmerchant.home.LLHomeActivity", next.getComponent().getClassName());
        assertEquals("{\"virtuallyUID\":\"123\"}", next.getStringExtra("agent_verify"));
        // The result code is 406 even though the home screen was started.
        assertEquals(406, result[0].getCode());
    }

    @Test
    public void missingDataOpensNothingButStillAnswers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new AgentVerifyHandler().handle(new RubasPageRequest(activity, "llmerchant://agent/verify"), listener);

        // Without data no activity is started, but the listener is still called.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(406, result[0].getCode());
    }
}
