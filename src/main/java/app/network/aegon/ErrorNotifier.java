/*
 * Runnable that holds a RequestCallback and a message, and delivers the message to onError on
 * whichever thread runs it.
 */
package app.network.aegon;

public final class ErrorNotifier implements Runnable {
  public final RequestCallback listener;
  public final String message;

  public ErrorNotifier(RequestCallback listener, String message) {
    this.listener = listener;
    this.message = message;
  }

  @Override
  public final void run() {
    listener.onError(message);
  }
}
