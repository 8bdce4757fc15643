/*
 * Stores the negation of each Boolean config change in FeatureFlags.otherInvertedSwitch.
 */
package kds.config2;

import kds.config.FeatureFlags;
import app.config.exp.ConfigListener;

public final class OtherInvertedSwitchSetter implements ConfigListener {
  @Override
  public void onChanged(Object newValue) {
    boolean newValue_ = (Boolean)newValue;
    // Config true clears the flag; config false sets it.
    FeatureFlags.otherInvertedSwitch = !newValue_;
  }
}
