/*
 * Checks a live player factory. The controller it builds tags the player params with a fixed
 * business type and feature, and it has no preloader. The sessions it creates report enter and
 * leave events, read back from Robolectric's captured log under the AnalyticsReporter tag and
 * parsed as JSON. A session made through a host adapter reports enter even while paused and merges
 * the reporter's extra info and QoS fields. A session made with a map skips enter while paused,
 * adds the map's entries and reports leave with a duration on release.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.liveplayer.LivePlayerComponent;
import app.liveplayer.LivePlayerHostAdapter;
import app.liveplayer.LivePlayerLogReporter;
import app.liveplayer.LivePlayerSession;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.framework.model.user.User;
import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.datasource.LiveDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LivePlayerFactoryTest {
    private final LivePlayerFactory factory = new LivePlayerFactory();
    /**
     * Component stub that gives only a stream id; author and stream info are null.
     */
    private final LivePlayerComponent component = new LivePlayerComponent() {
        @Override public String getLiveStreamId() { return "s1"; }
        @Override public User getAuthor() { return null; }
        @Override public Object getStreamInfo() { return null; }
    };

    @Before
    public void setUp() {
        // Clears captured logs so each test reads only the reports it produced itself.
        ShadowLog.clear();
    }

    @Test
    public void controllerIsBuiltForTheRnLivePlayerBizAndPreloaderIsNone() {
        LivePlayerParam param = new LivePlayerParam();
        assertNotNull(factory.createController(new LiveDataSource(), param));
        assertEquals("32", param.mBizType);
        assertEquals(":ks-features:ft-platform:krn-common-bridges", param.mBizFt);
        assertEquals(null, factory.createPreloader(null, null));
    }

    @Test
    public void hostSessionReportsEnterWithPlayParamsAndQosInfoEvenWhenPaused() {
        // The delegate supplies extra info with page2 and QoS info with q; both show up as fields
        // of the enter report.
        LivePlayerLogReporter reporter = new LivePlayerLogReporter(factory, new LivePlayerLogReporter.ReporterDelegate() {
            @Override public LivePlayerController getLivePlayerController() { return null; }
            @Override public LivePlayerComponent getLiveComponent() { return component; }
            @Override public HashMap<String, Object> getExtraInfo() {
                HashMap<String, Object> extra = new HashMap<>();
                extra.put("page2", "LIVE_X");
                return extra;
            }
            @Override public Map<String, Object> getExtraQosInfo() { return Collections.singletonMap("q", "1"); }
            @Override public boolean isAseReportEnabled() { return true; }
        });
        LivePlayerSession session = factory.createSession(new LivePlayerHostAdapter(reporter));
        // Links the reporter back to the session before any event is reported.
        reporter.session = session;
        session.init();
        session.setPaused(true);
        // Set before the show event, the state in which the enter report is expected even though
        // the session is paused.
        reporter.componentShown = true;

        reporter.reportLoggerEvent("onComponentShow");

        List<JsonObject> enters = reports("live_play_enter");
        assertEquals(1, enters.size());
        JsonObject enter = enters.get(0);
        // The enter report carries the reporter's own session id.
        assertEquals(reporter.sessionId, enter.get("sessionId").getAsString());
        assertEquals("LIVE_X", enter.get("page2").getAsString());
        assertEquals("s1", enter.get("liveStreamId").getAsString());
        assertEquals("1", enter.get("q").getAsString());
    }

    @Test
    public void mapSessionSkipsEnterWhilePausedAndReportsLeaveOnRelease() {
        LivePlayerSession session = factory.createSessionWithMap(null, component, Collections.singletonMap("k", "v"));
        session.init();
        session.setPaused(true);
        // While paused, this call adds nothing to the log.
        session.reportPlayEnter();
        assertTrue(reports("live_play_enter").isEmpty());

        session.setPaused(false);
        session.reportPlayEnter();
        JsonObject enter = reports("live_play_enter").get(0);
        assertEquals("v", enter.get("k").getAsString());
        // The map entry k=v appears in the report next to a level field of 3.
        assertEquals(3, enter.get("level").getAsInt());

        session.release();
        JsonObject leave = reports("live_play_leave").get(0);
        // Duration is only checked to be non-negative, since enter and release may fall in the
        // same millisecond.
        assertTrue(leave.get("duration").getAsLong() >= 0);
    }

    /**
     * Collects every log line of the form "event <key> [0]: " followed by JSON and parses each
     * into an object, in logging order. Lines for other keys or other indexes are skipped.
     */
    private static List<JsonObject> reports(String key) {
        List<JsonObject> result = new ArrayList<>();
        String prefix = "event " + key + " [0]: ";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            if (item.msg.startsWith(prefix)) {
                result.add(JsonParser.parseString(item.msg.substring(prefix.length())).getAsJsonObject());
            }
        }
        return result;
    }
}
