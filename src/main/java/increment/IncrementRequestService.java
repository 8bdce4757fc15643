/*
 * Contract for submitting items and for fetching patch information as suspend calls that take a
 * Continuation. The defaults class fills omitted trailing arguments before it delegates to the
 * service. A hook may return its own result first.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import incrementsubmit.SubmitItem;

public interface IncrementRequestService {
   void submitItems(@NotNull List<SubmitItem> items);

   @Nullable
   Object fetchPatchInfoWithRetry(@NotNull String pluginName, @NotNull String patchId, int patchType, @NotNull String patchVersion, @Nullable String versionCode, @NotNull String oldVersionCode, @NotNull DownloadReporter reporter, @NotNull String digest, int totalSize, boolean forceFetch, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object fetchPatchInfo(@NotNull String pluginName, @NotNull String patchId, int patchType, @NotNull String patchVersion, @Nullable String versionCode, @NotNull String oldVersionCode, @NotNull DownloadReporter reporter, @NotNull String digest, int totalSize, boolean forceFetch, @NotNull Continuation<? super Unit> continuation);

   public static final class  IncrementRequestServiceDefaults {

     // Default-argument bridge: set bits in mask mark arguments that take their default value.
     public static Object fetchPatchInfoWithRetry(IncrementRequestService thiz, String pluginName, String patchId, int patchType, String patchVersion, String versionCode, String oldVersionCode, DownloadReporter reporter, String digest, int totalSize, boolean forceFetch, Continuation continuation, int mask, Object marker) {

       // Unlike the reporter bridge, this one checks the hook's returned object against the
       // sentinel rather than a boolean.
       if (PatchProxy.isSupport(IncrementRequestServiceDefaults.class)) {
         // marker is replaced by null in the hook's argument array.
         Object result = PatchProxy.apply(new Object[]{thiz, pluginName, patchId, patchType, patchVersion, versionCode, oldVersionCode, reporter, digest, totalSize, forceFetch, continuation, mask, null}, null, IncrementRequestServiceDefaults.class, "2");
         if (result != PatchProxyResult.class) {
           return result;
         }
       }

       // Bit 256 resets totalSize to 0 and bit 512 resets forceFetch to false, so mask 768 clears
       // both. All other bits are ignored, so the remaining arguments must always be passed in
       // full.
       return thiz.fetchPatchInfoWithRetry(pluginName, patchId, patchType, patchVersion, versionCode, oldVersionCode, reporter, digest, (mask & 256) != 0 ? 0 : totalSize, (mask & 512) != 0 ? false : forceFetch, continuation);
     }

     public static Object fetchPatchInfo(IncrementRequestService thiz, String pluginName, String patchId, int patchType, String patchVersion, String versionCode, String oldVersionCode, DownloadReporter reporter, String digest, int totalSize, boolean forceFetch, Continuation continuation, int mask, Object marker) {

       if (PatchProxy.isSupport(IncrementRequestServiceDefaults.class)) {
         Object result = PatchProxy.apply(new Object[]{thiz, pluginName, patchId, patchType, patchVersion, versionCode, oldVersionCode, reporter, digest, totalSize, forceFetch, continuation, mask, null}, null, IncrementRequestServiceDefaults.class, "1");
         if (result != PatchProxyResult.class) {
           return result;
         }
       }

       // Applies the same defaults as fetchPatchInfoWithRetry, but under hook key "1" and routed
       // to fetchPatchInfo.
       return thiz.fetchPatchInfo(pluginName, patchId, patchType, patchVersion, versionCode, oldVersionCode, reporter, digest, (mask & 256) != 0 ? 0 : totalSize, (mask & 512) != 0 ? false : forceFetch, continuation);
     }

   }
}
