/*
 * Mirrors each Boolean config change into KdsConfig.flag, unless a PatchProxy override takes the
 * call.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;

import app.config.exp.ConfigListener;

public final class BooleanFieldSetter implements ConfigListener {
  @Override
  public void onChanged(Object newValue) {
    boolean newValue_ = (Boolean)newValue;
    // Unboxing runs first, so a null value throws even when the patch would skip the write.
    if (PatchProxy.applyVoidBoolean(BooleanFieldSetter.class, "1", this, newValue_))
      return;
    KdsConfig.flag = newValue_;
  }
}
