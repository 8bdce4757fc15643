/*
 * Holds one process-wide static flag, which setEnabled simply overwrites.
 */
package loader2;

public final class DynamicSoFlags {
  public static boolean enabled;

  public static void setEnabled(boolean flag) {
    enabled = flag;
  }
}
