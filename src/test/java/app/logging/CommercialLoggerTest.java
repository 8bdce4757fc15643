/*
 * Checks the commercial logger. Without a realtime callback, an info log is kept in its cache at
 * level I. In the second test the logger and its cache flush handler are linked both ways, a
 * segment for session "s1" is recorded 61 seconds in the past, and a pending session for "s1" is
 * queued. Handling message what 1 must send that session once through rtLog, remove it from the
 * pending list and drop its segment record.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.adclient.kscommerciallogger.LogCache;
import com.kwai.adclient.kscommerciallogger.snapshot.SegmentManager;

import g30.PendingSession;
import y20.RealtimeLogCallback;
import z20.LogEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommercialLoggerTest {

    @Test
    public void infoWithoutCallbackIsCached() {
        CommercialLogger logger = new CommercialLogger();
        logger.info("M", "x");
        // No rtCallback is set, so the log goes to cachedLogs instead of being sent.
        assertEquals(1, logger.cachedLogs.size());
        assertEquals(LogCache.LogLevel.I, logger.cachedLogs.get(0).level);
        assertEquals("x", logger.cachedLogs.get(0).msg);
    }

    @Test
    public void idleSessionIsFlushedThroughRtLogAndRemoved() {
        CommercialLogger logger = new CommercialLogger();
        List<String> sent = new ArrayList<>();
        logger.rtCallback = new RealtimeLogCallback() {
            @Override
            public void logCustomEvent(String key, String msg) {
            }

            @Override
            public void rtLog(float sampleRatio, String key, String content) {
                sent.add(sampleRatio + "|" + key + "|" + content);
            }
        };
        // The handler and logger are linked both ways before the flush message is handled.
        CacheFlushHandler handler = new CacheFlushHandler();
        handler.logger = logger;
        logger.flushHandler = handler;
        JsonObject segment = new JsonObject();
        segment.addProperty("step", "load");
        // The modify time is 61 seconds in the past, which this test treats as an idle session.
        SegmentManager.Instance.record("s1", "page", segment, System.currentTimeMillis() - 61000);
        LogEvent event = new LogEvent("ad_load", "Ad");
        event.tag = "t";
        event.secondQuotaName = "q2";
        // The event's secondQuotaName "q2" must show up as quota_level 2 in the sent message.
        logger.pendingSessions.add(new PendingSession("s1", event, true, 30000));

        handler.handleMessage(Message.obtain(handler, 1));
        assertEquals(1, sent.size());
        assertTrue(logger.pendingSessions.isEmpty());
        // The split gives three parts: the sample ratio 1.0, the event key "ad_load", and JSON
        // whose msg holds the quota level and the recorded segment under content[0].info.
        String[] parts = sent.get(0).split("\\|", 3);
        assertEquals("1.0", parts[0]);
        assertEquals("ad_load", parts[1]);
        JsonObject msg = JsonParser.parseString(parts[2]).getAsJsonObject().getAsJsonObject("msg");
        assertEquals(2, msg.get("quota_level").getAsInt());
        assertEquals("load", msg.getAsJsonArray("content").get(0).getAsJsonObject()
                .getAsJsonObject("info").get("step").getAsString());
        // After the flush the session's segment record is gone, so its modify time reads 0.
        assertEquals(0, SegmentManager.Instance.loadSessionModifyTime("s1"));
    }
}
