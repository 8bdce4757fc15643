package kds.listadapter;

/**
 * Whether the KDS list views write their debug log; a list view's "debug" prop sets it for all.
 */
public final class KdsDebugConfig {
  public static final KdsDebugConfig INSTANCE = new KdsDebugConfig();

  private static volatile boolean debug;

  private KdsDebugConfig() {
  }

  public static boolean isDebug() {
    return debug;
  }

  public static void setDebug(boolean enabled) {
    debug = enabled;
  }

  public boolean isEnabled() {
    return debug;
  }
}
