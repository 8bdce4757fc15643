/*
 * Adapts a Runnable to an RxJava Consumer so that every emitted tick runs it. The tick value
 * itself is ignored, and PatchProxy may intercept the call before the runnable runs.
 */
package com.kwai.kop.pecan.service.bridge;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class IntervalTask<T> implements Consumer {
    public final Runnable runnable;
    
    @Override
    public void accept(Object tick) {
      if (PatchProxy.applyVoidOneRefs(tick, this, IntervalTask.class, "1")) {
        return;
      }

      runnable.run();
    }

    public IntervalTask(Runnable runnable) {
        this.runnable = runnable;
    }
}
