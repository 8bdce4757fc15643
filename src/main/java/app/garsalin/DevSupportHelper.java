/*
 * Holds one static method taking a manager and a host string; its body is empty.
 */
package app.garsalin;

public final class DevSupportHelper {
  public static void setDebugServerHost(GarsaLinManager manager, String host) {
  }
}
