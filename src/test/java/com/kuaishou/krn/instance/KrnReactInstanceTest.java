/*
 * Checks that a JavaScript exception passed to a runtime manager, once a KRN instance has been
 * built on that manager, reaches the AnalyticsReporter log tag as a krn_page_error event carrying
 * the error text.
 */
package com.kuaishou.krn.instance;

import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KrnReactInstanceTest {

    @Test
    public void aJsErrorOfAnInstanceIsReportedToTheEventLog() {
        ReactInstanceManager manager = KrnInstanceManager.startRuntime();
        new KrnReactInstance("shop", JsFramework.REACT, false, manager);

        // The instance is not used again; it only has to exist on this manager before the
        // exception is raised.
        manager.onJsException(false, "TypeError: cart is undefined", null);

        assertTrue(ShadowLog.getLogsForTag("AnalyticsReporter").stream().anyMatch(log ->
                log.msg.startsWith("event krn_page_error [0]: {") && log.msg.contains("TypeError: cart is undefined")));
    }
}
