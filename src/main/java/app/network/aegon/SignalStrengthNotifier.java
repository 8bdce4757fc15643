/*
 * Runnable that, when run, calls nativeOnSignalStrengthChanged on the NetworkStateHelper given at
 * construction; it carries no values of its own.
 */
package app.network.aegon;

import com.kuaishou.aegon.NetworkStateHelper;

public final class SignalStrengthNotifier implements Runnable {

  public final NetworkStateHelper stateHelper;

  public SignalStrengthNotifier(NetworkStateHelper stateHelper) {
    this.stateHelper = stateHelper;
  }

  @Override
  public final void run() {
    this.stateHelper.nativeOnSignalStrengthChanged();
  }
}
