/*
 * Checks that DebugLogAdapter's w and e calls write to android Log at WARN and ERROR, with the tag
 * and message unchanged and in call order, as captured per tag by Robolectric's ShadowLog.
 */
package app.zendevex;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugLogAdapterTest {

    @Test
    public void playerLogLinesKeepTheirLevelTagAndMessage() {
        DebugLogAdapter adapter = new DebugLogAdapter();
        adapter.w("WaynePlayer", "buffering");
        adapter.e("WaynePlayer", "decoder failed");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WaynePlayer");
        assertEquals(2, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("buffering", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("decoder failed", logs.get(1).msg);
    }
}
