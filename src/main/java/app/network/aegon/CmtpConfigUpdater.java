/*
 * Runnable that, when run, hands the stored config string to Aegon.nativeUpdateCmtpConfig, with
 * the other five arguments empty.
 */
package app.network.aegon;

import com.kuaishou.aegon.Aegon;

public final class CmtpConfigUpdater implements Runnable {
  public final String config;

  public CmtpConfigUpdater(String config) {
    this.config = config;
  }

  @Override
  public final void run() {
    Aegon.nativeUpdateCmtpConfig(config, "", "", "", "", "");
  }
}
