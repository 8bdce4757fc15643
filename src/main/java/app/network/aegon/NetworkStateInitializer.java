/*
 * Runnable that, when run, builds a NetworkStateHelper from the stored Context and assigns it to
 * the static Aegon.networkStateHelper, replacing any earlier helper.
 */
package app.network.aegon;

import android.content.Context;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.aegon.NetworkStateHelper;

public final class NetworkStateInitializer implements Runnable {

  public final Context context;

  public NetworkStateInitializer(Context context) {
    this.context = context;
  }

  @Override
  public final void run() {
    Aegon.networkStateHelper = new NetworkStateHelper(context);
  }
}
