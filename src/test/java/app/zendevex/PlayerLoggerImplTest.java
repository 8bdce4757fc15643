/*
 * Checks that logQosResult sends a QoS result to the analytics reporter only when the switch
 * VideoQosStatEventSampling is "true", counting log lines under the tag AnalyticsReporter. The
 * same logger and QoS object are used for both rounds.
 */
package app.zendevex;

import static org.junit.Assert.assertEquals;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayerLoggerImplTest {

    @Test
    public void qosIsUploadedOnlyWhenSamplingIsOn() throws Exception {
        KwaiPlayerResultQos qos = new KwaiPlayerResultQos();
        qos.videoStatJson = "{\"play\":1}";
        PlayerLoggerImpl logger = new PlayerLoggerImpl();
        logger.setResourceId("photo-1");

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("VideoQosStatEventSampling", "false"));
        logger.logQosResult(qos);
        // Waiting on an empty task from AsyncThreadFactory before counting gives work that
        // logQosResult queued there a chance to finish first.
        AsyncThreadFactory.submit(() -> { }).get();
        assertEquals(0, ShadowLog.getLogsForTag("AnalyticsReporter").size());

        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("VideoQosStatEventSampling", "true"));
        logger.logQosResult(qos);
        AsyncThreadFactory.submit(() -> { }).get();
        // The count is one in total, so the round with the switch off added nothing.
        assertEquals(1, ShadowLog.getLogsForTag("AnalyticsReporter").size());
    }
}
