/*
 * Captures the generic type Map<String, Object> for Gson parsing and keeps the listener that
 * created it.
 */
package nsr.core;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public class MapTypeToken extends TypeToken<Map<String, Object>> {

  public final PreRequestListener handler;

  public MapTypeToken(PreRequestListener handler) {
    this.handler = handler;
  }
}
