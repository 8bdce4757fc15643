package fluency;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import ro3.a_2;

import so3.n0_2;

/**
 * Every invoke() builds a new Handler bound to the main looper. Callers that need one shared
 * handler should go through a holder.
 */
public final class MainHandlerFactory extends n0_2<Handler> implements a_2<Handler> {
  public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

  @Override
  @NotNull
  public final Handler invoke() {
    return new Handler(Looper.getMainLooper());
  }

  public MainHandlerFactory() {
    super(0);
  }
}
