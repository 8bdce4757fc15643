package gk;

import java.util.HashMap;

/**
 * The log-spec global variables ("global.*"): fixed slots for the known names, a map for the rest.
 */
public final class GlobalVariables {
  /**
   * Names with a fixed slot; any other name lives in {@link #namedValues}.
   */
  public static final String[] NAMES = {};
  public static final ValueHolder[] indexedValues = new ValueHolder[NAMES.length];
  public static final HashMap<String, ValueHolder> namedValues = new HashMap<>();

  private GlobalVariables() {}

  public static int indexOf(String name) {
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(name)) {
        return i;
      }
    }
    return -1;
  }

  public static Object getByIndex(int index) {
    ValueHolder holder = indexedValues[index];
    return holder == null ? null : holder.value;
  }

  public static Object getByName(String name) {
    ValueHolder holder = namedValues.get(name);
    return holder == null ? null : holder.value;
  }

  public static final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
      this.value = value;
    }
  }
}
