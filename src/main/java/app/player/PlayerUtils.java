/*
 * Static helpers, each taking a PlayerControl, for the mode, the enabled flag, release, and
 * binding or unbinding a PlayerControl.Listener.
 */
package app.player;

public final  class PlayerUtils {
  public static void setMode(PlayerControl player, int mode) {
  }
  public static void unbindListener(PlayerControl player, PlayerControl.Listener listener) {
  }
  public static void release(PlayerControl player) {
  }
  public static void bindListener(PlayerControl player, PlayerControl.Listener listener) {
  }
  public static void setEnabled(PlayerControl player, boolean b) {
  }
}
