/*
 * Adapts a React Native Callback to a Kotlin no-argument function that calls the callback without
 * arguments and returns Unit.
 */
package krn.bridges;

import com.facebook.react.bridge.Callback;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackInvoker implements Function0{
  public final Callback callback;

  @Override
  public final Object invoke() {
    this.callback.invoke();
    return Unit.INSTANCE;
  }

  public CallbackInvoker(Callback callback){
    this.callback = callback;
  }
}
