/*
 * Collects the items its callback accepts and hands them over in a single call on flush, which
 * locks the pending list while it works.
 */
package app.viewport.exposure;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import callback.BatchCallback;

import utility.CollectionUtils;

public class PendingBatch<T> {

  public List<T> pending;
  public BatchCallback<T> callback;

  public PendingBatch(BatchCallback<T> batchCallback) {
    if (!PatchProxy.applyVoidOneRefs(batchCallback, this, PendingBatch.class, "1")) {
      this.callback = batchCallback;
      this.pending = new ArrayList();
    }
  }

  public void flush() {
    if (PatchProxy.applyVoid(this, PendingBatch.class, "4")) {
      return;
    }
    synchronized (this.pending) {
      if (!CollectionUtils.isEmpty(this.pending)) {
        BatchCallback<T> batchCallback = this.callback;
        if (batchCallback != null) {
          // The callback receives a copy, so clearing pending afterwards does not empty what it
          // holds; an empty batch triggers no call.
          batchCallback.onFlush(new ArrayList(this.pending));
        }
        this.pending.clear();
      }
    }
  }
}
