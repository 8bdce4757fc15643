/*
 * Checks that custom stage events sent as broadcasts are matched to a page config by uniqueId and
 * reported under the "page_monitor" key. A dynamic proxy serves as both Logger and MonitorReporter
 * and records only page_monitor reportKeyValue calls. MonitorManager.init and the init module's
 * execute set up the receiver, and then a page config for "shop" is added. Each broadcast is
 * delivered by idling the main looper and then the monitor handler's looper, so its report exists
 * by the time send returns.
 */
package com.kwai.performance.fluency.page.monitor.tracker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.monitor.CommonConfig;
import app.monitor.HandlerHolder;
import app.monitor.Logger;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;
import pagestage.PageConfig;
import pagetracker.PageTrackerCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomPageHandlerTest {
    /**
     * A thread-safe list of the reports recorded by the proxy.
     */
    private final List<String> reports = new CopyOnWriteArrayList<>();

    @Test
    public void customStageBroadcastIsReportedForItsPageConfig() {
        Application app = RuntimeEnvironment.getApplication();
        // One proxy implements both interfaces, so a single object serves as both the logger and
        // the reporter passed to CommonConfig.
        Object sink = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Logger.class, MonitorReporter.class}, (proxy, method, args) -> {
                    // Only page_monitor key-value reports are kept; args[0] is the key and args[1]
                    // the value, joined by a space to match the "page_monitor {" prefix asserted
                    // below.
                    if (method.getName().equals("reportKeyValue") && "page_monitor".equals(args[0])) {
                        reports.add(args[0] + " " + args[1]);
                    }
                    // Methods returning int get 0, because a proxy returning null for a primitive
                    // return type throws on unboxing; every other method gets null.
                    return method.getReturnType() == int.class ? 0 : null;
                });
        MonitorManager.init(app, new CommonConfig((Logger) sink, (MonitorReporter) sink));
        new PerformanceMonitorInitModule().execute();
        // samplingRate 1 and uniqueId u1 tie this config to the first two events; "other" matches
        // no config.
        PageTrackerCache.INSTANCE.pageConfigs.add(PageTrackerCache.INSTANCE.getJsonParser().fromJson(
                "{\"pageName\":\"shop\",\"samplingRate\":1,\"viewPageConfig\":{\"uniqueIds\":[\"u1\"]}}", PageConfig.class));

        // The first event carries both onInitTs and firstFrameTs, and the first report is expected
        // to be the success.
        send(app, "{\"uniqueId\":\"u1\",\"customType\":0,\"onInitTs\":100,\"firstFrameTs\":480}");
        // The second event has no onInitTs; the second report, checked last, is expected to fail.
        send(app, "{\"uniqueId\":\"u1\",\"customType\":0,\"firstFrameTs\":480,\"requestEndTs\":500}");
        // No config has this uniqueId, so no report is made and the count stays at two.
        send(app, "{\"uniqueId\":\"other\",\"customType\":0,\"firstFrameTs\":480}");

        assertEquals(reports.toString(), 2, reports.size());
        String success = reports.get(0);
        assertTrue(success, success.startsWith("page_monitor {\"pageName\":\"shop\""));
        assertTrue(success, success.contains("\"resultCode\":\"success\""));
        // The success report carries OnRequestEnd at 480, the event's firstFrameTs, although that
        // event sent no requestEndTs.
        assertTrue(success, success.contains("{\"name\":\"OnRequestEnd\",\"timestamp\":480}"));
        assertTrue(success, success.contains("{\"name\":\"OnFinishDraw\",\"timestamp\":480}"));
        String fail = reports.get(1);
        assertTrue(fail, fail.contains("\"resultCode\":\"fail\",\"reason\":\"miss_t3\""));
    }

    /**
     * Sends the broadcast and idles the main looper, where receivers run, and then the looper
     * behind HandlerHolder's handler, so work passed on from the receiver also runs before send
     * returns.
     */
    private static void send(Application app, String event) {
        app.sendBroadcast(new Intent("com.kwai.performance.fluency.page.monitor.manual.CUSTOM_STAGE_ACTION")
                .putExtra("custom_stage_event", event));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(HandlerHolder.getHandler().getLooper()).idle();
    }
}
