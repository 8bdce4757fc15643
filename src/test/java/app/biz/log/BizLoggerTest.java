/*
 * Checks two logging routes. An error sent through PostApiTag reaches the post monitor listener
 * and is also written to the Android log under tag postApi, with the module name as a prefix. A
 * log event dispatched through a PostBizLogOption at sampling rate 1 is filed under the biz name
 * post. Its taskId extra is copied into the event params as task_id.
 */
package app.biz.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.kwai.feature.post.log.PostCommonBiz;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.biz.monitor.log.LogLevel;
import com.velbeno.gifshow.biz.monitor.log.LogOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.util3.PostApiTag;
import zp2.LogDispatchTask;
import zp2.LogEvent;

@RunWith(RobolectricTestRunner.class)
public class BizLoggerTest {

    @Test
    public void anErrorGoesToTheModuleLogAndToThePostMonitorLogger() {
        List<String> monitored = new ArrayList<>();
        // Replaces the listener on the shared instance, so any later log through that instance
        // also lands in this list.
        PostBizLogOption.Companion.getInstance().listener = (level, tag, msg) -> monitored.add(level + " " + tag + " " + msg);
        PostApiTag.getInstance().error("PostDynamicSO", "load failed", null);
        assertEquals(Collections.singletonList(LogLevel.ERROR + " PostDynamicSO load failed"), monitored);
        boolean written = false;
        // Scans every postApi entry, since other lines may share the tag; a single ERROR line
        // reading "PostDynamicSO: load failed" is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("postApi")) {
            written |= item.type == Log.ERROR && item.msg.equals("PostDynamicSO: load failed");
        }
        assertTrue(written);
    }

    @Test
    public void postLogsAreFiledUnderPostAndTheTaskIdIsCopiedIntoTheParams() {
        // The sampling-rate switch is set to 1 before the option is read, and the option then
        // reports sampleRate 1.0.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("androidPostBizLogSamplingRate", "1"));
        PostBizLogOption logger = new PostBizLogOption();
        LogOption option = logger.getOption();
        assertEquals("post", option.bizName);
        assertEquals(1.0, option.sampleRate, 0);
        option.extraParams().put("taskId", "t1");
        HashMap<String, String> params = new HashMap<>();
        // params is handed to the event and inspected afterwards, so the copied task_id shows up
        // in this same map.
        LogEvent event = new LogEvent(LogLevel.ERROR, PostCommonBiz.RECORD, "tag", "msg", params, "", "", null, "0",
                new Throwable(), "1", "main", null, null, 12416, null);
        new LogDispatchTask(logger, event).run();
        assertEquals("t1", params.get("task_id"));
    }
}
