package krn.bridges;

import com.facebook.react.bridge.Callback;

import functions.Provider2;
import unit.Unit;

/**
 * Adapts a React Native Callback to Provider2: it invokes the callback with no arguments and
 * returns Unit.
 */
public final class CallbackInvoker implements Provider2{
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
