/*
 * Returns a timeout for a numeric platform id. It prefers a matching entry from the camera
 * plugin's CameraConfig and falls back to fixed defaults.
 */
package loader2;

import creation.CameraConfig;
import app.featureapi.CameraEntryApi;
import app.util3.PostPluginManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class TimeoutConfig {

  public static int getTimeout(int platformId) {
    Object result = PatchProxy.applyInt(TimeoutConfig.class, "1", null, platformId);
    if (result != PatchProxyResult.class) {
      return ((Number) result).intValue();
    }
    CameraEntryApi cameraEntryApi = PostPluginManager.getPlugin(CameraEntryApi.class);
    if (cameraEntryApi != null) {
      CameraConfig config = cameraEntryApi.getCameraConfig();
      if (config != null && config.entries != null) {
        // The first entry whose type matches wins, so later duplicates for the same id are
        // ignored.
        for (CameraConfig.TimeoutEntry timeoutEntry : config.entries) {
          if (timeoutEntry.type == platformId) {
            return timeoutEntry.timeout;
          }
        }
      }
    }
    // Defaults used when the plugin, config or entry list is absent, or no entry matches: 1 gives
    // 17500, 2 gives 60000, 3 gives 10500, 4 gives 300000, and any other id gives 11500.
    return platformId != 1 ? (platformId != 2 ? (platformId != 3 ? (platformId != 4 ? 11500 : 300000) : 10500) : 60000) : 17500;
  }
}
