package app.vallevex;

import android.os.Handler;
import android.os.Message;

/** Runs the tracer's messages (such as 14, enqueue an entry) on the tracer's second thread. */
public class OptHandlerCallback implements Handler.Callback {
  public final MmapTracer tracer;

  public OptHandlerCallback(MmapTracer tracer) {
    this.tracer = tracer;
  }

  @Override
  public boolean handleMessage(Message msg) {
    return tracer.handleMessage(msg);
  }
}
