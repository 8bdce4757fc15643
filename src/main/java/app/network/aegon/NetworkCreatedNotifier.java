/*
 * Runnable that captures a NetworkStateHelper and, when run, calls that helper's nativeOnCreated
 * with no arguments.
 */
package app.network.aegon;

import com.kuaishou.aegon.NetworkStateHelper;

public final class NetworkCreatedNotifier implements Runnable {

  public final NetworkStateHelper stateHelper;

  public NetworkCreatedNotifier(NetworkStateHelper stateHelper) {
    this.stateHelper = stateHelper;
  }

  @Override
  public final void run() {
    this.stateHelper.nativeOnCreated();
  }
}
