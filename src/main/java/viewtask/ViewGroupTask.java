package viewtask;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Answers a group action once the view group's pending work on the UI thread has run.
 */
public final class ViewGroupTask implements Runnable {
  public final ViewGroup view;
  public final Function0 callback;

  public ViewGroupTask(ViewGroup view, Function0 callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.invoke();
  }
}
