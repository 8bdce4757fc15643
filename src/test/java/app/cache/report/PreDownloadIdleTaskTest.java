/*
 * Checks that a run of PreDownloadIdleTask turns on QoS classes 0 and 1 in HodorConfig. It also
 * sets LastPreDownloadIdleFinished to true and resets the stored idle start time from 42 to -1.
 */
package app.cache.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.kwai.video.hodor.HodorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreDownloadIdleTaskTest {

    @Test
    public void idleRunActivatesPreDownloadAndRecordsIt() {
        SharedPreferences prefs = StoragePrefs.prefs;
        // Stores a start time so the reset to -1 below is visible.
        prefs.edit().putLong("PreDownloadStartIdleTime", 42L).commit();

        PreDownloadIdleTask.INSTANCE.run();

        assertTrue(HodorConfig.isQosClassActive(0));
        assertTrue(HodorConfig.isQosClassActive(1));
        assertTrue(prefs.getBoolean("LastPreDownloadIdleFinished", false));
        assertEquals(-1L, prefs.getLong("PreDownloadStartIdleTime", 0L));
    }
}
