/*
 * Checks that ExceptionReporter.report writes exactly one line under the AccountLogger tag. The
 * line names the search_business_exception event and carries a JSON body with the business type,
 * level, exception type and the extra data passed in.
 */
package searchlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import json.ButtonData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExceptionReporterTest {

    @Test
    public void aScanFailureIsLoggedAsASearchBusinessExceptionWithItsContext() {
        // Clears log lines captured by earlier tests so that the count of one below holds.
        ShadowLog.clear();

        ExceptionReporter.report("scan", "high", "decode_fail", new ButtonData().put("errorMsg", "blur"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AccountLogger");
        assertEquals(1, logs.size());
        String line = logs.get(0).msg;
        assertTrue(line, line.startsWith("search_business_exception {"));
        assertTrue(line, line.contains("\"biz_type\":\"scan\""));
        assertTrue(line, line.contains("\"exception_type\":\"decode_fail\""));
        assertTrue(line, line.contains("\"exception_level\":\"high\""));
        assertTrue(line, line.contains("blur"));
    }
}
