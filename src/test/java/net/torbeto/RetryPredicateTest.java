/*
 * Checks which failed requests the shared retry predicate retries and which retry type it records
 * on the state it is given. With the retry-analytics switch on, a fatal network error code stops
 * retries, while other network errors, server errors, status 499 and other exceptions are retried.
 * The plain rules retry server errors and result codes found in the shared transient list.
 */
package net.torbeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import aegon.chrome.net.NetworkException;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryPredicateTest {

    /**
     * apply both returns the decision and sets the retry type on the state, so assertions read
     * getRetryType from that same state afterwards.
     */
    private static boolean retried(RetryState state) {
        return RetryPredicate.INSTANCE.apply(state);
    }

    @Test
    public void analyticsRulesStopOnFatalNetworkCodesAndRetryServerErrors() {
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableRetryAnalytics", "true"));
        // RetryState.of takes the error, the HTTP status and a result code. This network error's
        // code is in the fatal set, so it is not retried and the type stays 0.
        RetryState fatal = RetryState.of(new NetworkException("reset", 11, -106), 0, 0);
        assertFalse(retried(fatal));
        assertEquals(0, fatal.getRetryType());
        RetryState network = RetryState.of(new NetworkException("timeout", 4, -7), 0, 0);
        assertTrue(retried(network));
        assertEquals(1, network.getRetryType());
        RetryState server = RetryState.of(null, 503, 0);
        assertTrue(retried(server));
        assertEquals(2, server.getRetryType());
        RetryState clientClosed = RetryState.of(null, 499, 0);
        assertTrue(retried(clientClosed));
        // Status 200 with no error is a success and is not retried, whatever result code 1 means.
        assertFalse(retried(RetryState.of(null, 200, 1)));
        RetryState other = RetryState.of(new IllegalStateException("x"), 200, 1);
        assertTrue(retried(other));
        assertEquals(4, other.getRetryType());
    }

    @Test
    public void plainRulesRetryOnlyServerErrorsAndListedCodes() {
        // Under the plain rules, a network error with status 499 is not retried.
        assertFalse(retried(RetryState.of(new NetworkException("reset", 11, -106), 499, 0)));
        RetryState server = RetryState.of(null, 500, 0);
        assertTrue(retried(server));
        assertEquals(2, server.getRetryType());
        // Code 13 is added to the shared transient list only for this check. The finally block
        // removes it so other tests see the list unchanged. A listed result code gives retry type
        // 3.
        RetryCodes.transientCodes.add(13);
        try {
            RetryState listed = RetryState.of(null, 200, 13);
            assertTrue(retried(listed));
            assertEquals(3, listed.getRetryType());
        } finally {
            RetryCodes.transientCodes.remove(13);
        }
    }
}
