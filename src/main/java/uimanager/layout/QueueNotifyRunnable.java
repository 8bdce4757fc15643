/*
 * A queued task that clears queue.waiting and wakes every thread waiting on that object's monitor.
 */
package uimanager.layout;

import com.facebook.react.uimanager.RenderProfileQueue;

public final class QueueNotifyRunnable implements RenderProfileQueue.Task {
  public final RenderProfileQueue queue;

  public QueueNotifyRunnable(
    final RenderProfileQueue queue
  ) {
    this.queue = queue;
  }

  @Override
  public final void run() {
    final RenderProfileQueue queue = this.queue;
    // The flag is cleared first, so any thread woken below already sees false.
    queue.waiting.set(false);

    // notifyAll needs the monitor to be held.
    synchronized (
      queue.waiting
    ) {
      queue.waiting.notifyAll();
    }
  }
}
