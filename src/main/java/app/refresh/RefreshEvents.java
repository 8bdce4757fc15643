/*
 * Static refresh notification hooks; every method has an empty body and ignores its arguments.
 */
package app.refresh;

public final class RefreshEvents {
  public static void onError(RefreshListener refreshListener, Throwable throwable) {

  }

  public static void onBegin(RefreshListener refreshListener) {

  }

  public static void onEnd(RefreshListener refreshListener) {

  }
}
