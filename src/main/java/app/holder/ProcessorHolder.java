/*
 * Wraps one PrefetchConfig in a public, mutable field; the constructor leaves the field unset when
 * PatchProxy takes over the call.
 */
package app.holder;

import com.kwai.robust.PatchProxy;

import app.prefetch.config.PrefetchConfig;

public class ProcessorHolder {

  public PrefetchConfig processor;

  public ProcessorHolder(PrefetchConfig processor) {
    if (PatchProxy.applyVoidOneRefs(processor, this, ProcessorHolder.class, "1")) {
      return;
    }
    this.processor = processor;
  }

}
