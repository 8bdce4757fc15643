/*
 * Copies each Boolean config change into FeatureFlags.tempFlag.
 */
package kds.config2;

import kds.config.FeatureFlags;
import app.config.exp.ConfigListener;

public final class TempFlagSetter implements ConfigListener {
  @Override
  public void onChanged(Object newValue) {
    // A null or non-Boolean value throws before the write.
    boolean newValue_ = (Boolean)newValue;
    FeatureFlags.tempFlag = newValue_;
  }
}
