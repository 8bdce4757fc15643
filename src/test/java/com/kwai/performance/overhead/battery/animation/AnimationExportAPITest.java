package com.kwai.performance.overhead.battery.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.monitor.CommonConfig;
import app.monitor.Logger;
import app.monitor.MonitorEvent;
import app.monitor.MonitorManager;
import app.monitor.MonitorReporter;

@RunWith(RobolectricTestRunner.class)
public class AnimationExportAPITest {
    private final List<String> infos = new CopyOnWriteArrayList<>();
    private final List<String> records = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void aProviderSwapIsLoggedAndAFramePostBeforeTheHookIsReported() throws Exception {
        MonitorManager.init(RuntimeEnvironment.getApplication(), new CommonConfig(new Logger() {
            @Override public int debug(String tag, String msg) { return 1; }
            @Override public int error(String tag, String msg) { return 1; }
            @Override public int info(String tag, String msg) { infos.add(tag + ": " + msg); return 1; }
            @Override public int verbose(String tag, String msg) { return 1; }
            @Override public int warn(String tag, String msg) { return 1; }
        }, new MonitorReporter() {
            @Override public void recordAlert(String message, int code, String extra) { }
            @Override public void recordMessage(String message, int code, String extra) { }
            @Override public void reportEvent(MonitorEvent event) { }
            @Override public void reportExceptions(Map<Integer, ? extends List<String>> m) { }
            @Override public void reportKeyValue(String key, String value, boolean flag) { }
            @Override public void recordKeyValue(String key, String value, boolean flag) { records.add(key + "=" + value); }
            @Override public void reportKeyObject(String key, Object value, boolean flag) { }
        }));

        AnimationExportAPI.setAnimationProvider(null);
        Object provider = new Object();
        AnimationExportAPI.setAnimationProvider(provider);
        assertSame(provider, AnimationExportAPI.getAnimationProvider());
        assertEquals("AnimatorHelper: setAnimationProvider() | old = null, new = " + provider + "(Object)",
                infos.get(infos.size() - 1));

        // The choreographer is not hooked yet: the post fails and is reported, not thrown.
        AnimatorHelper.choreographer = null;
        AnimatorHelper.postFrameCallback(AnimatorHelper.frameCallback, 0L);
        String record = records.get(records.size() - 1);
        assertTrue(record.startsWith("anim_error_collect_info="));
        JSONObject error = new JSONObject(record.substring("anim_error_collect_info=".length()));
        assertEquals("AnimatorHelper", error.getString("type"));
        assertTrue(error.getString("stack").contains("NullPointerException"));
    }
}
