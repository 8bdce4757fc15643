/*
 * Runnable whose run creates a new NetworkStateHelper from the captured Context and stores it in
 * Aegon.networkStateHelper, overwriting any previous instance.
 */
package app.network.aegon;

import android.content.Context;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.NetworkStateHelper;

public final class NetworkStateStarter implements Runnable {
  public final Context context;

  public NetworkStateStarter(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    Aegon.networkStateHelper = new NetworkStateHelper(context);
  }
}
