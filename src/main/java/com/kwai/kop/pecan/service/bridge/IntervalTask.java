package com.kwai.kop.pecan.service.bridge;

import com.kwai.robust.PatchProxy;

import in3.g_2;

public final class IntervalTask<T> implements g_2 {
    public final Runnable runnable;
    
    /**
     * The tick value is ignored. Each emission runs the runnable once.
     */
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
