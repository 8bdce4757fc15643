/*
 * Writes the NSR data string held by a disk cache manager into the shared code cache as UTF-8
 * bytes. When the manager has no data and its recorded failure type is one of three kinds, it
 * removes the page's code cache entry instead. All state is read from the manager passed to the
 * constructor.
 */
package app.nsr2;

import com.facebook.react.bridge.CodeCacheResult;
import com.facebook.react.bridge.MetaDiskCacheManager;
import com.facebook.react.views.nsr.uimanager.NsrDiskCacheManager;
import com.facebook.react.views.nsr.uimanager.NsrFailedType;
import com.kwai.robust.PatchProxy;

import logging.KrnLog;
import kds.config.FeatureFlags;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class NsrDataSaveTask implements Runnable {
  public final NsrDiskCacheManager nsrView;

  public NsrDataSaveTask(NsrDiskCacheManager m) {
    this.nsrView = m;
  }

  @Override public final void run() {
    NsrDiskCacheManager nsrView = this.nsrView;
    // The local body runs only when the PatchProxy call does not report the method as handled.
    if (!PatchProxy.applyVoid(nsrView, NsrDiskCacheManager.class, "7")) {
      if (nsrView.nsrData == null) {
        // Drop the cached code when the stored NSR data could not be used
        if (nsrView.hookStats.mFailedType == NsrFailedType.DESERIALIZE_FAILED.ordinal()
            || nsrView.hookStats.mFailedType == NsrFailedType.VERSION_NOT_SUPPLY_NSR.ordinal()
            || nsrView.hookStats.mFailedType == NsrFailedType.NSR_EXCEPTION.ordinal()) {
          MetaDiskCacheManager.getInstance().removeCodeCache(nsrView.getDiskCache(), nsrView.getPageUrl());
        }
      } else {
        if (FeatureFlags.verboseLogging) {
          KrnLog.verbose(nsrView.logTag, "saveNsrData bundleId:" + nsrView.bundleId + " data:" + nsrView.nsrData);
        }
        // The direct buffer is sized to exactly the UTF-8 byte count, so a two-character ASCII
        // string gives a 2-byte buffer.
        byte[] bytes = nsrView.nsrData.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        // After put the position equals the length, and clear() resets it to 0 so the consumer
        // reads from the start; the cast to Buffer makes the call resolve to Buffer.clear(), which
        // exists on every Java version, instead of the covariant ByteBuffer override added in Java
        // 9.
        buffer.put(bytes);
        ((Buffer) buffer).clear();
        // The byte length is passed alongside the buffer, and the REQUEST_UPDATE ordinal marks
        // this write as an update request.
        MetaDiskCacheManager.getInstance()
            .updateNsrInfo(nsrView.getDiskCache(), buffer, bytes.length, CodeCacheResult.REQUEST_UPDATE.ordinal(), nsrView.getPageUrl());
      }
    }
  }
}
