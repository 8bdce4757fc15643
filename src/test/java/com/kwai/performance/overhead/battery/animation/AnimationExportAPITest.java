/*
 * Checks two behaviours of the animation export code. Swapping the provider logs an info line
 * naming the old and new provider with the class's simple name. Posting a frame callback while
 * AnimatorHelper's choreographer is null is caught and recorded as an "anim_error_collect_info"
 * JSON record instead of being thrown. MonitorLog captures the infos and records, and tearDown
 * clears the static monitor holder.
 */
package com.kwai.performance.overhead.battery.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.monitor.MonitorManager;
import testing.MonitorLog;

@RunWith(RobolectricTestRunner.class)
public class AnimationExportAPITest {

    @After
    public void tearDown() {
        MonitorManager.monitorHolder.set(null);
    }

    @Test
    public void aProviderSwapIsLoggedAndAFramePostBeforeTheHookIsReported() throws Exception {
        MonitorLog monitor = MonitorLog.start();

        // Starts from null, so the old value in the next log line is known to be null.
        AnimationExportAPI.setAnimationProvider(null);
        Object provider = new Object();
        AnimationExportAPI.setAnimationProvider(provider);
        assertSame(provider, AnimationExportAPI.getAnimationProvider());
        // The new value is the provider's toString followed by "(Object)", the simple name of its
        // class.
        assertEquals("AnimatorHelper: setAnimationProvider() | old = null, new = " + provider + "(Object)",
                monitor.infos.get(monitor.infos.size() - 1));

        // The choreographer is not hooked yet: the post fails and is reported, not thrown.
        AnimatorHelper.choreographer = null;
        // The test continues past this call, showing the failure did not propagate.
        AnimatorHelper.postFrameCallback(AnimatorHelper.frameCallback, 0L);
        String record = monitor.records.get(monitor.records.size() - 1);
        assertTrue(record.startsWith("anim_error_collect_info="));
        // The JSON after the prefix has a type and a stack; the stack text names the
        // NullPointerException.
        JSONObject error = new JSONObject(record.substring("anim_error_collect_info=".length()));
        assertEquals("AnimatorHelper", error.getString("type"));
        assertTrue(error.getString("stack").contains("NullPointerException"));
    }
}
