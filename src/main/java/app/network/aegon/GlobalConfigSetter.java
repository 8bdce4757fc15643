/*
 * Runnable that stores one key/value pair and, when run, passes it to Aegon.nativeSetGlobalConfig
 * with the flag argument set to false.
 */
package app.network.aegon;

import com.kuaishou.aegon.Aegon;

public final class GlobalConfigSetter implements Runnable {

  public final String key;
  public final String value;

  public GlobalConfigSetter(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final void run() {
    Aegon.nativeSetGlobalConfig(key, value, false);
  }
}
