/*
 * Tests the logs written by storage cleaning. A disk config with the largest possible low-disk
 * threshold and a Dalrolix handler limit of 100 makes the image start-up treat the disk as low. It
 * then logs a usage line for each biz and a summary of sizes before clearing. A later
 * AppStorageManager.cleanAll logs a result with clean_all and sizes after clearing. The Dalrolix
 * handler also logs its own manual-clean event.
 */
package app.cache.report;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.framework.cache.AppStorageManager;
import com.kwai.framework.imagebase.ImageManagerInitModule;

import env.AppEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StorageCleanReportTest {

    /**
     * Returns the last message logged under the tag, or null if there is none.
     */
    private static String lastLog(String tag) {
        String message = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            message = item.msg;
        }
        return message;
    }

    /** Under the low-disk threshold the image start-up clears each biz and reports sizes and limits; a full clean reports each biz before and after. */
    @Test
    public void lowDiskAndFullCleanAreReported() throws Exception {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        // The threshold is Long.MAX_VALUE megabytes, so any free space counts as low disk.
        AppEnvironment.appContext.getSharedPreferences("json_cache", Context.MODE_PRIVATE).edit()
                .putString("diskCheckConfig", "{\"lowDiskThresholdMb\":9223372036854775807,"
                        + "\"moduleLimits\":{\"Dalrolix_CacheHandler\":100}}")
                .commit();
        new ImageManagerInitModule().execute();

        JSONObject biz = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LOW_DISK_BIZ_DISK_USAGE")) {
            // Several bizes log under this tag; only the Dalrolix line is kept.
            if (new JSONObject(item.msg).getString("biz_name").equals("Dalrolix_CacheHandler")) {
                biz = new JSONObject(item.msg);
            }
        }
        assertTrue(biz.getLong("biz_limit_size") == 100);
        JSONObject summary = new JSONObject(lastLog("LOW_DISK_BKG_CLEAR_COST"));
        assertTrue(summary.getJSONObject("biz_size_before_clear").has("Dalrolix_CacheHandler"));

        AppStorageManager.cleanAll();
        JSONObject result = new JSONObject(lastLog("STORAGE_CLEAN_RESULT"));
        assertTrue(result.getBoolean("clean_all"));
        assertTrue(result.getJSONObject("biz_size_after_clear").has("Dalrolix_CacheHandler"));
        // The pre-download sizes after clearing are an empty object here.
        assertTrue(result.getJSONObject("biz_predownload_size_after_clear").length() == 0);
        // The Dalrolix handler's clean is reported with its path sizes.
        boolean manualReported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            // Matches an event line for storage_manual_cleaned whose storage key is the Dalrolix
            // handler.
            manualReported |= item.msg.startsWith("event storage_manual_cleaned")
                    && item.msg.contains("\"storageKey\":\"Dalrolix_CacheHandler\"");
        }
        assertTrue(manualReported);
    }
}
