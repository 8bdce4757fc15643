package app.nsr2;

import com.facebook.react.bridge.CodeCacheResult;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.views.nsr.uimanager.NsrDataManager;
import com.facebook.react.views.nsr.uimanager.NsrFailedType;
import com.kwai.robust.PatchProxy;

import logging.KrnLog;
import kds.config.FeatureFlags;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class NsrDataSaveTask implements Runnable {
  public final NsrDataManager nsrView;

  public NsrDataSaveTask(NsrDataManager m) {
    this.nsrView = m;
  }

  @Override public final void run() {
    NsrDataManager nsrView = this.nsrView;
    if (!PatchProxy.applyVoid(nsrView, NsrDataManager.class, "7")) {
      // Only these three failure types evict the cached code. Other failures leave it in place.
      if (nsrView.nsrData == null) {
        // Drop the cached code when the stored NSR data could not be used
        if (nsrView.nsrResult.mFailedType == NsrFailedType.DESERIALIZE_FAILED.ordinal()
            || nsrView.nsrResult.mFailedType == NsrFailedType.VERSION_NOT_SUPPLY_NSR.ordinal()
            || nsrView.nsrResult.mFailedType == NsrFailedType.NSR_EXCEPTION.ordinal()) {
          MetaDiskCacheManager.getInstance().removeCodeCache(nsrView.getCodeCacheKey(), nsrView.getCacheTag());
        }
      } else {
        if (FeatureFlags.verboseLogging) {
          KrnLog.verbose(nsrView.logTag, "saveNsrData bundleId:" + nsrView.bundleId + " data:" + nsrView.nsrData);
        }
        // The stored length is the UTF-8 byte count, not the string length. For example, three
        // non-ASCII CJK characters take 9 bytes.
        byte[] bytes = nsrView.nsrData.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        ((Buffer) buffer).clear();
        MetaDiskCacheManager.getInstance()
            .updateNsrInfo(nsrView.getCodeCacheKey(), buffer, bytes.length, CodeCacheResult.REQUEST_UPDATE.ordinal(), nsrView.getCacheTag());
      }
    }
  }
}
