/*
 * Logger singleton named "KrnCommonBridges"; the holder class delays construction until
 * getInstance is first called.
 */
package krn.bridges;

import logging.ModuleLogger;

public final class KrnCommonBridges extends ModuleLogger {
  public static final class InstanceHolder {
    public static final KrnCommonBridges INSTANCE = new KrnCommonBridges();
  }

  public KrnCommonBridges() {
    super("KrnCommonBridges", false);
  }

  public static KrnCommonBridges getInstance() {
    return InstanceHolder.INSTANCE;
  }
}
