/*
 * Captures the generic type List<Object> for Gson parsing and keeps a ResourceResolver reference.
 */
package nsr.core;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class ObjectListTypeToken extends TypeToken<List<Object>> {
  public final ResourceResolver resolver;

  public ObjectListTypeToken(ResourceResolver resolver) {
    this.resolver = resolver;
  }
}
