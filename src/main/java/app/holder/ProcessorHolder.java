package app.holder;

import com.kwai.robust.PatchProxy;

import perf.FmpTracker;

/**
 * The field stays null when a patch handles construction, because the early return skips the
 * assignment.
 */
public class ProcessorHolder {

  public FmpTracker processor;

  public ProcessorHolder(FmpTracker processor) {
    if (PatchProxy.applyVoidOneRefs(processor, this, ProcessorHolder.class, "1")) {
      return;
    }
    this.processor = processor;
  }

}
