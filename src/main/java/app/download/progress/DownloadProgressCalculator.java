/*
 * Converts downloaded and total bytes into a progress fraction for display. While the download is
 * unfinished and the A/B flag is on, it remaps the fraction so that early progress looks faster.
 * PatchProxy can replace either the whole result or only the remapped value.
 */
package app.download.progress;

import com.kwai.framework.abtest.AbTestConfig;
import com.kwai.robust.PatchProxy;

public class DownloadProgressCalculator {

    /**
     * Read once, when the class loads.
     */
    public static final boolean optimizeEnabled = AbTestConfig.getBooleanValue("enableDownloadProcessOptimize");

    /**
     * 计算展示用的下载进度；开启优化且未完成时，对进度做分段映射
     */
    public static float computeProgress(boolean isFinish, long completeLength, long totalLength) {
        if (PatchProxy.isSupport(DownloadProgressCalculator.class)) {
            Object result = PatchProxy.applyThreeRefs(isFinish, completeLength, totalLength, null, DownloadProgressCalculator.class, "1");
            if (result != com.kwai.robust.PatchProxyResult.class) {
                return ((Number) result).floatValue();
            }
        }
        if (totalLength <= 0) {
            return 0.0F;
        }

        float processVal = (completeLength * 1.0F) / totalLength;
        // A ratio outside [0,1], for example when complete is larger than total, is shown as 0.5
        // and is not remapped.
        if (processVal > 1 || processVal < 0) {
            processVal = 0.5F;
        } else if (!isFinish && optimizeEnabled) {
            Object result = PatchProxy.applyFloat(DownloadProgressCalculator.class, "2", null, processVal);
            if (result != com.kwai.robust.PatchProxyResult.class) {
                return ((Number) result).floatValue();
            }
            // The pieces join up: 0 to .06 maps to 0 to .3, up to .15 reaches .48, up to .3
            // reaches .63, and the rest rises linearly toward 1 but is capped at .99. For example,
            // .1 gives .38.
            if (processVal <= .06f) {
                processVal = 5 * processVal;
            } else if (processVal <= .15f) {
                processVal = .3f + 2 * (processVal - .06f);
            } else if (processVal <= .3f) {
                processVal = processVal + .33f;
            } else if (processVal < 1) {
                processVal = .63f + (processVal - .3f) * .37f / .7f;
                processVal = Math.min(processVal, .99f);
            }
        }
        return processVal;
    }
}
