/*
 * Callback contract for download results, progress and patch outcomes. The nested defaults class
 * fills omitted arguments of reportDownloadResult from a bit mask before calling the reporter. A
 * hook under key "1" can take over that call.
 */
package increment;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadReporter {
   void reportDownloadResult(@NotNull String pluginName, @NotNull String url, boolean fullDownload, float patchRate, boolean success, long costTime, @Nullable String errorMsg, @NotNull String downloadType);

   void reportProgress(int progress, long total);

   void reportPatchResult(@NotNull String pluginName, @NotNull String patchId, @NotNull String version, boolean success, int errorCode, @NotNull String errorMsg, long costTime, long taskCostTime, boolean isSupported, float totalSize, float patchedFileSize, @NotNull String oldPath, @NotNull String patchPath, @NotNull String newPath);

   public static final class  DownloadReporterDefaults {

     // Default-argument bridge: set bits in mask mark arguments that take their default value.
     public static void reportDownloadResult(DownloadReporter thiz, String pluginName, String url, boolean fullDownload, float patchRate, boolean success, long costTime, String errorMsg, String downloadType,
                                             int mask, Object marker) {
       // The hook receives null in place of marker. If the hook handles the call, nothing is
       // reported here.
       if (PatchProxy.isSupport(DownloadReporterDefaults.class) && PatchProxy.applyVoid(new Object[]{thiz, pluginName, url, fullDownload, patchRate, success, costTime, errorMsg, downloadType, mask, null}, null, DownloadReporterDefaults.class, "1")) {
         return;
       }
       // Bit 4 resets fullDownload to false, whatever value was passed.
       if ((mask & 4) != 0) {
         fullDownload = false;
       }
       // The patch-rate default depends on fullDownload after it has been resolved, so this check
       // must follow the one above. With mask 12, for example, fullDownload becomes false and
       // patchRate becomes 0.0F.
       if ((mask & 8) != 0) {
         patchRate = fullDownload ? 1.0F : 0.0F;
       }
       // Bit 64 clears the error message even if one was passed.
       if ((mask & 64) != 0) {
         errorMsg = null;
       }

       thiz.reportDownloadResult(pluginName, url, fullDownload, patchRate, success, costTime, errorMsg, downloadType);
     }
   }
}
