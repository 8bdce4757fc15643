/*
 * Posts a ViewGroupTask holding the view and the callback, wrapped as a Kotlin function, to
 * TaskScheduler. A null view is dropped without invoking the callback.
 */
package krn.bridges;

import android.view.ViewGroup;

import com.facebook.react.bridge.Callback;

import scheduler.TaskScheduler;
import viewgroup.GroupAction;
import viewtask.ViewGroupTask;

public final class KrnGroupDispatcher implements GroupAction {
  public static final KrnGroupDispatcher INSTANCE = new KrnGroupDispatcher();

  @Override
  public final void perform(ViewGroup view, Callback callback) {
    CallbackInvoker invoker = new CallbackInvoker(callback);
    if (view != null) {
      TaskScheduler.post(new ViewGroupTask(view, invoker));
    }
  }
}
