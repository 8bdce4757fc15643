package uimanager.layout;

import com.facebook.react.modules.core.ChoreographerCompat;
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

    // Hands the queue to postFrameCallback() on the instance returned by ChoreographerCompat.getInstance() each time this runs.
    ChoreographerCompat.getInstance().postFrameCallback(queue);
  }
}
