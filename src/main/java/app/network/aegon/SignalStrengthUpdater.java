/*
 * Runnable that captures a NetworkStateHelper plus strength and quality ints, then passes both
 * ints, in that order, to the helper's native signal-strength update when run.
 */
package app.network.aegon;

import com.kuaishou.aegon.NetworkStateHelper;

public final class SignalStrengthUpdater implements Runnable {
  public final NetworkStateHelper stateHelper;
  public final int strength;
  public final int quality;

  public SignalStrengthUpdater(NetworkStateHelper helper, int strength, int quality) {
    this.stateHelper = helper;
    this.strength = strength;
    this.quality = quality;
  }

  @Override
  public final void run() {
    this.stateHelper.nativeOnSignalStrengthValueUpdate(this.strength, this.quality);
  }
}
