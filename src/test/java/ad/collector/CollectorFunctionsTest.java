/*
 * Robolectric tests of the collector script functions. adUploadFunction reports through the
 * commercial logger's realtime callback, and visitFunction reads fields of the context's object by
 * their serialized names, recording each visited path. The callback is set on the shared logger
 * singleton, so tearDown clears it after each test.
 */
package ad.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.annotations.SerializedName;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.logging.CommercialLogger;
import json.ButtonData;
import logmodel.LogMessage;
import script.FunctionContext;
import y20.RealtimeLogCallback;

@RunWith(RobolectricTestRunner.class)
public class CollectorFunctionsTest {

    static class Info {
        @SerializedName("id")
        String id = "7";
    }

    static class Ad {
        @SerializedName("info")
        Info info = new Info();
    }

    @After
    public void tearDown() {
        // Clears the singleton's callback so later tests do not record into this test's list.
        CommercialLogger.getInstance().rtCallback = null;
    }

    @Test
    public void adUploadSendsARealtimeLogAndRejectsBadArguments() {
        List<String> sent = new ArrayList<>();
        CommercialLogger.getInstance().rtCallback = new RealtimeLogCallback() {
            @Override
            public void logCustomEvent(String key, String msg) {
            }

            @Override
            public void rtLog(float sampleRatio, String key, String content) {
                sent.add(sampleRatio + " " + key + " " + content);
            }
        };
        LogMessage message = new LogMessage("feed", "I", "shown", null);
        FunctionContext context = new FunctionContext(null);

        // Each of these three calls returns -1 and sends nothing. A float ratio fails where the
        // double 1.0 below succeeds.
        assertEquals(-1, BaseFunctions.adUploadFunction.invoke(context, message));
        assertEquals(-1, BaseFunctions.adUploadFunction.invoke(context, message, 1.0f));
        assertEquals(-1, BaseFunctions.logUploadFunction.invoke(context, message, 1.0, 3));
        assertTrue(sent.isEmpty());

        // One valid call sends once: the ratio 1.0 becomes the sample ratio, the key is
        // ad_ks_morpheus_collect, and the JSON carries the biz, type "re", the message and the
        // ratio.
        assertEquals(1, BaseFunctions.adUploadFunction.invoke(context, message, 1.0));
        assertEquals(1, sent.size());
        String log = sent.get(0);
        assertTrue(log, log.startsWith("1.0 ad_ks_morpheus_collect {"));
        assertTrue(log, log.contains("\"biz\":\"morpheus_collector\""));
        assertTrue(log, log.contains("\"type\":\"re\""));
        assertTrue(log, log.contains("\"msg\":\"shown\""));
        assertTrue(log, log.contains("\"ratio\":1.0"));
    }

    @Test
    public void visitReadsAnnotatedFieldsAndRecordsThePath() {
        FunctionContext context = new FunctionContext(new Ad());
        ButtonData params = new ButtonData();
        // Visited values are recorded into the params stored under "__params__", with the path's
        // dot turned into an underscore: info.id becomes info_id.
        context.putParam("__params__", params);

        assertEquals("7", CollectorFunctions.visitFunction.invoke(context, "info.id"));
        assertEquals("7", params.get("info_id"));
        // A path with no matching field gives null and counts as null or empty, while the plain
        // string "abc" does not.
        assertNull(CollectorFunctions.visitFunction.invoke(context, "info.missing"));
        assertEquals(Boolean.TRUE, CollectorFunctions.isNullOrEmptyFunction.invoke(context, "info.missing"));
        assertEquals(Boolean.FALSE, CollectorFunctions.isNullOrEmptyFunction.invoke(context, "abc"));
    }
}
