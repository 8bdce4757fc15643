package nsr.core;

import java.util.Map;

import ki.a_2;

/**
 * Binds Map<String, Object> as the type argument; PreRequestListener passes its getType() result
 * to the JSON parser.
 */
public class MapTypeToken extends a_2<Map<String, Object>> {

  public final PreRequestListener handler;

  public MapTypeToken(PreRequestListener handler) {
    this.handler = handler;
  }
}
