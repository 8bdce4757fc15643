/*
 * Captures Map<String, Object> so getType returns the full parameterized type.
 */
package app.gson;

import java.util.Map;

public class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, Object>> {
  public MapTypeToken() {
  }
}
