package netmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class NetClientExceptionReporterTest {

    @BeforeClass
    public static void installIoc() {
        IocTable.install();
    }

    @Test
    public void disconnectionsAreSkippedAndOtherErrorsLoggedAsNetErrors() {
        NetClientExceptionReporter reporter = new NetClientExceptionReporter(null);
        reporter.accept(new IOException("Network disconnected"));
        assertTrue(ShadowLog.getLogsForTag("EventLogger").isEmpty());

        reporter.accept(new IllegalStateException("boom"));
        assertEquals(1, ShadowLog.getLogsForTag("EventLogger").size());
        String line = ShadowLog.getLogsForTag("EventLogger").get(0).msg;
        assertTrue(line, line.startsWith("social_network_error"));
        assertTrue(line, line.contains("boom"));
    }
}
