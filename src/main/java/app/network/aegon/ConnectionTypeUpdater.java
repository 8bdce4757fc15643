/*
 * Runnable that captures a NetworkStateHelper plus a connection type and subtype, and forwards
 * both ints to the helper's native connection-type update when run.
 */
package app.network.aegon;

import com.kuaishou.aegon.NetworkStateHelper;

public final class ConnectionTypeUpdater implements Runnable {
  public final NetworkStateHelper stateHelper;
  public final int type;
  public final int subtype;

  public ConnectionTypeUpdater(NetworkStateHelper helper, int type, int subtype) {
    this.stateHelper = helper;
    this.type = type;
    this.subtype = subtype;
  }

  @Override
  public final void run() {
    this.stateHelper.nativeOnKwaiConnectionTypeValueUpdate(type, subtype);
  }
}
