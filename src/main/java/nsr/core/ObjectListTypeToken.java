package nsr.core;

import java.util.List;

import ki.a_2;

/**
 * Binds List<Object> as the type argument in the superclass declaration, where reflection can read
 * it.
 */
public class ObjectListTypeToken extends a_2<List<Object>> {
  public final ResourceResolver resolver;

  public ObjectListTypeToken(ResourceResolver resolver) {
    this.resolver = resolver;
  }
}
