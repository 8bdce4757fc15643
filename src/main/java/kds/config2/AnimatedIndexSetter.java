/*
 * Copies each Boolean config change into FeatureFlags.animatedIndexEnabled.
 */
package kds.config2;

import kds.config.FeatureFlags;
import app.config.exp.ConfigListener;

public final class AnimatedIndexSetter implements ConfigListener {
  @Override
  public void onChanged(Object newValue) {
    // A null or non-Boolean value throws here, before the flag changes.
    boolean newValue_ = (Boolean)newValue;
    FeatureFlags.animatedIndexEnabled = newValue_;
  }
}
