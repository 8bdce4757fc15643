package gk;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes a dotted path ("a.b.c") inside a log-spec value: map keys, list indexes and
 * object fields.
 */
public final class AnalyticsHub {
  private AnalyticsHub() {}

  /**
   * The value at {@code path} inside {@code data}; a null path gives {@code data} itself, a
   * missing step gives null.
   */
  public static Object AnalyticsDispatcher(Object data, String path) {
    if (path == null) {
      return data;
    }
    Object current = data;
    for (String key : path.split("\\.")) {
      if (current == null) {
        return null;
      }
      current = get(current, key);
    }
    return current;
  }

  /**
   * Writes {@code value} at {@code path} inside {@code data}; the steps before the last must exist.
   */
  @SuppressWarnings("unchecked")
  public static void setPathValue(Object data, String path, Object value) {
    int last = path.lastIndexOf('.');
    Object parent = last < 0 ? data : AnalyticsDispatcher(data, path.substring(0, last));
    String key = path.substring(last + 1);
    if (parent == null) {
      throw new IllegalArgumentException("no value at " + path);
    }
    if (parent instanceof Map) {
      ((Map<Object, Object>) parent).put(key, value);
    } else if (parent instanceof List) {
      ((List<Object>) parent).set(Integer.parseInt(key), value);
    } else {
      try {
        Field field = findField(parent.getClass(), key);
        if (field == null) {
          throw new IllegalArgumentException("no field " + key + " in " + parent.getClass());
        }
        field.set(parent, value);
      } catch (IllegalAccessException e) {
        throw new IllegalArgumentException(e);
      }
    }
  }

  private static Object get(Object target, String key) {
    if (target instanceof Map) {
      return ((Map<?, ?>) target).get(key);
    }
    if (target instanceof List) {
      List<?> list = (List<?>) target;
      try {
        int index = Integer.parseInt(key);
        return index >= 0 && index < list.size() ? list.get(index) : null;
      } catch (NumberFormatException e) {
        return null;
      }
    }
    Field field = findField(target.getClass(), key);
    try {
      return field == null ? null : field.get(target);
    } catch (IllegalAccessException e) {
      return null;
    }
  }

  private static Field findField(Class<?> type, String name) {
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      try {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException ignored) {
        // look in the superclass
      }
    }
    return null;
  }
}
