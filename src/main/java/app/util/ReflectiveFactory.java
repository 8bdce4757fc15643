/*
 * Factory that builds each T through the type's no-argument constructor and wraps any failure in a
 * RuntimeException.
 */
package app.util;

import com.smile.gifshow.annotation.plugin.Factory;

public final class ReflectiveFactory<T> extends Factory<T> {
  public final Class<T> type;

  @Override public T newInstance() {
    try {
      return type.newInstance();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  public ReflectiveFactory(Class<T> type) {
    this.type = type;
  }
}
