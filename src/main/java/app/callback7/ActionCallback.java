/*
 * Listener pair, signalled when an action starts and when it ends.
 */
package app.callback7;

public interface ActionCallback {

  void onStart();

  void onEnd();
}
