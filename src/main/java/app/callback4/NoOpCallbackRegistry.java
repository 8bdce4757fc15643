/*
 * Implements CallbackRegistry with both methods ignoring their argument, so registering or
 * unregistering has no effect.
 */
package app.callback4;

/**
 * 空实现 CallbackRegistry
 */
public class NoOpCallbackRegistry implements CallbackRegistry {
  public static NoOpCallbackRegistry instance;

  @Override
  public void register(Callback2 callback) {
    // 空实现，不做任何操作
  }

  @Override
  public void unregister(Callback2 callback) {
    // 空实现，不做任何操作
  }

}
