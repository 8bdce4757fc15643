/*
 * Checks the NSR exception handler: every handled exception is logged as a krn_native_exception
 * analytics event. The app's error listener also receives it, with the NSR caught type, the page
 * and the same throwable, but only once the report switch is on. The test swaps the shared init
 * config to capture listener calls, so the original config and the switch are restored after each
 * test.
 */
package nsr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.exception.ExceptionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import krncontext.PageContext;
import krnenv.KrnEnv;
import krninit.KrnInitConfig;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import telnelix.KrnErrorListener;

import testing.PlainKrnConfig;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {
    /**
     * Read when the test object is built, before any test replaces it, so restore can put it back.
     */
    private final KrnInitConfig defaultConfig = KrnEnv.INSTANCE.initConfig;

    @After
    public void restore() {
        KrnEnv.INSTANCE.initConfig = defaultConfig;
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("kdsNsrExceptionReport", "false"));
    }

    /**
     * Collects the captured analytics lines that carry the native exception event and skips all
     * others.
     */
    private static List<String> loggedEvents() {
        List<String> events = new ArrayList<>();
        ShadowLog.getLogsForTag("AnalyticsReporter").forEach(log -> {
            if (log.msg.startsWith("event krn_native_exception ")) {
                events.add(log.msg);
            }
        });
        return events;
    }

    @Test
    public void anNsrExceptionIsLoggedAndReportedToTheAppOnlyWhenTheSwitchIsOn() {
        List<Object[]> reported = new ArrayList<>();
        KrnErrorListener listener = (type, context, throwable) -> reported.add(new Object[]{type, context, throwable});
        KrnEnv.INSTANCE.initConfig = new PlainKrnConfig() {
            @Override
            public KrnErrorListener getErrorListener() {
                return listener;
            }
        };
        PageContext page = new PageContext() {
            @Override
            public String getBundleId() {
                return "home";
            }
        };
        ExceptionHandler handler = new ExceptionHandler(page);

        // Clears earlier log lines so that the count covers only this exception.
        ShadowLog.clear();
        handler.handleException(new IllegalStateException("template broken"));
        assertEquals(1, loggedEvents().size());
        assertTrue(loggedEvents().get(0).contains("template broken"));
        // With the switch off, the listener must not be called even though the event was logged.
        assertTrue(reported.isEmpty());

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("kdsNsrExceptionReport", "true"));
        IllegalStateException second = new IllegalStateException("again");
        handler.handleException(second);
        assertEquals(1, reported.size());
        // The listener receives the type as its ordinal, compared here with CaughtExceptionNsr.
        assertEquals(ExceptionType.CaughtExceptionNsr.ordinal(), reported.get(0)[0]);
        assertSame(page, reported.get(0)[1]);
        assertSame(second, reported.get(0)[2]);
    }
}
