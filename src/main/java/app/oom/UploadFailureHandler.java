/*
 * Handles a failed heap dump upload: it logs the error with its stack trace and, when state
 * tracking is on, records a "failed" event under the same uuid as the earlier "uploading" event.
 */
package app.oom;

import app.monitor.Logger2;
import app.monitor.MonitorReporterImpl;

import com.kwai.robust.PatchProxy;

import com.google.gson.JsonObject;

import diagnostics.PageDurationCalculator;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureHandler implements Consumer {
  public final boolean trackState;
  
  public final String uuid;
  
  @Override // functions.Consumer
  public void accept(Object o) {
    // The Consumer is raw, so the argument is cast to Throwable; it receives the error emitted by
    // the upload stream.
    Throwable error = (Throwable) o;
    if (PatchProxy.applyVoidOneRefs(error, this, UploadFailureHandler.class, "1"))
      return; 
    String message = error.getMessage();
    Intrinsics.checkNotNull(error);
    Logger2.info("OOMHprofHelper", "upload fail: " + message + "\n" + PageDurationCalculator.getStackTraceString(error));
    // trackState is true only for STRIPPED dumps with a non-empty uuid, as decided in
    // HprofUploadHelper.upload.
    if (this.trackState) {
      JsonObject json = new JsonObject();
      json.addProperty("uuid", this.uuid);
      json.addProperty("timestamp", System.currentTimeMillis());
      json.addProperty("state", "failed");
      json.addProperty("exception", error.getMessage() + "\n" + PageDurationCalculator.getStackTraceString(error));
      MonitorReporterImpl.INSTANCE.recordKeyValue("OOM_HPROF_DUMP", json.toString(), false);
    } 
  }

  public UploadFailureHandler(boolean trackState, String uuid) {
    this.trackState = trackState;
    this.uuid = uuid;
  }
}
