package uimanager.layout;

import com.facebook.react.modules.core.a_2;
import com.facebook.react.uimanager.RenderProfileQueue;

public final class QueueDrainRunnable implements Runnable {
  public final RenderProfileQueue queue;

  public QueueDrainRunnable(
    final RenderProfileQueue queue
  ) {
    this.queue = queue;
  }

  @Override
  public final void run() {
    final RenderProfileQueue queue = this.queue;

    // Hands the queue to b() on the instance returned by a_2.a() each time this runs.
    a_2.a().b(queue);
  }
}
