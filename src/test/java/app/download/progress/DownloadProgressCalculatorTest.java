/*
 * Checks DownloadProgressCalculator.computeProgress with the optimized piecewise mapping switched
 * on, including a zero total and a count past the total.
 */
package app.download.progress;

import static org.junit.Assert.assertEquals;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadProgressCalculatorTest {

    @Test
    public void optimizedProgressIsMappedPiecewiseUntilFinished() {
        // The switch is read once, when the calculator is first used.
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        SwitchConfigManager.get().updateSwitches(Map.of("enableDownloadProcessOptimize", "true"));

        // 3 of 100 shows as 0.15 and 15 of 100 as 0.48, so early progress runs ahead of the raw
        // ratio.
        assertEquals(0.15f, DownloadProgressCalculator.computeProgress(false, 3, 100), 0.0001f);
        assertEquals(0.48f, DownloadProgressCalculator.computeProgress(false, 15, 100), 0.0001f);
        // 999 of 1000 is held at 0.99.
        assertEquals(0.99f, DownloadProgressCalculator.computeProgress(false, 999, 1000), 0.0001f);
        // With the first flag true, the raw ratio 3/100 = 0.03 comes back unmapped.
        assertEquals(0.03f, DownloadProgressCalculator.computeProgress(true, 3, 100), 0.0001f);
        // A total of 0 gives 0 rather than dividing by zero.
        assertEquals(0f, DownloadProgressCalculator.computeProgress(false, 3, 0), 0f);
        // A count past the total gives 0.5, not a value above 1.
        assertEquals(0.5f, DownloadProgressCalculator.computeProgress(false, 300, 100), 0f);
    }
}
