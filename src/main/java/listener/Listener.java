/*
 * Lifecycle callback with a start and a stop notification.
 */
package listener;

public interface Listener {
  void onStart();
  // 停止
  void onStop();

}
