/*
 * Checks that the live player log reporter uploads logger events only while its component is shown
 * and ASE reporting is on, and that releasing it reaches the session once. An upload is counted as
 * a call to the fake session's reportPlayEnter. Each test sets the reporter's session and
 * componentShown fields directly, then reads the two counters the fake session bumps. The first
 * test also reads the QoS extras through LivePlayerHostAdapter, which must carry the reporter's
 * session id next to the delegate's extra info.
 */
package app.liveplayer;

import static org.junit.Assert.assertEquals;

import com.kwai.video.waynelive.LivePlayerController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One live player session's logger events, with the reporter's session id in the QoS map. */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerLogReporterTest {
    /**
     * Counts calls to the fake session's reportPlayEnter; JUnit builds a new test instance per
     * test, so it starts at zero in each.
     */
    private int uploads;
    /**
     * Counts calls to the fake session's release; it must stay at one however often the reporter
     * is released.
     */
    private int releases;

    @Test
    public void reportsOnlyWhileShownAndReleasesOnce() {
        // delegate(true) turns ASE reporting on, so here only componentShown decides whether an
        // event uploads.
        LivePlayerLogReporter reporter = new LivePlayerLogReporter(new app.live.LivePlayerFactory(), delegate(true));
        reporter.session = session();

        // The session reads the host's QoS extras through the adapter: the reporter's id and the delegate's extras.
        HashMap<String, Object> qos = new LivePlayerHostAdapter(reporter).getQosExtraInfo();
        // The QoS map merges the reporter's own session id with the "liveStreamId" entry from the
        // delegate's getExtraInfo.
        assertEquals(reporter.sessionId, qos.get("sessionId"));
        assertEquals("room1", qos.get("liveStreamId"));

        // componentShown is still false, so the hidden event uploads nothing.
        reporter.reportLoggerEvent("onComponentHidden");
        assertEquals(0, uploads);
        reporter.componentShown = true;
        reporter.reportLoggerEvent("onComponentShow");
        assertEquals(1, uploads);

        // The second release must not reach the session again, and a later event uploads nothing
        // even though componentShown is still true.
        reporter.release();
        reporter.release();
        assertEquals(1, releases);
        reporter.reportLoggerEvent("onComponentDestroy");
        assertEquals(1, uploads);
    }

    @Test
    public void aseReportOffUploadsNothing() {
        // isAseReportEnabled returns false, so the event is dropped even with the component shown.
        LivePlayerLogReporter reporter = new LivePlayerLogReporter(new app.live.LivePlayerFactory(), delegate(false));
        reporter.session = session();
        reporter.componentShown = true;
        reporter.reportLoggerEvent("onComponentShow");
        assertEquals(0, uploads);
    }

    /**
     * Fake session: reportPlayEnter and release bump the test's counters, while init and setPaused
     * do nothing.
     */
    private LivePlayerSession session() {
        return new LivePlayerSession() {
            @Override public void init() { }
            @Override public void reportPlayEnter() { uploads++; }
            @Override public void setPaused(boolean paused) { }
            @Override public void release() { releases++; }
        };
    }

    /**
     * Fake delegate with no controller and no component; only the extra info and the ASE flag
     * matter to these tests.
     */
    private static LivePlayerLogReporter.ReporterDelegate delegate(boolean aseReport) {
        return new LivePlayerLogReporter.ReporterDelegate() {
            @Override public LivePlayerController getLivePlayerController() { return null; }
            @Override public LivePlayerComponent getLiveComponent() { return null; }
            @Override public HashMap<String, Object> getExtraInfo() {
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("liveStreamId", "room1");
                return extra;
            }
            @Override public Map<String, Object> getExtraQosInfo() { return Collections.emptyMap(); }
            @Override public boolean isAseReportEnabled() { return aseReport; }
        };
    }
}
