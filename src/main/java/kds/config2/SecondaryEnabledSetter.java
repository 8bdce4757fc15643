/*
 * Copies each Boolean config change into FeatureFlags.secondaryEnabled.
 */
package kds.config2;

import kds.config.FeatureFlags;
import app.config.exp.ConfigListener;

public final class SecondaryEnabledSetter implements ConfigListener {
  @Override
  public void onChanged(Object newValue) {
    // A null or non-Boolean value throws here, leaving the flag unchanged.
    boolean newValue_ = (Boolean)newValue;
    FeatureFlags.secondaryEnabled = newValue_;
  }
}
