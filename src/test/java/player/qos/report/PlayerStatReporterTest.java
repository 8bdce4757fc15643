/*
 * Tests PlayerStatReporter, which runs report tasks asynchronously and logs each stat under the
 * "AnalyticsReporter" tag. SetExtraParamsTask sets the service name and params from JSON, and
 * invalid JSON goes to the error callback. ReportVideoStatTask then logs a stat using those
 * settings. Because the work is asynchronous, the tests poll ShadowLog instead of asserting at
 * once.
 */
package player.qos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.player.qos.KwaiPlayerResultQos;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerStatReporterTest {

    /**
     * Polls up to 100 times, 20 ms apart (about two seconds), for the first "stat of service"
     * message, and returns null if none appears.
     */
    private static String awaitStat() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
                if (item.msg.startsWith("stat of service")) {
                    return item.msg;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void aFinishedPlaybackIsReportedOnceUnderTheConfiguredService() throws Exception {
        List<Exception> errors = new CopyOnWriteArrayList<>();
        // The error callback returns Unit because the reporter takes a Kotlin function.
        PlayerStatReporter reporter = new PlayerStatReporter(e -> {
            errors.add(e);
            return Unit.INSTANCE;
        });
        // Invalid JSON gives one JSONException in errors, and the tasks after it still run.
        reporter.report(new SetExtraParamsTask(reporter, "not json"));
        reporter.report(new SetExtraParamsTask(reporter, "{\"service_name\":\"x\",\"params\":{\"a\":\"1\"}}"));
        KwaiPlayerResultQos qos = new KwaiPlayerResultQos();
        qos.briefVideoStatJson = "{\"fps\":30}";
        reporter.report(new ReportVideoStatTask(reporter, qos, 1000L, 800L, 120L, "feed", "http://h/v.mp4?sig=1", 1));

        String stat = awaitStat();
        // The service name "x" comes from the second SetExtraParamsTask.
        assertTrue(stat, stat.startsWith("stat of service x "));
        // The params object {"a":"1"} is written as "a=1".
        assertTrue(stat, stat.contains("params: \"a=1\""));
        assertTrue(stat, stat.contains("http://h/v.mp4?sig=1"));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof JSONException);
    }

    @Test
    public void eachReportAddsTheParamsToTheReportersUrlPackageOnce() throws Exception {
        PlayerStatReporter reporter = new PlayerStatReporter(e -> Unit.INSTANCE);
        // urlPackage is preset with "x=9" to check how the extra params are merged into it.
        reporter.urlPackage = new ClientEvent.UrlPackage();
        reporter.urlPackage.params = "x=9";
        reporter.report(new SetExtraParamsTask(reporter, "{\"params\":{\"a\":\"1\"}}"));
        for (int i = 0; i < 2; i++) {
            reporter.report(new ReportVideoStatTask(reporter, new KwaiPlayerResultQos(), 1000L, 800L, 120L, "feed", "http://h/v.mp4", 1));
        }
        // Waits until both reports are logged, for about two seconds at most.
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("AnalyticsReporter").size() < 2; i++) {
            Thread.sleep(20);
        }
        List<ShadowLog.LogItem> stats = ShadowLog.getLogsForTag("AnalyticsReporter");
        // The second stat shows "x=9&a=1", so the params are joined once per report and do not
        // pile up across reports.
        assertTrue(stats.get(1).msg, stats.get(1).msg.contains("params: \"x=9&a=1\"\n"));
        // The merge does not write back into the reporter's own urlPackage.
        assertEquals("x=9", reporter.urlPackage.params);
    }
}
