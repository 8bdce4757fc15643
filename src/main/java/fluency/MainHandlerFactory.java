/*
 * Kotlin zero-argument function that builds a Handler bound to the main looper, used as the
 * initializer for a lazy holder.
 */
package fluency;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerFactory extends Lambda<Handler> implements Function0<Handler> {
  public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

  @Override
  @NotNull
  public final Handler invoke() {
    return new Handler(Looper.getMainLooper());
  }

  public MainHandlerFactory() {
    // Arity 0 matches Function0.
    super(0);
  }
}
