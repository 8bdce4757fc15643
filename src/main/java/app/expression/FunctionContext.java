package app.expression;

import java.util.HashMap;
import java.util.Map;

/**
 * The state one log-spec evaluation runs in: the root object ("$") and the local variables
 * ("local.*"), by fixed slot or by name.
 */
public class FunctionContext {
  /**
   * Names with a fixed local slot; any other name lives in {@link #namedLocals}.
   */
  public static final String[] LOCAL_NAMES = {};

  public Object root;
  public Object[] locals;
  public HashMap<String, Object> namedLocals;

  public FunctionContext(Object root) {
    this.root = root;
  }

  public static int indexOfLocal(String name) {
    for (int i = 0; i < LOCAL_NAMES.length; i++) {
      if (LOCAL_NAMES[i].equals(name)) {
        return i;
      }
    }
    return -1;
  }

  public Object getRoot() {
    return root;
  }

  public Object getLocalByIndex(int index) {
    return locals == null ? null : locals[index];
  }

  public Object getLocalByName(String name) {
    Map<String, Object> map = namedLocals;
    return map == null ? null : map.get(name);
  }
}
