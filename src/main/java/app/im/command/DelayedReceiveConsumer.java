/*
 * Rx callback that fires when the delayed-insert timer of DelayedReceiveTask elapses; it inserts
 * the held message through PushCommandProcessor.insertMessage.
 */
package app.im.command;

import com.kwai.imsdk.msg.KwaiMsg;

public final class DelayedReceiveConsumer implements io.reactivex.functions.Consumer {
  public final PushCommandProcessor processor;
  public final long startAppTime;
  public final int delayMs;
  public final KwaiMsg message;

  public DelayedReceiveConsumer(PushCommandProcessor pushCommandProcessor, long startAppTime,
      int delayMs, KwaiMsg message) {
    this.processor = pushCommandProcessor;
    this.startAppTime = startAppTime;
    this.delayMs = delayMs;
    this.message = message;
  }

  @Override
  public final void accept(Object obj) {
    PushCommandProcessor pushCommandProcessor = this.processor;
    long startAppTime = this.startAppTime;
    int delayMs = this.delayMs;
    KwaiMsg message = this.message;
    Long tick = (Long) obj;
    // The delay is added to the start time, so with startAppTime 1000 and delayMs 1500 the insert
    // is reported as starting at 2500.
    pushCommandProcessor.insertMessage(startAppTime + ((long) delayMs), message);
  }
}
