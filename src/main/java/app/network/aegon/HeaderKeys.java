/*
 * Names of the x-aegon-* HTTP header keys, held as static strings.
 */
package app.network.aegon;

public class HeaderKeys {

  /**
   * These fields are not final, so any code can reassign them, and every later reader sees the new
   * name.
   */
  public static String remoteIpHeader = "x-aegon-remote-ip";
  public static String dnsCostHeader = "x-aegon-dns-cost-ms";
  public static String connectCostHeader = "x-aegon-connect-cost-ms";
  public static String connectSpeedCompeteHeader = "x-aegon-connect-speed-compete";
  public static String connectSpeedCompeteDelayHeader = "x-aegon-connect-speed-compete-delay-ms";

  public static String socketBindOptHeader = "x-aegon-socket-bind-opt";

  public static String requestPriorityHeader = "x-aegon-request-priority";

}
