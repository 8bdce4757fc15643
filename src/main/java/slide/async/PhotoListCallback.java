/*
 * Receives each neighbor list from the collector and hands it to the manager's SlideWorker. It
 * wraps the list in a Message with what 1 and sends it to the front of the worker's handler queue.
 * The patch proxy can short-circuit the call and return its own result.
 */
package slide.async;

import android.os.Handler;
import android.os.Message;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoListCallback implements Function1<ArrayList<QPhoto>, Unit> {
  public final SlideAsyncTaskManager manager;

  @Override
  public final Unit invoke(final ArrayList<QPhoto> it) {
    final SlideAsyncTaskManager manager = this.manager;
    Handler handler = null;
    final Object patchResult =
        PatchProxy.applyTwoRefsWithListener(manager, it, null, SlideAsyncTaskManager.class, "4");
    // A patch result other than PatchProxyResult.class replaces the whole body and skips
    // onMethodExit.
    if (patchResult != PatchProxyResult.class) {
      return (Unit) patchResult;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    final SlideWorker worker = manager.worker;
    if (!PatchProxy.applyVoidOneRefs(it, worker, SlideWorker.class, "1")) {
      Intrinsics.checkNotNullParameter(it, "photoList");
      // If the worker has no handler yet, the list is dropped and nothing is queued.
      if (worker.mHandler != null) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = it;
        Handler workerHandler = worker.mHandler;
        // Re-reading the field guards a handler that was cleared between the check and this use,
        // and in that case it throws instead of using null.
        if (workerHandler == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mHandler");
        } else {
          handler = workerHandler;
        }
        // Sending to the front of the queue means the newest list is handled before messages that
        // are already pending.
        handler.sendMessageAtFrontOfQueue(message);
      }
    }
    PatchProxy.onMethodExit(SlideAsyncTaskManager.class, "4");
    return Unit.INSTANCE;
  }

  public PhotoListCallback(SlideAsyncTaskManager slideAsyncTaskManager) {
    this.manager = slideAsyncTaskManager;
  }
}
