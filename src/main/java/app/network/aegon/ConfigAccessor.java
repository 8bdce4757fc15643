/*
 * Contract for named service config: request it with a completion callback, then read it as a raw
 * string or a typed value, each with a fallback.
 */
package app.network.aegon;

import java.lang.reflect.Type;

public interface ConfigAccessor {
  interface Callback2 {
    void onComplete();
  }

  void requestConfig(String serviceName, Callback2 callback);

  String getConfig(String serviceName, String fallbackValue);

  <T> T getConfigAs(String serviceName, Type typeOfT, T fallbackValue);
}
