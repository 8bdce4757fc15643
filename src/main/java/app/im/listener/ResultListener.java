/*
 * Callback that reports a result as an integer code and a message, with a separate completion
 * hook.
 */
package app.im.listener;

public interface ResultListener {
  void onResult(int code, String message);

  void onDone();
}
